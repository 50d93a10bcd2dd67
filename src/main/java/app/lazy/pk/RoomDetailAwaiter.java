/*
 * Awaits the first CachedMessage of a BusinessHours flow and returns its payload as it is in a
 * Success, with the message's expiresAt and headers. fetchSetting runs it through
 * CoroutineLauncher.withDispatcher, and invoke starts a copy built by create. Anything thrown
 * while waiting or building the Success is returned through ErrorResults.logInfoAndWrap.
 */
package app.lazy.pk;

import app.model5.CachedMessage;
import app.playback.Success;
import app.publish.BusinessHours;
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

public final class RoomDetailAwaiter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 means not yet started; 1 means first() is pending or has finished.
     */
    public int label;

    public final Flow<CachedMessage<BusinessHours>> flow;

    public RoomDetailAwaiter(Flow<CachedMessage<BusinessHours>> flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The copy reuses the flow reference and begins at label 0.
        return (Continuation<Unit>) (Continuation) (new RoomDetailAwaiter(flow, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RoomDetailAwaiter) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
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
                        // Set first so that a later resume does not restart collection of the
                        // flow.
                        label = 1;
                        value = FlowKt.first(source, this);
                        // The suspension is passed upward, and the result arrives later through
                        // case 1.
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
                        // Rethrows the failure inside the resume result. CancellationException is
                        // an Exception, so cancellation also ends in the error exit.
                        ResultKt.throwOnFailure(value);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break;
                // Thrown without any wrapping, unlike the failures caught in the other branches.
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
                // The payload is not cast here, so this awaiter performs no type check.
                return new Success<>(message.payload, message.expiresAt, message.headers);
            } catch (Exception e) {
                error = e;
            }
        }

        String tag = StringCodec.decodeString("~}p1wywtirh");
        // Its return value replaces the Success as the coroutine's result.
        return ErrorResults.logInfoAndWrap("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
