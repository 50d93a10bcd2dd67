/*
 * Sets up a BaseWebView for a plain lifecycle owner. The init block enables JavaScript and DOM
 * storage, attaches lifecycle forwarding, creates a bridge whose upload results are sent back into
 * the page, installs the clients and finally starts the first load. URLs without a decoded prefix
 * are handed to another app through an Intent instead of being loaded.
 */
package app.web2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.camera.layout.CameraHelper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus
import com.syradex.lite.vibe.app.lib_commons.web.JsHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui5.LifecycleCallbacks
import app.callback.OfflineWebViewClient
import strings.StringDecoder
import app.activity.ToastUtils
import logging.ZLogger
import webclient.WebClientDelegate

/**
 * [WebViewHolder] hosts a [BaseWebView], registers the JS bridge and receives lifecycle callbacks from [owner].
 *
 * It sets [OfflineWebViewClient] as the web view client and [TitleChromeClient] as the chrome client.
 */
class WebViewHolder(
    val webView: BaseWebView,
    private val url: String,
    private val activity: AppCompatActivity,
    private val owner: LifecycleOwner,
    titleCallback: TitleCallback?
) : LifecycleCallbacks {
    /**
     * Starts at IDLE and is reset to IDLE before the load in loadInitialUrl. Callers see it only
     * through the read-only state.
     */
    private val mutableState = MutableStateFlow(LoadState.IDLE)

    /**
     * WebView load state
     */
    val state: StateFlow<LoadState> = mutableState.asStateFlow()

    /**
     * js 交互
     */
    private val jsImp: ComInfoJsImp?

    init {
        // 如果要调用JavaScript代码，那么WebSettings里的JavaScriptEnable必须是true
        webView.settings.javaScriptEnabled = true
        // 设置 WebView 的 DOM storage API 是否可用，启动DOM storage将允许h5使用localStorage
        webView.settings.domStorageEnabled = true

        // Observe lifecycle events
        CameraHelper.attachLifecycleForwarder(owner.lifecycle, this)

        jsImp = ComInfoJsImp(activity, webView, null).apply {
            // Observed with owner, so delivery stops once owner is destroyed. Here eventId is the
            // bridge's own, with no 0 fallback, and the PDF observer below differs only in the
            // decoded name.
            uploadPhotoLiveData.observe(owner) { status: UploadStatus ->
                val payload = status.attach?.url
                    ?: (StringDecoder.decode("!&wxexyw&>&4&0 &qwk&>&") + status.msg + StringDecoder.decode("&#"))
                val data = JsHelper.toJsonPayload(eventId, StringDecoder.decode("ytpsehTlsxs"), payload)
                // The this@WebViewHolder qualifier is needed because inside apply, plain this is
                // the bridge.
                this@WebViewHolder.webView.loadUrl(StringDecoder.decode("nezewgvmtx>srEttJyrgxmsrGeppfego,") + data + ")")
            }
            uploadPdfFileLiveData.observe(owner) { status: UploadStatus ->
                val payload = status.attach?.url
                    ?: (StringDecoder.decode("!&wxexyw&>&4&0 &qwk&>&") + status.msg + StringDecoder.decode("&#"))
                val data = JsHelper.toJsonPayload(eventId, StringDecoder.decode("ytpsehTHJ"), payload)
                this@WebViewHolder.webView.loadUrl(StringDecoder.decode("nezewgvmtx>srEttJyrgxmsrGeppfego,") + data + ")")
            }

            // 注册 JavaScript 接口，注意：添加 js 对象要写在 loadUrl() 之前
            this@WebViewHolder.webView.addJavascriptInterface(this, "HexmrkNw".decodeString())
        }

        // Clients are installed before loadInitialUrl runs, so the first load already goes through
        // OfflineWebViewClient, which wraps a StateWebViewClient given this holder.
        webView.webChromeClient = TitleChromeClient(titleCallback)
        val webClient = StateWebViewClient(this, WebClientDelegate())
        webView.webViewClient = OfflineWebViewClient(webClient)
        loadInitialUrl()
    }

    override fun onCreate() {

    }

    override fun onStart() {

    }

    override fun onResume() {
        // Resume and pause are the only lifecycle events passed to the bridge; the other callbacks
        // do nothing.
        jsImp?.onAppLifecycle("srViwyqi".decodeString())
    }

    override fun onPause() {
        jsImp?.onAppLifecycle("srTeywi".decodeString())
    }

    override fun onStop() {

    }

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {

    }

    /**
     * 用 Intent 打开 URI
     */
    fun openExternalUri(uri: String) {
        val context: Context = activity
        // Any failure, such as ActivityNotFoundException when no app handles the URI, is logged
        // with the URI and shown as a toast instead of being thrown.
        try {
            val intent = Intent("erhvsmh2mrxirx2egxmsr2ZMI[".decodeString(), Uri.parse(uri))
            context.startActivity(intent)
        } catch (e: Exception) {
            ZLogger.error(StringDecoder.decode("[ifGsrxvsppiv"), StringDecoder.decode("hu1{if wxevx yvp jempih2") + uri)
            ToastUtils.showToast(context.getString(R.string.nk6))
        }
    }

    /**
     * 加载 URL
     */
    private fun loadInitialUrl() {
        ZLogger.d(StringDecoder.decode("[ifGsrxvsppiv"), StringDecoder.decode("pseh yvp ") + url)
        // The check is case-sensitive. On a mismatch the URL goes to openExternalUri, and state is
        // left unchanged.
        if (!url.startsWith(StringDecoder.decode("lxxt"))) {
            openExternalUri(url)
            return
        }

        mutableState.value = LoadState.IDLE
        val commonParams = JsHelper.buildCommonParams()
        // The map from buildCommonParams is sent as additional HTTP request headers for this load.
        webView.loadUrl(url, commonParams)
    }
}

/**
 * Decodes an obfuscated string by shifting printable ASCII characters within the range 33..126.
 */
private fun String.decodeString(): String {
    val chars = CharArray(length)
    for (i in indices) {
        var code = this[i].code
        if (code <= 127 && code >= 33) {
            // Characters outside 33..127 pass through. For the rest, 37 is subtracted, the result
            // is wrapped modulo 94 into 0..93 and 33 is added, so 'A' (65) becomes 28 and then 61.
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
