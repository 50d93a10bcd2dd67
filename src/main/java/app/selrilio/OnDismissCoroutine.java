/*
 * Handles the end of the effect download by hiding the fragment binding's container and, when the
 * reported result is false, dismissing the fragment. It never suspends, so invokeSuspend runs from
 * start to end in one call and keeps no label.
 */
package app.selrilio;

import app.binding2.ItemHeaderBinding5;
import app.ui6.ViewUtils;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class OnDismissCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final SelriLioFragment fragment;
    /**
     * The download outcome. This is not the invokeSuspend parameter of the same name, which is the
     * resume value.
     */
    public final boolean result;

    public OnDismissCoroutine(SelriLioFragment fragment, boolean result, Continuation<? super OnDismissCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. Otherwise the value is ignored.
        ResultKt.throwOnFailure(result);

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
    public final Continuation<Unit> create(Object callerClasses, Continuation<?> continuation) {
        // The scope argument is dropped, and fragment and result are copied into the new instance.
        return (Continuation<Unit>) (Continuation) new OnDismissCoroutine(fragment, result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((OnDismissCoroutine) (Object) create((CoroutineScope) o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
