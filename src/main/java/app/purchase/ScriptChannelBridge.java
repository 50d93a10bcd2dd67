/*
 * BaseBridge subclass whose channel name is computed once in the constructor by a character shift
 * over a fixed string. onStart5, onMessage and onRequest each post a task to the WebView.
 * onMessage first builds a script string with the same kind of shift, and onResult does nothing.
 * Refresh, page results and log events come from BaseBridge.
 */
package app.purchase;

import androidx.appcompat.widget.DB;

import app.camera.ChannelTask;

import app.dispatch2.TaskRunner2;

import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;

public final class ScriptChannelBridge extends BaseBridge {
    public final String channelName;

    public ScriptChannelBridge(BaseWebView baseWebView) {
        super(baseWebView);
        // Decodes the name by shifting each printable ASCII character
        char[] chars = new char[6];
        // Each character from 33 to 127 is shifted and wrapped back into the 94-character range
        // that starts at 33. Characters outside that range are copied unchanged.
        for (int i = 0; i < 6; i++) {
            int code = "NKKEQI".charAt(i);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        this.channelName = new String(chars);
    }

    @Override
    public final void onStart5() {
        this.webView.post(new TaskRunner2(this, 10));
    }

    @Override
    public final void onMessage(String str) {
        char[] chars = new char[42];
        for (int i = 0; i < 42; i++) {
            int code = "nezewgvmtx>LxxtXssp2RexmziXsNw,+viglevki+-".charAt(i);
            if (code <= 127 && code >= 33) {
                // DB.hW receives the code with 33, 4 and 94. A negative result is wrapped by
                // adding 94, as in the constructor's loop.
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        this.webView.post(new androidx.fragment.app.aK(7, this, new String(chars)));
    }

    @Override
    public final void onRequest(GemType gemType) {
        // The GemType travels inside the posted ChannelTask, so the request is handled on the
        // WebView's UI thread rather than the caller's.
        this.webView.post(new ChannelTask(5, this, gemType));
    }

    @Override
    public final void onResult(int i, String str) {
    }

    @Override
    public final String getChannelName() {
        return this.channelName;
    }
}
