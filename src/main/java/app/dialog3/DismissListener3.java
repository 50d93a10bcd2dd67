/*
 * Cleans up a view when a dialog closes, with the kind of cleanup chosen by type. Type 0 treats
 * the container as a BaseWebView and removes a named JavaScript interface from it. Any other type
 * treats it as an AnimEffectView and stops its playback. Each branch casts the container itself,
 * so the container must match the type it came with.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.WebView;

import logging.Logger;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class DismissListener3 implements DialogInterface.OnDismissListener {
    public final int type;
    public final ViewGroup container;

    public DismissListener3(int type, ViewGroup view) {
        this.type = type;
        this.container = view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (type) {
            case 0:
                // A null web view is skipped. An exception while removing the interface is logged
                // rather than rethrown, so the dismissal completes.
                WebView webView = (BaseWebView) container;
                if (webView != null) {
                    try {
                        // The interface name is built by moving each character with code 33 to 127
                        // back four places inside a 94-character range, wrapping below 33.
                        char[] chars = new char[8];
                        for (int i = 0; i < 8; i++) {
                            int c = "HexmrkNw".charAt(i);
                            if (c <= 127 && c >= 33) {
                                int shifted = (c - 37) % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[i] = (char) c;
                        }
                        String key = new String(chars);
                        webView.removeJavascriptInterface(key);
                    } catch (Exception e) {
                        Logger.INSTANCE.d(
                                ReviewConfig.decodeString("|lw1psk"),
                                ReviewConfig.decodeString("viqszi nw mrxivjegi ") + e);
                    }
                }
                break;

            // Unlike the web view branch, this branch has no null check, so it needs a non-null
            // container.
            default:
                ((AnimEffectView) container).stopPlayback();
                break;
        }
    }
}
