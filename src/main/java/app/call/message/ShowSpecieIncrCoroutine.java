/*
 * Marks an AnalyticsTracker flag and then shows a short toast formatted from R.string.syr with the
 * specie increase as its only argument, all in one non-suspending run.
 */
package app.call.message;

import analytics.AnalyticsTracker;

import app.activity.AppResources;
import app.activity.ToastUtils;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.pay.Specie;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ShowSpecieIncrCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Dereferenced without a check when the toast text is built.
     */
    public final Specie specie;

    public ShowSpecieIncrCoroutine(Specie specie, Continuation<? super ShowSpecieIncrCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.specie = specie;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets its own copy bound to the new completion.
        return (Continuation) (new ShowSpecieIncrCoroutine(specie, (Continuation) completion));
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((ShowSpecieIncrCoroutine) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FlagHelpers.DefaultFlags.markFlag$default(new AnalyticsTracker(ReviewConfig.decode("erglsvckixctemhcqsri}")), false, 3);
        Object[] args = new Object[1];
        String specieIncr = this.specie.getSpecieIncr();
        // A null increase is replaced by the ReviewConfig.decode("4") string, so the formatter
        // never receives null.
        args[0] = specieIncr == null ? ReviewConfig.decode("4") : specieIncr;
        ToastUtils.showShortToast(AppResources.getFormattedString(R.string.syr, args));
        return Unit.INSTANCE;
    }
}
