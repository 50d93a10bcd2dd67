/*
 * Runs a one-per-second countdown for a SignInViewModel. total is read once from countdownSeconds.
 * After each one-second delay, the counter is decremented, formatted into signText, and
 * onCountdownFinished is called when it reaches zero. The step, savedIndex, total and target
 * fields carry the loop state across each suspending delay.
 */
package app.avatar2;

import app.game.MotionUtilsKt;
import app.utils.Coroutines;

/**
 * Counts owner.countdownSeconds down to zero, one tick per second, updating the view model's signText on
 * each tick.
 */
public final class CountdownTimer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Number of ticks already done, saved before each delay so the loop can continue after
     * resuming.
     */
    public int savedIndex;
    public SignInViewModel target;
    /**
     * 0 on first entry, 1 when resuming after a delay; any other value throws.
     */
    public int step;
    /**
     * Tick count fixed at start. Later changes to countdownSeconds do not change how many ticks
     * run.
     */
    public int total;
    public final SignInViewModel owner;

    public CountdownTimer(SignInViewModel viewModel, kotlin.coroutines.Continuation<? super CountdownTimer> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        owner = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CountdownTimer(this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountdownTimer) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        int index = 0;
        SignInViewModel target;
        int total;
        // Labels other than 0 and 1 throw an IllegalStateException whose message comes from a
        // character-shift loop.
        if (step != 0) {
            if (step != 1) {
                char[] cArr = new char[47];
                for (; index < 47; index++) {
                    String str = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                    int charAt = str.charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int i1 = charAt % 94;
                        if (i1 < 0) {
                            i1 += 94;
                        }
                        charAt = i1 + 33;
                    }
                    cArr[index] = (char) charAt;
                }
                throw new IllegalStateException(new String(cArr));
            }
            index = savedIndex;
            total = this.total;
            target = this.target;
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            target = owner;
            total = target.countdownSeconds;
            // A countdown of zero or less ends at once, with no delay, no text update and no
            // finish callback.
            if (index >= total) {
                return kotlin.Unit.INSTANCE;
            }
            this.target = target;
            this.total = total;
            savedIndex = index;
            this.step = 1;
            // If the delay completes without suspending, execution falls through into the loop
            // below.
            if (Coroutines.CoroutineDelay.delay(1000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // one tick per second: decrement, show the remaining time, finish at zero
        do {
            // Example with total 3: after each delay the counter goes 2, 1, 0. At 0,
            // onCountdownFinished runs and index reaches 3, so the coroutine ends after three
            // delays and three ticks.
            int remaining = --target.countdownSeconds;
            target.signText.i5(MotionUtilsKt.formatTimeCode(remaining));
            if (target.countdownSeconds == 0) {
                target.onCountdownFinished();
            }
            if (++index >= total) {
                return kotlin.Unit.INSTANCE;
            }
            this.target = target;
            this.total = total;
            savedIndex = index;
            this.step = 1;
        } while (Coroutines.CoroutineDelay.delay(1000L, this) != coroutineSingletons);
        return coroutineSingletons;
    }
}
