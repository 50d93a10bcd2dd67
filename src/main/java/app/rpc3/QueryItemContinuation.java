/*
 * Collects the first cached groups response from a flow and wraps its payload in a Success, or
 * returns an error result on failure. RpcApiImpl.queryItem supplies the flow, and withContext
 * executes this lambda through invoke, which calls create and then invokeSuspend. invokeSuspend is
 * a two-state machine tracked by label: the first call starts first and may suspend, and the
 * resumed call receives the collected message in obj.
 */
package app.rpc3;

import app.messages.GroupsResponse;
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

public final class QueryItemContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the head element of this flow is taken.
     */
    public final Flow<? extends CachedMessage<GroupsResponse>> $flow;
    /**
     * 0 before first is started and 1 once it has been requested; no other state exists.
     */
    public int label;

    public QueryItemContinuation(Flow<? extends CachedMessage<GroupsResponse>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance sharing the captured flow.
        return (Continuation<Unit>) (Continuation) new QueryItemContinuation(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((QueryItemContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // This rethrows an initial failure before the try is entered, so it is not mapped to
            // an error result.
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            // Rotates each printable ASCII character within the 94-character range starting at 33.
            String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
            char[] chars = new char[47];
            for (int index = 0; index < 47; index++) {
                int c = encoded.charAt(index);
                // Codes 33 to 127 are each moved four places lower, wrapping within 33..126, so 37
                // maps to 33; every other code is kept.
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    // Adding 94 undoes a negative remainder so the result lands in 0..93.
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
                // This is recorded before first is called, since a suspension re-enters the method
                // with this label.
                this.label = 1;
                obj = FlowKt.first(flow, this);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                // When first fails after resuming, this throws into the catch.
                ResultKt.throwOnFailure(obj);
            }
            CachedMessage it = (CachedMessage) obj;
            // The GroupsResponse payload is passed through with the wrapper's expiry and headers.
            return new Success<>(it.payload, it.expiresAt, it.headers);
        } catch (Exception e) {
            // Caught Exceptions turn into an error result; Errors are not caught.
            return ErrorResults.failure("ivvsvA", new StringBuilder(), e, StringDecoder.decode("~}p1wywtirh"), e);
        }
    }
}
