/*
 * A WebView client that times page loads for the game room and reports each outcome. onPageStarted
 * records the start time in the shared LongRef. The finish and SSL-error callbacks then report the
 * elapsed milliseconds with the host's game type, game name and user role. One special URL opens
 * the controller's recharge sheet instead of loading, and resource errors are passed to the timing
 * tracker.
 */
package app.room

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import app.user.UserRepository
import app.experience.GameRoomActivity
import app.report2.ReportSender
import app.stats4.TimingTracker
import app.strings.StringTable
import kotlin.jvm.internal.Ref

class PageLoadClient(
    private val startTime: Ref.LongRef,
    private val callback: TimingTracker,
    private val host: GameRoomActivity,
) : WebViewClientCompat() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The Ref box is shared with the creator of this client, so the start time is visible
        // outside it. A finish with no earlier start measures from whatever value the box held.
        startTime.element = System.currentTimeMillis()
        callback.begin(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val action = StringTable.decode("gpmgo")
        // For example, a start at 1000 ms and a finish at 1850 ms report "850". The role field
        // picks between two values depending on whether the user is an anchor.
        ReportSender.report(
            action,
            host.gameType,
            host.gameName,
            StringTable.decode(""),
            StringTable.decode(""),
            (System.currentTimeMillis() - startTime.element).toString(),
            StringTable.decode("wyggiww"),
            StringTable.decode(""),
            if (UserRepository.isAnchorRole()) StringTable.decode("erglsv") else StringTable.decode("ywiv"),
            StringTable.decode("")
        )
        // The tracker is notified only after the report has been sent.
        callback.finish(url)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        val action = StringTable.decode("gpmgo")
        // This reports the elapsed time with a different status value and does not notify the
        // timing tracker.
        ReportSender.report(
            action,
            host.gameType,
            host.gameName,
            StringTable.decode(""),
            StringTable.decode(""),
            (System.currentTimeMillis() - startTime.element).toString(),
            StringTable.decode("jemp"),
            StringTable.decode(""),
            if (UserRepository.isAnchorRole()) StringTable.decode("erglsv") else StringTable.decode("ywiv"),
            StringTable.decode("")
        )
    }

    override fun shouldOverrideUrlLoading(
        view: WebView, request: WebResourceRequest
    ): Boolean {
        // The recharge URL is intercepted only when a controller exists. Without one, the URL goes
        // to the normal handling below.
        host.gameController?.run {
            if (request.url?.toString() == "app://recharge_sheet") {
                openRechargeSheet()
                return true
            }
        }
        // Delegates to the String overload, whose default in WebViewClient returns false, letting
        // the WebView load the URL.
        return shouldOverrideUrlLoading(view, request.url.toString())
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        super.onReceivedError(view, request, error)
        // The error code and description are read only when both features are supported. Otherwise
        // the error goes unreported to the tracker.
        if (WebViewFeature.isFeatureSupported(StringTable.decode("[IFcVIWSYVGIcIVVSVcKIXcGSHI")) &&
            WebViewFeature.isFeatureSupported(StringTable.decode("[IFcVIWSYVGIcIVVSVcKIXcHIWGVMTXMSR"))
        ) {
            val url = request.url.toString()
            val errorCode = error.errorCode
            val description = error.description.toString()
            callback.onLoadError(errorCode, url, description)
        }
    }
}
