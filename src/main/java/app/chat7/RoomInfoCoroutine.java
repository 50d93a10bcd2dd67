package app.chat7;

import app.chat.input.ChatInputPanel;
import room.RoomInfo;

/**
 * Copies the room start time into the input panel's sendDelay each time room info is emitted.
 */
public final class RoomInfoCoroutine extends quN.g2 implements qFu.pw_2 {
    public Object info;
    public final ChatFragment owner;

    public RoomInfoCoroutine(ChatFragment owner, qxy.al_2<? super RoomInfoCoroutine> continuation) {
        super(2, (qxy.al_2) continuation);
        this.owner = owner;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        RoomInfoCoroutine coroutineVar = new RoomInfoCoroutine(this.owner, (qxy.al_2) continuation);
        coroutineVar.info = obj;
        return (qxy.al_2<qp5.nN>) (qxy.al_2) coroutineVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomInfoCoroutine) (Object) create((RoomInfo) obj, (qxy.al_2) obj2)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g coroutineSingletons = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        RoomInfo roomInfo = (RoomInfo) this.info;
        // A null room info or a missing input panel leaves the previous sendDelay unchanged.
        if (roomInfo != null) {
            ChatInputPanel chatPresenter = this.owner.chatPresenter;
            if (chatPresenter != null) {
                chatPresenter.sendDelay = roomInfo.startTime;
            }
        }
        return qp5.nN.u;
    }
}
