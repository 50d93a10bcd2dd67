package app.operator.watch;

import card.model.CardRecord;
import app.dialog3.FreeCardGuideContinuation;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * 运营状态仓库。
 */
public interface OperatorWatchRepository {
    /**
     * 采集运营观看状态。
     *
     * @param attr 参数 attr。
     * @param task 参数 task。
     * @return 返回值。
     */
    Object collectWatchState(CardRecord attr, Continuation<? super Unit> task);

    /**
     * 获取观看列表。
     *
     * @param task 参数 task。
     * @return 返回值。
     */
    Object fetchWatchList(FreeCardGuideContinuation task);
}
