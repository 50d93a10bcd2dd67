package app.selrilio;

import app.binding2.ItemHeaderBinding5;
import app.ui6.ViewUtils;

import Functions.Function2;

import Optionals.ResultUtils;
import Optionals.Unit;

import app.utils.CoroutineScope;

import intrinsics.CoroutineSingletons;

import coroutines.SuspendLambda;

import continuation.Continuation2;

/**
 * Coroutine body run when the effect download reports its result. It hides the container first,
 * then dismisses the fragment only when the download outcome was false.
 */
public final class OnDismissCoroutine extends SuspendLambda
        implements Function2 {
    public final SelriLioFragment fragment;
    /**
     * Download outcome. This is not the resume value parameter of invokeSuspend, which shares its
     * name.
     */
    public final boolean result;

    public OnDismissCoroutine(SelriLioFragment fragment, boolean result, Continuation2<? super OnDismissCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);

        SelriLioFragment fragment = this.fragment;
        ItemHeaderBinding5 binding = fragment.binding;
        ViewUtils.setGone(binding.container);

        // Close the fragment when the animation did not complete successfully
        if (!this.result) {
            fragment.dismiss();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2<Unit> create(Object callerClasses, Continuation2<?> continuation) {
        // The new instance keeps the same fragment and outcome. The scope argument is not stored.
        return (Continuation2<Unit>) (Continuation2) new OnDismissCoroutine(fragment, result, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((OnDismissCoroutine) (Object) create((CoroutineScope) o1, (Continuation2<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
