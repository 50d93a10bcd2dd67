/*
 * Coroutine body that switches the search screen back to its input state. It reads
 * SearchActivity's binding, makes the input layout visible and hides the recycler. It has no
 * suspension point, so one invoke runs it to completion.
 */
package app.share.ui;

import app.binding2.InputBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui6.ViewUtils;

public final class ScreenInfoUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchActivity this$0;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance is created for each launch and shares the same SearchActivity
        // reference.
        return (Continuation<Unit>) (Continuation) new ScreenInfoUpdater(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScreenInfoUpdater) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ScreenInfoUpdater(SearchActivity searchActivity, Continuation<? super ScreenInfoUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = searchActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        SearchActivity searchActivity = this.this$0;
        InputBinding inputBinding = searchActivity.binding;
        if (inputBinding == null) {
            inputBinding = null;
        }
        // The layout is shown first and the recycler hidden second. Both read the binding field
        // anew, so they use the activity's current binding.
        ViewUtils.setVisible(inputBinding.layout);
        InputBinding inputBinding2 = searchActivity.binding;
        ViewUtils.setGone((inputBinding2 != null ? inputBinding2 : null).recycler);
        return Unit.INSTANCE;
    }
}
