/*
 * Sends free card actions and reads the free card list through RPC flows on api. Each flow is read
 * by a collector run on Dispatchers.fg via CoroutineLauncher.withContext. collectWatchState
 * translates a CardRecord's card value and type code into OperatorType and FreeCardType, sends a
 * FreeCardRequest, and reports only completion or suspension. fetchWatchList sends an empty
 * message and returns the collector's result unchanged.
 */
package app.operator.watch;

import com.syradex.lib.scommon.RPCReason;

import card.model.CardRecord;
import app.dialog3.FreeCardGuideContinuation;
import app.freecard.EmptyMessage;
import app.freecard.EmptyMessage2;
import app.freecard.FreeCardList;
import app.freecard.FreeCardRequest;
import app.freecard.FreeCardType;
import app.freecard.OperatorType;
import app.freecard.RpcFlowApi;
import app.freecard.RpcFlowSource;
import app.model5.CachedMessage;
import app.net3.CallOptions;
import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * 运营状态仓库实现。
 */
public final class OperatorWatchRepositoryImpl implements OperatorWatchRepository {

    /** RPC 流接口 */
    public final RpcFlowApi api;

    /**
     * 创建 OperatorWatchRepositoryImpl。
     *
     * @param api RPC 流来源
     */
    public OperatorWatchRepositoryImpl(RpcFlowSource api) {
        // The RpcFlowSource argument is stored as RpcFlowApi, so it must be assignable to that
        // type.
        this.api = api;
    }

    /**
     * 收集观看状态。
     *
     * <p>根据当前卡片状态创建请求并启动状态收集。
     *
     * @param attr 卡片状态快照
     * @param task 状态采集任务
     * @return 返回值。
     */
    @Override
    public final Object collectWatchState(CardRecord attr, Continuation<? super Unit> task) {
        RpcFlowApi api = this.api;
        // Values 0 to 3 select NONE, USED, TOTALLY_WATCHED and STOP_WATCH; any other value, say 7,
        // leaves null and falls back to the first declared OperatorType.
        int operatorValue = attr.card.getValue();
        OperatorType operatorType;
        if (operatorValue != 0) {
            if (operatorValue != 1) {
                if (operatorValue != 2) {
                    if (operatorValue != 3) {
                        operatorType = null;
                    } else {
                        operatorType = OperatorType.OPERATOR_STOP_WATCH;
                    }
                } else {
                    operatorType = OperatorType.OPERATOR_TOTALLY_WATCHED;
                }
            } else {
                operatorType = OperatorType.OPERATOR_USED;
            }
        } else {
            operatorType = OperatorType.OPERATOR_NONE;
        }
        if (operatorType == null) {
            operatorType = OperatorType.values()[0];
        }
        // Codes 0 to 2 select NONE, CALL and FAKE_VIDEO; other codes fall back to the first
        // declared FreeCardType.
        int typeValue = attr.type.getCode();
        FreeCardType freeCardType;
        if (typeValue != 0) {
            if (typeValue != 1) {
                if (typeValue != 2) {
                    freeCardType = null;
                } else {
                    freeCardType = FreeCardType.FREE_CARD_TYPE_FAKE_VIDEO;
                }
            } else {
                freeCardType = FreeCardType.FREE_CARD_TYPE_CALL;
            }
        } else {
            freeCardType = FreeCardType.FREE_CARD_TYPE_NONE;
        }
        FreeCardType cardType = freeCardType == null ? FreeCardType.values()[0] : freeCardType;
        // attr.label is passed through unchanged alongside the two mapped enums.
        FreeCardRequest request = new FreeCardRequest(operatorType, cardType, attr.label, 8);
        Flow<CachedMessage<EmptyMessage2>> flow = api.callFlow(request, RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        Object obj = Dispatchers.fg;
        Object t = CoroutineLauncher.withContext(obj, new OperatorWatchCollector(flow, null), task);
        // A suspension marker is passed back; any direct result from the collector, success or
        // error value alike, is dropped for Unit.
        return t == CoroutineSingletons.COROUTINE_SUSPENDED ? t : Unit.INSTANCE;
    }

    /**
     * 获取被观看列表。
     *
     * @param task 获取任务
     * @return 返回值。
     */
    @Override
    public final Object fetchWatchList(FreeCardGuideContinuation task) {
        Flow<CachedMessage<FreeCardList>> flow = this.api.streamFlow(new EmptyMessage(0), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, new String(new char[0]));
        Object obj = Dispatchers.fg;
        // Unlike collectWatchState, the collector's result is returned as is.
        return CoroutineLauncher.withContext(obj, new WatchListFetchJob(flow, null), task);
    }
}
