/*
 * Reports a WebFragment's page events: starts and finishes are logged and timed through a
 * TimingTracker, and load errors go to the tracker with their code and description. Navigations
 * whose lowercased URL does not match a decoded prefix are blocked and passed to the fragment's
 * listener.
 */
package app.web2;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.Locale;

import app.notify4.MessageSink;

import app.ui5.CrashSafeWebViewClient;

import logging.Logger;

import app.stats4.TimingTracker;

import unnamed.ImageProxyHelper;

public final class PageLoadClient extends CrashSafeWebViewClient {

    public final TimingTracker tracker;

    public final WebFragment webFragment;

    public PageLoadClient(WebFragment webFragment, TimingTracker tracker) {
        // The superclass gets a String made by decodeChars from the same encoded literal that the
        // methods below use as their log tag.
        super(new String(decodeChars("Fewi[ifJvekqirx")));
        this.webFragment = webFragment;
        this.tracker = tracker;
    }

    // Reverses the character rotation applied to the encoded strings.
    private static char[] decodeChars(String encoded) {
        // Only characters from 33 to 127 change: 37 is taken off, the result is reduced mod 94 and
        // then raised by 33, and other characters pass through unchanged. For example 'A' (65)
        // becomes 61, '='. '!' (33) gives -4, which the negative branch lifts to 90, giving 123,
        // '{'.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return chars;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decode("Fewi[ifJvekqirx");
        ImageProxyHelper.logWithUrl("hu1{if srTekiJmrmwlih yvpA", new StringBuilder(), url, logger, tag);
        // finish closes the timing that onPageStarted opened with begin for the same url.
        this.tracker.finish(url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        this.tracker.begin(url);
        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decode("Fewi[ifJvekqirx");
        ImageProxyHelper.logWithUrl("hu1{if srTekiWxevxih yvpA", new StringBuilder(), url, logger, tag);
    }

    @Override
    public final void onReceivedError(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest, @Nullable WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        Logger.INSTANCE.d(ReviewConfig.decode("Fewi[ifJvekqirx"), ReviewConfig.decode("hu1{if srVigimzihIvvsv"));
        Uri uri = webResourceRequest.getUrl();
        // A request without a URL passes null as the URL to finishWithLog.
        String str = uri != null ? uri.toString() : null;
        int errorCode = webResourceError.getErrorCode();
        String description = webResourceError.getDescription().toString();
        this.tracker.finishWithLog(errorCode, str, description);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        // Lowercasing with the default locale makes the prefix check ignore case.
        Uri url = request.getUrl();
        String name = null;
        if (url != null) {
            String s = url.toString();
            if (s != null) {
                name = s.toLowerCase(Locale.getDefault());
            }
        }

        if (name != null && CharLoopHelper.startsWith(decodeChars("lxxt"), name)) {
            return super.shouldOverrideUrlLoading(view, request);
        } else {
            // Any other URL, a null one included, is blocked by returning true. It is offered to
            // the listener as a string, empty when the URL is null; with no listener it is only
            // blocked.
            MessageSink messageSink = this.webFragment.listener;
            if (messageSink != null) {
                if (name == null) {
                    name = "";
                }
                messageSink.onMessage(name);
            }
            return true;
        }
    }
}
