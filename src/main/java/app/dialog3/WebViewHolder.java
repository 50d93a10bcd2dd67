/*
 * Builds a fresh WebView inside the holder's container. The same path is used first and again when
 * CallbackWebViewClient sees a renderer crash. The old view is removed, and a new full-size view
 * is added with JavaScript and DOM storage turned on. Its client is a CallbackWebViewClient
 * wrapped in OfflineWebViewClient. It gets a ComInfoJsImp bridge, loads the url with common
 * parameters, and becomes the stored webView. When a dialog is given, it receives a
 * WebBackKeyListener, so back navigates the stored WebView.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;
import app.activity.OverlayPermission;
import app.callback.OfflineWebViewClient;
import app.stats4.TimingTracker;
import app.ui5.FullBleedDialog;
import com.syradex.lite.vibe.app.internal.activity.login.ComInfoJsImp;
import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;
import com.syradex.lite.vibe.app.lib_commons.web.JsHelper;

public final class WebViewHolder {
    public FullBleedDialog dialog;
    public ViewGroup container;
    public BaseWebView webView;
    public ComInfoJsImp jsBridge;

    public final void setupWebView(Context context, String url, Dialog dialog) {
        BaseWebView baseWebView = this.webView;
        // The previous view is taken out so that a rebuild after a crash leaves only one WebView
        // in the container.
        if (baseWebView != null) {
            ViewGroup vp = container;
            if (vp != null) {
                vp.removeView(baseWebView);
            }
        }
        BaseWebView webView = new BaseWebView(context, null);
        // -1 is MATCH_PARENT for both width and height, so the view fills the container.
        webView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        ViewGroup vp = container;
        if (vp != null) {
            // With a null container the new view is never attached, and WebBackKeyListener then
            // ignores back.
            vp.addView(webView);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        OverlayPermission.overlayPermissionLazy.invoke();
        TimingTracker tracker = new TimingTracker();
        OfflineWebViewClient offlineWrapper = new OfflineWebViewClient(
                new CallbackWebViewClient(tracker, this, context, url));
        webView.setWebViewClient(offlineWrapper);
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        ComInfoJsImp jsInstance = new ComInfoJsImp((AppCompatActivity) context, webView, dialog);
        this.jsBridge = jsInstance;
        String encoded = "HexmrkNw";
        char[] chars = new char[8];
        // undo the 4-step shift applied to printable characters
        for (int i = 0; i < 8; i++) {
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
        // The bridge is added before loadUrl, because an object added with addJavascriptInterface
        // is visible to the page only from the next load.
        webView.addJavascriptInterface(jsInstance, new String(chars));
        Map<String, String> commonParams = JsHelper.buildCommonParams();
        webView.loadUrl(url, commonParams);
        // webView is assigned only after the load starts, so until here the field still points at
        // the removed view.
        this.webView = webView;
        // With a null dialog no key listener is set, so back is not sent to the WebView.
        if (dialog != null) {
            dialog.setOnKeyListener(new WebBackKeyListener(this));
        }
    }
}
