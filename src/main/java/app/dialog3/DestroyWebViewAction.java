package app.dialog3;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;

/**
 * Run when a holder's web dialog is dismissed (LiveUserData.openUrl): takes the holder's web view
 * out of its container and destroys it.
 */
public final class DestroyWebViewAction implements DialogInterface.OnDismissListener {
    public final WebViewHolder holder;

    public DestroyWebViewAction(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        BaseWebView webView = holder.webView;
        if (webView == null) {
            return;
        }
        ViewGroup container = holder.container;
        if (container != null) {
            container.removeView(webView);
        }
        webView.destroy();
    }
}
