/*
 * Coroutine body for a flow builder that emits exactly one value: the room mode of the room info
 * currently held by the owner's roomViewModel. create stores the given FlowCollector in
 * savedCollector on a fresh instance, and invoke runs invokeSuspend on that instance. label
 * records whether the emit has already been started, so a suspended emit resumes in case 1. When
 * there is no room info, a null mode is still emitted.
 */
package app.gift.ui2;

import androidx.appcompat.widget.DB;

import app.live.model2.RoomMode;

import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RoomTypeEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveModePanel owner;
    public int label;
    /**
     * The FlowCollector passed to create; invokeSuspend casts it back before emitting.
     */
    private Object savedCollector;

    public RoomTypeEmitter(LiveModePanel owner, kotlin.coroutines.Continuation<? super RoomTypeEmitter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object $result, kotlin.coroutines.Continuation<?> continuation) {
        RoomTypeEmitter emitter = new RoomTypeEmitter(this.owner, (kotlin.coroutines.Continuation) continuation);
        // It has to be kept on the new instance, because invokeSuspend receives only a result and
        // not the collector.
        emitter.savedCollector = $result;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) emitter;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((RoomTypeEmitter) create((FlowCollector) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                FlowCollector $this$emitAll = (FlowCollector) this.savedCollector;
                // The room info is read when the flow is collected, so each collection sees the
                // value current at that moment.
                LiveRoomInfo info = (this.owner.roomViewModel == null ? null : this.owner.roomViewModel).roomInfoLiveData.getValue();
                // A missing room info gives a null mode, and that null is still emitted.
                RoomMode mode = info != null ? info.getRoomMode() : null;
                // Set before emit so that a resumed call lands in case 1 instead of emitting
                // again.
                this.label = 1;
                if ($this$emitAll.emit(mode, (kotlin.coroutines.Continuation) this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            // Only reached with a label other than 0 or 1, which this class never assigns; the
            // coroutine ends with an IllegalStateException.
            default:
				// Shift-decode the error message
				char[] crashchars = new char[47];
				for (int i = 0; i < 47; i++) {
					int val = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
					if (val <= 127 && val >= 33) {
						int shifted = DB.hW(val, 33, 4, 94);
						if (shifted < 0) {
							shifted += 94;
						}
						val = shifted + 33;
					}
					crashchars[i] = (char) val;
				}
				String crashmsg = new String(crashchars);
				throw new IllegalStateException(crashmsg);
        }
        return Unit.INSTANCE;
    }
}
