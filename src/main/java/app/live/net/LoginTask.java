/*
 * Resumes a live session as a single-request coroutine. It calls LiveApi.resumeLive with the
 * captured appId and token plus the app's package name, then handles the outcome. On success, the
 * returned LiveRoomInfo2 goes to the view model's roomInfo, and its room id, live id and mode type
 * are copied into StatsReporter's static fields. Otherwise the server message is shown and
 * codeData gets 20. An exception during the call or the handling also ends with codeData 20, plus
 * an exception report.
 */
package app.live.net;

import android.content.Context;
import android.text.TextUtils;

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

import app.livedata2.LiveRoomInfo2;

import app.net5.GsonFactory;

import app.response.ApiResponse;

import app.flags2.StatsReporter;

import logging.Logger;
import app.activity.ToastUtils;

public final class LoginTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 issues the request and 1 handles the resumed result. Any other value reaches the default
     * branch and throws IllegalStateException.
     */
    public int label;
    public final String appId;
    public final String token;
    public final LiveViewModel viewModel;

    public LoginTask(String appId, String token, LiveViewModel liveViewModel, Continuation<? super LoginTask> continuation) {
        super(2, (Continuation) continuation);
        this.appId = appId;
        this.token = token;
        this.viewModel = liveViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Rebuilds the task with the same appId, token and view model; the value argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new LoginTask(this.appId, this.token, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object response = null;
        Exception error = null;
        switch (this.label) {
            case 0:
                // A failed start result is rethrown before the try, so it propagates instead of
                // setting codeData.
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
                    // Set before the call so that a suspended resumeLive resumes into case 1.
                    this.label = 1;
                    response = liveApi.resumeLive(appId, token, packageName, this);
                    if (response == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } catch (Exception e) {
                    error = e;
                }
                break;
            case 1:
                try {
                    // Unwraps the resumed Result; a failure becomes error and takes the shared
                    // error path below.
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
                // There is no null check here. A null response makes isSuccess throw, which the
                // catch handles as an exception, still setting codeData to 20.
                ApiResponse apiResponse = (ApiResponse) response;
                Logger.INSTANCE.debug(CharLoopHelper.decode("hu1TywlVssqZmi{Qship"), CharLoopHelper.decode("viWxevxPmzi viwypxA") + apiResponse);
                if (apiResponse.isSuccess()) {
                    LiveRoomInfo2 liveRoomInfo2 = (LiveRoomInfo2) apiResponse.getData();
                    this.viewModel.roomInfo.i5(liveRoomInfo2);
                    StatsReporter.INSTANCE.reportExposure(CharLoopHelper.decode("etmcwxevxcpmzi"), CharLoopHelper.decode("wyggiww"), "");
                    // Null room and live ids are replaced by CharLoopHelper.decode("") before
                    // being stored in StatsReporter.
                    String roomId = liveRoomInfo2.getRoomId();
                    StatsReporter.streamId = roomId == null ? CharLoopHelper.decode("") : roomId;
                    String liveId = liveRoomInfo2.getLiveId();
                    StatsReporter.pageId = liveId == null ? CharLoopHelper.decode("") : liveId;
                    StatsReporter.userLevel = liveRoomInfo2.getModeType();
                    StatsReporter.parentPage = CharLoopHelper.decode("s{riv");
                    // Success returns here, so the failure handling below runs only when isSuccess
                    // is false.
                    return Unit.INSTANCE;
                }
                if (!TextUtils.isEmpty(apiResponse.getMsg())) {
                    ToastUtils.showShortToast(apiResponse.getMsg());
                }
                // The exception path sets the same 20. The StatsReporter call separates the two
                // cases by its second and third arguments.
                this.viewModel.codeData.i5(Integer.valueOf(20));
                StatsReporter.INSTANCE.reportExposure(CharLoopHelper.decode("etmcwxevxcpmzi"), CharLoopHelper.decode("jempih"), CharLoopHelper.decode("wxexywA") + apiResponse.getStatus());
                return Unit.INSTANCE;
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = CharLoopHelper.decode("hu1TywlVssqZmi{Qship");
        LogHelper.logError("viWxevxPmzi ivvsvA", new StringBuilder(), error, tag);
        this.viewModel.codeData.i5(Integer.valueOf(20));
        StatsReporter.INSTANCE.reportExposure(CharLoopHelper.decode("etmcwxevxcpmzi"), CharLoopHelper.decode("i|gitxmsr"), CharLoopHelper.decode("ivvsvA") + error);
        return Unit.INSTANCE;
    }
}
