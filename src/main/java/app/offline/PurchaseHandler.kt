/*
 * Serves three unrelated callbacks from one class. Each method casts target and argument to the
 * types it needs, so an instance works only for the call it was built for. dx registers the
 * completer and records the pipeline mode once. It may then wait on the state monitor, chains
 * pre-capture, capture, result mapping and submission on the pipeline executor, and links the
 * completer back to the final future through CancelTask. invoke forwards a video size to
 * DefaultAnalyticsCollector.fR. u logs a purchase and builds a map of its fields, then either
 * reports success or tracks failure, calls finishPurchase with the matching flag and notifies the
 * callback.
 */
package app.offline

import androidx.concurrent.futures.aK
import appcontext.AppHolder
import callback.PayBridge
import capture.CancelTask
import capture.CaptureResultCallback
import capture.CaptureStep
import capture.CompleterCallback
import capture.ImagePipeline
import capture.PreCaptureStep
import capture.ResultCheck
import capture.SubmitStep
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.eI
import com.android.billingclient.api.fR_2
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.common.util.concurrent.ListenableFuture
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import events.EventKeys
import executor.CameraExecutors
import format.Concat
import futures.FunctionAdapter
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures as FutureUtils
import kotlin.jvm.internal.mi
import log.AppInfo
import app.core5.Logger
import org.json.JSONObject
import payment.PurchaseClient
import report.PurchaseReporter
import strings.Strings
import tracker.EventTracker
import unnamed.ResultMapper
import unnamed.StringBuilders

/**
 * Shared callback holding two values whose meaning depends on the interface being served:
 * picture capture, video size analytics events or purchase acknowledgement results.
 */
class PurchaseHandler(val target: Any?, val argument: Any?) : fR_2, aK.bD<Any?>, ListenerSet.Event<Any?> {

    override fun dx(completer: aK.g<Any?>): Any? {
        val pipeline = target as ImagePipeline
        val request = argument as ImagePipeline.PictureRequest
        // The completer is registered on the callback executor before any future in the chain is
        // built.
        pipeline.callbacks.register(CompleterCallback(completer), CameraExecutors.callbackExecutor())
        val state = ImagePipeline.CaptureState()
        state.result = androidx.camera.core.impl.g.g_2()
        state.triggered = false
        state.completed = false
        val cachedMode = pipeline.cachedMode
        // The check-then-set runs under the holder's lock, so concurrent calls store the mode only
        // once and later calls keep that first value even if currentMode changes.
        synchronized(cachedMode) {
            if (pipeline.cachedMode.get() == null) {
                pipeline.cachedMode.set(pipeline.currentMode())
            }
        }
        val future: ListenableFuture<*>
        // The monitor wait is skipped only when forceCheck is false and the mode is nonzero. For
        // example, mode 0 always waits, and any mode waits when forceCheck is true.
        if (!pipeline.forceCheck && pipeline.currentMode() != 0) {
            future = FutureUtils.immediateFuture(null)
        } else {
            val check = ResultCheck()
            future = pipeline.stateMonitor.await(check, 0L, null)
        }
        // Each step starts only after the previous future succeeds. A failure at any step skips
        // the later ones and reaches CaptureResultCallback as a failed future.
        val chain = FutureChain.from(future)
        val preCapture = PreCaptureStep(pipeline, state)
        val executor = pipeline.executor
        val captured = FutureUtils.transformAsync(
            FutureUtils.transformAsync(chain, preCapture, executor),
            CaptureStep(pipeline, state),
            pipeline.executor
        )
        val mapper = ResultMapper()
        val mapExecutor = pipeline.executor
        val mapped = FutureChain.from(FutureUtils.transformAsync(captured, FunctionAdapter(mapper), mapExecutor))
        val submit = SubmitStep(pipeline, request)
        val submitExecutor = pipeline.executor
        val submitted = FutureUtils.transformAsync(mapped, submit, submitExecutor)
        // The same CaptureState instance is given to PreCaptureStep, CaptureStep and this
        // callback, along with the completer.
        FutureUtils.addCallback(submitted, CaptureResultCallback(pipeline, state, completer), pipeline.executor)
        val cancelTask = CancelTask(submitted, 0)
        val listenerExecutor = CameraExecutors.listenerExecutor()
        // When completer.fg is null, CancelTask is never attached, so the chain is not tied back
        // to the completer.
        val cancellation = completer.fg
        if (cancellation != null) {
            cancellation.addListener(cancelTask, listenerExecutor)
        }
        // The same string is returned however the chain ends; the outcome reaches the completer
        // only through the callback added above.
        return "takePictureInternal"
    }

    override fun invoke(listener: Any?) {
        DefaultAnalyticsCollector.fR(
            target as AnalyticsListener.EventTime,
            argument as VideoSize,
            listener as AnalyticsListener
        )
    }

    override fun u(i: eI) {
        val client = target as PurchaseClient
        val purchase = argument as Purchase
        val responseCode = i.u
        val debugMessage = i.aK
        val skuCount: Int = purchase.aK().size
        // Each character with a code from 33 to 127 is shifted back by 37 modulo 94 and re-based
        // at 33; others, such as spaces, pass through. For example, code 33 gives -4, then 90
        // after adding 94, then 123.
        val cs = CharArray(27)
        for (index in 0 until 27) {
            var charAt = "kixTyvglewiQet woyw wm~i A "[index].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var shifted = charAt % 94
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[index] = charAt.toChar()
        }
        val countMessage = mi.al(skuCount, String(cs))
        val tag = PurchaseClient.LOG_TAG
        Logger.d(tag, countMessage)
        // The decoding loop runs again for every entry of purchase.aK() and produces the same 21
        // characters each time.
        for (sku in purchase.aK()) {
            val cs1 = CharArray(21)
            for (index in 0 until 21) {
                var charAt = "kixTyvglewiQet woy A "[index].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var shifted = charAt % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                cs1[index] = charAt.toChar()
            }
            Logger.d(tag, mi.al(sku, String(cs1)))
        }
        // LinkedHashMap keeps insertion order, so finishPurchase receives the fields in the order
        // they are added below.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        val appInfo = AppInfo.describe(AppHolder.application)
        map[Strings.of("tegoekiReqi")] = appInfo
        map[Strings.of("woycx}ti")] = Strings.of("mrett")
        val uidKey = Strings.of("ymh")
        val clientUid = client.uid
        map[uidKey] = clientUid ?: Strings.of("")
        val productKey = Strings.of("tvshygxMh")
        val productId: String?
        if (!purchase.aK().isEmpty()) {
            productId = purchase.aK()[0]
        } else {
            productId = client.orderResponse?.getProductId() ?: Strings.of("")
        }
        map[productKey] = productId
        val token = purchase.dx()
        map[Strings.of("tyvglewiXsoir")] = token
        val orderId = purchase.u()
        map[Strings.of("svhivMh")] = orderId
        val json: JSONObject = purchase.fg
        // optString does not throw when the field is absent from the purchase JSON.
        val packageName = json.optString("packageName")
        map[Strings.of("tyvglewiTegoekiReqi")] = packageName
        // This key is added only for a non-empty list, so such purchases carry one field fewer in
        // the map.
        if (!purchase.aK().isEmpty()) {
            val firstSku = purchase.aK()[0]
            map[Strings.of("woy")] = firstSku
        }
        val payload = json.optString("developerPayload")
        map[Strings.of("hizipstivTe}pseh")] = payload
        val purchaseState = purchase.fg().toString()
        map[Strings.of("tyvglewiWxexi")] = purchaseState
        val purchaseTime = purchase.al().toString()
        map[Strings.of("tyvglewiXmqi")] = purchaseTime
        // Only a value of 0 takes the success path; every other value, including negatives, takes
        // the failure path.
        if (i.u == 0) {
            Logger.d(tag, Strings.of("gsrwyqi wyggiww%"))
            PurchaseReporter.report(
                Strings.of("ksskpictpe}cgsrwyqicwyg"),
                AppHolder.application,
                client.orderResponse,
                client.mid,
                client.uid,
                purchase,
                "null"
            )
            val mid = client.mid
            val response = client.orderResponse
            // The success path passes true here; the failure path passes false with the same map.
            client.finishPurchase(mid, response?.getOdrId(), map, true)
        } else {
            Logger.d(tag, Concat.build("gsrwyqi jemp2 gshi> ", StringBuilder(), responseCode, " qwk> ", debugMessage))
            val application = AppHolder.application
            val response = client.orderResponse
            var mid = client.mid
            var uid = client.uid
            val code = responseCode.toString()
            val eventKey = Strings.of("ksskpictpe}cgsrwyqicjemp")
            val tracker = EventTracker.getInstance()
            val responseUid = response?.getUid()
            // The uid prefers the order response's uid, then the client's uid, then "". The mid
            // below is resolved the same way.
            if (responseUid == null) {
                if (uid == null) {
                    uid = ""
                }
            } else {
                uid = responseUid
            }
            // The 26 slots form 13 key-value pairs passed as varargs, with keys at even indices
            // and values at odd ones. Adding a field means growing the array by two.
            val os = arrayOfNulls<Any>(26)
            os[0] = EventKeys.MID
            val responseMid = response?.getMid()
            if (responseMid == null) {
                if (mid == null) {
                    mid = ""
                }
            } else {
                mid = responseMid
            }
            os[1] = mid
            os[2] = Strings.of("ymh")
            // Unlike the uid argument to track, this pair uses the response's uid alone, with no
            // client fallback.
            os[3] = response?.getUid() ?: Strings.of("")
            os[4] = EventKeys.TRAN_TYPE
            os[5] = TranOdr.TRAN_TYPE.GPLAY
            os[6] = EventKeys.MODR_ID
            os[7] = response?.getMOdrId() ?: Strings.of("")
            os[8] = Strings.of("svhivcmh")
            os[9] = response?.getOdrId() ?: Strings.of("")
            os[10] = Strings.of("eqsyrx")
            os[11] = response?.getAmt() ?: Strings.of("")
            os[12] = Strings.of("ivvcgshi")
            os[13] = code
            os[14] = Strings.of("qwk")
            os[15] = debugMessage
            os[16] = Strings.of("kcsvhivcmh")
            os[17] = purchase.u() ?: Strings.of("")
            os[18] = Strings.of("woy")
            os[19] = purchase.aK().toString()
            os[20] = Strings.of("tyvglewicxsoir")
            os[21] = purchase.dx()
            os[22] = Strings.of("tyvglewicxmqi")
            os[23] = purchase.al()
            os[24] = EventKeys.EXTRA_KEY
            os[25] = EventKeys.EXTRA_VALUE
            tracker.track(application, eventKey, uid, *os)
            // client.mid is read again here, so finishPurchase does not get the fallback value
            // used in os[1].
            val failedMid = client.mid
            val failedResponse = client.orderResponse
            client.finishPurchase(failedMid, failedResponse?.getOdrId(), map, false)
            val callback = client.callback
            // The failure reaches the callback only when one is set. It is cast to
            // PayBridge.Handler and receives a TranError with code 4, a message built from i.u and
            // i.aK, and the order id.
            if (callback != null) {
                val builder = StringBuilder()
                builder.append(Strings.of("xver wyg0 gsrwyqi jempih0 viwtsrwiGshi> "))
                StringBuilders.appendInt(builder, i.u, " qwk> ")
                val message = builder.append(i.aK).toString()
                val error = TranError(4, message)
                val errorResponse = client.orderResponse
                val errorOrderId = errorResponse?.getOdrId()
                (callback as PayBridge.Handler).onFailure(error, errorOrderId)
            }
        }
    }
}
