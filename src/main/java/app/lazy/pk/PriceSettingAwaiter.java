/*
 * Turns the first CachedMessage of a UidPriceSettingMessage flow into a Success holding a
 * PrivateRoomPriceSetting, with the message's expiresAt and headers. fetchPriceSetting builds it
 * around the RPC flow and hands it to CoroutineLauncher.withDispatcher, and invoke then runs a
 * fresh copy made by create. The label field lets invokeSuspend be entered again after first()
 * suspends. Exceptions from waiting or mapping end in ErrorResults.logInfoAndWrap.
 */
package app.lazy.pk;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting;

import app.model5.CachedMessage;
import app.playback.Success;
import app.publish.TariffRate;
import app.publish.UidPriceSettingMessage;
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

public final class PriceSettingAwaiter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the first call and 1 once first() has been started; no other value is handled.
     */
    public int label;

    public final Flow<CachedMessage<UidPriceSettingMessage>> flow;

    public PriceSettingAwaiter(Flow<CachedMessage<UidPriceSettingMessage>> flow, Continuation continuation) {
        // 2 is the arity of Function2: the scope argument and the completion.
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) (new PriceSettingAwaiter(flow, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unit is the start value, so the throwOnFailure in case 0 passes and collection begins.
        return ((PriceSettingAwaiter) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
                        // Must come before first(), because the resumed call reads label to learn
                        // that the wait has already begun.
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
                        // A flow that fails or completes without emitting surfaces here as a
                        // thrown exception and goes to the error path.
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
                TariffRate rate = ((UidPriceSettingMessage) message.payload).priceSetting();
                PrivateRoomPriceSetting setting;
                // A null TariffRate gives a Success with a null setting; otherwise min, price and
                // award go into the constructor in that order.
                if (rate != null) {
                    setting = new PrivateRoomPriceSetting(rate.getMin(), rate.getPrice(), rate.getAward());
                } else {
                    setting = null;
                }

                return new Success<>(setting, message.expiresAt, message.headers);
            } catch (Exception e) {
                error = e;
            }
        }

        // This is the shared failure exit: the exception is passed twice to
        // ErrorResults.logInfoAndWrap along with the decoded tag, and that call's result is
        // returned.
        String tag = StringCodec.decodeString("~}p1wywtirh");
        return ErrorResults.logInfoAndWrap("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
