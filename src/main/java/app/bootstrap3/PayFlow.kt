package app.bootstrap3

import android.app.Activity
import android.widget.Toast
import app.core5.Logger
import app.pay.transaction.PaymentActivity
import app.payment.flow.PaymentController
import com.renvero.yapsdk.yap.model.TranOdr
import com.renvero.yapsdk.yap.model.TranOption
import com.renvero.yapsdk.yap.network.response.ConfigResponse

/**
 * The transaction SDK's registry: one PendingTran per order id, holding the order, the controller
 * that drives it, the request code its result goes back under and the option chosen for it. Map
 * reads and writes are synchronized on this object. debugMode picks the test hosts of the SDK's
 * requests; SdkBootstrap.init sets it from the SDK's config.
 */
object PayFlow {

    @JvmField
    val LOG_TAG = Logger.ActivityHelper("PayFlow")

    @JvmField
    val pending = HashMap<String, PendingTran>()

    @JvmField
    var debugMode = false

    /** Returns null for an unknown order id. */
    @Synchronized
    fun getPending(orderId: String?): PendingTran? = pending[orderId]

    fun getOdr(orderId: String?): TranOdr? = getPending(orderId)?.odr

    /** The header of the option lists: the name of the order being paid. */
    fun getTitle(orderId: String?): String? = getOdr(orderId)?.odrName

    /**
     * The first controller registered under an order id stays; a later call leaves the earlier
     * controller, order and request code as they are.
     */
    fun putPending(orderId: String, controller: PaymentController, odr: TranOdr, requestCode: Int) {
        val tran = synchronized(this) { pending.getOrPut(orderId) { PendingTran() } }
        if (tran.controller == null) {
            tran.controller = controller
            tran.odr = odr
            tran.requestCode = requestCode
        }
    }

    /** Records the option the order is being paid with; an unknown order id is ignored. */
    fun setOption(option: TranOption, orderId: String?) {
        getPending(orderId)?.option = option
    }

    @JvmStatic
    fun getCallback(orderId: String?): PaymentController? = getPending(orderId)?.controller

    /** Mid, uid and suffix joined: the key of the values cached for one payer. */
    @JvmStatic
    fun buildKey(odr: TranOdr, suffix: String): String = odr.mid + odr.uid + suffix

    /** Always logged; shown as a toast only in debug mode once the SDK holds its Application. */
    @JvmStatic
    fun showError(message: String?) {
        Logger.logError(LOG_TAG, "showError: $message")
        val app = SdkBootstrap.application
        if (debugMode && app != null) {
            Toast.makeText(app, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Gives the order the config's default tran type and pMidGroup, then opens the transaction
     * screen, whose result comes back under requestCode.
     */
    @JvmStatic
    fun startTran(config: ConfigResponse, activity: Activity, odr: TranOdr, requestCode: Int) {
        odr.setTranType(config.defaultSdkTranType)
        odr.setPMidGroup(config.defaultPMidGroup)
        PaymentActivity.launch(activity, odr, requestCode)
    }

    class PendingTran {
        @JvmField
        var odr: TranOdr? = null

        @JvmField
        var controller: PaymentController? = null

        @JvmField
        var requestCode = -1

        @JvmField
        var option = TranOption.NULL
    }
}
