/*
 * Flips a stored flag and WebView content debugging together from one settings row. The row is
 * debounced for 600 ms by disabling clicks and posting DebugEnableRunnable.
 */
package app.logexport;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.binding2.ProfileFormBinding;

import app.prefs.PrefsAccess;

import app.storage.PrefsStore;

public final class DebugToggleClickListener implements View.OnClickListener {
    public final View view;
    public final ProfileFormBinding owner;

    public DebugToggleClickListener(LinearLayout view, ProfileFormBinding owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        int i = 0;
        this.view.setClickable(false);
        Handler handler = ImageDialogs.mainHandler;
        View optionView = this.owner.nicknameContainer;
        kotlin.Lazy prefs = PrefsAccess.holder;
        // The new value is the inverse of the flag as read now, so each click flips it, and the
        // option view's selected state shows it.
        boolean enabled = !PrefsAccess.readFlagJ();
        optionView.setSelected(enabled);
        PrefsStore store = PrefsAccess.getPrefs();
        // Rotate printable ASCII characters to decode the preference key
        char[] chars = new char[16];
        for (; i < 16; i++) {
            int c = "{ifchifykcirefpi".charAt(i);
            // Only characters in 33..127 are shifted; for c = 34 the steps give -3, wrapped to 91,
            // then 124.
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
        store.putBoolean(new String(chars), enabled);
        // WebView applies this setting to every WebView in the app, and it follows the value just
        // stored.
        WebView.setWebContentsDebuggingEnabled(enabled);
        this.view.postDelayed(new DebugEnableRunnable(this.view), 600L);
    }
}
