package app.missedcall;

import app.core2.SuspendedCallContinuation;
import app.playback.Result2;
import app.publish.EmptyMessage7;
import app.publish.LastCallTimeMessage;
import app.publish.MatchSummary;

import kotlin.coroutines.Continuation;

/**
 * 错过通话仓库。
 */
public interface MissedCallRepository {
    /**
     * 获取对应数据。
     *
     * @param reason 参数 reason。
     * @param uid 参数 uid。
     * @param task 参数 task。
     * @return 返回值。
     */
    Object fetchMissedCallList(String reason, String uid, Continuation<? super Result2<EmptyMessage7>> task);

    /**
     * 获取对应数据。
     *
     * @param uid 用户 ID
     * @param task 参数 task。
     * @return 返回值。
     */
    Object fetchMissedCallInfo(String uid, SuspendedCallContinuation task);

    /**
     * 获取对应数据。
     *
     * @param task 参数 task。
     * @return 返回值。
     */
    Object fetchOutboundSettings(Continuation<? super Result2<MatchSummary>> task);

    /**
     * 获取对应数据。
     *
     * @param uid 用户 ID
     * @param type 类型标识
     * @param task 参数 task。
     * @return 返回值。
     */
    Object fetchCallRecord(String uid, String type, Continuation<? super Result2<LastCallTimeMessage>> task);
}
