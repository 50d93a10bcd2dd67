/*
 * Awaits the first CachedMessage from a GuideTipConfig stream and returns a Success holding that
 * GuideTipConfig with the message's expiresAt and headers. GiftServiceImpl.fetchRoomInfo creates
 * it with a null completion and passes it to withContext, which goes through invoke and create
 * before invokeSuspend runs. label records the resume point: 0 at start and 1 after first(). Every
 * caught exception leads to one logging call, and that call's value is returned.
 */
package app.gift.rpc;

import api.activation_giftbag.GuideTipConfig;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.model5.CachedMessage;
import app.playback.Success;
import app.strings.ReviewConfig;
import unnamed.StringHelper;

// Takes the first message of the flow and wraps its payload unchanged in a Success.
public final class RoomInfoFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any value other than 0 or 1 makes invokeSuspend throw.
     */
    public int label;
    public final Flow $messages;

    public RoomInfoFetcher(Flow $messages, Continuation completion) {
        super(2, completion);
        this.$messages = $messages;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Same flow with a new continuation; value is unused, so label starts at 0.
        return (Continuation<Unit>) (Continuation) new RoomInfoFetcher($messages, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unit is not a failure result, so the first-entry throwOnFailure check passes.
        return ((RoomInfoFetcher) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Exception error;
        failed: {
            if (label != 0) {
                // This IllegalStateException is thrown outside every try and escapes. Its text
                // comes from shifting each character between 33 and 127 by -37 within a
                // 94-character cycle.
                if (label != 1) {
                    char[] chars = new char[47];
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
                try {
                    // Rethrows a failed first() so that the catch logs it; otherwise result is the
                    // message.
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                // Outside the try, so a failure on entry propagates without logging.
                ResultKt.throwOnFailure(result);
                try {
                    Flow flow = $messages;
                    this.label = 1;
                    // An empty flow makes first() throw NoSuchElementException, which is then
                    // logged below.
                    result = FlowKt.first(flow, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                CachedMessage message = (CachedMessage) result;
                // A payload of any other type fails this cast and is logged like any other error.
                GuideTipConfig payload = (GuideTipConfig) message.payload;
                long expiresAtMillis = message.expiresAt;
                Map metadata = message.headers;
                return new Success<>(payload, expiresAtMillis, metadata);
            } catch (Exception e) {
                error = e;
            }
        }
        // logInfo receives the error and two strings, and its return value replaces the Success.
        String suffix = ReviewConfig.decodeString("~}p1wywtirh");
        return StringHelper.logInfo("ivvsvA", new StringBuilder(), error, suffix, error);
    }
}
