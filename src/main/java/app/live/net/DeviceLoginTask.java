/*
 * Ends a live session as a single-request coroutine. It reads the user id from UserRepository and
 * the app's package name, then calls LiveApi.endLive with them plus the captured appId and token.
 * The outcome goes into the shared LiveViewModel and StatsReporter. The label field tracks where
 * invokeSuspend resumes, and deviceId is kept in a field so it is still available after a
 * suspension. A successful response feeds authResult. Any other response shows its message and
 * sets codeData to 30. An Exception thrown during the call or the handling sets codeData to 40.
 */
package app.live.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.zM;

import app.live.api.LiveApi;

import app.lazy.CommonUtils;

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

import app.fragment.PrefsStore;

import app.response.ApiResponse;

import app.flags2.StatsReporter;

import app.user.UserRepository;

import logging.Logger;
import app.activity.ToastUtils;

public final class DeviceLoginTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 issues the request and 1 handles the resumed result. Any other value reaches
     * the default branch and throws IllegalStateException.
     */
    public int label;
    /**
     * Holds the user id across the suspension, because locals are lost when invokeSuspend returns
     * COROUTINE_SUSPENDED. Case 1 reads it back for the log line.
     */
    public String deviceId;
    public final String appId;
    public final String token;
    public final LiveViewModel viewModel;

    public DeviceLoginTask(String appId, String token, LiveViewModel liveViewModel, Continuation<? super DeviceLoginTask> continuation) {
        super(2, (Continuation) continuation);
        this.appId = appId;
        this.token = token;
        this.viewModel = liveViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored. A fresh instance with the same appId, token and view
        // model is built, so each launch has its own label and deviceId.
        return (Continuation<Unit>) (Continuation) new DeviceLoginTask(this.appId, this.token, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance for this scope and continuation, then starts it with Unit as the
        // first result, which case 0 passes to throwOnFailure.
        return ((DeviceLoginTask) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        String deviceId = null;
        Object response = null;
        Exception error = null;
        switch (this.label) {
            case 0:
                // A failed first result is rethrown here, outside the try, so it propagates to the
                // caller instead of reaching the error path below.
                ResultKt.throwOnFailure(result);
                try {
                    deviceId = UserRepository.getUid();
                    Context context = AppApplication.instance;
                    // If instance is null, getPackageName below throws, and the catch turns that
                    // into the error path with codeData 40.
                    if (context == null) {
                        context = null;
                    }
                    String packageName = context.getPackageName();
                    LiveApi liveApi = GsonFactory.getInstance(LiveApi.class, true, true);
                    String appId = this.appId;
                    String token = this.token;
                    this.deviceId = deviceId;
                    // label is set before the call so that, if endLive suspends, the resume
                    // re-enters at case 1 with the network result.
                    this.label = 1;
                    response = liveApi.endLive(appId, deviceId, packageName, token, this);
                    if (response == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } catch (Exception e) {
                    error = e;
                }
                break;
            case 1:
                deviceId = this.deviceId;
                try {
                    // A failed result from the suspended call is rethrown here and captured as
                    // error. It then gets the same handling as a failure thrown directly in case
                    // 0.
                    ResultKt.throwOnFailure(result);
                    response = result;
                } catch (Exception e) {
                    error = e;
                }
                break;
            default:
                // Shift each printable ASCII character back by 37 within the range 33..126
                char[] toCharArray = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".toCharArray();
                // All 47 characters are visited; spaces (32) fall below 33 and stay unchanged.
                // Wrap example: code 33 minus 37 is -4, -4 % 94 is -4 in Java, adding 94 gives 90,
                // and adding 33 gives 123.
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
                // A result of another type makes this cast throw, and the catch at the end sends
                // it to the error path.
                ApiResponse apiResponse = (ApiResponse) response;
                Logger.INSTANCE.debug(CharLoopHelper.decode("hu1TywlVssqZmi{Qship"), CharLoopHelper.decode("hu1pmzi wxst pmzi ") + deviceId + CharLoopHelper.decode("0viwypxA") + apiResponse);
                // A null response is handled like a failed one. TextUtils.isEmpty(null) is true,
                // so no toast is shown, and the status is reported as null.
                if (apiResponse != null && apiResponse.isSuccess()) {
                    ((zM) this.viewModel.authResult).i5(apiResponse.getData());
                    StatsReporter.INSTANCE.reportLeave(CharLoopHelper.decode("wxstcpmzi"), CharLoopHelper.decode("wyggiww"), "");
                } else {
                    if (!TextUtils.isEmpty(apiResponse != null ? apiResponse.getMsg() : null)) {
                        ToastUtils.showShortToast(apiResponse.getMsg());
                    }
                    // 30 marks a non-success response; the exception path below uses 40 instead.
                    this.viewModel.codeData.i5(Integer.valueOf(30));
                    Integer status = apiResponse != null ? Integer.valueOf(apiResponse.getStatus()) : null;
                    StatsReporter.INSTANCE.reportLeave(CharLoopHelper.decode("wxstcpmzi"), CharLoopHelper.decode("jempih"), CharLoopHelper.decode("ivvsvA") + status + '}');
                }
                // Both the success and the failure branch reach this reset of the stored flag and
                // CommonUtils.sharedIndex. The error path after the catch skips it.
                PrefsStore.put(Boolean.FALSE, CharLoopHelper.decode("oi}cwxevxcpmzi"));
                CommonUtils.sharedIndex = 0;
                return Unit.INSTANCE;
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = CharLoopHelper.decode("hu1TywlVssqZmi{Qship");
        LogHelper.logError("hu1pmzi wxst pmzi ivvsvA", new StringBuilder(), error, tag);
        // Reached only when error is set, including an exception thrown while handling an
        // otherwise successful response.
        this.viewModel.codeData.i5(Integer.valueOf(40));
        StatsReporter.INSTANCE.reportLeave(CharLoopHelper.decode("wxstcpmzi"), CharLoopHelper.decode("i|gitxmsr"), CharLoopHelper.decode("ivvsvA") + error + "}");
        return Unit.INSTANCE;
    }
}
