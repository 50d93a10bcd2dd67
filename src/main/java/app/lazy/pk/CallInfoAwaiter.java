/*
 * Waits on a RoomCallInfoMessage flow for its first CachedMessage. It maps the payload's call info
 * with PrivateRoomMapper.toCallInfo and returns it in a Success that keeps the message's expiresAt
 * and headers. updateCall creates an instance with a null completion, and invoke runs a copy made
 * by create. Any Exception thrown while waiting or mapping is routed to
 * ErrorResults.logInfoAndWrap, and that call's result is returned instead of a Success.
 */
package app.lazy.pk;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

import app.model5.CachedMessage;
import app.playback.Success;
import app.publish.PrivateRoomCall;
import app.publish.RoomCallInfoMessage;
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

public final class CallInfoAwaiter extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public final Flow<CachedMessage<RoomCallInfoMessage>> flow;

    public CallInfoAwaiter(Flow<CachedMessage<RoomCallInfoMessage>> flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the flow is carried over and the value argument is ignored, so every new instance
        // starts at label 0.
        return (Continuation<Unit>) (Continuation) (new CallInfoAwaiter(flow, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallInfoAwaiter) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        failed:
        {
            // label 0: start awaiting the first element; label 1: resumed with it
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(value);

                    try {
                        Flow source = flow;
                        // Set before first() so that a suspended call resumes in case 1 instead of
                        // collecting the flow a second time.
                        this.label = 1;
                        value = FlowKt.first(source, this);
                        // If first() returns without suspending, value already holds the message
                        // and control falls through to the mapping.
                        if (value == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break;
                case 1:
                    try {
                        // Rethrows a failure carried by the resumed result, for example the
                        // NoSuchElementException that first() raises on an empty flow.
                        ResultKt.throwOnFailure(value);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break;
                // This branch is outside any try, so its IllegalStateException reaches the caller
                // instead of becoming an error result.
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
                PrivateRoomCall call = ((RoomCallInfoMessage) message.payload).getCallInfo();
                // A reply with no call info gives a Success holding null, not an error.
                PrivateRoomCallInfo info = call != null ? PrivateRoomMapper.toCallInfo(call) : null;
                return new Success<>(info, message.expiresAt, message.headers);
            } catch (Exception e) {
                error = e;
            }
        }

        String tag = StringCodec.decodeString("~}p1wywtirh");
        return ErrorResults.logInfoAndWrap("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
