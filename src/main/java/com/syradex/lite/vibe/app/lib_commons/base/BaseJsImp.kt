/*
 * Exposes methods to script in a WebView through @JavascriptInterface. They close the hosting
 * dialog or activity, send a POST request and hand its result back to the page, and forward
 * analytics events. Log text and the script prefix are stored shifted and decoded at runtime.
 * closePage clears the mutable activity reference after finishing it, and from then on request
 * does nothing.
 */
package com.syradex.lite.vibe.app.lib_commons.base

import android.app.Dialog
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import app.activity.ActivityTracker2
import logging.Logger
import app.di.applyFlag
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.json3.JsonUtil
import app.strings.StringDecoder
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.lib_commons.web.JsHelper
import com.syradex.lite.vibe.app.lib_commons.web.JsRequestCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import org.json.JSONObject

/**
 * Shifts every printable ASCII character of an embedded string back by four places (wrapping within the printable range).
 */
private fun decodeText(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 to 127 are shifted, so spaces, control characters and non-ASCII text pass
        // through unchanged.
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            // Kotlin's % keeps the dividend's sign: code 33 gives -4 here, which wraps to 90 and
            // becomes 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

open class BaseJsImp(var activity: AppCompatActivity?, var web: WebView, val dialog: Dialog? = null) {

    private val TAG = decodeText("GsqqNwMqt")

    @JavascriptInterface
    fun closePage() {
        Logger.info(TAG, decodeText("jmrmwl hve{ teki hmepskA") + dialog)

        // With a dialog, it is dismissed only while the activity is alive and some activity is on
        // top, otherwise closePage returns without closing anything.
        dialog?.run {
            if (DeviceUtils.isActivityDestroyed(activity) || ActivityTracker2.getTopActivity() == null) return;
            dismiss()
        }

        // The activity is finished and released only when there is no dialog.
        activity?.let { activity ->
            if (this.dialog == null) {
                activity.finish()
                this.activity = null
            }
            return
        }

    }

    @JavascriptInterface
    fun request(params: String) {
        Logger.d(TAG, decodeText("viuyiwx jvsq {if ") + params)
        // The lifecycle scope runs on the main thread and is cancelled when the activity is
        // destroyed.
        activity?.let { activity ->
            activity.lifecycle.coroutineScope.launch {
                val request = JsonUtil.fromJson2(JsHelper.JsRequest::class.java, params) as JsHelper.JsRequest?
                Logger.d(StringDecoder.decode("NwLiptiv"), StringDecoder.decode("viuyiwx fsh} mw ") + request)
                // Suspends until JsRequestCallback resumes with the HTTP result, or until a branch
                // below resumes with a payload built with null.
                val json = suspendCancellableCoroutine<String> { continuation ->
                    val url = request?.data?.url
                    if (url != null && !url.isBlank()) {
                        try {
                            val body = JsHelper.toFormBody(request!!.data!!.param)
                            if (JsHelper.client == null) {
                                JsHelper.client = AppUtils.createHttpClient()
                            }
                            val httpRequest = Request.Builder().url(url).post(body).build()
                            JsHelper.client?.newCall(httpRequest)?.enqueue(JsRequestCallback(url, continuation, request))
                        } catch (e: Exception) {
                            Logger.d(StringDecoder.decode("NwLiptiv"), StringDecoder.decode("wxeki8"))
                            val name = request!!.name
                            continuation.resume(JsHelper.toJsonPayload(request.eventId, name, null))
                        }
                    } else {
                        Logger.d(StringDecoder.decode("NwLiptiv"), StringDecoder.decode("wxeki5"))
                        val name = request?.name ?: StringDecoder.decode("")
                        // eventId falls back to 0 when params did not parse into a request.
                        continuation.resume(JsHelper.toJsonPayload(request?.eventId ?: 0, name, null))
                    }
                }

                Logger.d(TAG, "viwtsrwi wxv $json")
                // The reply reaches the page by loading the decoded prefix, then the JSON, then a
                // closing parenthesis.
                web.loadUrl(StringDecoder.decode("nezewgvmtx>srEttJyrgxmsrGeppfego,") + json + ")")
            }
        }
    }

    @JavascriptInterface
    fun onBackPressed() {
    }

    /**
     * 統計工具上報消息
     */
    @JavascriptInterface
    fun staticsReport(eventName: String?, params: String) {
        Logger.info(TAG, "wv eA$eventName tA$params")
        val tracker = AnalyticsTracker(eventName)
        try {
            if (params.isNotEmpty()) {
                // getString turns numbers and booleans into their string form. Malformed JSON is
                // only logged, and the event keeps any parameters added before the failure.
                val p = JSONObject(params)
                val iter: Iterator<String> = p.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    val value = p.getString(key)
                    tracker.putParam(key, value)
                }
            }
        } catch (e: Exception) {
            Logger.info(TAG, e.message)
        }
        // Reporting happens even when params was empty or failed to parse.
        tracker.applyFlag()
    }
}
