/*
 * Awaits the first element of an untyped Flow, casts it to CachedMessage and returns its payload
 * unchanged in a Success with expiresAt and headers. submitFeedback creates it for
 * CoroutineLauncher.withDispatcher, and invoke runs a copy made by create. Failures go to
 * ErrorResults.logInfoAndWrap.
 */
package app.lazy.pk;

import app.model5.CachedMessage;
import app.playback.Success;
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

public final class RoomStatusAwaiter extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    /**
     * The raw Flow type means nothing checks the element type until the CachedMessage cast below.
     */
    public final Flow flow;

    public RoomStatusAwaiter(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The copy shares this flow and starts at label 0.
        return (Continuation<Unit>) (Continuation) (new RoomStatusAwaiter(flow, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RoomStatusAwaiter) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
                        // Set before first() so that resumption enters case 1.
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
                        // A failed resume result is rethrown here and captured for the error exit.
                        ResultKt.throwOnFailure(value);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break;
                default:
                    // Shift each printable ASCII character back by 37 within the 94-character range
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        // Codes from 33 to 127 are moved back 37 places and wrapped: 50 becomes 13
                        // and then 46, while 36 becomes -1, wraps to 93 and then becomes 126.
                        // Codes outside that range are kept.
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
                // An element that is not a CachedMessage throws ClassCastException into the catch.
                CachedMessage message = (CachedMessage) value;
                // The payload is passed on without a cast or conversion.
                return new Success<>(message.payload, message.expiresAt, message.headers);
            } catch (Exception e) {
                error = e;
            }
        }

        String tag = StringCodec.decodeString("~}p1wywtirh");
        return ErrorResults.logInfoAndWrap("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
