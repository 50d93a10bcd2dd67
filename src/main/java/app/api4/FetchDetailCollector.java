/*
 * Collects only the first CachedMessage of a flow and answers with a Success built from its
 * payload as GiftRuleResponse, its expiresAt and its headers. Control passes through invokeSuspend
 * twice when first() suspends, and label tells the two calls apart. An exception during the wait
 * or the casts yields whatever StringHelper.logInfoAndWrap returns.
 */
package app.api4;

import app.live.message.GiftRuleResponse;
import app.model5.CachedMessage;
import unnamed.StringHelper;
import app.playback.Success;
import app.strings.ReviewConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FetchDetailCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Shared by every instance that create makes from this one; it is read once, on the label 0
     * path.
     */
    public final Flow flow;

    public FetchDetailCollector(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchDetailCollector(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casts scope only to satisfy the signature; create ignores it, and the fresh copy is
        // started with Unit as its initial result.
        return ((FetchDetailCollector) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(result);
        } else if (i != 1) {
            // Guard branch: any label besides 0 and 1 throws IllegalStateException with a message
            // rebuilt character by character.
            String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
            char[] chars = new char[47];
            for (int index = 0; index < 47; index++) {
                int ch = encoded.charAt(index);
                // shift characters in 33..127 back by 37, wrapping within 94
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                // Codes outside 33 to 127, such as space (32), are copied through unchanged.
                chars[index] = (char) ch;
            }
            throw new IllegalStateException(new String(chars));
        }
        try {
            if (i == 0) {
                Flow flow = this.flow;
                // Must come before the call: if first() suspends, the resumed invokeSuspend relies
                // on label being 1.
                this.label = 1;
                result = FlowKt.first(flow, this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            CachedMessage cachedMessage = (CachedMessage) result;
            return new Success((GiftRuleResponse) cachedMessage.payload, cachedMessage.expiresAt, cachedMessage.headers);
        } catch (Exception e) {
            String message = ReviewConfig.decodeString("~}p1wywtirh");
            return StringHelper.logInfoAndWrap("ivvsvA", new StringBuilder(), e, message, e);
        }
    }
}
