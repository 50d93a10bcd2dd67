/*
 * Runs bridge JavaScript in a WebView: with a callback it evaluates the script and forwards the
 * result string, and without one it treats the text as a URL and loads it.
 */
package app.jsbridge;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.jsbridge.api.JsEvaluator;

import app.keymap.WebViewConfigurer;

import app.util.AppUtils;

public final class WebViewEvaluator implements JsEvaluator {
    public final WebView webView;

    public WebViewEvaluator(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void evaluate(String js, Function1<? super String, Unit> callback) {
        if (callback == null) {
            // The WebView is configured first, then the text is mapped through mapDomainUrl before
            // loading.
            WebViewConfigurer.INSTANCE.configure(webView);
            webView.loadUrl(AppUtils.INSTANCE.mapDomainUrl(js));
        } else {
            WebView webView = this.webView;
            webView.evaluateJavascript(js, result -> callback.invoke(result));
        }
    }
}
