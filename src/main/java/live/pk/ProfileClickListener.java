/*
 * Click handler that sends a room message with the user id held by the view model's
 * userIdLiveData; the value is passed on even when it is null. The view is disabled during the
 * click and re-enabled 600 ms later by ProfileReenableRunnable.
 */
package live.pk;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileClickListener implements View.OnClickListener {
    public final View view;
    public final PkRoomPanel owner;

    public ProfileClickListener(ConstraintLayout v, PkRoomPanel owner) {
        this.view = v;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        PkRoomPanel.sendRoomMessage(
            this.owner,
            this.owner.getViewModel().getUserIdLiveData().getValue()
        );
        final View viewRef = view;
        viewRef.postDelayed(new ProfileReenableRunnable(viewRef), 600L);
    }
}
