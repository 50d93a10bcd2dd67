/*
 * Hosts a WebView inside a RelativeLayout and connects it to a JavaScript bridge, reporting page
 * events through nullable callback properties. The init block reads webView for the first time,
 * which creates it, then applies settings, installs a WebViewClient (wrapped when possible) and a
 * chrome client, and registers the bridge as a JavaScript interface. Handlers and queued native
 * requests go into the bridge's shared map and queue. loadUrl rewrites the user agent before each
 * navigation, and detaching from the window clears cookies, unregisters the interface and destroys
 * the WebView.
 */
package com.syradex.lib.js_bridge.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewAssetLoader as AssetLoader
import web.bridge.BridgeChromeClient
import codec.decode
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper
import com.syradex.lib.js_bridge.model.NativeRequestModel
import com.syradex.lite.vibe.app.R
import device2.DeviceInfo2
import encoding.EncodingUtils
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import app.jsbridge.WebViewBridge
import app.jsbridge.WebViewEvaluator
import app.jsbridge.api.JsHandler
import json.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.util.AppUtils
import app.keymap.LoggerProxy
import app.keymap.WebViewClientWrapper
import app.keymap.WebViewConfigurer
import androidx.webkit.WebResourceErrorCompat as ResourceResponse

@SuppressLint("SetJavaScriptEnabled")
open class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayoutWrapper(context, attrs, defStyleAttr) {

    /**
     * Lazy, and its evaluator is built from webView, so the first read of jsBridge also creates
     * the WebView if no earlier read has.
     */
    private val jsBridge: WebViewBridge by lazy { WebViewBridge(context, WebViewEvaluator(webView)) }
    /**
     * Evaluated on first read, which is the addView call in init; the reflection below runs before
     * the WebView is constructed.
     */
    val webView: WebView by lazy {
        // Installs a provider instance through reflection when none has been set yet
        try {
            val clazz = Class.forName("erhvsmh2{ifomx2[ifZmi{Jegxsv}".decode())
            val field = clazz.getDeclaredField("sProviderInstance").apply { isAccessible = true }

            // get(null) only succeeds for a static field; any other case throws into the catch
            // below. A provider that is already set is left untouched.
            if (field.get(null) == null) {
                val method = clazz.getDeclaredMethod("kixTvszmhivGpeww".decode()).apply { isAccessible = true }
                val boundaryInterfaceClass = method.invoke(clazz) as Class<*>
                val invocationHandlerAdapterClass = Class.forName("erhvsmh2{ifomx2[ifZmi{Hipikexi".decode())
                // getConstructor throws NoSuchMethodException instead of returning null, so a
                // missing constructor also ends in the catch block.
                val constructor = boundaryInterfaceClass.getConstructor(invocationHandlerAdapterClass)
                if (constructor != null) {
                    constructor.isAccessible = true
                    val implementation = invocationHandlerAdapterClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                    val providerInstance = constructor.newInstance(implementation)
                    // For a static field, reflection ignores the receiver argument, so the string
                    // passed here does not change which field is written.
                    field.set("wTvszmhivMrwxergi".decode(), providerInstance)
                }
            }
        } catch (e: Throwable) {
            // Best effort: fall back to the default provider
        }
        // createWebView is open, but it runs while the base class is being constructed, so an
        // override must not depend on subclass fields that are not yet initialised.
        createWebView(context, attrs).apply {
            isFocusableInTouchMode = true
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        }
    }

    val log: Logger by lazy {
        val name = decodeRotated("ccettcnsmrxchijeypx")
        var logger: Logger? = null
        // Resolve the Logger implementation through RalraTia, caching a newly created instance
        try {
            val ralraTia = RalraTia.getInstance()
            // The cached instance is checked first. When softRouterInstanceMap is null, a fresh
            // instance is still created but nothing is cached.
            var found = ralraTia.softRouterInstanceMap?.get(Logger::class.java, name) as? Logger
            if (found == null) {
                val implClass = ralraTia.routersMap.get(Logger::class.java, name) as Class<*>?
                found = implClass?.newInstance() as? Logger
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(Logger::class.java, name, found)
                }
            }
            logger = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Reached with null when lookup failed or threw, so the first read of log fails with this
        // exception and the lazy will retry on the next read.
        logger ?: throw IllegalStateException("Riih mqtp ${Logger::class.java} mrxivjegi")
    }

    /**
     * Initialised before the init block because it is declared first. Paths matching neither
     * prefix make shouldInterceptRequest return null, and the WebView then loads them normally.
     */
    val assetLoader: AssetLoader = AssetLoader.Builder()
        .addPathHandler("3ewwixw3".decode(), AssetLoader.AssetsPathHandler(context))
        .addPathHandler("3viw3".decode(), AssetLoader.ResourcesPathHandler(context))
        .build()

    init {
        addView(webView)
        webView.settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadWithOverviewMode = true
            allowContentAccess = true
            allowFileAccess = true
            
            // The two file-URL flags are set only below API 29.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                allowFileAccessFromFileURLs = false
                @Suppress("DEPRECATION")
                allowUniversalAccessFromFileURLs = false
            }

            builtInZoomControls = true
            setDomStorageEnabled(true)
            useWideViewPort = true
        }

        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Also open and called during construction, so the same caveat about subclass state
        // applies. If wrapping or tagging throws, the unwrapped client is installed directly.
        val real = getRealWebViewClient()
        try {
            webView.webViewClient = WebViewClientWrapper(real)
            webView.setTag(R.id.fsq, decodeRotated("xvyi"))
        } catch (e: Throwable) {
            LoggerProxy.d("9d47a", e.toString())
            webView.webViewClient = real
        }

        webView.webChromeClient = BridgeChromeClient(this)
        // Must use the same name that onDetachedFromWindow removes, or the interface would stay
        // registered.
        decodeRotated("ErhvsmhNWFvmhki").let { webView.addJavascriptInterface(jsBridge, it) }
    }
    /**
     * These are all null until a caller assigns them, and each is invoked only when non-null. They
     * are declared after init, but they are first used by client callbacks that fire later.
     */
    var onPageLoadFinish: (() -> Unit)? = null
    var onPageLoadStart: ((WebView, String?, Bitmap?) -> Unit)? = null
    var onReceivedError: ((WebView, WebResourceRequest, ResourceResponse) -> Unit)? = null
    var onTitleChanged: ((String) -> Unit)? = null
    var onProgressChanged: ((Int) -> Unit)? = null
    var onClickChoosePhoto: (() -> Unit)? = null
    var onLoadingUrl: ((WebView, String?) -> Boolean)? = null
    var onLoadingScheme: ((WebView, String, Intent) -> Boolean)? = null

    /**
     * A handler with a name already in the map replaces the earlier one.
     */
    fun registerHandler(handler: JsHandler) {
        jsBridge.nativeHandlers[handler.name()] = handler
    }
    open fun createWebView(context: Context, attrs: AttributeSet?): WebView = WebView(context, attrs)

    fun loadUrl(url: String?) {
        try {
            val appInfo = DeviceInfo2.collectInfo().run {
                mapOf(
                    "gsy".decode() to (this["gsy".decode()] ?: "".decode()),
                    "eper".decode() to (this["eper".decode()] ?: "".decode())
                )
            }
            // The suffix carries two device fields as Base64-encoded JSON.
            val uaSuffix = "?_".decode() + EncodingUtils.base64EncodeString(appInfo.toJson()) + "]"
            val userAgent = webView.settings.userAgentString
            // Insert the suffix in front of the first match, or append it when nothing matches
            if (!userAgent.contains(uaSuffix)) {
                val matcher = Pattern.compile("?_b?3`wa/3_b?3`wa/3_b?3`wa/".decode()).matcher(userAgent)
                if (matcher.find()) {
                    val buffer = StringBuffer()
                    // appendReplacement writes the text before the match plus the suffix followed
                    // by the matched text itself, so the match is kept and the suffix lands
                    // directly in front of it.
                    matcher.appendReplacement(buffer, uaSuffix + matcher.group())
                    matcher.appendTail(buffer)
                    webView.settings.userAgentString = buffer.toString()
                } else {
                    webView.settings.userAgentString = userAgent + uaSuffix + ";"
                }
            }
        } catch (e: Exception) {
            Log.e("Fvmhki[ifZmi{".decode(), "ehhYwivEkirx0 ivvsv>".decode() + e.message, e)
        }

        WebViewConfigurer.configure(webView)

        // A null url becomes an empty string before domain mapping.
        val sUrl = AppUtils.mapDomainUrl(url.orEmpty())
        webView.loadUrl(sUrl)
    }
    /**
     * Queues the request on the bridge and then asks it to flush; the callback is stored with the
     * request for the bridge to invoke.
     */
    fun sendNativeRequest(name: String, data: Map<String, Any>, callback: ((Map<String, Any>) -> Unit)) { jsBridge.pendingRequests.add(NativeRequestModel().apply { this.name = name; this.data = data; this.callback = callback }); jsBridge.scheduleFlush() }
    fun registerHandlers(handlers: List<JsHandler>) { with (jsBridge.nativeHandlers) { for (handler in handlers) this[handler.name()] = handler } }
    fun getUserAgentString(): String = webView.settings.userAgentString

    open fun getRealWebViewClient(): WebViewClient =
        object : WebViewClientCompat() {
            // Does not call super; it only forwards to onPageLoadFinish.
            override fun onPageFinished(view: WebView, url: String) {
                onPageLoadFinish?.invoke()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                onPageLoadStart?.invoke(view, url, favicon)
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError) {
                // Every certificate error is cancelled, so such a page does not load, and
                // onReceivedError is not the path that reports it.
                handler?.cancel()
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                val url = request.url
                // Only URLs matching the asset loader's path handlers are served locally; for
                // others this returns null.
                return assetLoader.shouldInterceptRequest(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning false lets the WebView load the URL itself.
                if (view == null || url == null) return false

                var handled: Boolean? = null
                // Network URLs go to onLoadingUrl as is. Any other scheme is first parsed as an
                // intent URI, and a parse failure falls back to the default behaviour.
                if (URLUtil.isNetworkUrl(url)) {
                    val caller = onLoadingUrl
                    if (caller != null) handled = caller.invoke(view, url)
                } else {
                    try {
                        val caller = onLoadingScheme
                        if (caller != null) {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            handled = caller.invoke(view, url, intent)
                        }
                    } catch (e: java.lang.Exception) {
                        handled = null
                    }
                }

                // Only an explicit true from a callback consumes the URL. For example,
                // onLoadingUrl returning false, or being unset, leaves handled false or null, and
                // super decides.
                return if (handled != true) super.shouldOverrideUrlLoading(view, url) else true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: ResourceResponse) {
                super.onReceivedError(view, request, error)
                onReceivedError?.invoke(view, request, error)
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        webView.visibility = View.VISIBLE
    }

    /**
     * Tears the WebView down on every detach, so the same view cannot render again if it is
     * reattached later.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        webView.visibility = View.GONE
        Log.i("Fvmhki[ifZmi{".decode(), "hiwxvs}".decode())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // CookieManager is process-wide, so this clears cookies for every WebView in the app,
            // not just this one.
            CookieManager.getInstance().removeAllCookies(null)
        } else {
            @Suppress("DEPRECATION") CookieManager.getInstance().removeAllCookie()
        }
        webView.webChromeClient = null
        "ErhvsmhNWFvmhki".decode().let { webView.removeJavascriptInterface(it) }
        // With zoom controls on, destroy waits one zoom-controls timeout on the main thread.
        // TimeUnit.MILLISECONDS.toMillis returns its input unchanged.
        if (webView.settings.builtInZoomControls) {
            // Destroy the WebView only after the zoom controls have timed out
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val unit = TimeUnit.MILLISECONDS
            GlobalScope.launch(Dispatchers.Main.immediate) {
                delay(unit.toMillis(zoomControlsTimeout))
                webView.destroy()
            }
        } else webView.destroy()
    }

    fun setUserAgentString(userAgent: String) { webView.settings.userAgentString = userAgent }
    /**
     * All four settings follow one flag; turning zoom off also makes detach destroy the WebView at
     * once.
     */
    fun setZoom(zoom: Boolean) {
        webView.settings.run {
            setSupportZoom(zoom)
            builtInZoomControls = zoom
            useWideViewPort = zoom
            loadWithOverviewMode = zoom
        }
    }
}

/** Reverses the character rotation used for embedded string constants. */
private inline fun decodeRotated(encoded: String): String {
    // Characters 33 to 127 are shifted back by 37 within a 94-character ring starting at 33; all
    // others are copied unchanged. For example, '(' (40) gives 3, then 3 + 33 = 36, which is '$'.
    // Likewise 33 gives -4, which wraps to 90, giving 123.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
