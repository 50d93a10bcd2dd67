/*
 * Coroutine body that collects CounterStateHolder.countFlow into a RandomMatchProgressCollector,
 * so every count the flow delivers is written to the host's randomMatchView.
 * StateFlowCollectionCoroutine launches it inside repeatOnLifecycle, which cancels the collection
 * when the host falls below STARTED and starts a new one when it returns. Because countFlow is a
 * StateFlow, each new collection first receives the current value, so the view catches up after
 * every restart.
 */
package app.home4;

import app.block.CounterStateHolder;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;

public final class StateFlowCollectorCoroutine extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final PhotoWallFragment2 host;

    public StateFlowCollectorCoroutine(PhotoWallFragment2 fragment, kotlin.coroutines.Continuation<? super StateFlowCollectorCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StateFlowCollectorCoroutine(this.host, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateFlowCollectorCoroutine) (Object) this.create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                qp5.mi.u(result);
                MutableStateFlow<Integer> countState = CounterStateHolder.countFlow;
                SharedFlow countFlow = CounterStateHolder.countFlow;
                RandomMatchProgressCollector collector = new RandomMatchProgressCollector<>(this.host);
                // Set before collect so that a resumed run goes to case 1 rather than subscribing
                // a second collector.
                this.label = 1;
                if (countFlow.collect(collector, this) == coroutineSuspended) {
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
        
        // Collecting a SharedFlow never returns normally, and cancellation leaves collect by
        // exception, so this point is reached only if that contract is broken.
        throw new KotlinNothingValueException();
    }
}
