/*
 * Coroutine body, as a Kotlin SuspendLambda state machine, that fetches a GemBalance through the
 * lazily created ItemFetcher. On a Success result it switches to DispatcherProvider.dispatcher and
 * runs SuspendReportAction, which stores the balance's default card type. The label field is the
 * resume point: 0 starts the fetch, 1 resumes after it, and 2 resumes after the report step.
 */
package app.profile;

import app.detail.ItemFetcher;
import app.detail.PkGiftLazy;
import app.gems.GemBalance;
import app.playback.Result2;
import app.playback.Success;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import dispatchers.DispatcherProvider;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendLoadAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Any value other than 0, 1 or 2 reaches the branch that throws IllegalStateException.
     */
    public int label;

    // Construction through this constructor always fails.
    public SuspendLoadAction() {
        super(0);
        throw null;
    }

    public SuspendLoadAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch builds a fresh instance with arity 2, so its label starts at 0; the receiver
        // argument is not stored.
        return (Continuation<kotlin.Unit>) (Continuation) new SuspendLoadAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, and the fresh instance starts with Unit as
        // its initial result.
        return ((SuspendLoadAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // COROUTINE_SUSPENDED is the sentinel a suspending call returns when it will resume later;
        // returning it passes the suspension up to the caller.
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                // On resume after fetch, a failure is rethrown; otherwise obj is the Result2
                // handled below.
                kotlin.ResultKt.throwOnFailure(obj);
            } else if (i == 2) {
                kotlin.ResultKt.throwOnFailure(obj);
                return kotlin.Unit.INSTANCE;
            } else {
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    // Printable characters are rotated back within the 94-character ASCII range
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[index] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            ItemFetcher itemFetcher = (ItemFetcher) PkGiftLazy.fetcherLazy.getValue();
            // label is set before fetch, so a resumption re-enters at state 1; if fetch returns
            // without suspending, control falls through directly.
            this.label = 1;
            obj = itemFetcher.fetch(this);
            if (obj == obj2) {
                return obj2;
            }
        }
        Result2 result2 = (Result2) obj;
        // A result that is not Success ends the coroutine with Unit and saves nothing.
        if (result2 instanceof Success) {
            GemBalance gemBalance = (GemBalance) ((Success) result2).value;
            CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            CoroutineContext coroutineContext = DispatcherProvider.dispatcher;
            SuspendReportAction reportAction = new SuspendReportAction(gemBalance, null);
            // Setting label to 2 first means that, once withContext resumes, the state-2 branch
            // returns Unit.
            this.label = 2;
            if (CoroutineLauncher.withContext(coroutineContext, reportAction, this) == obj2) {
                return obj2;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
