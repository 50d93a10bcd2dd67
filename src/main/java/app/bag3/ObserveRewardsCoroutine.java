/*
 * Collects a remote flow of reward items into a BagViewModel's state. On first run it builds a key
 * string and asks RemoteDataSource's service to observe that key. It wraps the flow so an upstream
 * error is handed to ErrorFallbackCoroutine, which sets the empty state, and collects it with
 * RewardsCollector, which sets a Loaded state for each emitted list. The collect call suspends
 * while the flow is active; case 1 runs when collection resumes after suspending.
 */
package app.bag3;

import data.RemoteDataSource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.event2.FlowCatch;

public final class ObserveRewardsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BagViewModel viewModel;
    public int label;

    public ObserveRewardsCoroutine(BagViewModel
                                           bagViewModel, Continuation<? super ObserveRewardsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        viewModel = bagViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ObserveRewardsCoroutine(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ObserveRewardsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            // Any label other than 0 or 1 is a resume in a state this method never sets, so it
            // throws.
            default: {
                // Decodes the message by rotating the printable ASCII characters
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
            case 0: {
                ResultKt.throwOnFailure(obj);
                // The key is rebuilt with the same character shift on every run rather than kept
                // in a field.
                char[] chars = new char[15];
                for (int i = 0; i < 15; i++) {
                    int c = "vssqcfegokvsyrh".charAt(i);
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
                String key = new String(chars);
                Flow flow = RemoteDataSource.getService().observe(key);
                // The fallback is given the view model so that a caught error can switch its state
                // to Empty.
                Flow caught = FlowCatch.catch_(flow,
                        new ErrorFallbackCoroutine(viewModel, null));
                // Each emitted value must be a List, since the collector casts it and reads its
                // size.
                RewardsCollector flowcollector = new RewardsCollector<>(viewModel);
                label = 1;
                // label is set first so a resume after suspension finishes in case 1. If collect
                // completes without suspending, control falls through and returns Unit directly.
                if (caught.collect(flowcollector, this) == coroutinesingletons)
                    return coroutinesingletons;
                break;
            }

            case 1:
                ResultKt.throwOnFailure(obj);
                break;
        }
        return Unit.INSTANCE;
    }


}
