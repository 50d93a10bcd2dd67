package app.activity

import com.syradex.lite.vibe.app.lib_commons.model.UserConfigData
import com.syradex.lite.vibe.app.lib_commons.model.pay.PayMethod
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's server configuration as last fetched, and the recharge and first-pay activities,
 * customer-service seats and part-open switch that the screens read from it.
 */
object ActivityState {
    /** The last configuration fetched; null before the first one. */
    @get:JvmName("userConfigValue")
    @set:JvmName("setUserConfigValue")
    @JvmStatic
    var userConfig: UserConfigData? = null

    /** Whether rooms may be partly opened; follows the configuration. */
    @JvmField
    val partOpenFlag = MutableStateFlow(false)

    /** Takes a newly fetched configuration; its first-pay offer's duration becomes a deadline. */
    @JvmStatic
    fun updateUserConfig(data: UserConfigData) {
        data.activities?.lpfrAct?.updateSec()
        userConfig = data
        partOpenFlag.value = data.partOpenConfig?.isPartOpen == true
    }

    @JvmStatic
    fun getUserConfig(): UserConfigData? = userConfig

    @JvmStatic
    fun userConfig(): UserConfigData? = userConfig

    @JvmStatic
    fun currentConfig(): UserConfigData? = userConfig

    val configData: UserConfigData?
        get() = userConfig

    val userConfigState: UserConfigData?
        get() = userConfig

    /** The recharge activity's type; 0 without one. */
    @get:JvmName("rechargeActTypeValue")
    val rechargeActType: Int
        get() = userConfig?.activities?.rechargeAct?.actType ?: 0

    @JvmStatic
    fun getRechargeActType(): Int = rechargeActType

    /** The recharge activity's countdown setting; 0 without one. */
    @JvmStatic
    val rechargeActCd: Int
        get() = userConfig?.activities?.rechargeAct?.rechargeActCd ?: 0

    /** The recharge activity's layout kind; 0 without one. */
    @get:JvmName("rechargeActUiValue")
    val rechargeActUi: Int
        get() = userConfig?.activities?.rechargeAct?.rechargeActUi ?: 0

    @JvmStatic
    fun getRechargeActUi(): Int = rechargeActUi

    /** The type of the low-price first-pay offer while it is active; 0 otherwise. */
    @JvmStatic
    fun payActType(): Int {
        val act = userConfig?.activities?.lpfrAct ?: return 0
        return if (act.actActive != 0) act.lowPriceRechargeActType else 0
    }

    /** Seconds left of the active first-pay offer; 0 when there is none or it has run out. */
    @JvmStatic
    fun lpfrRemainingSec(): Int {
        val act = userConfig?.activities?.lpfrAct ?: return 0
        if (act.actActive == 0) return 0
        val left = (act.effectiveSec - System.currentTimeMillis()) / 1000
        return if (left > 0) left.toInt() else 0
    }

    /** Whether [method] is one that the first-pay offer allows. */
    @JvmStatic
    fun isLowAmountMethod(method: PayMethod): Boolean =
        userConfig?.activities?.lpfrAct?.payMethods?.contains(method) == true

    /** Whether [chatId] is one of the customer-service seats. */
    @JvmStatic
    fun isCustomerSeat(chatId: String?): Boolean =
        chatId != null && userConfig?.customerSeatList?.contains(chatId) == true

    @JvmStatic
    fun containsPayMethod(uid: String?): Boolean = isCustomerSeat(uid)
}
