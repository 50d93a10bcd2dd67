/*
 * Wraps a WebView so that every URL load goes through loadResource. When
 * OfflineHolder.debugEnabled is on and the scheme is http or https, loadResource looks the URL up
 * in OfflineResources, derives cache flags and dispatches them as request parameters through a
 * service from ApiLocator. It then primes the per-page fields of the current OfflineWebViewClient
 * and loads either the URL the loader returns or the original, after AppUtils.mapDomainUrl. The
 * loader is chosen once, at construction. webClient follows setWebViewClient, and both destroy and
 * window detach destroy the loader.
 */
package com.syradex.lib.offline_webview.web

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callback.MessageListener
import app.callback.OfflineWebViewClient
import app.callback.OfflineWebViewClient.Companion.isHttpUrl
import app.concurrent.AppExecutors
import app.dispatch3.ActionRunnable2
import app.dispatch3.MiscActionRunnable
import app.log2.LogFacade
import app.offline2.OfflineHolder
import app.offline3.DirectUrlLoader
import app.offline3.WebViewController as Frame
import app.offline3.OfflineUrlLoader
import kotlin.Pair as Pair2
import app.resource.OfflineResources
import app.service2.ApiLocator
import app.strings.ReviewConfig
import app.tracking3.RequestParams
import app.util.AppUtils
import app.collections.CollectionUtils
import com.syradex.lib.offline_resource.model.CacheStatus

open class OfflineWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs), MessageListener {

    companion object {
        const val initialState = 0

        @JvmStatic
        fun loadWithState(view: OfflineWebView, url: String) {
            val webClient = view.webClient
            val loadTime = System.currentTimeMillis()
            val redirected = view.redirected
            if(url.isHttpUrl()) {
                webClient.referrer = url
                webClient.lastLoadTime = loadTime
                webClient.pageCached = true
                webClient.trackingEnabled = redirected
                // These counters live on the companion, so every view resets them at the start of
                // each http page.
                OfflineWebViewClient.notCachedCount = 0
                OfflineWebViewClient.missingMimeCount = 0
                webClient.pendingCommit = true
                webClient.pendingPageFinish = true
            }
            view.superLoadUrl(AppUtils.mapDomainUrl(url))
        }

        // Rotates each printable ASCII character within the 33..126 range
        private fun decodeInline(encoded: String): String {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                // Characters outside 33..127 pass through unchanged; adding 94 to a negative
                // remainder keeps the output in 33..126.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var rem = code % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    code = rem + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }
    }

    @JvmField
    var redirected = false

    @JvmField
    val loader: Frame

    @JvmField
    var webClient: OfflineWebViewClient

    init {
        // The flag is read only here, so toggling it later does not swap the loader of an existing
        // view.
        loader = if(OfflineHolder.debugEnabled) {
            OfflineUrlLoader(this)
        } else {
            DirectUrlLoader()
        }

        // super is called directly because webClient is already assigned; the override would only
        // assign it again.
        webClient = OfflineWebViewClient(null)
        super.setWebViewClient(webClient)

        val settings = this.settings
        val userAgent = settings.userAgentString

        // Hands the context and the default user agent to a background task
        AppExecutors.runInBackground(ActionRunnable2(4, context, userAgent))
    }

    /**
     * Destroys the loader after the WebView. onDetachedFromWindow also destroys it, so the loader
     * can see destroy more than once.
     */
    final override fun destroy() {
        super.destroy()
        loader.destroy()
    }

    fun loadResource(url: String, headers: MutableMap<String, String>?) {
        val loadTime = System.currentTimeMillis()
        val uri = Uri.parse(url)
        val needTrack: Boolean
        // Debug off or a non-web scheme skips lookup and dispatch, and clears redirected so it
        // cannot leak from an earlier page.
        if(!OfflineHolder.debugEnabled || (uri.scheme !in arrayOf("http", "https"))) {
            needTrack = false
            redirected = false
        } else {
            val info = OfflineResources.resolveResourceInfo(url, url)
            val cacheTime = OfflineResources.getResourceInfo(url)
            // Tracking needs a hit from either lookup; info alone decides redirected, and
            // cacheTime alone decides cached.
            needTrack = info != null || cacheTime != null
            redirected = info?.run {
                isRedirect == 1
            } ?: false
            val cached = cacheTime?.run {
                cacheStatus == CacheStatus.CACHED
            } ?: false
            // If cacheTime says cached, mock holds unless info is pending or missing; otherwise
            // mock needs info itself to be cached.
            val mock = if(cached) {
                info?.run {
                    cacheStatus != CacheStatus.PENDING_CACHE
                } ?: false
            } else {
                info?.run {
                    cacheStatus == CacheStatus.CACHED
                } ?: false
            }
            // The cacheTime hit wins; next comes an info entry of type 1 or 6 that is cached or
            // pending; anything else takes the third value.
            val type = if(cached) {
                decodeInline("wwv")
            } else if(info != null && (info.type == 1 || info.type == 6) &&
                (info.cacheStatus == CacheStatus.CACHED || info.cacheStatus == CacheStatus.PENDING_CACHE)) {
                decodeInline("wte")
            } else {
                decodeInline("rsvqep")
            }
            val status = OfflineWebViewClient.selectFlagCode(cached, mock)
            // For this type, typeCode needs both cached and mock; for every other type, mock alone
            // decides it.
            val typeCode = if(type == "ssr") {
                if(!cached || !mock) {
                    decodeInline("4")
                } else {
                    decodeInline("5")
                }
            } else {
                if(!mock) {
                    decodeInline("4")
                } else {
                    decodeInline("5")
                }
            }
            val serviceKey = ReviewConfig.decodeString("jpc{ifcstir")
            val trackKey = ReviewConfig.decodeString("wxexi")
            val trackValue = if(needTrack) {
                ReviewConfig.decodeString("5")
            } else {
                ReviewConfig.decodeString("4")
            }
            val urlKey = ReviewConfig.decodeString("vijiviv")
            val statusKey = ReviewConfig.decodeString("viwypx")
            val typeCodeKey = ReviewConfig.decodeString("viwypxgshi")
            val entries = arrayOf(
                Pair2(trackKey, trackValue),
                Pair2(urlKey, url),
                Pair2(statusKey, status),
                Pair2(typeCodeKey, typeCode)
            )

            // The service must be a RequestParams, or the cast throws. The four entries are copied
            // into it, logged and dispatched.
            if(serviceKey.isNotEmpty()) {
                val params = CollectionUtils.toMap<String, String>(entries)
                if(serviceKey.isNotEmpty()) {
                    val reqParam = ApiLocator.getService(serviceKey) as RequestParams
                    reqParam.putAll(params)
                    LogFacade.instance.d("665c0a", "45203d1de68${serviceKey}784a404a$params")
                    reqParam.dispatch()
                }
            }
        }

        // Also runs on the non-web path, where needTrack is always false.
        if(!needTrack) {
            LogFacade.instance.w("75375c2c0ba", "${url}7bf4d")
        }

        if(url.isHttpUrl()) {
            webClient.referrer = url
            webClient.lastLoadTime = loadTime
            // Unlike loadWithState, pageCached here reflects whether the lookup found anything.
            webClient.pageCached = needTrack
            webClient.trackingEnabled = redirected
            OfflineWebViewClient.notCachedCount = 0
            OfflineWebViewClient.missingMimeCount = 0
            webClient.pendingCommit = true
            webClient.pendingPageFinish = true
        }

        if(headers == null) {
            // Only tracked URLs go through the loader. A null from it cancels the load entirely.
            // Headers are forwarded only when the caller gave them.
            val url = if(needTrack) loader.loadUrl(url) else url
            if(url != null) super.loadUrl(AppUtils.mapDomainUrl(url))
        } else {
            val url = if(needTrack) loader.loadUrl(url) else url
            if(url != null) super.loadUrl(AppUtils.mapDomainUrl(url), headers)
        }
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        loadResource(url, additionalHttpHeaders)
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loader.destroy()
    }

    /**
     * Any other client type is installed, but webClient keeps the previous OfflineWebViewClient,
     * and loadResource still writes page state to it.
     */
    override fun setWebViewClient(client: WebViewClient?) {
        if (client is OfflineWebViewClient) {
            webClient = client
        }
        super.setWebViewClient(client)
    }

    /**
     * Posting moves handling of the message onto the view's UI thread, whatever thread delivers
     * it.
     */
    final override fun accept(message: String) {
        this.post(MiscActionRunnable(5, this, message))
    }

    final override fun loadUrl(url: String) {
        loadResource(url, null)
    }

    /**
     * Lets loadWithState reach WebView.loadUrl without the override routing it back into
     * loadResource.
     */
    private fun superLoadUrl(url: String) {
        super.loadUrl(url)
    }
}
