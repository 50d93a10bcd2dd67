/*
 * Sends a pause notification for the live session as a single-request coroutine. LiveApi.pauseLive
 * receives the captured appId and token, the app's package name and the current time in
 * milliseconds. The response is only written to the debug log; nothing is stored or shown, and no
 * view model is involved. If the request or its handling throws, the error is logged and reported
 * through StatsReporter.reportLeave. label marks whether invokeSuspend is starting (0) or resuming
 * with the request's result (1).
 */
package app.live.net;

import android.content.Context;

import app.live.api.LiveApi;

import app.core3.AppApplication;

import format.CharLoopHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.LogHelper;

import app.net5.GsonFactory;

import app.response.ApiResponse;

import app.flags2.StatsReporter;

import logging.Logger;

public final class ReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 sends the request and 1 handles its result. Other values throw IllegalStateException in
     * the default branch.
     */
    public int label;
    public final String appId;
    public final String token;

    public ReportTask(String appId, String token, Continuation<? super ReportTask> continuation) {
        super(2, (Continuation) continuation);
        this.appId = appId;
        this.token = token;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies appId and token into a new instance; value is ignored.
        return (Continuation<Unit>) (Continuation) new ReportTask(this.appId, this.token, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object response = null;
        Exception error = null;
        switch (this.label) {
            case 0:
                // A failed initial result is rethrown outside the try, so it is neither logged nor
                // reported here.
                ResultKt.throwOnFailure(result);
                try {
                    Context context = AppApplication.instance;
                    if (context == null) {
                        context = null;
                    }
                    String packageName = context.getPackageName();
                    LiveApi liveApi = GsonFactory.getInstance(LiveApi.class, true, true);
                    String appId = this.appId;
                    String token = this.token;
                    // The timestamp is taken when the request is made, not when the response
                    // arrives.
                    long currentTimeMillis = System.currentTimeMillis();
                    // Set before the call so a suspended pauseLive resumes into case 1.
                    this.label = 1;
                    response = liveApi.pauseLive(appId, token, packageName, currentTimeMillis, this);
                    if (response == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } catch (Exception e) {
                    error = e;
                }
                break;
            case 1:
                try {
                    // A failed Result from the resumed call is rethrown and captured as error.
                    ResultKt.throwOnFailure(result);
                    response = result;
                } catch (Exception e) {
                    error = e;
                }
                break;
            default:
                // Shift each printable ASCII character back by 37 within the range 33..126
                char[] toCharArray = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".toCharArray();
                for (int i = 0; i < 47; i++) {
                    int code = toCharArray[i];
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int wrapped = code % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        code = wrapped + 33;
                    }
                    toCharArray[i] = (char) code;
                }
                throw new IllegalStateException(new String(toCharArray));
        }
        if (error == null) {
            try {
                // A null response casts without error and is logged as null. A result of another
                // type makes the cast throw into the error path.
                ApiResponse apiResponse = (ApiResponse) response;
                Logger.INSTANCE.debug(CharLoopHelper.decode("hu1TywlVssqZmi{Qship"), CharLoopHelper.decode("teywiPmzi viwypxA") + apiResponse);
                return Unit.INSTANCE;
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = CharLoopHelper.decode("hu1TywlVssqZmi{Qship");
        LogHelper.logError("teywiPmzi ivvsvA", new StringBuilder(), error, tag);
        // Only the error path reports to StatsReporter; a completed pause sends no stats event.
        StatsReporter.INSTANCE.reportLeave(CharLoopHelper.decode("teywicpmzi"), CharLoopHelper.decode("i|gitxmsr"), CharLoopHelper.decode("ivvsvA") + error + "}");
        return Unit.INSTANCE;
    }
}
