/*
 * Serves the MissedCallRepository calls by turning each into one RPC flow on api and one collector
 * coroutine. Every method builds a request message and calls api with the user-action RPC reason,
 * two nulls, CallOptions.MIDDLE and an empty string. It then passes a collector built with a null
 * completion, plus the caller's continuation, to CoroutineLauncher.withContext on
 * Dispatchers.aK_4, and returns whatever withContext returns.
 */
package app.missedcall;

import com.syradex.lib.scommon.RPCReason;

import app.core2.SuspendedCallContinuation;
import app.net3.CallOptions;
import app.playback.Result2;
import app.publish.EmptyMessage5;
import app.publish.EmptyMessage7;
import app.publish.LastCallTimeMessage;
import app.publish.LiveUserData;
import app.publish.MatchCancel;
import app.publish.MatchInfo;
import app.publish.MatchSummary;
import app.publish.PublishFlows;
import app.publish.UidAnchorMessage;
import app.publish.UserProfile;
import app.model5.CachedMessage;
import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * 错过通话仓库实现。
 */
public final class MissedCallRepositoryImpl implements MissedCallRepository {

    /** 直播数据接口 */
    public final LiveUserData api;

    /**
     * 创建 MissedCallRepositoryImpl。
     *
     * @param api 直播数据接口
     */
    public MissedCallRepositoryImpl(PublishFlows api) {
        // The PublishFlows argument is kept as LiveUserData, so it must be assignable to that
        // type.
        this.api = api;
    }

    /**
     * 获取未接来电列表。
     *
     * @param reason 错过原因，为空时按空字符串处理
     * @param uid 用户 ID
     * @param task 获取任务
     * @return 返回值。
     */
    @Override
    public final Object fetchMissedCallList(String reason, String uid, Continuation<? super Result2<EmptyMessage7>> task) {
        // A null reason becomes an empty string before MatchCancel is built; uid is passed as
        // given.
        if (reason == null) {
            reason = new String(new char[0]);
        }
        // The list is requested through api.cancelMatch, whose flow CallListCollector later reads
        // for its first element.
        Flow<CachedMessage<EmptyMessage7>> flow = this.api.cancelMatch(new MatchCancel(reason, uid, 4), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        Object obj = Dispatchers.aK_4;
        return CoroutineLauncher.withContext(obj, new CallListCollector(flow, null), task);
    }

    /**
     * 获取错过通话信息。
     *
     * @param uid 用户 ID
     * @param task 获取任务
     * @return 返回值。
     */
    @Override
    public final Object fetchMissedCallInfo(String uid, SuspendedCallContinuation task) {
        Flow<CachedMessage<UserProfile>> flow = this.api.fetchMatchInfo(new MatchInfo(uid, 2), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        Object obj = Dispatchers.aK_4;
        // MissedCallInfoFetchJob turns the returned profile into a ShowMissedOutboundCallModel
        // rather than passing it through.
        return CoroutineLauncher.withContext(obj, new MissedCallInfoFetchJob(flow, null), task);
    }

    /**
     * 获取通话设置。
     *
     * @param task 获取任务
     * @return 返回值。
     */
    @Override
    public final Object fetchOutboundSettings(Continuation<? super Result2<MatchSummary>> task) {
        // The settings request carries no caller data, only EmptyMessage5(0).
        Flow<CachedMessage<MatchSummary>> flow = this.api.fetchMatchSummary(new EmptyMessage5(0), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        Object obj = Dispatchers.aK_4;
        return CoroutineLauncher.withContext(obj, new OutboundStatusCollector(flow, null), task);
    }

    /**
     * 获取通话记录。
     *
     * @param uid 用户 ID
     * @param type 类型标识
     * @param task 获取任务
     * @return 返回值。
     */
    @Override
    public final Object fetchCallRecord(String uid, String type, Continuation<? super Result2<LastCallTimeMessage>> task) {
        // UidAnchorMessage receives type before uid, the reverse of this method's parameter order.
        Flow<CachedMessage<LastCallTimeMessage>> flow = this.api.fetchLastCallTime(new UidAnchorMessage(type, uid, 4), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        Object obj = Dispatchers.aK_4;
        return CoroutineLauncher.withContext(obj, new CallRecordCollector(flow, null), task);
    }
}
