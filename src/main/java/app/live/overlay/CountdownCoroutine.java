/*
 * Counts a countdown view down once per second. It reads the view's countdownSeconds when started,
 * then for that many rounds waits one second and writes the decremented value back through
 * setCountdown. The loop position, the starting count and the view are parked in fields before
 * each delay. The method returns on suspension and resumes at label 1, where it picks them up
 * again.
 */
package app.live.overlay;

import com.syradex.lite.vibe.app.live.view.RoomSuperWinCountdownView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class CountdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int I$0;
    public int I$1;
    public RoomSuperWinCountdownView L$0;
    public int label;
    public final RoomSuperWinCountdownView view;

    public CountdownCoroutine(RoomSuperWinCountdownView view, Continuation<? super CountdownCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CountdownCoroutine(this.view, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CountdownCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label 0 is a fresh start and 1 is a resume after a one-second delay; any other value
        // throws IllegalStateException.
        int state = this.label;
        int index = 0;
        RoomSuperWinCountdownView roomSuperWinCountdownView;
        int count;
        if (state != 0) {
            if (state != 1) {
                char[] cArr = new char[47];
                for (; index < 47; index++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cArr[index] = (char) charAt;
                }
                throw new IllegalStateException(new String(cArr));
            }
            int savedIndex = this.I$1;
            count = this.I$0;
            roomSuperWinCountdownView = this.L$0;
            ResultKt.throwOnFailure(result);
            // This is the decrement that was due after the delay that just finished; the loop then
            // moves to the next round.
            roomSuperWinCountdownView.setCountdown(--roomSuperWinCountdownView.countdownSeconds);
            index = savedIndex + 1;
        } else {
            ResultKt.throwOnFailure(result);
            roomSuperWinCountdownView = this.view;
            // The number of rounds is fixed here: 3 gives three ticks one second apart showing 2,
            // 1, 0, and zero or a negative count ends at once without a tick. Each tick decrements
            // the live field, not this copy.
            count = roomSuperWinCountdownView.countdownSeconds;
        }
        // One tick per second until the starting count has been consumed
        for (; index < count; index++) {
            // These are saved before the delay so the resume branch can restore them after the
            // method has returned.
            this.L$0 = roomSuperWinCountdownView;
            this.I$0 = count;
            this.I$1 = index;
            this.label = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
            roomSuperWinCountdownView.setCountdown(--roomSuperWinCountdownView.countdownSeconds);
        }
        return Unit.INSTANCE;
    }
}
