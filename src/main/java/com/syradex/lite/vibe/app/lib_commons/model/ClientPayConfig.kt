/*
 * Serializable Gson model of payment page settings, whose constructor defaults are false for
 * flags, zero for most integers and 1 for directPayMode. The defaultTab default is built per
 * instance by remapping a fixed string one character at a time.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 客户端支付页面配置
 */
data class ClientPayConfig(
    @SerializedName("new_interaction")
    val newInteraction: Boolean = false, //是否展示新互动
    @SerializedName("default_tab")
    // default value is decoded character by character at runtime
    val defaultTab: String = String(CharArray(9) { index ->
        var code = "vigsqqirh"[index].code
        /**
         * Only codes 33 to 127 are remapped; any other character is kept as is.
         */
        if (code <= 127 && code >= 33) {
            var shifted = DB.hW(code, 33, 4, 94)
            // A negative DB.hW result is raised by 94 before 33 is added back.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        code.toChar()
    }), //默认tab
    @SerializedName("half_payment")
    val halfPayment: Boolean = false,  //半窗充值
    @SerializedName("direct_pay")
    val directPay: Boolean = false,
    @SerializedName("direct_pay_mode")
    val directPayMode: Int = 1,   //当direct开启时的模式
    @SerializedName("show_recharge_history")
    val showRechargeHistory: Int = 0,
    @SerializedName("create_order_interval")
    val createOrderInterval: Int = 0,
    @SerializedName("is_create_order")
    val isCreateOrder: Int = 0
) : Serializable {

    // Fixed tab keys, shared as compile-time constants.
    companion object {
        const val TAB_RECOMMEND = "recommend"
        const val TAB_RESELLER = "reseller"
    }
}
