/*
 * Coroutine body that collects the owner panel's rightAdapter flow with a LiveRoomInfoCollector
 * bound to the same panel, so each emitted room info updates that panel's state. invoke builds a
 * fresh job through create and starts it. label holds the resume point: 0 starts collection, and 1
 * means a suspended collect has resumed. The job returns Unit only after the flow completes.
 */
package app.gift.ui2;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.flow.Flow;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.utils.Cs;

public final class LiveRoomCollectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveModePanel owner;
    /**
     * The state machine position: 0 before collecting, 1 once collect has been started.
     */
    public int label;

    public LiveRoomCollectJob(LiveModePanel owner, kotlin.coroutines.Continuation<? super LiveRoomCollectJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LiveRoomCollectJob(this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((LiveRoomCollectJob) create((Cs) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                Flow $this$collect$iv = this.owner.rightAdapter;
                LiveRoomInfoCollector<Object> living = new LiveRoomInfoCollector<>(this.owner);
                // Set before collect so that when the suspended collect resumes this object,
                // invokeSuspend takes case 1 instead of starting a second collection.
                this.label = 1;
                Object collect = $this$collect$iv.collect(living, (kotlin.coroutines.Continuation) this);
                // The suspension marker is handed back up so the caller knows the job is paused;
                // it later continues through invokeSuspend.
                if (collect == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // On resume, a failure from the collection arrives in the result and is rethrown
                // here.
                ResultKt.throwOnFailure($result);
                break;
            // Only reached with a label other than 0 or 1, which this class never assigns; the job
            // ends with an IllegalStateException.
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
