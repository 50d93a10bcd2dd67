/*
 * Waits 300 ms and then asks the owning LiveWallFragment2 to run updateVisibleUsers. invoke builds
 * a fresh copy through create and starts invokeSuspend on it. invokeSuspend either returns the
 * suspension marker while the delay is pending, or does the refresh and returns Unit. The label
 * field keeps the resume point between the first entry into invokeSuspend and the later one.
 */
package app.banner2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelayedRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the delay and 1 after it. Any other value falls into the default
     * branch, which throws IllegalStateException.
     */
    public int label;
    public final LiveWallFragment2 fragment;

    public DelayedRefreshCoroutine(LiveWallFragment2 liveWallFragment2,
                                   Continuation<? super DelayedRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = liveWallFragment2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedRefreshCoroutine(this.fragment,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedRefreshCoroutine) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // The first entry takes case 0. If the delay suspends, the dispatcher re-enters later with
        // label 1 and the delay's outcome in obj.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set before calling delay so that resuming lands in case 1 and the wait
                // does not repeat.
                this.label = 1;
                if (CoroutineDelay.delay(300L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // Rethrows a failure delivered on resume, such as cancellation, so
                // updateVisibleUsers is skipped when the wait did not finish.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Shift-decodes the message characters
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
        }
        int flags = LiveWallFragment2.FLAGS;
        // Reached both when delay finishes without suspending and after a normal resume in case 1.
        this.fragment.updateVisibleUsers();
        return Unit.INSTANCE;
    }
}
