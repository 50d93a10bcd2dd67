/*
 * Applies one percentage to a wish-gift holder's progress view as a coroutine body that never
 * suspends. ProgressUpdateCoroutine runs it through withContext on the main dispatcher at every
 * step. create copies the holder and percent into a fresh instance, and invoke chains create with
 * invokeSuspend.
 */
package app.live.gift;

import com.syradex.lite.vibe.app.lib_commons.widget.CustomProgressView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyProgressCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * Holder whose progressView is read when the body runs, not when the instance is built.
     */
    public final WishGiftViewHolder holder;

    /**
     * Percentage to apply; the caller computes it as elapsed milliseconds times 100 over the total
     * duration.
     */
    public final float percent;

    public ApplyProgressCoroutine(WishGiftViewHolder wishGiftViewHolder, float f,
                                  Continuation<? super ApplyProgressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        holder = wishGiftViewHolder;
        percent = f;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyProgressCoroutine(holder, percent, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ApplyProgressCoroutine) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CustomProgressView customProgressView = holder.progressView;
        Unit unit;
        // A missing view makes the body return null instead of Unit. The caller only compares the
        // result with the suspension marker, so the step ends either way.
        if (customProgressView != null) {
            customProgressView.setProgress(percent);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
