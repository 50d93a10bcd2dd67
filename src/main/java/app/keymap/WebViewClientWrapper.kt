/*
 * Wraps a WebView's existing WebViewClient so that every callback still reaches it, and adds a
 * fallback fetch for requests whose URL mapUrl would rewrite. WebViewClientInstaller reads the
 * view's current client, through the framework or the WebView APK glue depending on support, and
 * sets a wrapper around it. Callbacks go to the wrapped client first and to the WebViewClient
 * defaults only when no client was found. In shouldInterceptRequest, a response from the wrapped
 * client wins; otherwise a URL that mapUrl changes is fetched with OkHttp and returned to WebView
 * as a WebResourceResponse.
 */
package app.keymap

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.webkit.internal.WebViewGlueCommunicator
import androidx.webkit.internal.WebViewFeatureInternal as Logger3

import com.syradex.lib.raynet.okhttp.backupdomain.mapUrl

import app.camera.TextLayoutUtils

import java.net.URLConnection

import okhttp3.OkHttpClient
import okhttp3.Request

import text.StringUtils

class WebViewClientWrapper(private val wrapped: WebViewClient?): WebViewClient() {
    object WebViewClientInstaller {
        /**
         * Nothing is changed unless the feature named by the decoded string is supported, so on
         * older WebViews the existing client stays in place untouched.
         */
        fun install(view: WebView) {
            val _app = "KIXc[IFcZMI[cGPMIRX".sbstr()

            if (TextLayoutUtils.isFeatureSupported(_app)) {
                // Where neither the framework nor the WebView APK can return the client,
                // UnsupportedOperationException propagates out of install; WebViewConfigurer
                // catches it and logs it.
                val wvc: WebViewClient = (Logger3.GET_WEB_VIEW_CLIENT.run {
                    if (isSupportedByFramework()) {
                        view.webViewClient
                    }else if (isSupportedByWebView()){
                        WebViewGlueCommunicator.getFactory().createWebView(view).webViewClient
                    }else {
                        throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                    }
                })

                // The type check keeps a second install from wrapping a wrapper, so callbacks are
                // never forwarded through two layers of this class.
                if (wvc !is WebViewClientWrapper) {
                    view.webViewClient = WebViewClientWrapper(wvc)
                }
            }
        }
    }

    /**
     * A single client per wrapper is reused for every fallback fetch, so its connection pool is
     * shared across requests from this WebView.
     */
    private val httpClient = OkHttpClient.Builder().build()

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // These callbacks return Unit, so wrapped?.call() is non-null whenever wrapped exists; the
        // ?: branch to super runs only when wrapped is null.
        wrapped?.doUpdateVisitedHistory(view, url, isReload) ?: super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        wrapped?.onFormResubmission(view, dontResend, resend) ?: super.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        wrapped?.onLoadResource(view, url) ?: super.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        wrapped?.onPageCommitVisible(view, url) ?: super.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        wrapped?.onPageFinished(view, url) ?: super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // super runs first regardless of wrapped; when wrapped is null it runs a second time
        // through the ?: branch.
        super.onPageStarted(view, url, favicon)
        wrapped?.onPageStarted(view, url, favicon) ?:super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        wrapped?.onReceivedClientCertRequest(view, request) ?: super.onReceivedClientCertRequest(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        wrapped?.onReceivedError(view, errorCode, description, failingUrl) ?:super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        wrapped?.onReceivedHttpAuthRequest(view, handler, host, realm)?: super.onReceivedHttpAuthRequest(view,handler, host, realm)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        wrapped?.onReceivedHttpError(view, request, response)?:super.onReceivedHttpError(view, request, response)
    }

    override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
        wrapped?.onReceivedLoginRequest(view, realm, account, args)?: super.onReceivedLoginRequest(view, realm, account, args)
    }
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        wrapped?.onReceivedSslError(view, handler,e)?: super.onReceivedSslError(view, handler, e)
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // For Boolean callbacks the wrapped client's answer is returned as given, true or false;
        // super decides only when wrapped is null.
        return wrapped?.onRenderProcessGone(view, detail) ?: super.onRenderProcessGone(view, detail)
    }

    override fun onSafeBrowsingHit(
        view: WebView,
        request: WebResourceRequest,
        threatType: Int,
        callback: SafeBrowsingResponse,
    ) {
        wrapped?.onSafeBrowsingHit(view, request, threatType, callback)?: super.onSafeBrowsingHit(view, request, threatType, callback)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        wrapped?.onScaleChanged(view, oldScale, newScale)?: super.onScaleChanged(view, oldScale, newScale)
    }

    override fun onTooManyRedirects(
        view: WebView?,
        cancelMsg: Message?,
        continueMsg: Message?,
    ) {
        wrapped?.onTooManyRedirects(view, cancelMsg, continueMsg)?:super.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        wrapped?.onUnhandledKeyEvent(view, event)?: super.onUnhandledKeyEvent(view, event)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
        // Precedence is the wrapped client's response, then the mapUrl fallback, then the default;
        // a non-null response from wrapped skips the fallback entirely.
        var response: WebResourceResponse? = wrapped?.shouldInterceptRequest(view, url)
        if (response != null) return response

        if (mapUrl(url) != url) {//域名替换规则，替换成备用域名，兜底逻辑
            return fetchResponse(url)
        }

        return super.shouldInterceptRequest(view, url)
    }

    override fun shouldOverrideKeyEvent(
        view: WebView?,
        event: KeyEvent?,
    ): Boolean {
        return wrapped?.shouldOverrideKeyEvent(view, event)?: super.shouldOverrideKeyEvent(view, event)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return wrapped?.shouldOverrideUrlLoading(view, url) ?: super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * The OkHttp call runs synchronously on the thread WebView uses for interception, and the
     * response body stream is passed to WebView, which reads it. Any exception, including network
     * failure, ends in null, so WebView then loads the URL itself. The encoding argument is null,
     * and the HTTP status and headers are not copied into the response.
     */
    private fun fetchResponse(url: String): WebResourceResponse? {
        try {
            // The type is guessed from the file name first, then looked up in AppState.mimeTypes
            // by the lowercased file extension. With no type, null is returned
            // and WebView loads the URL itself.
            var mt: String? = URLConnection.guessContentTypeFromName(url)
            if(mt == null) mt = AppState.mimeTypes[StringUtils.extensionOf(url, "").lowercase()]
            if(mt.isNullOrEmpty())return null

            LoggerProxy.d("0b4ac6aed", "3b77390f7" + url)
            return WebResourceResponse(mt,null,httpClient.newCall(Request.Builder().url(url).build()).execute().body?.byteStream())
        }catch (e: Throwable) {

        }

        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        // With no wrapped client, the string overload of super is used; request?.url.toString()
        // turns a null request into the text "null" instead of throwing.
        return wrapped?.shouldOverrideUrlLoading(view, request) ?: super.shouldOverrideUrlLoading(view, request?.url.toString())
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        // This overload carries a WebResourceRequest; the deprecated overload with an error code
        // and URL above is forwarded the same way.
        wrapped?.onReceivedError(view, request, error) ?: super.onReceivedError(view, request, error)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        // Same precedence as the deprecated String overload: wrapped response, then the mapUrl
        // fallback, then the default.
        var response = wrapped?.shouldInterceptRequest(view, request)
        if (response != null) return response

        val url = request.url.toString()
        // mapUrl is only used to detect whether a rewrite rule applies; the request passed to
        // fetchResponse is the url taken from the WebResourceRequest.
        if (mapUrl(url) != request.url.toString()) {
            return fetchResponse(url)
        }

        return super.shouldInterceptRequest(view, request)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
