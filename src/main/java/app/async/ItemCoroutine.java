/*
 * Coroutine body that calls the given action once with a single item and finishes without ever
 * suspending; AsyncMapCoroutine launches one of these per list item.
 */
package app.async;

import kotlinx.coroutines.CoroutineScope;


import qFu.pw_2;



import kotlin.ResultKt;


import quN.g2;

import kotlin.coroutines.Continuation;

public final class ItemCoroutine extends g2 implements pw_2 {
    public final kotlin.jvm.functions.Function1<Object, kotlin.Unit> action;
    public final Object item;

    public ItemCoroutine(kotlin.jvm.functions.Function1<Object, kotlin.Unit> function1, Object obj, Continuation<? super ItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.action = function1;
        this.item = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Any exception thrown by the action propagates out of invokeSuspend to whatever is
        // running this body.
        this.action.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation2) {
        // Builds a fresh copy with the same action and item; the scope argument is not kept
        // because the body never uses it.
        return (Continuation<kotlin.Unit>) (Continuation) new ItemCoroutine(this.action, this.item, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
