/*
 * Runs clearCacheCoroutine for the settings activity as a resumable coroutine body. invoke makes a
 * fresh copy through create and starts it, and invokeSuspend steps on label: step 0 calls the
 * suspending function and hands back the suspended marker if it parks, and the resume enters step
 * 1, which only checks the result.
 */
package app.account;

import app.account.view.AccountOptionsActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Clears the settings screen's caches (clearCacheCoroutine), which then recounts the cache size.
 */
public final class ClearCacheTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Where invokeSuspend resumes: 0 before the call, 1 after it; any other value throws.
     */
    public int label;
    public final AccountOptionsActivity activity;

    public ClearCacheTask(AccountOptionsActivity activity, Continuation<? super ClearCacheTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per invoke, so each run starts at label 0.
        return (Continuation<Unit>) (Continuation) new ClearCacheTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ClearCacheTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension skips a second clear.
                this.label = 1;
                if (ClearCacheCoroutineKt.clearCacheCoroutine(this.activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(String.valueOf(this.label));
        }
        return Unit.INSTANCE;
    }
}
