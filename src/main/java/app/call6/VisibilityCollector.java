package app.call6;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.image3.ImageLoader;
import app.sync5.InstallTask;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Block run for each status value. create stores the emitted value in task.
 */
public final class VisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object task;
    public final CallPayFragment fragment;

    public VisibilityCollector(CallPayFragment callPayFragment, Continuation<? super VisibilityCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = callPayFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VisibilityCollector collector = new VisibilityCollector(this.fragment, (Continuation) continuation);
        // invoke passes the emitted value as obj, so invokeSuspend reads it back from task.
        collector.task = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityCollector) (Object) create((InstallTask) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        InstallTask installTask = (InstallTask) this.task;
        CallPayFragment callPayFragment = this.fragment;
        View view = callPayFragment.panelLayout;
        if (view != null) {
            // 0 is VISIBLE and 8 is GONE. A null value hides the panel.
            view.setVisibility(installTask != null ? 0 : 8);
        }
        if (installTask != null) {
            FragmentActivity activity = callPayFragment.activity;
            // Without an activity the icon is not loaded, but the panel visibility above is still
            // updated.
            if (activity != null) {
                Lazy lazy = ImageLoader.serviceLazy;
                ImageLoader.loadWithFallbackDefaults(activity, callPayFragment.intimacyIcon, installTask.label, null, null, null, null, 120);
            }
        }
        return Unit.INSTANCE;
    }
}
