/*
 * Copies the start time of each delivered RoomInfo into the chat fragment's input panel as its
 * send delay. create stores the incoming value in info on a fresh instance, and invoke runs
 * invokeSuspend right away. A null room info or a missing input panel leaves the panel unchanged.
 * The body never suspends and always returns Unit.
 */
package app.chat7;

import app.chat.input.ChatInputPanel;
import room.RoomInfo;

public final class RoomInfoCoroutine extends quN.g2 implements qFu.pw_2 {
    public Object info;
    public final ChatFragment owner;

    public RoomInfoCoroutine(ChatFragment owner, kotlin.coroutines.Continuation<? super RoomInfoCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        RoomInfoCoroutine coroutineVar = new RoomInfoCoroutine(this.owner, (kotlin.coroutines.Continuation) continuation);
        coroutineVar.info = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutineVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomInfoCoroutine) (Object) create((RoomInfo) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        RoomInfo roomInfo = (RoomInfo) this.info;
        if (roomInfo != null) {
            ChatInputPanel chatPresenter = this.owner.inputPanel;
            if (chatPresenter != null) {
                // Each delivery overwrites the previous value, so the start time of the latest
                // non-null RoomInfo is the one kept.
                chatPresenter.sendDelay = roomInfo.startTime;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
