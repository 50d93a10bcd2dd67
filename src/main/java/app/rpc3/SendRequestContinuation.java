/*
 * Awaits the first cached reply to a device-scene report and signals completion with a Success
 * carrying Unit, or with an error result if the flow fails. RpcApiImpl.sendRequest creates the
 * flow and passes this lambda to withContext, which calls invoke, then create, then invokeSuspend.
 * The label field lets invokeSuspend resume: label 0 begins waiting on first, and label 1 picks up
 * the reply that first delivered.
 */
package app.rpc3;

import app.messages.EmptyReply;
import app.model5.CachedMessage;
import app.playback.Success;
import app.strings.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import unnamed.ErrorResults;

public final class SendRequestContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the first reply in this flow is awaited; its contents are not inspected.
     */
    public final Flow<? extends CachedMessage<EmptyReply>> $flow;
    /**
     * Tracks whether first has been started (1) or not (0); any other value triggers the exception
     * branch.
     */
    public int label;

    public SendRequestContinuation(Flow<? extends CachedMessage<EmptyReply>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // This returns a fresh lambda over the same flow, bound to the supplied continuation.
        return (Continuation<Unit>) (Continuation) new SendRequestContinuation(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SendRequestContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // An initial failure is rethrown outside the try and therefore reaches the caller
            // unconverted.
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            // Rotates each printable ASCII character within the 94-character range starting at 33.
            String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
            char[] chars = new char[47];
            for (int index = 0; index < 47; index++) {
                int c = encoded.charAt(index);
                // Characters 33 to 127 shift down by four with wraparound into 33..126, so 38
                // becomes 34; other characters are left alone.
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    // This keeps the remainder non-negative after Java's signed % operator.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        }
        try {
            if (i == 0) {
                Flow flow = this.$flow;
                // The label is set before first is called, so a resumption lands in the else
                // branch.
                this.label = 1;
                obj = FlowKt.first(flow, this);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                // A failure from first on resumption is thrown here and handled by the catch.
                ResultKt.throwOnFailure(obj);
            }
            CachedMessage it = (CachedMessage) obj;
            // The EmptyReply payload is ignored: the Success always carries Unit plus the
            // wrapper's expiry and headers.
            return new Success<>(Unit.INSTANCE, it.expiresAt, it.headers);
        } catch (Exception e) {
            // Exceptions are converted into an error result, while Errors propagate.
            return ErrorResults.failure("ivvsvA", new StringBuilder(), e, StringDecoder.decode("~}p1wywtirh"), e);
        }
    }
}
