/*
 * Touch listener that drives PressFeedback. On press down, it cancels the grow animation, starts
 * the shrink and schedules the hold message. On release or cancel, it reverses the animation and
 * removes both pending messages. A release before the hold delay counts as a tap and calls
 * callback(false). Other actions are not handled.
 */
package app.widget.anim;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class PressTouchListener implements View.OnTouchListener {

    public final PressFeedback feedback;

    public PressTouchListener(PressFeedback feedback) {
        this.feedback = feedback;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;

        ObjectAnimator upAnim = this.feedback.pressUpAnim;
        ObjectAnimator downAnim = this.feedback.pressDownAnim;
        int action = event.getAction();
        switch (action) {
            // Action 0 is ACTION_DOWN; returning true here is needed to keep receiving the rest of
            // the gesture.
            case 0:
                upAnim.cancel();
                downAnim.start();
                PressFeedback pf = this.feedback;
                long delay = pf.delayMs;
                // If the finger lifts within delayMs, message 1 is removed before it fires, and
                // pressed stays false.
                this.feedback.handler.sendEmptyMessageDelayed(1, delay);

                handled = true;
                break;
            case 1:
                //upPress
            case 3:
                //cancel
                handled = true;
                downAnim.cancel();
                upAnim.start();
                Handler handler = this.feedback.handler;
                // Both messages are removed so no hold or repeat fires after the finger is lifted.
                handler.removeMessages(1);
                handler.removeMessages(2);
                // Only a real release (action 1) can report a tap; a cancel (action 3) never calls
                // the callback.
                if (event.getAction() == 1 && !this.feedback.pressed) {
                    this.feedback.callback.invoke(false);
                }

                // Reset so the next gesture starts as a tap until its own hold delay passes.
                this.feedback.pressed = false;
                break;
            default:
                // Other actions, such as moves, are left unhandled.
                handled = false;
        }
        return handled;
    }
}
