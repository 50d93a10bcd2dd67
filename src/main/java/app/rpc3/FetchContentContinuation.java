/*
 * Awaits the first cached translation notice from a flow and turns it into a Success holding
 * ContentData, or into an error result if collecting fails. RpcApiImpl.fetchContent builds the
 * flow and runs this lambda through withContext, which calls invoke; invoke calls create and then
 * invokeSuspend. The label field records how far invokeSuspend got: 0 before the first suspension
 * and 1 after it, so a resumed call skips straight to unpacking the message.
 */
package app.rpc3;

import app.messages.TranslationNotice;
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

import util.ContentData;

public final class FetchContentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the first element of this flow is read; anything emitted later is never consumed.
     */
    public final Flow<? extends CachedMessage<TranslationNotice>> $flow;
    /**
     * Resume point of the state machine; only 0 and 1 are valid, and any other value throws.
     */
    public int label;

    public FetchContentContinuation(Flow<? extends CachedMessage<TranslationNotice>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured flow into a fresh instance bound to the given continuation, so each
        // run starts with label 0.
        return (Continuation<Unit>) (Continuation) new FetchContentContinuation(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchContentContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // This check is outside the try, so a failure handed in on the first run propagates
            // instead of becoming an error result.
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            // Rotates each printable ASCII character within the 94-character range starting at 33.
            String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
            char[] chars = new char[47];
            for (int index = 0; index < 47; index++) {
                int c = encoded.charAt(index);
                // Each character from 33 to 127 moves back four places, wrapping inside 33..126,
                // so 34 becomes 124 and 33 becomes 123; characters outside that range are copied
                // unchanged.
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    // Java's remainder keeps the dividend's sign, so a negative value is lifted
                    // back into 0..93 here.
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
                // Set before calling first so that a resumed call takes the label 1 branch.
                this.label = 1;
                obj = FlowKt.first(flow, this);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                // This check is inside the try, so a failure delivered on resumption reaches the
                // catch below.
                ResultKt.throwOnFailure(obj);
            }
            CachedMessage it = (CachedMessage) obj;
            TranslationNotice notice = (TranslationNotice) it.payload;
            // The notice's show and content values become the ContentData, while expiry and
            // headers pass through from the cache wrapper.
            return new Success<>(new ContentData(notice.getShow(), notice.getContent()), it.expiresAt, it.headers);
        } catch (Exception e) {
            // Only Exception is caught, so Errors still propagate; the caught exception is passed
            // to the failure builder twice.
            return ErrorResults.failure("ivvsvA", new StringBuilder(), e, StringDecoder.decode("~}p1wywtirh"), e);
        }
    }
}
