/*
 * Click handler for a PlayGameRewardDialog control. It passes the dialog's loadingDialog to
 * PlayGameRewardDialog.dismissSafely and keeps the tapped view unclickable for 600 ms.
 */
package app.live.ui3;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final View view;
    public final PlayGameRewardDialog fragment;

    public ActionClickListener(View view, PlayGameRewardDialog fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        PlayGameRewardDialog.dismissSafely(fragment.loadingDialog);
        // ActionReenableRunnable turns clickability back on after the delay, so a second tap
        // within 600 ms does nothing.
        view.postDelayed(new ActionReenableRunnable(view), 600L);
    }
}
