/*
 * Handles the Boolean result of an earlier step: true continues the order flow, and false reports
 * failure. On true it passes every stored order value to a new CallConnectCoroutine, which goes
 * with the activity's lifecycle scope, Dispatchers.Main, null and 2 to gK.fg. On false it notifies
 * the optional ResultCallback, sets the product's call status to false through CallManager and
 * reports a call event. That event carries a code rotated from a fixed literal.
 */
package app.call9

import androidx.lifecycle.coroutineScope
import androidx.fragment.app.FragmentActivity
import app.bootstrap2.CallScene
import app.bootstrap2.CallType
import app.model8.TextValue
import app.utils.gK
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import kotlinx.coroutines.Dispatchers

/**
 * Implementing (Boolean) -> Unit lets an instance be passed and called wherever a Boolean-taking
 * function is expected.
 */
class EventPaymentCallback(
    lifecycleOwner: FragmentActivity,
    orderId: String,
    payOption: CallType,
    product: TextValue,
    paymentType: CallScene,
    scene: EventScene,
    cause: String,
    timestamp: Long,
    callback: ResultCallback?,
    channel: String,
    retryable: Boolean,
    couponCode: String,
    referrer: String,
    extra: String,
    note: String
) : (Boolean) -> Unit {

    private val lifecycleOwner: FragmentActivity
    private val orderId: String
    private val payOption: CallType
    private val product: TextValue
    private val paymentType: CallScene
    private val scene: EventScene
    private val cause: String
    private val timestamp: Long
    private val callback: ResultCallback?
    private val channel: String
    private val retryable: Boolean
    private val couponCode: String
    private val referrer: String
    private val extra: String
    private val note: String
    /**
     * Always null; it is still passed both to CallConnectCoroutine and to reportCallEvent.
     */
    private val source: String? = null

    init {
        this.lifecycleOwner = lifecycleOwner
        this.orderId = orderId
        this.payOption = payOption
        this.product = product
        this.paymentType = paymentType
        this.scene = scene
        this.cause = cause
        this.timestamp = timestamp
        this.callback = callback
        this.channel = channel
        this.retryable = retryable
        this.couponCode = couponCode
        this.referrer = referrer
        this.extra = extra
        this.note = note
    }

    override fun invoke(packageStarted: Boolean) {
        if (packageStarted) {
            // This coroutine scope is cancelled when the activity's lifecycle is destroyed.
            val scope = lifecycleOwner.lifecycle.coroutineScope
            gK.fg(scope, Dispatchers.Main, null, CallConnectCoroutine(
                lifecycleOwner,
                callback,
                product,
                source,
                orderId,
                scene,
                paymentType,
                payOption,
                cause,
                channel,
                retryable,
                couponCode,
                referrer,
                extra,
                note,
                timestamp,
                null
            ), 2)
        } else {
            // A null callback is skipped, and the status update and event report still run.
            callback?.onResult(false)
            CallManager.setCallStatus(product.text, false)
            // Rotates printable ASCII characters back by four places.
            val decoded = CharArray(3)
            // This is the same arithmetic as decodeShifted in the blockdialog package, inlined
            // over a fixed three-character literal. The result is the fifth argument to
            // reportCallEvent.
            for (i in 0 until 3) {
                var code = "717"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = (code - 37) % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                decoded[i] = code.toChar()
            }
            CallManager.reportCallEvent(
                source,
                orderId,
                scene,
                paymentType,
                String(decoded),
                product
            )
        }
    }
}
