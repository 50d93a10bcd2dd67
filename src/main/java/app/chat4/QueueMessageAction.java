/*
 * Handles each event for the onEach step in DebouncedFlushTask: it casts the emitted value to
 * NimMessageInfo and puts it on MessageRepository.messageQueue, which MessageQueueCollector later
 * drains in batches.
 */
package app.chat4;

import com.syradex.lite.vibe.app.lib_commons.model.NimMessageInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class QueueMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted value for this run, set by create before invokeSuspend reads it.
     */
    public Object message;

    public QueueMessageAction() {
        super(0);
        throw null;
    }

    public QueueMessageAction(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        QueueMessageAction queueMessageAction = new QueueMessageAction(2, $completion);
        queueMessageAction.message = value;
        return (Continuation<Unit>) (Continuation) queueMessageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueueMessageAction) (Object) create((NimMessageInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            // put waits for space if the queue has a capacity limit and is full, and a null
            // message throws NullPointerException.
            MessageRepository.messageQueue.put((NimMessageInfo) this.message);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any failure, including the InterruptedException that put can throw, is rethrown
            // unchanged and ends the flow collection in DebouncedFlushTask.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
