/*
 * Suspending helper that returns once a view has a completed layout. A view that is already laid
 * out with no pending layout request returns Unit at once. Otherwise the call suspends on a
 * cancellable continuation, which a one-shot layout change listener resumes.
 */
package app.activity;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ViewLayoutAwaiter {
    public static final Object awaitLayout(View view, Continuation<? super Unit> continuation) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            return Unit.INSTANCE;
        }
        final qOz.kg_2 cancellableContinuation = new qOz.kg_2<>(1, eQd.cD.aK(continuation));
        cancellableContinuation.pw();
        // Checked again after the continuation is set up; if layout has already completed, the
        // else branch resumes the continuation directly.
        if (!view.isLaidOut() || view.isLayoutRequested()) {
            // Resume once the next layout pass has happened
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public final void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed before resuming, so the listener fires only once even when later
                    // layout passes happen.
                    changedView.removeOnLayoutChangeListener(this);
                    kotlinx.coroutines.CancellableContinuation pending = (kotlinx.coroutines.CancellableContinuation) cancellableContinuation;
                    // The isActive check skips resuming a continuation that has already been
                    // cancelled.
                    if (pending.isActive()) {
                        pending.resumeWith(Unit.INSTANCE);
                    }
                }
            });
        } else if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(Unit.INSTANCE);
        }
        // While waiting, this is COROUTINE_SUSPENDED and is passed back to the caller; once
        // resumed, Unit is returned.
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
