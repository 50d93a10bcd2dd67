/*
 * Runs a coroutine that waits for the first element of a Flow, casts it to CachedMessage and
 * returns a Success holding Unit with the message's expiresAt and headers. invoke calls create to
 * get a fresh instance bound to the same flow, then starts its invokeSuspend, which uses label to
 * resume after suspension. Exceptions, including the one FlowKt.first throws for an empty flow,
 * are caught, and the value returned by StringHelper.logInfo becomes the result instead.
 */
package app.lazy.pk;

import app.model5.CachedMessage;
import app.playback.Success;
import app.strings.ReviewConfig;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import unnamed.StringHelper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowFirstContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before waiting on the flow, 1 after FlowKt.first has suspended; any other value reaches
     * the throwing branch.
     */
    public int label;
    public final Flow $flow;

    public FlowFirstContinuation(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FlowFirstContinuation(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FlowFirstContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // A label outside 0 and 1 is a resume state the machine never enters, so it ends in an
        // IllegalStateException.
        if (i != 0 && i != 1) {
            // Shifts the printable characters back to build the message
            char[] chars = new char[47];
            for (int j = 0; j < 47; j++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    // Java's % keeps the dividend's sign: code 34 gives -3, corrected to 91,
                    // giving 124.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[j] = (char) charAt;
            }
            throw new IllegalStateException(new String(chars));
        }
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (i == 0) {
                Flow flow = this.$flow;
                // Set before the call so that a later resume takes the else branch, with the
                // element or a failure in obj.
                this.label = 1;
                obj = FlowKt.first(flow, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            CachedMessage cachedMessage = (CachedMessage) obj;
            // The value is always Unit. Only expiresAt and headers are taken from the
            // message.
            return new Success<>(Unit.INSTANCE, cachedMessage.expiresAt, cachedMessage.headers);
        } catch (Exception e) {
            String tag = ReviewConfig.decodeString("~}p1wywtirh");
            return StringHelper.logInfo("ivvsvA", new StringBuilder(), e, tag, e);
        }
    }
}
