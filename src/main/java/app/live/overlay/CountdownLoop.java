/*
 * Implements a resumable state machine for a two-argument coroutine body over one countdown view.
 * On first entry (state 0) it reads the view's count as the tick total, stores the loop index,
 * total and view into fields, sets state to 1 and calls It.aK, returning the suspended marker when
 * that call yields it. Each later entry (state 1) restores those fields and runs one tick,
 * repeating until the index reaches the total. create builds a fresh instance for the same view,
 * and invoke chains create with invokeSuspend.
 */
package app.live.overlay;

import app.game.MotionUtilsKt;

import com.syradex.lite.vibe.app.live.view.MelraRaCountdownView;

import app.utils.It;

/**
 * Coroutine body that ticks melraRaView down once per second. It runs as many ticks as the
 * countdown time read at start.
 */
public final class CountdownLoop extends quN.g2 implements qFu.pw_2 {
    public final MelraRaCountdownView melraRaView;
    /**
     * countdownTarget, totalSeconds and savedIndex carry the loop's locals across a suspension;
     * they are written before each call with 1000L and read back when state is 1.
     */
    public MelraRaCountdownView countdownTarget;
    public int totalSeconds;
    public int savedIndex;
    /**
     * Is 0 before the first entry and 1 after any suspension; any other value makes invokeSuspend
     * throw.
     */
    public int state;

    public CountdownLoop(MelraRaCountdownView view, kotlin.coroutines.Continuation<? super CountdownLoop> c) { super(2, (kotlin.coroutines.Continuation) c); melraRaView = view; }

    // Waits one second per step, then decrements the countdown, refreshes its label and fires the end callback at zero
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        int i = 0;
        MelraRaCountdownView target;
        int total;
        if (state != 0) {
            if (state != 1) {
                // Any state besides 0 and 1 ends in an IllegalStateException whose message is
                // built character by character from a fixed string.
                char[] c = new char[47];
                for (; i < 47; i++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    c[i] = (char) ch;
                }
                String str = new String(c);
                throw new IllegalStateException(str);
            }
            i = savedIndex;
            total = totalSeconds;
            target = countdownTarget;
            qp5.mi.u(result);
        } else {
            qp5.mi.u(result);
            target = melraRaView;
            total = target.getCountDownTime();
            // A count of zero or less runs no ticks and returns Unit without calling It.aK.
            if (i >= total) {
                return kotlin.Unit.INSTANCE;
            }
            countdownTarget = target;
            totalSeconds = total;
            savedIndex = i;
            this.state = 1;
            if (It.aK(1000L, this) == suspended) {
                return suspended;
            }
        }
        do {
            // Each tick decrements the view's current count rather than a local copy, so outside
            // changes to the count carry through, while the number of ticks stays fixed at total;
            // a start count of 3 gives three calls with 1000L and labels 2, 1 and 0.
            target.setCountDownTime(target.getCountDownTime() - 1);
            target.getBinding().overlayView.setText(MotionUtilsKt.formatDuration(target.getCountDownTime()));
            // The end callback fires only on the tick that makes the count exactly 0, and only
            // when reportOnFinish is set.
            if (target.getCountDownTime() == 0 && target.reportOnFinish) {
                target.reportCountdownEnd();
            }
            if (++i >= total) {
                return kotlin.Unit.INSTANCE;
            }
            // The fields are saved before the call so that a resumed entry sees the advanced
            // index.
            countdownTarget = target;
            totalSeconds = total;
            savedIndex = i;
            this.state = 1;
        } while (It.aK(1000L, this) != suspended);
        return suspended;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> c) { return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CountdownLoop(melraRaView, (kotlin.coroutines.Continuation) c); }

    /**
     * Runs the body at once on a newly created instance, so each invoke starts from state 0 for
     * the same view.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) { return ((CountdownLoop) (Object) create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE); }
}
