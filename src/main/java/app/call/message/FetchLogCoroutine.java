/*
 * Fetches charge detail for a key and logs it beside a caller-supplied message, written as a
 * suspend-lambda state machine. invoke builds a fresh instance, and invokeSuspend runs in two
 * stages: label 0 requests getChargeDetail from an AccountApi instance, and label 1 resumes with
 * that request's result after a suspension. Both paths meet at one logging step, and exceptions
 * from the request or from logging end the coroutine quietly with Unit.
 */
package app.call.message;

import logging.Logger;
import app.api3.AccountApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class FetchLogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point: 0 before the request, 1 after it suspended; any other value is rejected.
     */
    public int label;
    public final String key;
    public final String message;

    public FetchLogCoroutine(String key, String message, Continuation<? super FetchLogCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.key = key;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured key and message into a new instance bound to completion, so each run
        // keeps its own label.
        return (Continuation) (new FetchLogCoroutine(key, message, (Continuation) completion));
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((FetchLogCoroutine) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            // Labels other than 0 and 1 throw an IllegalStateException; its text comes from
            // shifting each character in 33..127 by -37 modulo 94, adding 94 because Java's %
            // keeps a negative sign.
            if (label != 1) {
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
                String decoded = new String(chars);
                throw new IllegalStateException(decoded);
            }
            try {
                // On resumption a failed request is rethrown here and swallowed, ending with Unit.
                ResultKt.throwOnFailure(result);
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(result);
            try {
                AccountApi api = GsonFactory.getInstance(AccountApi.class, true, true);
                // The label is set before the call, so a later resume enters the label-1 branch
                // instead of repeating the request.
                this.label = 1;
                result = api.getChargeDetail(key, this);
                if (result == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        }

        try {
            // A result of another type or a null response fails here and is ignored, so nothing is
            // logged.
            ApiResponse response = (ApiResponse) result;
            Logger.info(ReviewConfig.decode("QiwwekiLiptiv"), ReviewConfig.decode("viuyiwx hyvexmsr ") + message + ReviewConfig.decode("   ") + response.getData());
        } catch (Exception e) {
        }

        return Unit.INSTANCE;
    }
}
