/*
 * Flips a second boolean option from a settings row. The inverse of readFlagI is shown on
 * messageContainer2's selected state and stored in the prefs store under a key decoded in place.
 * The row accepts clicks again when ToggleSecondaryEnableRunnable runs 600 ms later.
 */
package app.logexport;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import app.binding2.ProfileFormBinding;

import app.prefs.PrefsAccess;

import app.storage.PrefsStore;

public final class ToggleSecondaryClickListener implements View.OnClickListener {
    public final View view;
    public final ProfileFormBinding owner;

    public ToggleSecondaryClickListener(LinearLayout view, ProfileFormBinding owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        int i = 0;
        this.view.setClickable(false);
        Handler handler = ImageDialogs.mainHandler;
        View optionView = this.owner.messageContainer2;
        kotlin.Lazy prefs = PrefsAccess.holder;
        boolean enabled = !PrefsAccess.readFlagI();
        optionView.setSelected(enabled);
        PrefsStore store = PrefsAccess.getPrefs();
        // Rotate printable ASCII characters to decode the preference key
        char[] chars = new char[11];
        for (; i < 11; i++) {
            int c = "vssxcirefpi".charAt(i);
            // Printable characters drop by 4 with wraparound; for c = 100 the steps give 63, still
            // 63 after the modulo, then 96.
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
        this.view.postDelayed(new ToggleSecondaryEnableRunnable(this.view), 600L);
    }
}
