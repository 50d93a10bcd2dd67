/*
 * Waits five seconds inside the scope it is launched in. It then emits UploadTimeout on the
 * uploader's event flow, unless the uploader has started uploading. The scope arrives as the value
 * passed to create and is kept in L$0 across the delay, so isActive can be checked after resuming.
 * Labels 1 and 2 mark the delay and the emit.
 */
package app.guide;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import coroutinecore.Delays;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import time.TimeSpan;
import time.TimeSpanUnit;
import timeutil.TimeSpans;

public final class DelayedStateEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object L$0;
    public int label;
    public final MediaUploader this$0;

    public DelayedStateEmitter(MediaUploader $receiver, Continuation<? super DelayedStateEmitter> completion) {
        super(2, (Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        DelayedStateEmitter emitter = new DelayedStateEmitter(this.this$0, (Continuation) completion);
        // The launch receiver scope must be stored here, because invokeSuspend reads it back as
        // $this$launch both on the first run and on resume.
        emitter.L$0 = value;
        return (Continuation) emitter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DelayedStateEmitter) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        CoroutineScope $this$launch;
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultKt.throwOnFailure($result);
                    return Unit.INSTANCE;
                }
                // Labels other than 0, 1 and 2 throw IllegalStateException.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            $this$launch = (CoroutineScope) L$0;
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            $this$launch = (CoroutineScope) L$0;
            int initMarker = TimeSpan.initMarker;
            // TimeSpans.of(5, SECONDS) gives the five-second timeout that is passed to
            // delayDuration.
            long timeout = TimeSpans.of(5, TimeSpanUnit.SECONDS);
            L$0 = $this$launch;
            this.label = 1;
            if (Delays.delayDuration(timeout, this) == suspended) {
                return suspended;
            }
        }
        // Example: if the scope was cancelled during the wait, or uploading became true, nothing
        // is emitted and the task ends. Only a still-active uploader that is not uploading gets
        // the timeout event.
        if (CoroutineScopeKt.isActive($this$launch) && !this.this$0.uploading) {
            MutableSharedFlow<UploadEvent> events = this.this$0.events;
            UploadEvent.UploadTimeout event = UploadEvent.UploadTimeout.INSTANCE;
            // The scope is not needed past this point, so L$0 is cleared before the emit can
            // suspend.
            L$0 = null;
            this.label = 2;
            if (events.emit(event, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
