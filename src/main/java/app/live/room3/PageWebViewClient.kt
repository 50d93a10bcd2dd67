/*
 * Tracks a WebView page load for the hosting game room fragment. Each page start stamps a time and
 * opens a timing entry, and page finish reports a successful load to the fragment with that start
 * time and closes the entry. An SSL error reports a failed load using the same stored start time,
 * while a resource error closes the timing entry with its code and description only when the
 * device can supply them. A lost renderer for the fragment's own WebView schedules the fragment's
 * black-screen recovery, and one in-app URL is intercepted to open the recharge sheet.
 */
package app.live.room3

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import logging.Logger
import app.room.LogUtils
import app.stats4.TimingTracker
import app.strings.StringTable

class PageWebViewClient(
    val host: GameRoomFragment,
    val callback: TimingTracker
) : WebViewClientCompat() {
    /**
     * Start time shared by the finish and SSL-error reports; it is set at construction and reset
     * in onPageStarted, so a report arriving before any page start measures from when the client
     * was created.
     */
    var pageStartTime: Long = System.currentTimeMillis()

    override fun onPageFinished(view: WebView?, url: String?) {
        host.reportGameLoad(true, pageStartTime)
        callback.finish(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        pageStartTime = System.currentTimeMillis()
        callback.begin(url)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        host.reportGameLoad(false, pageStartTime)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // didCrash is only read on API 26 and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.info(StringTable.decode("|lw1GsqqsrKeqiJvekqirx"), StringTable.decode("hixemp hmhGvewl A ") + detail?.didCrash())
        }
        // Only the host's own WebView gets recovery; returning true tells the system the loss is
        // handled, and the 500 ms delay runs the recovery after this callback has returned.
        if (view == host.webView) {
            host.mainHandler.postDelayed({ host.tryFixBlackScreen() }, 500L)
            return true
        }
        // Any other WebView falls back to the default handling, and its result is logged with the
        // view's hash code, or 0 when the view is null.
        val result = super.onRenderProcessGone(view, detail)
        Logger.info(StringTable.decode("|lw1GsqqsrKeqiJvekqirx"), StringTable.decode("virhivKsri A ") + result)
        val tag = StringTable.decode("|lw1GsqqsrKeqiJvekqirx")
        LogUtils.logInt(StringBuilder().append(StringTable.decode("[ifZmi{ A ")), view?.hashCode() ?: 0, tag)
        return result
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val bindings = host.gameBinding
        if (bindings != null) {
            val urlStr: String? = request.url?.toString()
            // This URL is intercepted only while the fragment's game binding exists; without it,
            // the URL goes to the default handling like any other.
            if (urlStr == "app://recharge_sheet") {
                bindings.openRechargeSheet()
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request.url.toString())
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        super.onReceivedError(view, request, error)
        // Both feature checks must pass before errorCode and description are read from the compat
        // error, so on devices lacking either one the timing entry is not closed here.
        if (WebViewFeature.isFeatureSupported(StringTable.decode("[IFcVIWSYVGIcIVVSVcKIXcGSHI")) && WebViewFeature.isFeatureSupported(StringTable.decode("[IFcVIWSYVGIcIVVSVcKIXcHIWGVMTXMSR"))) {
            val uri: Uri? = request.url
            val urlStr = uri?.toString()
            callback.finishWithLog(error.errorCode, urlStr, error.description.toString())
        }
    }

    companion object {
        const val RETRY_COUNT: Int = 0
    }
}
