/*
 * Sends one report through ReportApi.sendReport and logs whether the server accepted it, with no
 * retry. The attempt field serves as the state label: 0 for a fresh start, 1 after sendReport has
 * suspended, and any other value throws. An exception from the call, a failed resumption or a bad
 * response ends the coroutine with Unit, so the caller never sees the error.
 */
package app.core2;

import app.strings.ReviewConfig;

import logging.Logger;

import app.api3.ReportApi;

import app.net5.GsonFactory;

import app.response.ApiResponse;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class ReportSendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Despite its name, this field is the resume label and not a retry count.
     */
    public int attempt;
    public final int $eventType;
    public final String $payload;
    public final String $sessionId;
    public final String $token;
    public final String $uid;

    public ReportSendTask(String sessionId, String uid, String token, int eventType, String payload, Continuation<? super ReportSendTask> continuation) {
        super(2, (Continuation) continuation);
        $sessionId = sessionId;
        $uid = uid;
        $token = token;
        $eventType = eventType;
        $payload = payload;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportSendTask($sessionId, $uid, $token, $eventType, $payload, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReportSendTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = attempt;
        if (state != 0) {
            if (state != 1) {
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int wrapped = code % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        code = wrapped + 33;
                    }
                    chars[index] = (char) code;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            try {
                // When the suspended request failed, the error is swallowed and nothing is logged.
                ResultKt.throwOnFailure(result);
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        } else {
            // This is outside the try, so a failure result passed in on the first entry propagates
            // to the caller.
            ResultKt.throwOnFailure(result);
            try {
                ReportApi reportApi = (ReportApi) GsonFactory.getInstance(ReportApi.class, true, true);
                String sessionId = $sessionId;
                String uid = $uid;
                String token = $token;
                int eventType = $eventType;
                String payload = $payload;
                // The label must be set before the call, so that a resumption after a suspension
                // goes to the response branch.
                attempt = 1;
                result = reportApi.sendReport(sessionId, uid, token, eventType, payload, this);
                // On suspension the response arrives later through a new invokeSuspend call with
                // attempt set to 1.
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        }
        try {
            // The response may come from the direct return or from the resumed value. A cast
            // failure or a null result is caught below and ends quietly.
            if (((ApiResponse) result).isSuccess()) {
                Logger.info(ReviewConfig.decodeString("GeppWxexywLiptiv"), ReviewConfig.decodeString("jeoi gepp rsx jmrmwl vitsvx wyg"));
            } else {
                Logger.info(ReviewConfig.decodeString("GeppWxexywLiptiv"), ReviewConfig.decodeString("jeoi gepp rsx jmrmwl vitsvx jemp "));
            }
        } catch (Exception e) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
