/*
 * Awaits the first CachedMessage of a PagedRoomList flow and converts the payload with
 * PrivateRoomMapper.toRoomInfoPage into a PrivateRoomSection. The section is returned in a Success
 * with the message's expiresAt and headers. fetchRoomPage passes the awaiter to
 * CoroutineLauncher.withDispatcher, and invoke runs a copy from create. Failures while waiting or
 * converting end in ErrorResults.logInfoAndWrap.
 */
package app.lazy.pk;

import app.model5.CachedMessage;
import app.playback.Success;
import app.publish.PagedRoomList;
import app.strings.StringCodec;
import app.timing2.PrivateRoomSection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ErrorResults;

public final class RoomThemeAwaiter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before first(), 1 when resuming after it.
     */
    public int label;

    public final Flow<CachedMessage<PagedRoomList>> flow;

    public RoomThemeAwaiter(Flow<CachedMessage<PagedRoomList>> flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the flow is copied, so the new instance starts at label 0.
        return (Continuation<Unit>) (Continuation) (new RoomThemeAwaiter(flow, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the copy rather than this instance, starting with Unit.
        return ((RoomThemeAwaiter) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
                        // Set first so that the resumed invocation goes to case 1 and does not
                        // collect again.
                        label = 1;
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
                        // A failed resume result, such as one from an empty flow, is rethrown and
                        // captured.
                        ResultKt.throwOnFailure(value);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break;
                // Unexpected labels throw directly rather than producing an error result.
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
                // Casts the payload and converts it; a ClassCastException or an exception thrown
                // by the mapper is caught below.
                PrivateRoomSection section = PrivateRoomMapper.toRoomInfoPage((PagedRoomList) message.payload);
                return new Success<>(section, message.expiresAt, message.headers);
            } catch (Exception e) {
                error = e;
            }
        }

        String tag = StringCodec.decodeString("~}p1wywtirh");
        // Its result replaces the Success; the exception is passed twice with the decoded tag.
        return ErrorResults.logInfoAndWrap("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
