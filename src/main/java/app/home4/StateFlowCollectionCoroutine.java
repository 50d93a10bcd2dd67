/*
 * Coroutine body that ties the count collection to the host fragment's lifecycle. On its first run
 * it passes a new StateFlowCollectorCoroutine to repeatOnLifecycle with Lifecycle.State.STARTED.
 * That block is then launched each time the host reaches STARTED and cancelled whenever the host
 * drops below it. repeatOnLifecycle returns only once the lifecycle is destroyed, and this body
 * then finishes with Unit.
 */
package app.home4;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;

public final class StateFlowCollectionCoroutine extends quN.g2 implements qFu.pw_2 {
    /**
     * Holds 0 before the first run and 1 after repeatOnLifecycle has been called; any other value
     * reaches the default branch and throws.
     */
    public int label;
    public final PhotoWallFragment2 host;

    public StateFlowCollectionCoroutine(PhotoWallFragment2 fragment, kotlin.coroutines.Continuation<? super StateFlowCollectionCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StateFlowCollectionCoroutine(this.host, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateFlowCollectionCoroutine) (Object) this.create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                qp5.mi.u(result);
                Lifecycle.State minState = Lifecycle.State.STARTED;
                PhotoWallFragment2 lifecycleOwner = this.host;
                // Each time repeatOnLifecycle runs the block, invoke builds a fresh instance
                // through create, so every restart begins at label 0.
                StateFlowCollectorCoroutine collector = new StateFlowCollectorCoroutine(lifecycleOwner, null);
                // Set before the call so that a resumed run goes to case 1 instead of starting a
                // second repeatOnLifecycle.
                this.label = 1;
                if (RepeatOnLifecycleKt.repeatOnLifecycle(lifecycleOwner, minState, collector, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            }
            case 1: {
                qp5.mi.u(result);
                break;
            }
            default: {
                // Decode the message by rotating each printable ASCII character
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
        }
        
        return kotlin.Unit.INSTANCE;
    }
}
