/*
 * Drives a WebViewHolder's LoadState from WebView callbacks and times each page through a
 * TimingTracker. A start sets Loading and begins timing, u sets Error, and a finish sets Success
 * unless Error is already set, then closes the timing. Navigations that do not match a decoded
 * prefix go to the holder's openExternalUri instead of loading. A lost renderer is logged and
 * reported as an analytics event.
 */
package app.web2;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.WebViewClientCompat;

import java.util.Locale;

import logging.Logger;

import app.stats4.TimingTracker;

import app.di.FlagHelpers;

import app.di.EventReporter;

import analytics.AnalyticsTracker;

import unnamed.ImageProxyHelper;

import app.weberror.ResourceResponse;

public final class StateWebViewClient extends WebViewClientCompat {

    public final TimingTracker callbacks;

    public final WebViewHolder viewModel;

    public StateWebViewClient(@NonNull WebViewHolder viewModel, @NonNull TimingTracker callbacks) {
        this.viewModel = viewModel;
        this.callbacks = callbacks;
    }

    @Override
    public final void onPageFinished(@NonNull WebView webView, @NonNull String s) {
        super.onPageFinished(webView, s);

        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decode("[ifGsrxvsppiv");
        ImageProxyHelper.logWithUrl("hu1{if srTekiJmrmwlih yvpA", new StringBuilder(), s, logger, tag);

        // Checking for Error first keeps an error reported by u during this load from being
        // overwritten when the page still finishes.
        if (this.viewModel.state.getValue() != LoadState.Error) {
            this.viewModel.state.setValue(LoadState.Success);
        }

        this.callbacks.finish(s);
    }

    @Override
    public final void onPageStarted(@NonNull WebView webView, @NonNull String s, @Nullable Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // Resetting to Loading here is what clears an Error left over from an earlier load.
        this.viewModel.state.setValue(LoadState.Loading);
        this.callbacks.begin(s);
        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decode("[ifGsrxvsppiv");
        ImageProxyHelper.logWithUrl("hu1{if srTekiWxevxih yvpA", new StringBuilder(), s, logger, tag);
    }

    @Override
    public final boolean onRenderProcessGone(@NonNull WebView webView, @NonNull RenderProcessGoneDetail renderProcessGoneDetail) {
        String tag = ReviewConfig.decode("[ifGsrxvsppiv");
        String message = ReviewConfig.decode("hu1{if srVirhivTvsgiwwKsri yvpA");
        WebViewHolder holder = this.viewModel;
        Logger.error(tag, message + holder.url + ReviewConfig.decode("0zmi{A") + webView);
        // The event carries the holder's url as a parameter and is passed to EventReporter with
        // the arguments false and 3.
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decode("{ifczmi{cksri"));
        tracker.putParam(ReviewConfig.decode("yvp"), holder.url);
        EventReporter.INSTANCE.report(tracker, false, 3);
        // Returning true tells the WebView the app has handled the renderer loss, so the app
        // process is not ended along with it.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(@NonNull WebView webView, @NonNull WebResourceRequest webResourceRequest) {
        Uri uri = webResourceRequest.getUrl();
        String str = null;
        String string = uri == null ? null : uri.toString();
        if (string != null) {
            // Lowercasing with the default locale makes the prefix match ignore case.
            str = string.toLowerCase(Locale.getDefault());
        }

        if (str != null) {
            // Encoded URL prefix, decoded character by character
            char[] prefix = new char[4];
            for (int i = 0; i < 4; i++) {
                int c = "lxxt".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                prefix[i] = (char) c;
            }
            // On a match, the request's own URL goes to the String overload of
            // shouldOverrideUrlLoading, not the lowercased copy, and that overload's result is
            // returned.
            if (CharLoopHelper.startsWith(prefix, str)) {
                return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
            }
        }

        // A null URL reaches openExternalUri as an empty string. Both that case and a mismatch
        // return true, so the WebView does not load the URL itself.
        if (str == null) {
            str = "";
        }
        this.viewModel.openExternalUri(str);
        return true;
    }

    @Override
    public final void u(@NonNull WebView webView, @NonNull WebResourceRequest webResourceRequest, @NonNull ResourceResponse resourceResponse) {
        super.u(webView, webResourceRequest, resourceResponse);
        // Error is set before the flag checks, so the state changes even when the tracker is not
        // told.
        this.viewModel.state.setValue(LoadState.Error);
        // The tracker hears about the error only when FlagHelpers reports both encoded feature
        // names as supported. Otherwise the error code and description are never read.
        if (FlagHelpers.isFeatureSupported(ReviewConfig.decode("[IFcVIWSYVGIcIVVSVcKIXcGSHI")) && FlagHelpers.isFeatureSupported(ReviewConfig.decode("[IFcVIWSYVGIcIVVSVcKIXcHIWGVMTXMSR"))) {
            TimingTracker timingTracker = this.callbacks;
            String string = null;
            Uri uri = webResourceRequest.getUrl();
            if (uri != null) {
                string = uri.toString();
            }
            int errorCode = resourceResponse.errorCode();
            String description = resourceResponse.description().toString();
            timingTracker.finishWithLog(errorCode, string, description);
        }
    }
}
