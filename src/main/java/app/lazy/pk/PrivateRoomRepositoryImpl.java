/*
 * Implements PrivateRoomRepository by turning each call into a request message and invoking the
 * matching RPC, which returns a Flow of CachedMessage. That flow is wrapped in one of the awaiter
 * classes; chargeCoins uses FlowFirstContinuation instead. Each method passes the awaiter, built
 * with a null completion, to CoroutineLauncher.withDispatcher on AppDispatchers.IO together with
 * the caller's continuation. Most calls go to service; submitReport goes to roomCache and
 * chargeCoins goes to priceSource. Every RPC carries userActionReason and CallOptions.MIDDLE.
 */
package app.lazy.pk;

import com.syradex.lib.scommon.RPCReason;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomInfo;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;

import app.decoration.SpecieSettleScene;

import app.net3.CacheMode;
import app.net3.CallOptions;

import app.playback.MediaTrack;
import app.playback.Result2;

import app.publish.BusinessHours;
import app.publish.CallAction;
import app.publish.CallEndReason;
import app.publish.CallInvite;
import app.publish.PrivateRoomAgoraReportAction;
import app.publish.CallMode;
import app.publish.CalleeUidMessage;
import app.publish.ChannelReader;
import app.publish.EmptyMessage;
import app.publish.FunGame;
import app.publish.FunGamePlayType;
import app.publish.FunGameRequest;
import app.publish.FunGameRoomRequest;
import app.publish.PageMessage;
import app.publish.PageThemeMessage;
import app.publish.PageTitles;
import app.publish.PageTopicsMessage;
import app.publish.PrivateRoomCallAbilityStatus;
import app.publish.PrivateRoomCallMessage;
import app.publish.PrivateRoomConfig2;
import app.publish.PrivateRoomTheme;
import app.publish.ProcessStatusReport;
import app.publish.PublishFlowSource;
import app.publish.QuestionReference;
import app.publish.ReportActionMessage;
import app.publish.ReportWindow;
import app.publish.RoomCallQuestions;
import app.publish.RoomHeartbeatMessage;
import app.publish.RoomPageTheme;
import app.publish.TargetUid;

import app.timing2.CallAbilityStatus;
import app.timing2.PrivateRoomLabels;
import app.timing2.PrivateRoomSection;
import app.timing2.ThemeType;

import app.utils.AppDispatchers;
import app.utils.CoroutineLauncher;

import anchor.recall.AnchorSpecieSettle;
import anchor.recall.FeedSource;
import anchor.recall.SpecieSettleRequest;
import anchor.recall.StreamService;

import kotlin.coroutines.Continuation;

import paging.PageMapper;

import rating.RatingRepository;
import rating.ServiceRating;
import rating.ServiceType;
import rating.ServiceTypeRpcService;

import java.util.List;

public final class PrivateRoomRepositoryImpl implements PrivateRoomRepository {

    /**
     * Numeric value of RPC_REASON_USER_ACTION. It is read once in the constructor and passed as
     * the reason argument of every RPC below.
     */
    public final int          userActionReason;
    public final PublishFlowSource     service;
    public final FeedSource  roomCache;
    public final RatingRepository       priceSource;

    /**
     * The three sources are stored as given; userActionReason is the only value computed here.
     */
    public PrivateRoomRepositoryImpl(ChannelReader service, StreamService roomCache, ServiceTypeRpcService priceSource) {

        this.service         = service;
        this.roomCache    = roomCache;
        this.priceSource         = priceSource;
        this.userActionReason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object fetchRoomStatus(MediaTrack track, Continuation<? super Result2<PageTopicsMessage>> continuation) {

        // track is converted by PageMapper.toPage. The request goes to getRoomStatus, and
        // RoomFetchAwaiter returns the first reply's payload unchanged.
        PageMessage param = new PageMessage(PageMapper.toPage(track), 2);
        // The awaiter here only serves as a template. Its null completion is replaced when invoke
        // calls create with the real one, and the copy shares the same flow reference.
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomFetchAwaiter(this.service.getRoomStatus(param, userActionReason, null,
                        null, CallOptions.MIDDLE, new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object fetchRoomFee(MediaTrack track, PrivateRoomTheme roomTheme,
                                     Continuation<? super Result2<PageTitles>> continuation) {

        // A null roomTheme is replaced by PRIVATE_ROOM_THEME_NONE before the request is built.
        // RoomSummaryAwaiter returns the PageTitles reply as it is.
        PageThemeMessage param = new PageThemeMessage(PageMapper.toPage(track),
                roomTheme == null ? PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE : roomTheme,
                4);
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomSummaryAwaiter(this.service.getRoomFee(param, userActionReason, null,
                        null, CallOptions.MIDDLE, new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object fetchRoomPage(MediaTrack track, PrivateRoomTheme roomTheme,
                                      Continuation<? super Result2<PrivateRoomSection>> continuation) {

        // Uses the same null-theme fallback as fetchRoomFee. RoomThemeAwaiter maps the
        // PagedRoomList reply to a PrivateRoomSection.
        RoomPageTheme param = new RoomPageTheme(PageMapper.toPage(track),
                roomTheme == null ? PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE : roomTheme,
                4);
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomThemeAwaiter(this.service.getRoomPage(param, userActionReason, null,
                        null, CallOptions.MIDDLE, new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object fetchCallHistory(String calls, long startTime, long endTime,
                                         int pageNumber, Continuation<? super Result2<RoomHeartbeatMessage>> continuation) {

        // ReportWindow takes endTime as its first argument and startTime as its second; pageNumber
        // is passed next to the literal 20.
        ProcessStatusReport param = new ProcessStatusReport(calls,
                new ReportWindow(endTime, startTime, 4), pageNumber, 20);

        CallOptions option = CallOptions.MIDDLE;

        char[] strBlock = new char[0];

        // This is the only RPC here that passes a cache mode, PERSISTENT_PRECEDE; every other call
        // passes null in that position.
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomBalanceAwaiter(this.service.getCallHistory(param, userActionReason, CacheMode.PERSISTENT_PRECEDE,
                        null, option, new String(strBlock)), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object fetchUserInfos(String uid, List<String> pageTitles,
                                       Continuation<? super Result2<? extends List<PrivateRoomLabels>>> continuation) {

        // RecordListAwaiter turns each QuestionList in the reply into one PrivateRoomLabels entry.
        RoomCallQuestions param = new RoomCallQuestions(4, uid, pageTitles);
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RecordListAwaiter(this.service.getUserInfos(param, userActionReason, null,
                        null, CallOptions.MIDDLE, new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object fetchSetting(String uid, Continuation<? super Result2<BusinessHours>> continuation) {
        // Long.parseLong runs before any coroutine starts. An empty or non-numeric uid therefore
        // throws NumberFormatException straight to the caller instead of producing an error
        // result.
        TargetUid param = new TargetUid(Long.parseLong(uid), 2);

        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomDetailAwaiter(this.service.getSetting(param, this.userActionReason, null,
                        null, CallOptions.MIDDLE, new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object fetchPriceSetting(String target, Continuation<? super Result2<PrivateRoomPriceSetting>> continuation) {

        // An empty target becomes 0 instead of being parsed, so "" gives 0 and "1024" gives 1024.
        // A non-empty, non-numeric string still throws NumberFormatException here.
        Long   uid     = target.length() > 0 ? Long.parseLong(target) : 0L;
        int reason  = this.userActionReason;
        CalleeUidMessage param = new CalleeUidMessage(uid, 2);
        CallOptions       option = CallOptions.MIDDLE;
        char[] bbb = new char[0];

        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new PriceSettingAwaiter(this.service.getPriceSetting(param, reason, null,
                        null, option, new String(bbb)), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object startCall(String callId, CallAction action, long reportTime, long startTime,
                                  CallEndReason endReason, String reason,
                                  Continuation<? super Result2<PrivateRoomCallInfo>> continuation) {

        // startTime comes before reportTime in the ReportWindow. RoomCallInfoAwaiter maps the
        // reply's call info, which may come back null.
        PrivateRoomCallMessage param = new PrivateRoomCallMessage(
                callId,
                action,
                new ReportWindow(startTime, reportTime, 4), endReason, reason, 32);

        CallOptions option = CallOptions.MIDDLE;

        char[] bcc = new char[0];

        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomCallInfoAwaiter(this.service.startCall(param, userActionReason, null,
                        null, option, new String(bcc)), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object updateCall(String calleeUid, CallMode callFrom,
                                   String providerId, Continuation<? super Result2<PrivateRoomCallInfo>> continuation) {

        // Follows the same empty-string rule as fetchPriceSetting: an empty calleeUid sends 0, and
        // anything else must parse as a long.
        CallInvite param = calleeUid.length() > 0
                ? new CallInvite(Long.parseLong(calleeUid), callFrom, providerId, 8)
                : new CallInvite(0L, callFrom, providerId, 8);

        CallOptions ccc = CallOptions.MIDDLE;

        int reason   = this.userActionReason;

        char[] emptyChars = new char[0];

        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new CallInfoAwaiter(this.service.updateCall(param, reason, null,
                        null, ccc, new String(emptyChars)), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object submitReport(SpecieSettleScene scene, String careType,
                                     Continuation<? super Result2<AnchorSpecieSettle>> continuation) {

        SpecieSettleRequest param = new SpecieSettleRequest(scene, careType, 4);

        // Goes through roomCache rather than service. RoomOptionsAwaiter returns the
        // AnchorSpecieSettle reply unchanged.
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomOptionsAwaiter(this.roomCache.submitReport(param, userActionReason, null,
                        null, CallOptions.MIDDLE, new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object sendHeartbeat(FunGamePlayType callType, String roomCallId,
                                      Continuation<? super Result2<? extends Object>> continuation) {

        FunGameRoomRequest param = new FunGameRoomRequest(callType, roomCallId, 4);

        // The reply content is discarded, and RoomRuleAwaiter resolves to Unit on success.
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomRuleAwaiter(
                        this.service.sendHeartbeat(param, userActionReason,
                                null, null, CallOptions.MIDDLE,
                                new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object sendSignal(FunGamePlayType point, String calls,
                                   Continuation<? super Result2<? extends Object>> continuation) {

        FunGame param = new FunGame(point, calls, 4);

        // RoomConfigAwaiter likewise yields only Unit on success.
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomConfigAwaiter(this.service.sendSignal(param, userActionReason, null,
                        null, CallOptions.MIDDLE, new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object sendAction(FunGamePlayType callType, String roomCallId, QuestionReference question,
                                   Continuation<? super Result2<? extends Object>> continuation) {

        FunGameRequest param = new FunGameRequest(callType, roomCallId, question, 8);

        // RoomSubmitAwaiter also reduces the reply to Unit.
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomSubmitAwaiter(
                        this.service.sendAction(param, userActionReason, null,
                                null, CallOptions.MIDDLE, new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object submitFeedback(PrivateRoomAgoraReportAction event, Continuation<? super Result2<? extends Object>> continuation) {

        ReportActionMessage param = new ReportActionMessage(event, 2);
        // RoomStatusAwaiter holds an untyped Flow and returns whatever payload the first message
        // carries.
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomStatusAwaiter(this.service.submitFeedback(param, userActionReason, null,
                        null, CallOptions.MIDDLE, new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object saveRoom(PrivateRoomInfo param, Continuation<? super Result2<PrivateRoomInfo>> continuation) {

        // A null title is replaced by the empty literal, so the request never receives a null
        // title.
        String dialogTitle = param.getTitle();

        if (dialogTitle == null)
            dialogTitle = "";

        // Map the numeric call-ability code onto the request's enum
        CallAbilityStatus callAbilityStatus = param.getCallAbilityStatus();
        PrivateRoomCallAbilityStatus cabs = null;
        if (callAbilityStatus != null) {
            PrivateRoomCallAbilityStatus.Companion companion = PrivateRoomCallAbilityStatus.Companion;
            int status = callAbilityStatus.getCode();
            companion.getClass();
            // Codes 0, 1 and 2 map to NONE, ON and OFF. Any other code, say 5, leaves cabs null,
            // and the next step substitutes a constant.
            switch (status) {
                case 0:
                    cabs = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE;
                    break;
                case 1:
                    cabs = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_ON;
                    break;
                case 2:
                    cabs = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_OFF;
                    break;
                default:
                    cabs = null;
            }

            if (cabs == null) {
                // values()[0] is the first constant in declaration order, so reordering the enum
                // changes what unknown codes are sent as.
                PrivateRoomCallAbilityStatus[] statuses = PrivateRoomCallAbilityStatus.values();
                cabs = statuses[0];
            }

            if (cabs == null) {
                cabs = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE;
            }
        } else {
            // A missing call-ability status is sent as NONE.
            cabs = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE;
        }

        PrivateRoomTheme roomTheme;
        PrivateRoomThemeInfo prti = param.getUseTheme();
        // PRIVATE_ROOM_THEME_NONE is used when useTheme is null, when its themeType is null, or
        // when PrivateRoomMapper.toRoomTheme returns null for that type.
        if (prti != null) {
            ThemeType themeType = prti.getThemeType();

            if (themeType != null) {

                if ((roomTheme = PrivateRoomMapper.toRoomTheme(themeType)) == null) {
                    roomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE;
                }
            } else
                roomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE;

        } else
            roomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE;

        // Title, status and theme are all non-null at this point because of the fallbacks above.
        PrivateRoomConfig2 paramPrc = new PrivateRoomConfig2(dialogTitle, cabs, roomTheme, 56);

        RoomInfoUpdateAwaiter awaiter = new RoomInfoUpdateAwaiter(this.service.saveRoom(paramPrc, this.userActionReason, null, null,
                CallOptions.MIDDLE, new String(new char[0])), (Continuation) null);
        // RoomInfoUpdateAwaiter maps the reply's room info back to PrivateRoomInfo, or gives null
        // if it is absent.
        Object result = CoroutineLauncher.withDispatcher(AppDispatchers.IO, awaiter, (Continuation) continuation);

        return result;
    }

    @Override
    public final Object fetchCurrentRoom(Continuation<? super Result2<PrivateRoomInfo>> continuation) {
        // Takes no parameters. RoomInfoAwaiter maps the reply's room info and gives null if it is
        // absent.
        EmptyMessage    param = new EmptyMessage(0);
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new RoomInfoAwaiter(this.service.getCurrentRoom(param, userActionReason, null,
                        null, CallOptions.MIDDLE, new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }

    @Override
    public final Object chargeCoins(double amount, String currencyCode, ServiceType serviceType,
                                    Continuation continuation) {

        // Sent through priceSource. amount and currencyCode pass through unchanged beside the
        // fixed values 1L and an empty literal. The raw continuation leaves the result type
        // unchecked.
        ServiceRating param = new ServiceRating(1L, serviceType, amount, "", currencyCode, 32);
        return CoroutineLauncher.withDispatcher(AppDispatchers.IO,
                new FlowFirstContinuation(this.priceSource.chargeCoins(param, userActionReason, null,
                        null, CallOptions.MIDDLE, new String(new char[0])), (Continuation) null),
                (Continuation) continuation);
    }
}
