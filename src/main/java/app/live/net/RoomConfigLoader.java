/*
 * Starts a live session and applies the room setup it returns. invokeSuspend gathers local inputs
 * first: the package name, a stored boolean turned into 1 or 2, and a camera support flag turned
 * into 1 or 2. It then calls LiveApi.startLive with these and the eleven captured values. On
 * success it clears the view model's loading flag, publishes the show-game value and room info,
 * fills StatsReporter's static fields and reports the call's duration. It then either starts
 * UploadCheckScheduler's timer for solo or chat rooms or passes a ResetCoroutine to qOz.gK.eI. A
 * non-success response goes to statusData, and an exception sets codeData to 10. label tracks
 * three stages: before the request, after it, and after that last call.
 */
package app.live.net;

import android.content.Context;

import androidx.lifecycle.zM;

import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.syradex.lite.vibe.app.live.liveroom.data.SwitchConfig;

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
import app.livedata2.TypedName;

import app.net5.GsonFactory;

import app.fragment.PrefsStore;

import app.utils.alL;

import qRN.jP;

import app.response.ApiResponse;

import app.live.room4.UploadCheckScheduler;

import app.flags2.StatsReporter;

import logging.Logger;

import video.AgoraVideoConfig;

public final class RoomConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 issues the request, 1 handles its result, and 2 follows the qOz.gK.eI call. Any other
     * value throws IllegalStateException.
     */
    public int label;
    /**
     * Start time in milliseconds, saved before suspending so that case 1 can restore it and
     * measure the request's duration.
     */
    public long centisecond;

    public final String appId;
    public final int clientType;
    public final String userId;
    public final String userName;
    public final String roomId;
    public final String nickname;
    public final String sign;

    public final LiveViewModel viewModel;
    public final int versionCode;

    public final int sourceId;
    public final int netType;
    public final int platform;

    /**
     * The parameter order differs from the field order. create must pass arguments in this
     * constructor order, or values with the same type, such as the Strings and ints, end up
     * swapped.
     */
    public RoomConfigLoader(String appId, String roomId, int platform, String userId, String nickname, String sign, String userName, int clientType, int netType, int versionCode, int sourceId, LiveViewModel liveViewModel, Continuation<? super RoomConfigLoader> continuation) {
        super(2, (Continuation) continuation);
        this.appId = appId;
        this.roomId = roomId;
        this.platform = platform;
        this.userId = userId;
        this.nickname = nickname;
        this.sign = sign;
        this.userName = userName;
        this.clientType = clientType;
        this.netType = netType;
        this.versionCode = versionCode;
        this.sourceId = sourceId;
        this.viewModel = liveViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Reconstructs the task with every captured value in constructor order; value is ignored.
        return (Continuation<Unit>) (Continuation) new RoomConfigLoader(this.appId, this.roomId, this.platform, this.userId, this.nickname, this.sign, this.userName, this.clientType, this.netType, this.versionCode, this.sourceId, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RoomConfigLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        long currentTimeMillis = 0L;
        Object response = null;
        Exception error = null;
        switch (this.label) {
            case 0:
                // A failed start result is rethrown outside the try and propagates; loading is not
                // cleared in that case.
                ResultKt.throwOnFailure(result);
                try {
                    // Taken before the preference lookup and the request, so the reported duration
                    // covers both.
                    currentTimeMillis = System.currentTimeMillis();
                    Context context = AppApplication.instance;
                    if (context == null) {
                        context = null;
                    }
                    String packageName = context.getPackageName();
                    // Shift each printable ASCII character back by 37 within the range 33..126
                    char[] keyChars = "oi}cgeppcefmpmx}".toCharArray();
                    for (int index = 0; index < 16; index++) {
                        int code = keyChars[index];
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int wrapped = code % 94;
                            if (wrapped < 0) {
                                wrapped += 94;
                            }
                            code = wrapped + 33;
                        }
                        keyChars[index] = (char) code;
                    }
                    String prefKey = new String(keyChars);
                    // The stored boolean defaults to true when absent. It is sent as 1 for true
                    // and 2 for false, the same 1/2 encoding used for cameraFlag below.
                    int prefFlag = PrefsStore.getBoolean(prefKey, Boolean.TRUE) ? 1 : 2;
                    int frameRate = AgoraVideoConfig.frageBuilderRomReplyRate;
                    int cameraFlag = AgoraVideoConfig.supportCameraEnabled() ? 1 : 2;
                    LiveApi liveApi = GsonFactory.getInstance(LiveApi.class, true, true);
                    String appId = this.appId;
                    String roomId = this.roomId;
                    int platform = this.platform;
                    String userId = this.userId;
                    String nickname = this.nickname;
                    String sign = this.sign;
                    String userName = this.userName;
                    int clientType = this.clientType;
                    int netType = this.netType;
                    int versionCode = this.versionCode;
                    int sourceId = this.sourceId;
                    // Both fields are written before the call, so a suspended startLive resumes
                    // into case 1 with the start time recoverable.
                    this.centisecond = currentTimeMillis;
                    this.label = 1;
                    response = liveApi.startLive(appId, roomId, packageName, platform, userId, prefFlag, nickname, sign, userName, clientType, cameraFlag, netType, versionCode, sourceId, this);
                    if (response == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } catch (Exception e) {
                    error = e;
                }
                break;
            case 1:
                // Restores the start time saved before suspending; the local was lost when the
                // method returned.
                currentTimeMillis = this.centisecond;
                try {
                    ResultKt.throwOnFailure(result);
                    response = result;
                } catch (Exception e) {
                    error = e;
                }
                break;
            // Resumed after qOz.gK.eI suspended. A success simply finishes, while a failure takes
            // the error path, which clears loading, reports an exception and sets codeData to 10.
            case 2:
                try {
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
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
                ApiResponse apiResponse = (ApiResponse) response;
                Logger.INSTANCE.debug(CharLoopHelper.decode("hu1TywlVssqZmi{Qship"), CharLoopHelper.decode("wxevxPmzi xevkixYmhA") + this.roomId + CharLoopHelper.decode("0viwypxA") + apiResponse);
                // A null response makes isSuccess throw, which sends it to the error path with
                // codeData 10.
                if (apiResponse.isSuccess()) {
                    this.viewModel.loading = false;
                    LiveRoomInfo2 liveRoomInfo2 = (LiveRoomInfo2) apiResponse.getData();
                    zM<Integer> countData = this.viewModel.countData;
                    SwitchConfig switchConfig;
                    int showGame;
                    // showGame falls back to 0 when the data or its switch config is null, so
                    // countData receives 0 instead of being skipped.
                    if (liveRoomInfo2 != null && (switchConfig = liveRoomInfo2.getSwitchConfig()) != null) {
                        showGame = switchConfig.getShowGame();
                    } else {
                        showGame = 0;
                    }
                    countData.i5(Integer.valueOf(showGame));
                    // Null data skips the StatsReporter fields and roomInfo. The duration report
                    // still runs, and the final else branch is taken.
                    if (liveRoomInfo2 != null) {
                        GameInfo gameInfo = liveRoomInfo2.getGameInfo();
                        String gameId;
                        if (gameInfo == null || (gameId = gameInfo.getGameId()) == null) {
                            gameId = CharLoopHelper.decode("");
                        }
                        StatsReporter.gameId = gameId;
                        StatsReporter.roomId = String.valueOf(liveRoomInfo2.getRoomType());
                        StatsReporter.userLevel = liveRoomInfo2.getModeType();
                        String streamId = liveRoomInfo2.getRoomId();
                        if (streamId == null) {
                            streamId = CharLoopHelper.decode("");
                        }
                        StatsReporter.streamId = streamId;
                        String liveId = liveRoomInfo2.getLiveId();
                        if (liveId == null) {
                            liveId = CharLoopHelper.decode("");
                        }
                        StatsReporter.pageId = liveId;
                        StatsReporter.parentPage = CharLoopHelper.decode("s{riv");
                        this.viewModel.roomInfo.i5(liveRoomInfo2);
                    }
                    // Example: a start time of 1000 and a current time of 1350 give 350, reported
                    // as the string "350".
                    long duration = System.currentTimeMillis() - currentTimeMillis;
                    Logger.info(CharLoopHelper.decode("hu1TywlVssqZmi{Qship"), CharLoopHelper.decode("wxevxPmzi wyggiww hyvexmsrA") + duration);
                    StatsReporter.INSTANCE.reportWatch(CharLoopHelper.decode("etmcwxevxcpmzi"), CharLoopHelper.decode("wyggiww"), String.valueOf(duration));
                    // Solo and chat rooms both start the timer with the room type. Only other room
                    // types, or null data, reach the final branch.
                    if (liveRoomInfo2 != null && liveRoomInfo2.isSoloRoom()) {
                        UploadCheckScheduler.startTimer(liveRoomInfo2.getRoomType());
                    } else if (liveRoomInfo2 != null && liveRoomInfo2.isChatRoom()) {
                        UploadCheckScheduler.startTimer(liveRoomInfo2.getRoomType());
                    } else {
                        alL dispatcher = jP.u;
                        ResetCoroutine resetCoroutine = new ResetCoroutine(2, null);
                        // label is set to 2 first, so a suspended call resumes into case 2 instead
                        // of rerunning the request. If the call returns without suspending,
                        // execution falls through to the return below.
                        this.label = 2;
                        if (qOz.gK.eI(dispatcher, resetCoroutine, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                } else {
                    // loading is cleared on every outcome: success, a non-success response, and
                    // the error path at the end.
                    this.viewModel.loading = false;
                    Logger.error(CharLoopHelper.decode("hu1TywlVssqZmi{Qship"), CharLoopHelper.decode("wxevxPmzi viwypxA") + apiResponse);
                    zM<TypedName> statusData = this.viewModel.statusData;
                    int status = apiResponse.getStatus();
                    String msg = apiResponse.getMsg();
                    statusData.i5(new TypedName(status, msg));
                    // Uses the same start time as the success branch. Here the status and the
                    // duration are joined into one report value.
                    long duration = System.currentTimeMillis() - currentTimeMillis;
                    Logger.info(CharLoopHelper.decode("hu1TywlVssqZmi{Qship"), CharLoopHelper.decode("wxevxPmzi jempih hyvexmsrA") + duration);
                    StatsReporter.INSTANCE.reportWatch(CharLoopHelper.decode("etmcwxevxcpmzi"), CharLoopHelper.decode("jempih"),
                            CharLoopHelper.decode("wxexywA") + apiResponse.getStatus() + CharLoopHelper.decode("0hyvexmsrA") + duration);
                }
                return Unit.INSTANCE;
            } catch (Exception e) {
                error = e;
            }
        }
        // Reached by an exception in the request, in the resumed result of case 1 or 2, or in the
        // response handling. This is the only place this task sets codeData, and it always sets
        // 10.
        this.viewModel.loading = false;
        String tag = CharLoopHelper.decode("hu1TywlVssqZmi{Qship");
        LogHelper.logError("wxevxPmzi ivvsvA", new StringBuilder(), error, tag);
        StatsReporter.INSTANCE.reportWatch(CharLoopHelper.decode("etmcwxevxcpmzi"), CharLoopHelper.decode("i|gitxmsr"), CharLoopHelper.decode("ivvsvA") + error);
        this.viewModel.codeData.i5(Integer.valueOf(10));
        return Unit.INSTANCE;
    }
}
