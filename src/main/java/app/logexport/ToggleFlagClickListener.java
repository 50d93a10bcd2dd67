/*
 * Flips a stored flag from a settings row: the new value is the inverse of readFlagG, is shown on
 * the exitButton view's selected state and is written with setFlagA. Clicks stay off for 600 ms
 * until FlagEnableRunnable runs.
 */
package app.logexport;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import app.binding2.ProfileFormBinding;

import app.prefs.PrefsAccess;

public final class ToggleFlagClickListener implements View.OnClickListener {
    public final View view;
    public final ProfileFormBinding owner;

    public ToggleFlagClickListener(LinearLayout view, ProfileFormBinding owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        this.view.setClickable(false);
        Handler handler = ImageDialogs.mainHandler;
        View flagView = this.owner.exitButton;
        kotlin.Lazy prefs = PrefsAccess.holder;
        boolean enabled = !PrefsAccess.readFlagG();
        flagView.setSelected(enabled);
        PrefsAccess.setFlagA(enabled);
        this.view.postDelayed(new FlagEnableRunnable(this.view), 600L);
    }
}
