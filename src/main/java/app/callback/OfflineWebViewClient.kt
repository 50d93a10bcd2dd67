/*
 * Serves WebView page loads from locally stored files and reports page loads and load errors as
 * events, wrapping an optional WebViewClient. Most callbacks forward to the delegate when there is
 * one and to the WebViewClient default otherwise; the interception callbacks use
 * loadOfflineResponse only when the delegate returns null. The shouldOverrideUrlLoading overloads
 * record the navigated URL and time, set pageCached from OfflineResources, and re-arm the
 * pendingCommit and pendingPageFinish flags for cached pages. onPageCommitVisible and
 * onPageFinished each send one report per armed navigation and then clear their flag. For cached
 * pages, onPageFinished also starts a background fetch and possibly a project sync.
 */
package app.callback

import android.graphics.Bitmap
import android.net.Uri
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

import app.strings.StringDecoder
import app.resource.OfflineResources
import app.garvefen.sync.ProjectSyncLauncher
import app.garvefen.sync.ResourceDownloader
import app.log2.LogFacade
import app.log2.MimeTypes
import app.log2.OrderedStringMap
import app.offline2.HashedFetchAction
import app.offline2.OfflineHolder
import app.tracking3.RequestParams
import app.service2.ApiLocator
import device2.DeviceInfo2
import app.hash.toKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.syradex.lib.offline_resource.model.CacheStatus

import java.io.File
import java.io.InputStream
import java.util.HashMap

/**
 * delegate is optional; when present it replaces, rather than adds to, the default handling for
 * each forwarded callback, because super is only called in the else branches.
 */
class OfflineWebViewClient(val delegate: WebViewClient? = null) : WebViewClient() {
    /**
     * Gates the lastUrl update in onPageFinished and all navigation bookkeeping in both
     * shouldOverrideUrlLoading overloads; while false, pageCached never changes from its current
     * value.
     */
    var trackingEnabled: Boolean = false
    /**
     * Its tag, when non-empty, replaces the page URL as the key for resolving subresources in
     * loadOfflineResponse; a web-match rule can set it.
     */
    val resourceLookup = ResourceReporter()

    /**
     * Page URL used by loadOfflineResponse when lastUrl is empty, and the referrer field of every
     * event built here.
     */
    var referrer: String = StringDecoder.decode("")
    /**
     * Last http or https URL seen by the tracked navigation checks or by onPageFinished; a repeat
     * of this URL skips the navigation bookkeeping.
     */
    var lastUrl: String = StringDecoder.decode("")
    /**
     * Wall-clock milliseconds of the last tracked navigation, set together with lastUrl.
     */
    var lastLoadTime: Long = 0
    /**
     * Set only in shouldOverrideUrlLoading, to whether resolveResourceInfo found an entry for the
     * navigated URL; it gates interception and picks which report variant is sent.
     */
    var pageCached: Boolean = false
    /**
     * One-shot flags start armed, so the first page reports once even with no tracked navigation;
     * later they are re-armed only for cached navigations.
     */
    var pendingPageFinish = true
    var pendingCommit = true
    /**
     * Device info collected once at construction and passed with every ResourceReporter.report
     * call.
     */
    val extraHeaders: HashMap<String, String?> = DeviceInfo2.instance.collectInfo()

    /**
     * This is the forwarding pattern most callbacks below follow: the delegate or the default,
     * never both.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        if (delegate != null) {
            delegate.doUpdateVisitedHistory(view, url, isReload)
        } else {
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    /**
     * Returns null to let the WebView fetch from the network, or a response backed by a local
     * file. Requests for a page with no exact cache entry, and subresource requests (any URL other
     * than the page's), are resolved against the page key; a request for the page's own cached URL
     * is served from its own entry.
     */
    fun loadOfflineResponse(uri: Uri): WebResourceResponse? {
        if (!pageCached) {
            LogFacade.instance.info("df6b1eb", "51a51")
            return null
        }

        val pageUrl = if (lastUrl.isEmpty()) referrer else lastUrl

        val requestUrl = uri.toString()
        val cached = OfflineResources.getResourceInfo(pageUrl)
        var rsp: WebResourceResponse? = null
        // Subresource path: the page has no exact entry, or this request is not for the page
        // itself.
        if (cached == null || pageUrl != requestUrl)
        {
            // A tag set by an earlier web-match rule overrides the page URL, so later subresources
            // resolve against the same site.
            var pgUrl = resourceLookup.tag
            if (pgUrl.isEmpty()) {
                pgUrl = pageUrl
            }

            try {
                // Resolves the request URL within the page's resource set; null means nothing is
                // stored for it.
                val resourceInfo = OfflineResources.resolveResourceInfo(pgUrl, requestUrl)
                if (resourceInfo == null) {
                    LogFacade.instance.warn("bb69464eb2d", "${requestUrl}d0c242")
                    return rsp // Skip empty resourceInfo no cached content
                }

                // Branches on the position of the cache status constant
                when (resourceInfo.cacheStatus!!.ordinal) {
                    // Branch numbers are CacheStatus ordinals, so reordering that enum's constants
                    // changes which branch runs. A null cacheStatus throws at the !!, is caught
                    // below, and the request falls through to the network.
                    1 -> {
                        // webMatchRule 1 pins the lookup tag to the entry's web value; a null web
                        // gives an empty tag, which makes later requests use the page URL again.
                        if (resourceInfo.webMatchRule == 1) {
                            resourceLookup.tag = resourceInfo.web.orEmpty()
                        }

                        val content = File(resourceInfo.filePath)
                        // Only an existing regular file is served; a directory or missing path is
                        // reported at the end of this branch and the method returns null.
                        if (!content.isDirectory && content.exists()) {
                            val mimeType = MimeTypes.contentTypeOf(resourceInfo.filePath)
                            // Without a MIME type the WebView gets no response: the miss is
                            // counted, reported, and the network is used.
                            if (mimeType == null) {
                                ++missingMimeCount
                                ResourceReporter.report(requestUrl, extraHeaders, resourceInfo, pageUrl)
                                return rsp
                            }
                            LogFacade.instance.debug("bb69464eb2d", "${requestUrl}b43746f")

                            // Encoding is left null, and the opened stream is handed to the
                            // WebView with the response.
                            return WebResourceResponse(mimeType, null, MimeTypes.openContent(content))
                        }
                        // The file is missing or is a directory; after reporting, control reaches
                        // the final return with rsp still null.
                        ResourceReporter.report(requestUrl, extraHeaders, resourceInfo, pageUrl)
                    }
                    // Ordinal 0 is only logged and counted, not reported.
                    0 -> {
                        LogFacade.instance.warn("bb69464eb2d", "${requestUrl}f41ce11d")
                        ++notCachedCount
                    }
                    else -> {
                        // Any other status is reported, and the request goes to the network.
                        ResourceReporter.report(requestUrl, extraHeaders, resourceInfo, pageUrl)
                    }
                }
            } catch (ex: Exception) {
                // The log call is wrapped again so that a failure while building the message, such
                // as in toKey, is itself logged instead of leaving the method.
                try {
                    LogFacade.instance.errorWithThrowable("bb69464eb2d", "5c695${pgUrl.toKey()}230eb4cde5${requestUrl.toKey()}4ef2af3${ex.message}", ex)
                } catch (ex1: Exception) {
                    LogFacade.instance.errorWithThrowable("bb69464eb2d", "${ex1.message}3d8e67", ex1)
                }
            }
        } else {
            try {
                // The page's own entry is served only when its status is CACHED; any other status
                // returns null.
                if (cached.cacheStatus == CacheStatus.CACHED) {
                    val content = File(cached.filePath)
                    val inputStream: InputStream = MimeTypes.openContent(content)
                    val mimeType = MimeTypes.contentTypeOf(cached.filePath)
                    if (mimeType == null) {
                        // The stream is already open, but with no MIME type rsp stays null and the
                        // network is used.
                        ++missingMimeCount
                    } else {
                        rsp = WebResourceResponse(mimeType, null, inputStream)
                    }
                }
            } catch (ex: Exception) {
                try {
                    LogFacade.instance.errorWithThrowable("bb69464eb2d", "4bf61${pageUrl}4ef2af3${ex.message}", ex)
                } catch (ex1: Exception) {
                    LogFacade.instance.errorWithThrowable("bb69464eb2d", "${ex1.message}074e1", ex1)
                }
            }
        }

        return rsp
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        if (delegate != null) {
            delegate.onFormResubmission(view, dontResend, resend)
        } else {
            super.onFormResubmission(view, dontResend, resend)
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        if (delegate != null) {
            delegate.onLoadResource(view, url)
        } else {
            super.onLoadResource(view, url)
        }
    }

    /**
     * The delegate runs first. The report is sent at most once per armed navigation: pendingCommit
     * is cleared before any work, so a throw below does not cause a repeat.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        if (delegate != null) {
            delegate.onPageCommitVisible(view, url)
        } else {
            super.onPageCommitVisible(view, url)
        }
        val url = url?:""

        if (pendingCommit) {
            pendingCommit = false
            // A null view reports progress 0.
            val loadProgress = if (view == null) 0 else view.progress
            if (pageCached) {
                val rscInfo = OfflineResources.getResourceInfo(url)
                // rscCached looks at the page's own entry. rscRefresh, when cached, is true if the
                // resolved entry exists and is not PENDING_CACHE; otherwise it is true only if the
                // resolved entry is CACHED. Example: own entry CACHED and resolved entry
                // PENDING_CACHE gives rscCached true and rscRefresh false.
                val rscCached = rscInfo?.cacheStatus == CacheStatus.CACHED
                val resourceInfo = OfflineResources.resolveResourceInfo(url, url)
                val rscRefresh = if (rscCached) resourceInfo != null && resourceInfo.cacheStatus != CacheStatus.PENDING_CACHE else resourceInfo?.cacheStatus == CacheStatus.CACHED
                // Resource type label: one value for an exactly cached page; for resolved types 1
                // or 6 that are CACHED or PENDING_CACHE, a second value; anything else gets the
                // third.
                val rType = if (rscCached) decodeShifted("wwv")
                    else if (resourceInfo?.type == 1 || resourceInfo?.type == 6) {
                        if (resourceInfo?.cacheStatus == CacheStatus.CACHED || resourceInfo?.cacheStatus == CacheStatus.PENDING_CACHE) decodeShifted("wte")
                        else decodeShifted("rsvqep")
                    } else decodeShifted("rsvqep")

                // The filler writes the event fields into the ordered map, which is then copied
                // into the request.
                val filler = CacheEventFiller(url, this, rType, resourceInfo, rscCached, rscRefresh, loadProgress)
                val fillerMap = OrderedStringMap()
                filler.invoke(fillerMap)
                val fillerData = fillerMap.entries

                // An empty decoded event id skips dispatch; the map is still built.
                val fillerEvent = decodeShifted("jpcgswxc{ifcjmvwxctegoeki")
                if (fillerEvent.isNotEmpty()) {
                    // ApiLocator must return a RequestParams for this id, or the cast throws out
                    // of the callback.
                    val apiReport = ApiLocator.getService(fillerEvent) as RequestParams
                    apiReport.putAll(fillerMap)
                    LogFacade.instance.debug("665c0a", "45203d1de68${fillerEvent}784a404a$fillerData")
                    apiReport.dispatch()
                }
            } else {
                // Uncached pages send the same event id with only the URL and progress.
                val filler = CountEventFiller(url, this, loadProgress)
                val fillerMap = OrderedStringMap()
                filler.invoke(fillerMap)
                val fillerData = fillerMap.entries

                val fillerEvent = decodeShifted("jpcgswxc{ifcjmvwxctegoeki")
                if (fillerEvent.isNotEmpty()) {
                    val apiReport = ApiLocator.getService(fillerEvent) as RequestParams
                    apiReport.putAll(fillerMap)
                    LogFacade.instance.debug("665c0a", "45203d1de68${fillerEvent}784a404a$fillerData")
                    apiReport.dispatch()
                }
            }
        }
    }

    /**
     * lastUrl is updated before the one-shot check, so every finished http or https page moves it
     * while tracking is on.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        if (delegate != null) {
            delegate.onPageFinished(view, url)
        } else {
            super.onPageFinished(view, url)
        }
        val url = url?:""

        if (trackingEnabled && (url.isHttpUrl())) {
            lastUrl = url
        }

        if (pendingPageFinish) {
            pendingPageFinish = false
            if (pageCached ) {
                val rscInfo = OfflineResources.getResourceInfo(url)
                val rscCached = rscInfo?.cacheStatus == CacheStatus.CACHED
                val resourceInfo = OfflineResources.resolveResourceInfo(url, url)
                val rscRefresh = if (rscCached) resourceInfo != null && resourceInfo.cacheStatus != CacheStatus.PENDING_CACHE else resourceInfo?.cacheStatus == CacheStatus.CACHED
                val rType = if (rscCached) decodeShifted("wwv")
                    else if (resourceInfo?.type == 1 || resourceInfo?.type == 6) {
                        if (resourceInfo?.cacheStatus == CacheStatus.CACHED || resourceInfo?.cacheStatus == CacheStatus.PENDING_CACHE) decodeShifted("wte")
                        else decodeShifted("rsvqep")
                    } else decodeShifted("rsvqep")
                // Combines the two cache booleans into one of four codes.
                val sType = selectFlagCode(rscCached, rscRefresh)
                // If rType equals this literal, the flag needs both cached and refresh; for every
                // other type, refresh alone decides.
                val statusFlag = if (rType == "ssr") {
                    val s0 = if (rscCached && rscRefresh) decodeShifted("5") else decodeShifted("4")
                    s0
                } else if (rscRefresh) decodeShifted("5") else decodeShifted("4")
                // This finish event id differs from the commit event id used in
                // onPageCommitVisible.
                val fillerEvent = decodeShifted("jpcgswxc{ifcjmvwxcjveqi")
                val filler = CacheMessageFiller(url, this, rType, resourceInfo, sType, statusFlag)
                val fillerMap = OrderedStringMap()
                filler.invoke(fillerMap)
                val fillerData = fillerMap.entries

                if (fillerEvent.isNotEmpty()) {
                    val apiReport = ApiLocator.getService(fillerEvent) as RequestParams
                    apiReport.putAll(fillerMap)
                    LogFacade.instance.debug("665c0a", "45203d1de68${fillerEvent}784a404a$fillerData")
                    apiReport.dispatch()
                }

                LogFacade.instance.info("df6b1eb", "3e7dd1165${url}37bf038083f${sType}22741$statusFlag")
            } else {
                // Uncached pages report only the basic URL fields.
                val filler = BasicEventFiller(url, this)
                val fillerMap = OrderedStringMap()
                filler.invoke(fillerMap)
                val fillerData = fillerMap.entries

                val fillerEvent = decodeShifted("jpcgswxc{ifcjmvwxcjveqi")
                if (fillerEvent.isNotEmpty()) {
                    val apiReport = ApiLocator.getService(fillerEvent) as RequestParams
                    apiReport.putAll(fillerMap)
                    LogFacade.instance.debug("665c0a", "45203d1de68${fillerEvent}784a404a$fillerData")
                    apiReport.dispatch()
                }

                LogFacade.instance.info("df6b1eb", "3e7dd1165${url}b4c4e")
            }

            // Background work runs only after a cached page finishes. The fetch launches only if
            // backgroundScope is non-null, and the action object is cast to a coroutine block.
            if (pageCached) {
                OfflineResources.abort()
                @Suppress("UNCHECKED_CAST")
                OfflineHolder.backgroundScope?.launch(block = HashedFetchAction(url, true, 7200L, null, null) as suspend CoroutineScope.() -> Unit)

                // abort is called again before the project lookup.
                OfflineResources.abort()
                // Projects are keyed by the hashed page URL. A sync starts only for type 1
                // projects whose extend flag updateIndex is 1.
                val projectKey = url.toKey()
                val project = OfflineHolder.resourceManager.getProjectsByWeb()[projectKey]
                if (project?.type == 1 && project.extend?.updateIndex == 1) {
                    ProjectSyncLauncher.launch(ResourceDownloader(project , projectKey))
                }
            }
        }
    }

    /**
     * Unlike the other callbacks, the default handler runs first in every case and then the
     * delegate-or-default forwarding follows.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon)
        } else {
            super.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        if (delegate != null) {
            delegate.onReceivedClientCertRequest(view, request)
        } else {
            super.onReceivedClientCertRequest(view, request)
        }
    }

    /**
     * Legacy error callback: after forwarding, it sends an error event with the referrer, failing
     * URL, pageCached flag, code and description. A null URL or description becomes the decoded
     * empty literal.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        if (delegate != null) {
            delegate.onReceivedError(view, errorCode, description, failingUrl)
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        val eventId = decodeShifted("jpc{ifcivvsv")
        val parameter = OrderedStringMap()
        parameter[StringDecoder.decode("vijiviv")] = referrer
        parameter[StringDecoder.decode("teki")] = failingUrl?:StringDecoder.decode("")
        parameter[StringDecoder.decode("wxexi")] = StringDecoder.decode(if (pageCached) "5" else "4")
        parameter[StringDecoder.decode("ivvsvcgshi")] = errorCode.toString()
        parameter[StringDecoder.decode("ivvsvcqiwweki")] = description?:StringDecoder.decode("")

        if (eventId.isNotEmpty()) {
            val eventParams = parameter.entries
            val apiReport = ApiLocator.getService(eventId) as RequestParams
            apiReport.putAll(parameter)
            LogFacade.instance.debug("665c0a", "45203d1de68${eventId}784a404a$eventParams")
            apiReport.dispatch()
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        if (delegate != null) {
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    /**
     * An HTTP error sends the same error event. The status code and reason come from the response
     * and fall back to the empty literal when it is null.
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        if (delegate != null) {
            delegate.onReceivedHttpError(view, request, response)
        } else {
            super.onReceivedHttpError(view, request, response)
        }

        val eventId = decodeShifted("jpc{ifcivvsv")
        val parameter = OrderedStringMap()
        parameter[StringDecoder.decode("vijiviv")] = referrer
        // A null request gives the text "null" here, because toString is called on a nullable
        // value.
        parameter[StringDecoder.decode("teki")] = request?.url.toString()
        parameter[StringDecoder.decode("wxexi")] = StringDecoder.decode(if (pageCached) "5" else "4")
        parameter[StringDecoder.decode("ivvsvcgshi")] = response?.statusCode?.toString()?:StringDecoder.decode("")
        parameter[StringDecoder.decode("ivvsvcqiwweki")] = response?.reasonPhrase?:StringDecoder.decode("")

        if (eventId.isNotEmpty()) {
            val eventParams = parameter.entries
            val apiReport = ApiLocator.getService(eventId) as RequestParams
            apiReport.putAll(parameter)
            LogFacade.instance.debug("665c0a", "45203d1de68${eventId}784a404a$eventParams")
            apiReport.dispatch()
        }
    }

    override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
        if (delegate != null) {
            delegate.onReceivedLoginRequest(view, realm, account, args)
        } else {
            super.onReceivedLoginRequest(view, realm, account, args)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (delegate != null) {
            delegate.onReceivedSslError(view, handler, error)
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    /**
     * When a delegate exists its Boolean result is returned; the default is used only when there
     * is no delegate.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return delegate?.onRenderProcessGone(view, detail)?: super.onRenderProcessGone(view, detail)
    }

    override fun onSafeBrowsingHit(view: WebView?, request: WebResourceRequest?, threatType: Int, callback: SafeBrowsingResponse?) {
        if (delegate != null) {
            delegate.onSafeBrowsingHit(view, request, threatType, callback)
        } else {
            super.onSafeBrowsingHit(view, request, threatType, callback)
        }
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        if (delegate != null) {
            delegate.onScaleChanged(view, oldScale, newScale)
        } else {
            super.onScaleChanged(view, oldScale, newScale)
        }
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        if (delegate != null) {
            delegate.onTooManyRedirects(view, cancelMsg, continueMsg)
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg)
        }
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        if (delegate != null) {
            delegate.onUnhandledKeyEvent(view, event)
        } else {
            super.onUnhandledKeyEvent(view, event)
        }
    }

    /**
     * String overload: the delegate gets first chance, and only its null result falls back to the
     * offline lookup.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return if (delegate != null) {
            delegate.shouldInterceptRequest(view, url) ?: loadOfflineResponse(Uri.parse(url))
        } else {
            loadOfflineResponse(Uri.parse(url))
        }
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return delegate?.shouldOverrideKeyEvent(view, event)?: super.shouldOverrideKeyEvent(view, event)
    }

    /**
     * Bookkeeping runs only for a new http or https URL with tracking on. It records the URL and
     * time, recomputes pageCached and, for cached pages, sends a navigation event and re-arms both
     * one-shot flags.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val targetUrl = url?:""
        if (lastUrl != targetUrl && trackingEnabled && (targetUrl.isHttpUrl())) {
            LogFacade.instance.info("df6b1eb", "${url}07c70b")

            lastUrl = targetUrl
            lastLoadTime = System.currentTimeMillis()

            val resourceInfo = OfflineResources.resolveResourceInfo(targetUrl, targetUrl)
            // Any resolved entry, whatever its status, counts as cached here.
            pageCached = resourceInfo != null

            if (pageCached) {
                // The state field is fixed to one value, because this event is sent only for
                // cached pages.
                val eventId = StringDecoder.decode("jpc{ifcstir")
                val parameter = listOf(
                    StringDecoder.decode("wxexi") to StringDecoder.decode("5"),
                    StringDecoder.decode("vijiviv") to referrer,
                    StringDecoder.decode("teki") to targetUrl
                ).toTypedArray()

                if (eventId.isNotEmpty()) {
                    val sendData = mapOf(*parameter)
                    val apiReport = ApiLocator.getService(eventId) as RequestParams
                    apiReport.putAll(sendData)
                    LogFacade.instance.debug("665c0a", "45203d1de68${eventId}784a404a$sendData")
                    apiReport.dispatch()
                }

                pendingCommit = true
                pendingPageFinish = true
            }
        }
        // Returns the delegate's decision, or false so the WebView loads the URL itself.
        return delegate?.shouldOverrideUrlLoading(view, url)?: false
    }

    /**
     * Request overload: same delegate-first fallback as the String overload above.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        return if (delegate != null) {
            delegate.shouldInterceptRequest(view, request) ?: loadOfflineResponse(request.url)
        } else {
            loadOfflineResponse(request.url)
        }
    }

    /**
     * Newer error callback: sends the same error event, with the code and description taken from
     * the WebResourceError.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (delegate != null) {
            delegate.onReceivedError(view, request, error)
        } else {
            super.onReceivedError(view, request, error)
        }

        val eventId = decodeShifted("jpc{ifcivvsv")
        val parameter = OrderedStringMap()
        parameter[StringDecoder.decode("vijiviv")] = referrer
        parameter[StringDecoder.decode("teki")] = request?.url.toString()
        parameter[StringDecoder.decode("wxexi")] = StringDecoder.decode(if (pageCached) "5" else "4")
        parameter[StringDecoder.decode("ivvsvcgshi")] = error?.errorCode?.toString()?:StringDecoder.decode("")
        parameter[StringDecoder.decode("ivvsvcqiwweki")] = error?.description?.toString()?:StringDecoder.decode("")

        if (eventId.isNotEmpty()) {
            val eventParams = parameter.entries
            val apiReport = ApiLocator.getService(eventId) as RequestParams
            apiReport.putAll(parameter)
            LogFacade.instance.debug("665c0a", "45203d1de68${eventId}784a404a$eventParams")
            apiReport.dispatch()
        }
    }

    /**
     * Repeats the String overload's bookkeeping for request-based navigation. A null request
     * yields an empty URL, which fails the http check.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val requestUrl = request?.url?.toString()?:""
        if (lastUrl != requestUrl && trackingEnabled && (requestUrl.isHttpUrl())) {
            LogFacade.instance.info("df6b1eb", "${request?.url}07c70b")

            lastUrl = requestUrl
            lastLoadTime = System.currentTimeMillis()

            val resourceInfo = OfflineResources.resolveResourceInfo(requestUrl, requestUrl)
            pageCached = resourceInfo != null

            if (pageCached) {
                val eventId = StringDecoder.decode("jpc{ifcstir")
                val parameter = listOf(
                    StringDecoder.decode("wxexi") to StringDecoder.decode("5"),
                    StringDecoder.decode("vijiviv") to referrer,
                    StringDecoder.decode("teki") to requestUrl
                ).toTypedArray()

                if (eventId.isNotEmpty()) {
                    val sendData = mapOf(*parameter)
                    val apiReport = ApiLocator.getService(eventId) as RequestParams
                    apiReport.putAll(sendData)
                    LogFacade.instance.debug("665c0a", "45203d1de68${eventId}784a404a$sendData")
                    apiReport.dispatch()
                }

                pendingCommit = true
                pendingPageFinish = true
            }
        }
        // With no delegate this calls the String overload. lastUrl already equals the URL there,
        // so its bookkeeping is skipped and it returns false.
        return delegate?.shouldOverrideUrlLoading(view, request)?: shouldOverrideUrlLoading(view, request?.url.toString())
    }

    companion object {
        @JvmField
        var notCachedCount = 0

        @JvmField
        var missingMimeCount = 0

        @JvmStatic
        fun String.isHttpUrl(): Boolean
        {
            try {
                val uri = Uri.parse(this)
                return uri.scheme == "http" || uri.scheme == "https"
            } catch (_: Exception) {
            }

            return false
        }

        @JvmStatic
        fun selectFlagCode(cached: Boolean, refresh: Boolean): String {
            return if (!cached && !refresh) decodeShifted("4")
                else if (cached && refresh) decodeShifted("5")
                else if (cached) decodeShifted("6")
                else decodeShifted("7")
        }

        // Undoes the printable-ASCII character shift applied to the embedded literals.
        private fun decodeShifted(value: String): String {
            // Each character is handled on its own, so the output length always equals the input
            // length.
            val chars = CharArray(value.length)
            for (i in value.indices) {
                var code = value[i].code
                // Only codes 33 through 127 are shifted; spaces, control characters and non-ASCII
                // characters pass through unchanged.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    // Kotlin's % keeps the dividend's sign, so a negative remainder is wrapped
                    // into 0..93. Example: code 33 becomes -4, wraps to 90, and ends as 123.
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
}
