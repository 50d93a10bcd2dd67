/*
 * Coroutine body that waits a random time, then reports a random yes or no to a callback and
 * dismisses a dialog. State 0 draws the delay and suspends on CoroutineDelay, and state 1 resumes
 * after it. The tail draws a number in 0 to 99 and invokes the callback with true when that number
 * is above 4. It then dismisses the dialog.
 */
package app.guide;

import app.ui5.FullBleedDialog;
import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import ranges.LongLiteral;
import kotlin.ranges.LongRange;

public final class RandomDelayAction extends SuspendLambda implements Function2<Object, Object, Object>
{
    public int state;
    /**
     * Invoked once in the tail, before the dialog is dismissed; if it throws, the dismiss is
     * skipped.
     */
    public final Function1<Boolean, Unit> callback;
    public final FullBleedDialog dialog;

    public RandomDelayAction(Function1<? super Boolean, Unit> callback,
                                 FullBleedDialog dialog, Continuation<? super RandomDelayAction> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<Boolean, Unit>) callback;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RandomDelayAction(this.callback, this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RandomDelayAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                // LongRange bounds are inclusive, so 1000 and 3000 ms are both possible delays.
                LongRange range = new LongRange(1000L, 3000L);
                long delayMillis = LongLiteral.randomLong(Random.Default, range);
                // The state is set before the delay, so resumption enters case 1 and does not draw
                // a second delay.
                this.state = 1;
                if (CoroutineDelay.delay(delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure or cancellation of the delay is rethrown here, so neither the callback
                // nor the dismiss runs.
                ResultKt.throwOnFailure(result);
                break;
            default: {
                // the message is stored shifted within the printable ASCII range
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
                throw new IllegalStateException(new String(chars));
            }
        }

        IntRange percentRange = new IntRange(0, 99);
        // Values 5 to 99 give true and 0 to 4 give false, so 95 of the 100 values in the range
        // give true.
        boolean aboveThreshold = LongLiteral.randomInt(Random.Default, percentRange) > 4;
        this.callback.invoke(aboveThreshold);
        // The dismiss comes after the callback, so the callback runs while the dialog is still
        // showing.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
