/*
 * Hosts a BaseWebView and connects a ComInfoJsImp bridge to it. initViews builds the bridge,
 * observes its photo and PDF upload LiveData and registers it as a JavaScript interface, and each
 * upload result is pushed back into the page through loadUrl. Pause and resume are forwarded to
 * the bridge, and onDestroy removes the interface and releases the bridge.
 */
package app.web2

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.DB
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus
import com.syradex.lite.vibe.app.lib_commons.web.JsHelper
import app.call.model.TargetVisibility
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as jY
import strings.StringDecoder
import logging.ZLogger

/**
 * 有 JSBridge 的 WebF
 * - 调用原生能力：正常的JS调用
 * - 通知 H5：loadUrl() js 协议
 */
@Subscribable
class JsBridgeFragment : WebFragment() {
    /** js 交互 */
    var jsBridge: ComInfoJsImp? = null

    /**
     * Not synchronized, so read it on the main thread only. The !! throws if it is read before
     * rootView is set, and the first result, null included, is cached for the fragment's lifetime.
     */
    private val webViewLazy: Lazy<BaseWebView?> = lazy(LazyThreadSafetyMode.NONE) {
        rootView!!.findViewById<BaseWebView>(R.id.fol)
    }

    override fun getLayoutId() = R.layout.pda

    override fun initData() {

    }

    override fun initViews() {
        super.initViews()
        getBaseWebView()?.run {
            // If no BaseWebView is found, jsBridge stays null and every later step in this method
            // is skipped. The cast throws ClassCastException when the host context is not an
            // AppCompatActivity.
            jsBridge = ComInfoJsImp(requireContext() as AppCompatActivity, this).apply {
                initPickPdfLauncher()
            }
        }

        // When the upload has no attach URL, the payload is built from a decoded prefix, the
        // status message and a decoded suffix instead. eventId falls back to 0 if the bridge is
        // gone.
        jsBridge?.uploadPhotoLiveData?.observe(this) { status: UploadStatus ->
            val payload = status.attach?.url
                ?: (StringDecoder.decode("!&wxexyw&>&4&0 &qwk&>&") + status.msg + StringDecoder.decode("&#"))
            val data = JsHelper.toJsonPayload(jsBridge?.eventId ?: 0, StringDecoder.decode("ytpsehTlsxs"), payload)
            getBaseWebView()?.loadUrl(StringDecoder.decode("nezewgvmtx>srEttJyrgxmsrGeppfego,") + data + ")")
        }
        // Same flow as the photo observer, differing only in the decoded name passed to
        // toJsonPayload.
        jsBridge?.uploadPdfFileLiveData?.observe(this) { status: UploadStatus ->
            val payload = status.attach?.url
                ?: (StringDecoder.decode("!&wxexyw&>&4&0 &qwk&>&") + status.msg + StringDecoder.decode("&#"))
            val data = JsHelper.toJsonPayload(jsBridge?.eventId ?: 0, StringDecoder.decode("ytpsehTHJ"), payload)
            getBaseWebView()?.loadUrl(StringDecoder.decode("nezewgvmtx>srEttJyrgxmsrGeppfego,") + data + ")")
        }

        // 设置 WebView
        jsBridge?.let { jsBridge ->
            getBaseWebView()?.run {
                // 注意：添加 js 对象要写在 loadUrl() 之前
                addJavascriptInterface(jsBridge, "HexmrkNw".decodeString())
            }
        }
    }

    override fun initObservers() {

    }

    override fun initEvents() {

    }

    override fun getWebView(): WebView? {
        return getBaseWebView()
    }

    override fun onDestroy() {
        try {
            // The interface name here comes from decodeStringShifted. An exception from removal or
            // release is only logged, so super.onDestroy still runs.
            getBaseWebView()?.removeJavascriptInterface("HexmrkNw".decodeStringShifted())
            jsBridge?.release()
        } catch (e: Exception) {
            ZLogger.d(StringDecoder.decode("Gsqqsr[ifJvekqirx"), StringDecoder.decode("srHiwxvs} I|gitxmsr ") + e)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        jsBridge?.onAppLifecycle("srTeywi".decodeString())
    }

    override fun onResume() {
        super.onResume()
        jsBridge?.onAppLifecycle("srViwyqi".decodeString())
    }

    /**
     * 获取 BaseWebView
     */
    fun getBaseWebView() = webViewLazy.value

    /**
     * Runs on the main thread for every TargetVisibility event. The event's contents are ignored,
     * and nothing happens when the web view is null.
     */
    @jY(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: TargetVisibility) {
        getBaseWebView()?.loadUrl("nezewgvmtx>srVijviwl,-".decodeString())
    }

    companion object {
        const val ZERO_VALUE: kotlin.Int = 0
    }
}

/**
 * Decodes an obfuscated string character by character; printable ASCII characters are remapped.
 */
private fun String.decodeString(): String {
    val chars = CharArray(length)
    for (i in indices) {
        var code = this[i].code
        if (code <= 127 && code >= 33) {
            // Only codes 33..127 are transformed, by DB.hW. A negative result is wrapped by adding
            // 94 before 33 is added back, and other characters, spaces included, pass through
            // unchanged.
            var shifted = DB.hW(code, 33, 4, 94)
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

/**
 * Decodes an obfuscated string by shifting printable ASCII characters within the range 33..126.
 */
private fun String.decodeStringShifted(): String {
    val chars = CharArray(length)
    for (i in indices) {
        var code = this[i].code
        if (code <= 127 && code >= 33) {
            // For example, 'A' (65) gives 65-37=28, then 28%94=28, then 28+33=61, which is '='.
            // '!' (33) gives -4, which wraps to 90 and becomes 123.
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
