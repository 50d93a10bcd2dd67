/*
 * Waits for the first CachedMessage of a Flow and turns its ExchangeBalance payload, expiry and
 * headers into a Success. invoke makes a fresh copy with create and runs invokeSuspend on it, a
 * state machine whose label field marks whether FlowKt.first has been called, so a resumed call
 * continues at unpacking. Any Exception from the wait, a failed resumption or the casts becomes
 * the value returned by StringHelper.logInfoAndWrap.
 */
package app.service.quinary;

import app.exchange.ExchangeBalance;
import app.model5.CachedMessage;
import app.playback.Success;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.StringHelper;

public final class CurrencyFirstValueFetch extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Starts at 0 and becomes 1 just before first is called; invokeSuspend rejects any other
     * value.
     */
    public int label;

    /**
     * The flow is shared by every copy create makes, so each start collects it anew.
     */
    public final Flow flow;

    public CurrencyFirstValueFetch(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;

    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {

        // CurrencyRateSource constructs this lambda with a null continuation; the copy made here
        // is the one bound to a real continuation.
        return new CurrencyFirstValueFetch(flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast only to pass it to create; the copy starts with Unit as its result.
        return ((CurrencyFirstValueFetch) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;

        // Failures while resuming, collecting or unpacking end in the error result below.
        fetch:
        {
            // Label 1 means the runtime is resuming after first suspended, and result carries that
            // wait's Result.
            if (i != 0) {
                if (i != 1) {
                    // Rotates the printable ASCII characters to build the message.
                    char[] chars = new char[47];
                    for (int index = 0; index < 47; index++) {
                        int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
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
                    // A flow that completes without emitting makes first fail with
                    // NoSuchElementException, which is caught here as error.
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break fetch;
                }
            } else {
                // A failure delivered on the very first call is thrown before any try and escapes
                // to the caller.
                ResultKt.throwOnFailure(result);
                try {
                    Flow flow = this.flow;
                    // Advancing the label before first keeps a resumed call from starting a second
                    // collection.
                    this.label = 1;
                    result = FlowKt.first(flow, this);
                    // If an element was already available, result holds it and unpacking follows
                    // in this same call.
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break fetch;
                }
            }

            try {
                // A wrong element or payload type throws ClassCastException here, which the catch
                // below turns into the error result.
                CachedMessage message = (CachedMessage) result;
                ExchangeBalance payload = (ExchangeBalance) message.payload;
                long expiresAt = message.expiresAt;
                Map headers = message.headers;

                // Example: an ExchangeBalance with expiresAt 45000 and a header map gives
                // Success(balance, 45000, map).
                return new Success(payload, expiresAt, headers);
            } catch (Exception e) {
                error = e;
            }
        }
        // Reached only after an Exception was caught; it is passed twice, and Errors that are not
        // Exceptions are not caught.
        return StringHelper.logInfoAndWrap(
                "ivvsvA",
                new StringBuilder(),
                error,
                ReviewConfig.decodeString("~}p1wywtirh"),
                error
        );
    }
}
