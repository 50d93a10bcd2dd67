/*
 * Suspending job that restarts an AnimatorSet once a second for as long as its coroutine scope
 * stays active. create keeps the launching scope, invoke builds a fresh job and runs it, and
 * invokeSuspend works as a state machine. State 0 is the first entry and state 1 is the resume
 * after each one-second delay.
 */
package app.dialog3;

import android.animation.AnimatorSet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;

public final class AnimatorLoopJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds 0 before the first run and 1 while suspended in delay. Any other value makes
     * invokeSuspend throw.
     */
    public int state;
    /**
     * Keeps the CoroutineScope across suspensions, because locals are lost each time invokeSuspend
     * returns.
     */
    private Object scope;
    public final AnimatorSet animator;

    public AnimatorLoopJob(AnimatorSet animatorSet, Continuation<? super AnimatorLoopJob> continuation) {
        super(2, (Continuation) continuation);
        this.animator = animatorSet;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        var job = new AnimatorLoopJob(animator, (Continuation) continuation);
        job.scope = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimatorLoopJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineScope scope;

        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                scope = (CoroutineScope) this.scope;
                break;

            // Resuming after a delay lands here, so the restart that follows the delay has to
            // happen in this case before the loop checks isActive again. If the scope was
            // cancelled during the delay, throwOnFailure rethrows the cancellation before any
            // restart.
            case 1:
                scope = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(result);
                // Cancelling first stops a pass that is still running before the next one begins.
                animator.cancel();
                animator.start();
                break;

            default:
                // Any state other than 0 or 1 ends in an IllegalStateException, whose message is
                // assembled character by character below.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
        }

        // State and scope are stored before each delay so that the resume can continue in case 1.
        // A delay that completes without suspending restarts the animator inline instead.
        while (CoroutineScopeKt.isActive(scope)) {
            this.scope = scope;
            this.state = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
            animator.cancel();
            animator.start();
        }
        return Unit.INSTANCE;
    }
}
