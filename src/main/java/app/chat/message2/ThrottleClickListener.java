/*
 * On click, disables the target view. If no user is logged in, it posts a LiveRoomNotification
 * with code 8207 and false through EventBus. It then schedules ThrottleResetRunnable to make the
 * view clickable again after 600 ms.
 */
package app.chat.message2;

import android.view.View;
import android.widget.TextView;

import app.livedata2.LiveRoomNotification;
import app.user.UserRepository;
import eventbus.EventBus;

public final class ThrottleClickListener implements View.OnClickListener {
    public final View targetView;

    public ThrottleClickListener(TextView textView) {
        this.targetView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View targetView = this.targetView;
        // The lock is applied before the login check, so it holds for logged-in and logged-out
        // taps alike.
        targetView.setClickable(false);
        if (!UserRepository.isLoggedIn()) {
            EventBus.post(new LiveRoomNotification(8207, Boolean.FALSE));
        }
        // re-enable after a short delay so repeated taps are ignored
        targetView.postDelayed(new ThrottleResetRunnable(targetView), 600L);
    }
}
