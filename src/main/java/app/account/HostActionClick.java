/*
 * Disables the clicked view, lets ProfileEditActivity.handleHostAction act on the activity, then
 * re-enables the view 600 ms later so repeat taps are ignored.
 */
package app.account;

import android.view.View;
import android.widget.ImageView;

import app.account.view.ProfileEditActivity;

public final class HostActionClick implements View.OnClickListener {
    public final View target;
    public final ProfileEditActivity activity;

    public HostActionClick(ImageView target, ProfileEditActivity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View target = this.target;
        target.setClickable(false);
        // The static call receives the activity, not the clicked view.
        ProfileEditActivity.handleHostAction(activity);
        target.postDelayed(new HostActionClickReset(target), 600L);
    }
}
