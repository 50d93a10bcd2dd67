/*
 * Click handler that flips a stored boolean preference, shows the new state on the binding's
 * toggle view, and ignores repeat taps for 600 ms. The clicked view is made unclickable first, and
 * a ClickReenabler posted on that view restores it afterwards.
 */
package app.logexport;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.binding2.ProfileFormBinding;
import kotlin.Lazy;
import app.prefs.PrefsAccess;
import app.storage.PrefsStore;

public final class ThrottledClickListener implements View.OnClickListener {
    public final ProfileFormBinding binding;
    public final View                                clickedView;

    public ThrottledClickListener(ImageView clickedView, ProfileFormBinding binding) {
        this.clickedView = clickedView;
        this.binding     = binding;
    }

    @Override
    public final void onClick(View it) {
        View clickedView = this.clickedView;
        clickedView.setClickable(false);

        Handler mainHandler = ImageDialogs.mainHandler;
        View toggleView = binding.toggleView;
        Lazy lazyPrefs = PrefsAccess.holder;
        // The new state is the inverse of the flag that readFlagA returns, so each accepted click
        // toggles it.
        boolean isSelected = !PrefsAccess.readFlagA();
        toggleView.setSelected(isSelected);

        PrefsStore prefsStore = PrefsAccess.getPrefs();
        // rotate printable ASCII characters to decode the string
        char[] prefConfigValueChars = new char[8];
        // The preference key is rebuilt on every click by the same rotation: each code in 33..127
        // is shifted down by 37, reduced mod 94, and then raised by 33.
        for (int i = 0; i < 8; i++) {
            int ch = "fmchifyk".charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int rotated = ch % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                ch = rotated + 33;
            }
            prefConfigValueChars[i] = (char) ch;
        }
        prefsStore.putBoolean(new String(prefConfigValueChars), isSelected);

        // postDelayed queues the re-enable through the view itself, so the view becomes clickable
        // again 600 ms after this click.
        clickedView.postDelayed(new ClickReenabler(clickedView), 600L);
    }
}
