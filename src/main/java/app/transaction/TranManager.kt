/*
 * Sends a Google Play transaction's parameters to a server and handles the reply through a nested
 * callback. sendTran chooses a transaction id, reports an event and executes a
 * SendTranParamRequest. The request's TranCallback keeps the call's arguments and a reference back
 * to the manager. On success the callback compares the returned tid with the one sent, notifies
 * the listener if asked and overwrites a disk-cache entry. A tid mismatch, or errors that outlast
 * the retries, instead store a JSON record of the transaction under that same key. Errors trigger
 * up to two delayed resends through sendTran, counted in the manager's shared retryCount.
 */
package app.transaction

import app.analytics7.EventReporter
import app.bootstrap3.SdkBootstrap
import app.cache5.DiskCache
import app.core5.Logger
import app.http4.ResponseCallback
import app.payment3.PaymentCallback
import app.payment3.TranResultListener
import app.strings.ReviewConfig
import com.renvero.gptran.googleplay.network.GPTranOdrResponse
import com.renvero.gptran.googleplay.network.TranCallbackData
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import com.renvero.yapsdk.yap.network.response.SendTranParamResponse
import pay.request.SendTranParamRequest
import payment2.JsonUtils

class TranManager {
    /**
     * Passed to every request built by sendTran.
     */
    var appKey: String? = null
    /**
     * Each notification casts this to TranResultListener, so the object assigned here must also
     * implement that interface.
     */
    var listener: PaymentCallback? = null
    /**
     * Supplies odrId and mid for listener calls and cache records; when it is null, those values
     * are null too.
     */
    var order: GPTranOdrResponse? = null
    /**
     * Counts error callbacks since the last success; it starts at 1 and onSuccess sets it back to
     * 1.
     */
    var retryCount = 1
    var transactionId: String? = null
    /**
     * Id choice: tranId if it is given, otherwise a value looked up in extras, otherwise the
     * current time in milliseconds followed by tranNo, so 123 and "A1" give "123A1".
     */
    fun sendTran(tranNo: String?, tranId: String?, extras: Map<String, String>?, notify: Boolean) {
        Logger.log(TranManager.logger, ReviewConfig.decodeString("wirh xverwegxmsr teveq xs wivziv2 qmh A ") + tranNo)
        val type = TranOdr.TRAN_TYPE.GPLAY
        var workTranId = tranId
        if (workTranId == null) {
            workTranId = if (extras != null) extras.get(ReviewConfig.decodeString("svhivMh")) else null
            if (workTranId == null) {
                workTranId = System.currentTimeMillis().toString() + tranNo
            }
        }
        Logger.log(TranManager.logger, ReviewConfig.decodeString("wirh xverwegxmsr teveq xs wivziv2 qmh A ") + tranNo + ReviewConfig.decodeString("  xmh A ") + workTranId)
        val eventType = ReviewConfig.decodeString("ksskpictpe}cwhocgeppfegocwxevx")
        val context = SdkBootstrap.application
        val order = this.order
        val extra = ReviewConfig.decodeString("")
        val prefix = ReviewConfig.decodeString("tyvglewiXsoir A ")
        // The extras lookup yields null when extras is null or lacks the key, and string
        // concatenation turns that null into the text "null".
        EventReporter.reportOrder(eventType, context, order, extra, prefix + (if (extras != null) extras.get(ReviewConfig.decodeString("tyvglewiXsoir")) else null))
        // The request receives both the caller's tranId, which may be null, and the chosen
        // workTranId; workTranId also becomes the callback's tid, which the response must echo
        // back.
        SendTranParamRequest.create(
            SdkBootstrap.application,
            tranNo, tranId,
            workTranId, type, extras, appKey,
            TranCallback(
                workTranId, this,
                notify, tranNo,
                extras,
                tranId
            )
        ).execute()
    }

    /**
     * Keeps the arguments of a single sendTran call so that onError can resend exactly the same
     * request.
     */
    class TranCallback(
        val tid: String?,
        val manager: TranManager,
        val notify: Boolean,
        val tranNo: String?,
        val extras: Map<String, String>?,
        val tranId: String?
    ) : ResponseCallback<SendTranParamResponse> {
        override fun onSuccess(tranResponse: SendTranParamResponse?) {
            // A null response counts as a mismatch and takes the else branch.
            if (tranResponse != null && tranResponse.tid == tid) {
                val context = SdkBootstrap.application
                val order = manager.order
                val extra = tranResponse.toString()
                EventReporter.reportOrder(
                    ReviewConfig.decodeString("ksskpictpe}cwhocgeppfegocwyg"),
                    context, order,
                    ReviewConfig.decodeString(""), extra
                )
                if (notify) {
                    if (manager.listener != null) {
                        (manager.listener!! as TranResultListener).onSuccess(
                            if (manager.order != null) manager.order!!.odrId else null
                        )
                    }
                }
                Logger.log(TranManager.logger, ReviewConfig.decodeString("gpier xver teveq mr EGegli2"))
                // This uses the same cache key as the failure paths, so a confirmed tid replaces
                // any record stored earlier by a mismatch or by exhausted retries.
                DiskCache.getInstance(SdkBootstrap.application)
                    .put(ReviewConfig.decodeString("xvercgeppfegochexe"), ReviewConfig.decodeString(""))
            } else {
                val context = SdkBootstrap.application
                val order = manager.order
                val extra = ReviewConfig.decodeString("4 viwtsrwi A ") + tranResponse
                EventReporter.reportOrder(
                    ReviewConfig.decodeString("ksskpictpe}cwhocgeppfegocjemp"),
                    context, order, extra,
                    ReviewConfig.decodeString("viwtsrwi+w xmh ") + (if (tranResponse != null) tranResponse.tid  else null) + ReviewConfig.decodeString(" mw rsx gsvvigx0 psgep xmh ") + tid
                )
                if (notify) {
                    if (manager.listener != null) {
                        (manager.listener!! as TranResultListener).onFailure(
                            TranError(
                                6,
                                ReviewConfig.decodeString("viwtsrwi+w xmh mw rsx gsvvigx%")
                            ),
                            if (manager.order != null) manager.order!!.odrId else null
                        )
                    }
                }
                // Here the record's first field is tranNo, while the onError path fills it with
                // order.mid.
                val str = JsonUtils.toJson(
                    TranCallbackData(
                        tranNo,
                        if (manager.order != null) manager.order!!.odrId else null,
                        extras
                    )
                )
                Logger.log(TranManager.logger, ReviewConfig.decodeString("wezi xver teveq mr EGegli2"))
                val cacheContext = SdkBootstrap.application
                val cacheOrder = manager.order
                EventReporter.reportOrder(
                    ReviewConfig.decodeString("ksskpictpe}cwezicqetcmrcgegli"),
                    cacheContext, cacheOrder, ReviewConfig.decodeString("4"), str
                )
                DiskCache.getInstance(SdkBootstrap.application)
                    .put(ReviewConfig.decodeString("xvercgeppfegochexe"), str)
            }
            // Reset on both branches, so a later error starts again with the full retry allowance.
            manager.retryCount = 1
        }

        override fun onError(e: Exception?) {
            Logger.log(TranManager.logger, ReviewConfig.decodeString("geppfego jempyvi2 I|gitxmsr A ") + (if (e != null) e.message else null))
            // With retryCount starting at 1, the first and second errors (count 1 and 2) resend.
            // The third error stores the record and reports failure, after which the count becomes
            // 4.
            if (manager.retryCount < 3) {
                try {
                    Logger.log(TranManager.logger, ReviewConfig.decodeString("Xlvieh wpiit 6444 qw"))
                    // Blocks the callback's thread for 2000 ms. An interrupt ends the wait early
                    // and restores the interrupt flag, and the resend still happens.
                    Thread.sleep(2000)
                } catch (interruptedException: InterruptedException) {
                    Thread.currentThread().interrupt()
                    interruptedException.printStackTrace()
                }
                Logger.log(TranManager.logger, ReviewConfig.decodeString("vixv} gsyrx ") + manager.retryCount)
                val context = SdkBootstrap.application
                val order = manager.order
                EventReporter.reportOrder(
                    ReviewConfig.decodeString("ksskpictpe}cwhocgeppfegocxv}cekemr"),
                    context, order,
                    ReviewConfig.decodeString(""),
                    ReviewConfig.decodeString("")
                )
                // The resend reuses this callback's stored arguments; the retryCount increment
                // below runs only after this call returns.
                manager.sendTran(tranNo, tranId, extras, notify)
            } else {
                val str = JsonUtils.toJson(
                    TranCallbackData(
                        if (manager.order != null) manager.order!!.mid else null,
                        if (manager.order != null) manager.order!!.odrId else null,
                        extras
                    )
                )
                Logger.log(TranManager.logger, ReviewConfig.decodeString("wezi xver teveq mr EGegli2"))
                val context1 = SdkBootstrap.application
                val order = manager.order
                EventReporter.reportOrder(
                    ReviewConfig.decodeString("ksskpictpe}cwezicqetcmrcgegli"),
                    context1, order, ReviewConfig.decodeString("4"), str
                )
                DiskCache.getInstance(SdkBootstrap.application)
                    .put(ReviewConfig.decodeString("xvercgeppfegochexe"), str)
                Logger.log(
                    TranManager.logger,
                    ReviewConfig.decodeString("xver wyg0 gsrwyqi wyg0 geppfego jempih2 i|gitxmsr> ") + (if (e == null) null else e.printStackTrace())
                )
                val context3 = SdkBootstrap.application
                val order2 = manager.order
                EventReporter.reportOrder(
                    ReviewConfig.decodeString("ksskpictpe}cwhocgeppfegocjemp"),
                    context3, order2,
                    ReviewConfig.decodeString("4"),
                    ReviewConfig.decodeString("who geppfego jempih> ") + (if (e != null) e.message else null)
                )
                // Error code 4 here, against 6 for a tid mismatch, lets the listener tell
                // exhausted retries apart from a wrong tid.
                if (notify && manager.listener != null) {
                    (manager.listener!! as TranResultListener).onFailure(
                        TranError(
                            4,
                            ReviewConfig.decodeString("xver wyg0 gsrwyqi wyg0 geppfego jempih2")
                        ), if (manager.order != null) manager.order!!.odrId else null
                    )
                }
            }
            manager.retryCount++
        }
    }

    /**
     * The logger is built once, when the class is first used, from the tag decoded in init.
     */
    companion object {
        @JvmField
        val logger: Logger.ActivityHelper

        init {
            // The tag text is stored with each printable ASCII character shifted within the 33..126 range.
            val chars = CharArray(13)
            for (i in 0 until 13) {
                var code = "KTXverWivzmgi"[i].code
                // Codes outside 33..127, such as non-ASCII characters, are copied unchanged.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    // Kotlin's % keeps the sign of the dividend. Code 33 gives 33 - 37 = -4, and
                    // -4 % 94 = -4, which is corrected to 90, so the final code is 123.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            logger = Logger.ActivityHelper(String(chars))
        }

        @JvmField
        val cache: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()
    }
}
