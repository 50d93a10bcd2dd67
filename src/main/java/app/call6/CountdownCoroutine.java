/*
 * Suspend-lambda state machine for CallRechargeFragment that logs the call record's priority,
 * waits three seconds, then starts a linear ValueAnimator counting from that priority minus three
 * down to zero, one step per second. State 0 logs and starts the delay, saving the remaining
 * seconds in a field because the local is lost across suspension; state 1 restores it after the
 * delay. Both paths then replace the fragment's animator, so only one countdown drives the UI.
 * create makes a fresh instance per launch, and any other state throws IllegalStateException.
 */
package app.call6;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import logging.Logger;
import app.anim.ModeListener;
import app.callstate.CallRecord;
import app.utils.Cs;
import app.utils.It;

public final class CountdownCoroutine extends quN.g2 implements qFu.pw_2 {
    /**
     * Resume point: 0 before the delay, 1 after it.
     */
    public int state;
    public final CallRechargeFragment owner;
    /**
     * Holds the countdown length across the suspension in state 0.
     */
    public int seconds;

    public CountdownCoroutine(CallRechargeFragment owner, kotlin.coroutines.Continuation<? super CountdownCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // The incoming value is ignored; each launch gets a new instance starting at state 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CountdownCoroutine(owner, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance and runs it at once with Unit as the initial result.
        return ((CountdownCoroutine) (Object) create((Cs) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int secs = 0;

        switch (state) {
            case 0:
                qp5.mi.u(result);
                CallRechargeFragment fragment = owner;
                CallRecord rec = fragment.callRecord;
                secs = 0;
                if (rec != null) {
                    // With no call record the countdown length stays 0.
                    secs = rec.priority;
                }

                Logger logger = Logger.LoggerInstance;
                StringBuilder sb = new StringBuilder();
                // Shift-decode the stored log prefix
                char[] prefixChars = new char[18];
                // Each character with code 33 to 126 moves four places down with wraparound, since
                // ((c − 37) mod 94) + 33, e.g. code 33 becomes 123; spaces and other characters
                // are copied unchanged.
                for (int i = 0; i < 18; i++) {
                    int c = " zmhis hyvexmsr > ".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    prefixChars[i] = (char) c;
                }
                sb.append(new String(prefixChars));
                sb.append(secs);
                Logger.info(fragment.logTag6, sb.toString());

                // The three seconds spent in the delay come off the count, e.g. priority 10 gives
                // 7 and priority 2 is clamped to 0.
                secs -= 3;
                if (secs < 0) {
                    secs = 0;
                }

                seconds = secs;
                state = 1;
                // Waits 3000 ms; if the wait suspends, the marker is returned and the machine
                // resumes in state 1.
                if (It.aK(3000L, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // Restores the count saved before suspending.
                secs = seconds;
                qp5.mi.u(result);
                break;
            default:
                // Shift-decode the stored message text
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
                String message = new String(chars);
                throw new IllegalStateException(message);
        }

        CallRechargeFragment f = owner;
        ValueAnimator existing = f.animator;
        if (existing != null) {
            // Cancels a previous countdown so two animators never update the same fragment.
            existing.cancel();
        }

        ValueAnimator newAnim = ValueAnimator.ofInt(secs, 0);
        f.animator = newAnim;
        if (newAnim != null) {
            newAnim.addUpdateListener(new ModeListener(f, 1));
        }

        Animator ia2 = f.animator;
        if (ia2 != null) {
            // Runs when the countdown finishes; cancelling this animator later also triggers it,
            // since ValueAnimator.cancel calls onAnimationEnd.
            ia2.addListener(new TextResetAnimatorListener(f));
        }

        ValueAnimator ia3 = f.animator;
        if (ia3 != null) {
            ia3.setInterpolator(new LinearInterpolator());
        }

        ValueAnimator ia4 = f.animator;
        if (ia4 != null) {
            // One animated int step per second, e.g. 7 gives 7000 ms; with 0 the animator ends
            // right after start.
            ia4.setDuration(secs * 1000L);
        }

        ValueAnimator ia5 = f.animator;
        if (ia5 != null) {
            ia5.start();
        }

        return kotlin.Unit.INSTANCE;
    }
}
