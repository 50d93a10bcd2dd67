/*
 * WebView client for a banner dialog that reports page-load timing to the host's TimingTracker. It
 * calls begin when a page starts, finish when it ends, and finishWithLog with the code, URL and
 * description when a load error occurs. When the render process has crashed, it asks the host to
 * reload the banner. The load callbacks call super before doing their own work.
 */
package app.live.ui3;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import codec.StringCodec;
import app.camera.TextLayoutUtils;
import app.stats4.TimingTracker;
import app.ui5.CrashSafeWebViewClient;

public final class LiveWebViewClient extends CrashSafeWebViewClient {
    public final CmsBannerDialogFragment host;

    public LiveWebViewClient(CmsBannerDialogFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        int defaultPosition = CmsBannerDialogFragment.DEFAULT_POSITION;
        TimingTracker tracker = (TimingTracker) this.host.helper.getValue();

        // Closes the measurement that begin(url) opened in onPageStarted.
        tracker.finish(url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap resource) {
        super.onPageStarted(webView, url, resource);
        int defaultPosition = CmsBannerDialogFragment.DEFAULT_POSITION;
        TimingTracker value = (TimingTracker) this.host.helper.getValue();
        value.begin(url);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        int defaultPosition = CmsBannerDialogFragment.DEFAULT_POSITION;
        CmsBannerDialogFragment fragment = this.host;

        // The error is logged only when TextLayoutUtils reports both encoded feature names as
        // supported; otherwise only super handles it.
        if (TextLayoutUtils.isFeatureSupported(StringCodec.decode("[IFcVIWSYVGIcIVVSVcKIXcGSHI"))
                && TextLayoutUtils.isFeatureSupported(StringCodec.decode("[IFcVIWSYVGIcIVVSVcKIXcHIWGVMTXMSR"))) {
            TimingTracker tracker = (TimingTracker) fragment.helper.getValue();
            Uri url = request.getUrl();
            String urlString;
            // A missing URL is passed to the tracker as null.
            if (url != null) {
                urlString = url.toString();
            } else {
                urlString = null;
            }
            int erroCode = error.getErrorCode();
            String errString = error.getDescription().toString();
            tracker.finishWithLog(erroCode, urlString, errString);
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView p0, RenderProcessGoneDetail detail) {
        // didCrash exists from API 26. A render process the system killed without a crash does not
        // trigger a reload.
        if (Build.VERSION.SDK_INT >= 26 && detail != null && detail.didCrash()) {

            int defaultPosition = CmsBannerDialogFragment.DEFAULT_POSITION;
            host.reloadBanner();

        }

        return super.onRenderProcessGone(p0, detail);
    }
}
