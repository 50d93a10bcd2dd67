/*
 * A suspending lambda that asks ItemRepository to fetch the single pop id held by a RankPopup and
 * then logs whether the fetch succeeded. State 0 builds a one-element id array, with a null pop id
 * replaced by an empty string, and calls fetchBatch. If that call suspends, the marker is
 * returned. On resume in state 1, the raw value is cast to kg_2 and unwrapped with aK(). Both
 * paths then log a prefix, the pop id and one of two words.
 */
package app.banner2;

import app.account.BuilderUtil.ExtractorLogHelper;

import logging.Logger;

import app.live.model2.RankPopup;

import app.strings.StringTable.ReviewConfig;

import app.user.ItemRepository;

import kotlin.coroutines.Continuation;

import qp5.kg_2;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds 0 before the fetch and 1 after it has been issued; any other value throws.
     */
    public int state;
    public final RankPopup repository;

    public SuspendFetchCoroutine(RankPopup repository, Continuation<? super SuspendFetchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SuspendFetchCoroutine(this.repository, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendFetchCoroutine) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        RankPopup repository = this.repository;
        Object payload;

        if (this.state == 0) {
            ResultKt.throwOnFailure(value);
            ItemRepository repository2 = ItemRepository.INSTANCE;
            String[] ids = new String[1];
            String popId = repository.getPopId();
            if (popId == null) {
                // new String(new char[0]) is the empty string, so the array sent to fetchBatch
                // never holds null.
                char[] chars = new char[0];
                popId = new String(chars);
            }

            ids[0] = popId;
            // The state is set before the call, so the resumed invocation takes the unwrap branch.
            this.state = 1;
            // When fetchBatch returns without suspending, its value is used directly and skips the
            // aK() unwrap from the resume path.
            payload = repository2.fetchBatch(ids, this);
            if (payload == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else if (this.state == 1) {
            ResultKt.throwOnFailure(value);
            // The unwrapped value may be a failure (kg_2.aK), which the log below reports.
            payload = ((kg_2) value).aK();
        } else {
            // Any state other than 0 or 1 ends in an IllegalStateException.
            char[] chars = new char[47];
            // Rotates printable ASCII characters to decode the message
            for (int i = 0; i < 47; i++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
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

        String tag = ReviewConfig.decodeString("PmziJmpxivKvsytJvekqirx");
        Logger logger = Logger.INSTANCE;
        StringBuilder sb = new StringBuilder();
        // getPopId is called again here, so a null id appears as "null" in the log, even though an
        // empty string was sent to the fetch.
        String messagePrefix = ReviewConfig.decodeString("viqszi hmepsk ") + repository.getPopId();
        sb.append(messagePrefix).append(' ');
        // The outcome depends only on whether payload is a kg_2.aK; any other value, including
        // null, selects the first word.
        String resultText = ReviewConfig.decodeString(!(payload instanceof kg_2.aK) ? "wyggiih" : "jempih");
        ExtractorLogHelper.logDebugLine(sb, resultText, logger, tag);
        return Unit.INSTANCE;
    }
}
