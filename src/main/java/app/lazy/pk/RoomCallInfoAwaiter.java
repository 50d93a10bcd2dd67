/*
 * Waits for the first CachedMessage of a PrivateRoomCallReply flow and converts its call info with
 * PrivateRoomMapper.toCallInfo. The result goes into a Success with the message's expiresAt and
 * headers. startCall builds the instance around the RPC flow, CoroutineLauncher.withDispatcher
 * runs it, and invoke works on a copy made by create. Exceptions while waiting or converting go to
 * ErrorResults.logInfoAndWrap, whose value is returned.
 */
package app.lazy.pk;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

import app.model5.CachedMessage;
import app.playback.Success;
import app.publish.PrivateRoomCall;
import app.publish.PrivateRoomCallReply;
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

public final class RoomCallInfoAwaiter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds 0 on entry and 1 after first() has been called.
     */
    public int label;

    public final Flow<CachedMessage<PrivateRoomCallReply>> flow;

    public RoomCallInfoAwaiter(Flow<CachedMessage<PrivateRoomCallReply>> flow, Continuation continuation) {
        // Arity 2 covers Function2's scope and completion arguments.
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) (new RoomCallInfoAwaiter(flow, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RoomCallInfoAwaiter) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Compared by identity with first()'s return value to tell a suspension from an immediate
        // result.
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        failed:
        {
            // label 0: start awaiting the first element; label 1: resumed with it
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(value);

                    try {
                        Flow source = flow;
                        // Assigned before first() so the resumed invocation continues at case 1.
                        this.label = 1;
                        value = FlowKt.first(source, this);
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
                        // Resumed failures, such as a flow that completed without elements, are
                        // rethrown into the error exit.
                        ResultKt.throwOnFailure(value);
                    } catch (Exception e) {
                        // CancellationException extends IllegalStateException, so a cancelled wait
                        // is also caught here and returned as an error result.
                        error = e;
                        break failed;
                    }
                    break;
                // This branch is not wrapped by any try, so an unexpected label throws straight to
                // the caller.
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
                PrivateRoomCall call = ((PrivateRoomCallReply) message.payload).getCallInfo();
                // No call info in the reply means a Success with a null value, not a failure.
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
