/*
 * Reports a WebView's page lifecycle to a TimingTracker and rebuilds the WebView after a renderer
 * crash. A page start calls begin, a page finish calls finish, and a resource error calls
 * finishWithLog, but only when two feature checks both pass. When the render process died by
 * crashing, the shared WebViewHolder rebuilds its WebView with this client's context and url and
 * the holder's own dialog. Every override calls the superclass before doing its own work.
 */
package app.dialog3;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.camera.TextLayoutUtils;
import app.stats4.TimingTracker;
import app.strings.ReviewConfig;
import app.ui5.CrashSafeWebViewClient;

public final class CallbackWebViewClient extends CrashSafeWebViewClient {
    public final TimingTracker callback;
    public final WebViewHolder holder;
    public final Context context;
    public final String url;

    public CallbackWebViewClient(TimingTracker callback, WebViewHolder holder,
                                 Context context, String url) {
        super(0);
        this.callback = callback;
        this.holder = holder;
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onPageFinished(WebView view, String pageUrl) {
        super.onPageFinished(view, pageUrl);
        callback.finish(pageUrl);
    }

    @Override
    public final void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
        super.onPageStarted(view, pageUrl, favicon);
        callback.begin(pageUrl);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request,
                                      WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The two feature checks are nested, so both must pass before the error is reported; if
        // either fails, the error only reaches the superclass.
        String firstFeature = ReviewConfig.decodeString("[IFcVIWSYVGIcIVVSVcKIXcGSHI");
        if (TextLayoutUtils.isFeatureSupported(firstFeature)) {
            String secondFeature = ReviewConfig.decodeString("[IFcVIWSYVGIcIVVSVcKIXcHIWGVMTXMSR");
            if (TextLayoutUtils.isFeatureSupported(secondFeature)) {
                Uri uri = request.getUrl();
                // request.getUrl() can be null, and the null is then passed on as the logged url.
                String url = uri != null ? uri.toString() : null;
                int errorCode = error.getErrorCode();
                String description = error.getDescription().toString();
                callback.finishWithLog(errorCode, url, description);
            }
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // didCrash() is read only on API 26 and later; a renderer the system killed without a
        // crash returns false there and causes no rebuild.
        if (Build.VERSION.SDK_INT >= 26 && detail != null && detail.didCrash()) {
            holder.setupWebView(context, url, holder.dialog);
        }
        // The rebuild runs before the superclass decides the return value, so the new WebView
        // exists whatever that value is.
        return super.onRenderProcessGone(view, detail);
    }
}
