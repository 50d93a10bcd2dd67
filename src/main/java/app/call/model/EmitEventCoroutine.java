/*
 * Coroutine body that publishes one Promotion to GiftEventBus.events. It follows the Kotlin
 * suspend-lambda state machine. create binds a fresh copy to a new continuation, invoke creates
 * and starts it, and invokeSuspend resumes at the label held in state.
 */
package app.call.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.game.notify.Promotion;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EmitEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume label: 0 before emitting, 1 after a suspended emit; any other value is rejected.
     */
    public int state;
    public final Promotion event;

    public EmitEventCoroutine(Promotion event, Continuation<? super EmitEventCoroutine> completion) {
        super(2, (Continuation) completion);
        this.event = event;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new EmitEventCoroutine(event, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((EmitEventCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                // Rethrows if the value passed in is a failure result.
                ResultKt.throwOnFailure(result);
                Promotion lastGift = GiftEventBus.lastGift;
                MutableSharedFlow<Promotion> events = GiftEventBus.events;
                // The label is advanced before emit, so that a later resume after suspension
                // continues at case 1 rather than emitting twice.
                this.state = 1;
                // COROUTINE_SUSPENDED means emit could not finish yet; returning it tells the
                // caller this coroutine will be resumed later.
                if (events.emit(this.event, this) == object) {
                    return object;
                }
                break;
            case 1:
                // Reached on resume after emit suspended; a failure delivered on resume is
                // rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // decode the message text
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String message = new String(cs);
                throw new IllegalStateException(message);
        }
        return Unit.INSTANCE;
    }
}
