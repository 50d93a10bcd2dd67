/*
 * Abstract base for WebView bridges: it keeps the WebView given at construction and posts a
 * RefreshTask to it on refresh. Page results and log events are final no-ops that subclasses
 * cannot override.
 */
package app.purchase;

import android.webkit.WebView;

import app.dispatch2.RefreshTask;

import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;

public abstract class BaseBridge implements BridgeCallback {
    public final WebView webView;

    public abstract String getChannelName();

    public BaseBridge(BaseWebView baseWebView) {
        this.webView = baseWebView;
    }

    @Override
    public final void onRefresh() {
        this.webView.post(new RefreshTask(this, 12));
    }

    @Override
    public final void onPageResult(String str, String str2) {
    }

    @Override
    public final void onLogEvent(String str, String str2, String str3, boolean z) {
    }
}
