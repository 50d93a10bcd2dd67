/*
 * A one-shot coroutine body that asks an AvatarGridAdapter to redraw a single item, drawn at
 * random from a range built from 0 and the adapter's item count. RefreshLoop hands a new instance,
 * together with its dispatcher, to qOz.gK.eI each round. create makes a fresh instance bound to
 * the same adapter, and invoke chains create into invokeSuspend.
 */
package app.live.ui2;

import app.feed.AvatarGridAdapter;

import app.utils.Cs;

public final class NotifyChanged extends quN.g2 implements qFu.pw_2 {
    public final AvatarGridAdapter adapter;

    /**
     * The adapter is the only state, and create copies it into every new instance.
     */
    public NotifyChanged(AvatarGridAdapter adapter, kotlin.coroutines.Continuation<? super NotifyChanged> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.adapter = adapter;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NotifyChanged(adapter, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyChanged) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        AvatarGridAdapter adapter = this.adapter;

        // RefreshLoop launches this only when adapter.urls is non-empty, so the draw is not
        // normally made from an empty adapter.
        kotlin.ranges.IntProgression range = qK2.mi.FG(0, adapter.getItemCount());

        adapter.notifyItemChanged(qK2.mi.Ge(kotlin.random.Random.Default, range));
        return kotlin.Unit.INSTANCE;
    }
}
