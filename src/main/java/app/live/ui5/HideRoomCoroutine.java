/*
 * Coroutine body, bound to a LiveRoomPresenter, that takes the room out of its showing state in
 * one pass without suspending. It sets the view model's isShowing live data to false, posts a
 * TaggedValue with tag 4122, then calls presenter.onLocalAudioChanged(false). create builds a
 * fresh instance for the same presenter, and invoke runs create and then invokeSuspend, following
 * the Kotlin SuspendLambda contract.
 */
package app.live.ui5;

import app.live.features.TaggedValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.bag3.LiveRoomViewModel;

public final class HideRoomCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveRoomPresenter presenter;

    public HideRoomCoroutine(LiveRoomPresenter user_state, Continuation<? super HideRoomCoroutine> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.presenter = user_state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideRoomCoroutine(this.presenter, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        return ((HideRoomCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any state is changed.
        ResultKt.throwOnFailure(obj);
        LiveRoomPresenter presenter = this.presenter;
        LiveRoomViewModel liveRoomViewModel = presenter.viewModel;
        if (liveRoomViewModel == null) {
            liveRoomViewModel = null;
        }
        liveRoomViewModel.mutableIsShowingLiveData.setValue(Boolean.FALSE);
        String tag = LiveRoomPresenter.TAG4;
        AppEventBus.post(new TaggedValue(4122, null));
        // Audio is switched off only after the showing flag is cleared and the event is posted.
        presenter.onLocalAudioChanged(false);
        return Unit.INSTANCE;
    }
}
