/*
 * Turns a view into a press-and-hold button with visual feedback. The constructor builds two 71 ms
 * animators, one driving two float properties to 0.8 and one back to 1.0, and installs a
 * PressTouchListener. That listener starts the shrink and posts message 1 after delayMs. When
 * message 1 fires, the handler marks the press as held, calls the callback with true, and repeats
 * through message 2 every intervalMs until release. For example, holding for 1.1 s with the
 * defaults calls callback(true) at 500, 800 and 1100 ms.
 */
package app.widget.anim;

import app.strings.ReviewConfig;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PressFeedback {

    public final View view;

    public final Function1<Boolean, Unit> callback;

    /**
     * How long a press must be held before the first repeat fires; default 500 ms.
     */
    public long delayMs;

    /**
     * Gap between repeats while held; default 300 ms.
     */
    public long intervalMs;

    public final ObjectAnimator pressDownAnim;

    public final ObjectAnimator pressUpAnim;

    /**
     * Set once the hold delay has passed. The touch listener reads it to decide whether a release
     * counts as a tap and calls callback(false).
     */
    public boolean pressed;

    /**
     * Runs on the main looper, so callbacks fire on the UI thread.
     */
    public final TimerHandler handler;

    public PressFeedback(View view, Function1<Boolean, Unit> callback) {
        this.view = view;
        this.callback = callback;
        this.delayMs = 500L;
        this.intervalMs = 300L;
        this.handler = new TimerHandler(this);
        PropertyValuesHolder[] downValues = new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(ReviewConfig.decodeString("wgepi\\"), 0.8F), PropertyValuesHolder.ofFloat(ReviewConfig.decodeString("wgepi]"), 0.8F)};
        ObjectAnimator downAnim = ObjectAnimator.ofPropertyValuesHolder(this.view, downValues);
        downAnim.setDuration(71);
        this.pressDownAnim = downAnim;
        PropertyValuesHolder[] upValues = new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(ReviewConfig.decodeString("wgepi\\"), 1.0F), PropertyValuesHolder.ofFloat(ReviewConfig.decodeString("wgepi]"), 1.0F)};
        ObjectAnimator upAnim = ObjectAnimator.ofPropertyValuesHolder(this.view, upValues);
        upAnim.setDuration(71);
        this.pressUpAnim = upAnim;
        // The listener takes over touch handling for the view, replacing any touch listener set
        // earlier.
        this.view.setOnTouchListener(new PressTouchListener(this));
    }

    public static final class TimerHandler extends Handler {
        /**
         * A weak reference lets the feedback be collected even while delayed messages are queued;
         * those messages are then dropped.
         */
        public final WeakReference<PressFeedback> owner;


        public TimerHandler(PressFeedback pressFeedback) {
            super(Looper.getMainLooper());
            owner = new WeakReference<>(pressFeedback);
        }

        public void handleMessage(Message msg) {
            PressFeedback pressFeedback = owner.get();
            // The owner is gone, so the message is ignored and no new repeat is scheduled.
            if (pressFeedback == null) return;
            int what = msg.what;

            Function1<Boolean, Unit> callback = pressFeedback.callback;

            switch (what) {
                // Message 1 is the first firing after the hold delay and message 2 each repeat;
                // both behave the same and reschedule message 2.
                case 1:

                    pressFeedback.pressed = true;
                    callback.invoke(true);
                    // Each repeat queues the next, so repeats continue until the touch listener
                    // removes message 2.
                    pressFeedback.handler.sendEmptyMessageDelayed(2, pressFeedback.intervalMs);
                    break;
                case 2:

                    pressFeedback.pressed = true;
                    callback.invoke(true);
                    pressFeedback.handler.sendEmptyMessageDelayed(2, pressFeedback.intervalMs);
                    break;
            }
        }
    }
}
