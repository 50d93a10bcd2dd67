/*
 * Tracks in-flight time-sync samples keyed by a short serial id and folds completed ones into one
 * stored result kept by the base class. startSync opens a sample with its send time. onSyncAck
 * adds the receive time, and an OK onSyncResult adds the server time; each then calls
 * completeSync, which validates the sample and decides whether it replaces the current result.
 * requestSync either answers from the stored result or sends a protocol request whose response
 * registers the caller's callback and then feeds onSyncResult. Accepted results are written to a
 * shared content cache by scheduleSync, which retries later when the write updates nothing.
 */
package com.netease.nimlib.timesync;

import app.strings.ReviewConfig;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.KN;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.ProtocolClient;
import com.netease.nimlib.biz.request.sync.SyncRequest;
import com.netease.nimlib.biz.e.response.SyncPacket;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.timer.PacketCallback;
import com.netease.nimlib.ipc.cp.cache.ContentCache;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 时间戳分析
 */
public class SyncManager extends BaseSyncManager {

    /**
     * Callers hear back through onSuccess with the value of getServerTime(), or through onFailure
     * with a non-OK server status or with -200 when an over-limit round trip arrives and no result
     * exists yet.
     */
    public interface SyncCallback {
        void onSuccess(long time);

        void onFailure(int errorCode, String reason);
    }

    private final ProtocolClient client;

    private final SyncConfig config;

    /**
     * Incremented on every OK server response, even one whose sample later fails validation, and
     * cleared only by resetSyncCount; once it exceeds the configured maximum within the interval,
     * requestSync answers locally without sending.
     */
    private int syncCount; // 用于控制用户进行同步请求的频率

    /**
     * Wall-clock milliseconds of the last sample accepted through the interval-elapsed branch of
     * completeSync; starting at 0 lets the first valid sample normally take that branch.
     */
    private long lastSyncTime = 0; // 上一次同步时间

    /**
     * A repeated serial id in startSync overwrites the earlier sample. Entries leave only when a
     * valid sample completes or the server reports a non-OK status, so a sample that fails isValid
     * stays here.
     */
    private final Map<Short, SyncSample> pendingSyncs; // 存放正在同步的sample

    /**
     * Filled only by the response handler in requestSync and removed at the same points as
     * pendingSyncs, so a callback fires only once its sample completes or fails.
     */
    private final Map<Short, SyncCallback> callbacks; // 回调队列

    public SyncManager(ProtocolClient client, SyncConfig config) {
        LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("RxtHeiqsr )w"), config));
        this.client = client;
        this.config = config;
        this.syncCount = 0;
        this.pendingSyncs = new HashMap<>();
        this.callbacks = new HashMap<>();
    }

    /**
     * 开始同步
     */
    public synchronized void startSync(short requestTime, long clientTime) {
        LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("qevoRxtViuyiwxWirxYm wivmepMh )w ipetwihViepxmqi )w gegli )w"),
                requestTime, clientTime, CollectionUtils.describe(pendingSyncs.entrySet())));
        // 获得本次准备同步的sample
        SyncSample sample = new SyncSample();
        // clientTime becomes the sample's send time; the round trip later computed is receive time
        // minus this value.
        sample.setSendTime(clientTime);
        // 添加到正在同步的队列
        pendingSyncs.put(requestTime, sample);
    }

    /**
     * 收到同步响应的本地时间
     * @param requestTime 同步请求序号
     * @param receiveTime 收到响应的本地时间
     */
    public synchronized boolean onSyncAck(short requestTime, long receiveTime) {
        LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("qevoRxtViwtsrwiVigimzihYm wivmepMh )w ipetwihViepxmqi )w gegli )w"),
                requestTime, receiveTime, CollectionUtils.describe(pendingSyncs.entrySet())));
        // Unknown or already completed ids are logged and rejected with false, leaving all state
        // untouched.
        SyncSample sample = pendingSyncs.get(requestTime);
        if (sample == null) {
            LogFacade.errorLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("qevoRxtViwtsrwiVigimzih rs vigsvh wivmepMh )w )w )w"),
                requestTime, pendingSyncs.containsKey(requestTime), receiveTime));
            return false;
        }
        // Because isValid also needs a positive server time, an ack that arrives before the server
        // result fails validation and keeps the entry pending. Whichever of onSyncAck and
        // onSyncResult comes second is the one that completes the sample.
        sample.setReceiveTime(receiveTime);
        return completeSync(requestTime, sample);
    }

    /**
     * 接收到时间同步的server响应
     * @param serverTime 服务器响应包
     */
    public synchronized boolean onSyncResult(SyncPacket serverTime) {
        // The response packet's serial id is the same key startSync used, which ties this response
        // to its pending sample.
        short requestTime = serverTime.getPacket().getSerialId();
        LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("lerhpiRxtViwtsrwi wivmepMh )w viwGshi )w wivzivXmqi )w gegli )w"),
            requestTime, serverTime.getStatus(), serverTime.getServerTime(), CollectionUtils.describe(pendingSyncs.entrySet())));
        SyncSample sample = pendingSyncs.get(requestTime);
        if (sample == null) {
            LogFacade.errorLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("lerhpiRxtViwtsrwi rs vigsvh wivmepMh> )w )w"),
                requestTime, pendingSyncs.containsKey(requestTime)));
            return false;
        }
        if (serverTime.isOk()) {
            syncCount++;
            // 设置server时间并完成本次同步
            sample.setServerTimeAndDelay(serverTime.getServerTime(), System.currentTimeMillis());
            return completeSync(requestTime, sample);
        }
        // 移出队列、回调
        pendingSyncs.remove(requestTime);
        SyncCallback callback = callbacks.remove(requestTime);
        if (callback != null) {
            callback.onFailure(serverTime.getStatus(), ReviewConfig.decode(""));
            LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("lerhpiRxtViwtsrwi rxtGeppfego srJempih> )w )w"),
                requestTime, serverTime.getStatus()));
        }
        return false;
    }

    /**
     * 将同步结果写入共享缓存
     */
    public synchronized void scheduleSync() {
        // Any exception from the cache lookup, the JSON building or the write is logged and
        // swallowed, so callers inside completeSync still go on to notify their callback.
        try {
            // 1.没有同步结果则不处理
            if (!hasResult()) {
                return;
            }

            // 2.通过cp写入同步结果
            int update = ContentCache.getInstance(SdkContext.getContext(), ReviewConfig.decode("RMQ")).
                    updateValue(ReviewConfig.decode("OI]cYTHEXIcRXT"), getResult().toJson().toString());
            LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("ythexiRxtXsTywl mtgYthexih )w"), update));
            // 3.写入失败时延迟3s执行
            if (update <= 0) {
                new Handler(Looper.getMainLooper()).removeCallbacks(syncRunnable);
                // A write reporting zero or fewer updated rows schedules syncRunnable on the main
                // looper after 3000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(syncRunnable, 3000L);
            }
        } catch (Exception e) {
            LogFacade.verboseLog(ReviewConfig.decode("RxtHeiqsr"), ReviewConfig.decode("ythexiRxtXsTywl ") + e, e);
        }
    }

    /**
     * 请求同步
     *
     * @param callback
     * @param force 是否强制向服务器请求
     */
    public synchronized void requestSync(final SyncCallback callback, boolean force) {
        // With force set, or with no stored result, both shortcuts below are skipped and a request
        // is always sent. The same happens once the configured interval has passed since
        // lastSyncTime.
        LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("vijviwlRs{ {mxl geppfego )w jsvgiViuyiwx )w"), callback, force));
        // 1.判断是否可以进行同步
        if (hasResult() && !force) {
            // 1.1 距上次同步未超过配置间隔
            if (System.currentTimeMillis() - lastSyncTime <= config.getSyncInterval()) {
                // Example: with a maximum of 3, a fourth OK response inside the interval makes
                // syncCount 4, and later calls return getServerTime() without contacting the
                // server.
                if (syncCount > config.getMaxSyncCount()) { // 超过最大同步次数
                    LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("vijviwlRs{ womt ew viuyiwxGsyrx )w gsrjmk )w )w"),
                        syncCount, config, callback));
                    if (callback != null) {
                        callback.onSuccess(getServerTime());
                    }
                    return;
                }
                // 1.2 当前结果往返时间不超过阈值则直接回调
                if (getResult().getSample().getDuration() <= config.getAcceptableRtt()) {
                    // The stored result's round trip is within the acceptable limit, so it is
                    // reused instead of being measured again.
                    LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("vijviwlRs{ womt ew fiwx vxx> )w svmkmrXmqiwxeqt )w gsrjmk )w geppfego )w"),
                        getResult().getSample().getDuration(), getResult(), config, callback));
                    if (callback != null) {
                        callback.onSuccess(getServerTime());
                    }
                    return;
                }
            }
        }
        // 2.1 向服务器发送时间同步请求
        SyncRequest request = new SyncRequest();
        // The handler takes the manager lock itself because it runs outside requestSync's
        // synchronized call. It registers the callback, null included, before onSyncResult so that
        // completeSync or the failure path can find and remove it. A sample is found only if
        // startSync recorded this serial id.
        client.send(new PacketCallback(request) {
            @Override
            public void onResponse(BaseResponse res) {
                synchronized (SyncManager.this) {
                    SyncPacket resp = (SyncPacket) res;
                    if (res.isOk()) {
                        LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("_WMH : 0 GMH 67a viwtsrwi> wivmepMh )w gshi )w )w "), res.getPacket().getSerialId(), res.getStatus(), resp.getServerTime()));
                    } else {
                        LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("_WMH : 0 GMH 67a viwtsrwi> wivmepMh )w gshi )w"), res.getPacket().getSerialId(), res.getStatus()));
                    }

                    // 请求回调
                    getCallbacks(SyncManager.this).put(res.getPacket().getSerialId(), callback);

                    // 2.2处理同步
                    onSyncResult(resp);
                }
            }
        });
    }

    // 完成时间同步
    private boolean completeSync(short requestTime, SyncSample sample) {
        // Runs with the caller holding the manager lock. The steps are ordered: validate, detach,
        // then accept or reject by interval, then by maximum round trip, then by comparison with
        // the stored round trip.
        LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("gligoRxtVigsvh> )w )w"), requestTime, sample));
        // 1.样本是否有效
        if (!sample.isValid()) {
            LogFacade.verboseLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("gligoRxtVigsvh viwtsrwi vigimzih xmqiwxeqt mrzepmh> )w )w"), requestTime, sample));
            // Returning before removal keeps the sample and callback registered so the missing
            // half can still complete them.
            return false;
        }
        // 2.移出正在同步的头，并获取回调信息
        pendingSyncs.remove(requestTime);
        SyncCallback callback = callbacks.remove(requestTime);
        // 3.距上次同步超过配置间隔则直接更新
        long now = System.currentTimeMillis();
        // Once the interval has elapsed, any valid sample is accepted whatever its round trip.
        // Example: interval 60000, last accepted at 1000, now 70000 gives 69000 > 60000, so the
        // sample is accepted.
        if (now - lastSyncTime > config.getSyncInterval()) {
            // 3.1上一次同步时间修正
            lastSyncTime = now;
            // 3.2同步结果信息更新
            setResult(sample.toSyncResult());
            LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("gligoRxtVigsvh B XXP0wivmepMh )w svmkmrXmqiwxeqt )w rxtVigsvh )w rs{ )w"), requestTime, getResult(), sample, getServerTime()));
            // 3.3刷新同步信息
            scheduleSync();
            // 3.4回调通知
            if (callback != null) {
                callback.onSuccess(getServerTime());
            }
            return true;
        }
        // 4.往返时间超过配置上限
        if (sample.getRoundTripTime() > config.getMaxRtt()) {
            // Inside the interval, a round trip above the configured maximum is rejected. The
            // callback still succeeds with the old server time if a result exists, and fails with
            // -200 otherwise.
            String msg = String.format(ReviewConfig.decode("gligoRxtVigsvh womt ew vxx i|giih> wivmepMh )w rxtVigsvh )w rxtGsrjmk )w"), requestTime, sample, config);
            if (hasResult()) {
                LogFacade.verboseLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode(")w rs{ )w"), msg, getServerTime()));
            } else {
                LogFacade.verboseLog(ReviewConfig.decode("RxtHeiqsr"), msg);
            }

            if (callback != null) {
                if (hasResult()) {
                    callback.onSuccess(getServerTime());
                } else {
                    callback.onFailure(-200, msg);
                }
            }
            return false;
        }
        // 5.无同步结果或往返时间不长于当前结果则更新
        if (!hasResult() || sample.getRoundTripTime() <= getResult().getSample().getDuration()) {
            // 5.1 更新时间信息
            setResult(sample.toSyncResult());
            // Reached when no result existed or the new round trip is at most the stored duration;
            // ties replace. Example: stored 120 ms and new 120 ms replaces it, while new 150 ms
            // falls through to the end.
            LogFacade.debugLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("gligoRxtVigsvh wivmepMh )w svmkmrXmqiwxeqt )w rxtVigsvh )w rs{ )w"), requestTime, getResult(), sample, getServerTime()));
            // 5.2 刷新同步信息
            scheduleSync();
            // 5.3 回调通知
            if (callback != null) {
                callback.onSuccess(getServerTime());
            }
            return true;
        }

        // A longer round trip keeps the stored result, but the caller is still answered with
        // success, using the existing server time.
        LogFacade.verboseLog(ReviewConfig.decode("RxtHeiqsr"), String.format(ReviewConfig.decode("gligoRxtVigsvh womt ew vxx {svwi> wivmepMh )w )w B )w rxtVigsvh )w svmkmrXmqiwxeqt )w rs{ )w"),
                requestTime, sample.getRoundTripTime(), getResult().getSample().getDuration(), sample, getResult(), getServerTime()));
        // 新样本往返时间更长，不更新
        if (callback != null) {
            callback.onSuccess(getServerTime());
        }
        return false;
    }

    // 写入失败后延迟执行的任务
    private final Runnable syncRunnable = new KN(this, 12);

    /**
     * Returns the live map rather than a copy; the anonymous response handler uses it to register
     * callbacks.
     */
    public static Map getCallbacks(SyncManager syncManager) {
        return syncManager.callbacks;
    }

    // 重置同步次数
    public synchronized void resetSyncCount() {
        // After a reset, requestSync no longer takes the maximum-count shortcut until syncCount
        // exceeds the limit again.
        syncCount = 0;
    }
}
