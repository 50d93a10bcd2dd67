/*
 * Shows the fragment's container when the effect download starts, then logs the name of the thread
 * it ran on. It completes in one call without suspending.
 */
package app.selrilio;

import logging.Logger;
import app.binding2.ItemHeaderBinding5;
import app.strings.ReviewConfig;
import app.ui6.ViewUtils;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class OnStartCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final SelriLioFragment fragment;

    public OnStartCoroutine(SelriLioFragment fragment, Continuation<? super OnStartCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered on resume. A normal resume value is not used.
        ResultKt.throwOnFailure(result);

        SelriLioFragment fragment = this.fragment;
        ItemHeaderBinding5 binding = fragment.binding;
        ViewUtils.setVisible(binding.container);

        // Logged after the view change, so the recorded thread name is that of the thread that
        // touched the binding.
        Logger.INSTANCE.d(ReviewConfig.decodeString("IrxivGevTvizmi{Hmepsk"),
                ReviewConfig.decodeString("ErmqIjjigxZmi{ srWxevx Xlvieh 567 reqiA") + Thread.currentThread().getName());

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object callerClasses, Continuation<?> continuation) {
        // Only the fragment is copied, and the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new OnStartCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // A fresh instance runs from the start with Unit as the resume value.
        return ((OnStartCoroutine) (Object) create((CoroutineScope) o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
