/*
 * invokeSuspend is a two-step state machine over sendHeartbeat's EmptyMessage2 flow. Label 0
 * starts first(), label 1 resumes with its result, and the mapping step checks the payload type
 * before returning Unit. PrivateRoomRepositoryImpl.sendHeartbeat passes an instance with a null
 * completion to CoroutineLauncher.withDispatcher, and invoke runs a copy from create. Caught
 * exceptions go to ErrorResults.logInfoAndWrap.
 */
package app.lazy.pk;

import app.model5.CachedMessage;
import app.playback.Success;
import app.messages.EmptyMessage2;
import app.strings.StringCodec;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ErrorResults;

/**
 * Awaits the first sendHeartbeat reply and returns Unit as a Success with the reply's expiry
 * and headers. Exceptions become a wrapped error result.
 */
public final class RoomRuleAwaiter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Written as 1 right before first() is called.
     */
    public int label;

    public final Flow<CachedMessage<EmptyMessage2>> flow;

    public RoomRuleAwaiter(Flow<CachedMessage<EmptyMessage2>> flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a new instance that shares the flow; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) (new RoomRuleAwaiter(flow, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The instance invoke is called on is not run; the copy is.
        return ((RoomRuleAwaiter) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Returned unchanged from invokeSuspend whenever first() suspends.
        final Object suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        failed:
        {
            // label 0: start awaiting the first element; label 1: resumed with it
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(value);

                    try {
                        Flow source = flow;
                        // Needed before first() so that a resumed call skips case 0 and does not
                        // collect again.
                        label = 1;
                        value = FlowKt.first(source, this);
                        if (value == suspended2) {
                            return suspended2;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break;
                case 1:
                    try {
                        // Rethrows a failure delivered on resume, for example an empty flow's
                        // NoSuchElementException.
                        ResultKt.throwOnFailure(value);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break;
                // Unknown labels throw IllegalStateException without passing through the error
                // exit.
                default:
                    // Shift each printable ASCII character back by 37 within the 94-character range
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int wrapped = ch % 94;
                            if (wrapped < 0) {
                                wrapped += 94;
                            }
                            ch = wrapped + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    throw new IllegalStateException(new String(chars));
            }

            try {
                CachedMessage message = (CachedMessage) value;
                // The cast still checks the payload type; a mismatch throws ClassCastException
                // into the error path. The caller only gets Unit.
                EmptyMessage2 reply = (EmptyMessage2) message.payload;
                Unit unit = Unit.INSTANCE;
                return new Success<>(unit, message.expiresAt, message.headers);
            } catch (Exception e) {
                // Catches the ClassCastException from the payload check, among other failures.
                error = e;
            }
        }

        String tag = StringCodec.decodeString("~}p1wywtirh");
        // The same exception is given twice, with the decoded tag and a fresh StringBuilder.
        return ErrorResults.logInfoAndWrap("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
