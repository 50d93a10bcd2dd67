/*
 * Dialog key listener that sends the back key to the holder's WebView history. It returns true
 * only when it actually navigated back. In every other case it returns false, so the dialog
 * handles back in its normal way.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;

public final class WebBackKeyListener implements DialogInterface.OnKeyListener {
    public final WebViewHolder holder;

    public WebBackKeyListener(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of back is handled, so one press moves back one page and the
        // ACTION_DOWN event passes through.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        WebViewHolder vh = holder;
        View view = vh.webView;
        // A WebView that is not in a window, such as one setupWebView has removed or one never
        // added to a container, is not navigated.
        if (view == null || !view.isAttachedToWindow()) {
            return false;
        }
        BaseWebView baseWebView = vh.webView;
        if (baseWebView == null || !vh.webView.canGoBack()) {
            return false;
        }
        if (holder.webView != null) {
            holder.webView.goBack();
        }
        return true;
    }
}
