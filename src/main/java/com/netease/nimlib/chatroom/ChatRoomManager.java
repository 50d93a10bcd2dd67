/*
 * Coordinates every chat room's life: entering with its checks and timed retries, delayed exits,
 * cleanup, reconnection on login and network changes, and sending requests with status checks. One
 * shared instance (through the holder class) owns a connection manager, a session manager, a room
 * session and a priority executor; `init` must run before anything that posts to or removes from
 * `handler`, and `destroy` undoes it in reverse. Room state lives in the shared
 * `ChatRoomSessionCache`, keyed by room id: the pending enter request (link), mode flag, status,
 * enter data and delayed exit runnable. Incoming packets flow from the session listener, skipping
 * unregistered rooms, to `TaskDispatcher` and then `responseDispatcher`.
 */
package com.netease.nimlib.chatroom;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.strings.ReviewConfig;

import Builders.CharArrayAppender;

import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.biz.TaskDispatcher;
import com.netease.nimlib.biz.dispatch.TaskListener;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.timer.TimedRequest;
import com.netease.nimlib.chatroom.cdn.CdnManager;
import com.netease.nimlib.chatroom.handler.ResponseDispatcher;
import com.netease.nimlib.chatroom.packet.RoomKickInfo;
import com.netease.nimlib.chatroom.packet.RoomPacket;
import com.netease.nimlib.concurrent.thread.HandlerThreadManager;
import com.netease.nimlib.concurrent.thread.PriorityTaskExecutor;
import com.netease.nimlib.event.EventRequest;
import com.netease.nimlib.ipc.session.IpcEnvelope;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.network.NetworkStateMonitor;
import com.netease.nimlib.push.network.event.NetworkEvent;
import com.netease.nimlib.report.NetworkTimingReporter;
import com.netease.nimlib.report.RequestTracker;
import com.netease.nimlib.sdk.ModeCode;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.session.ExtensionCodec;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.NetworkHelper;

import java.util.Collection;
import java.util.List;
import java.util.Random;

/**
 * 聊天室管理器
 */
public class ChatRoomManager {

    /**
     * lazy holder模式 延迟加载、线程安全
     */
    public static class InstanceHolder {
        /**
         * Class initialization runs once, on the first `getInstance` call, so all callers share
         * this one instance.
         */
        public static final ChatRoomManager INSTANCE = new ChatRoomManager();
    }

    public static ChatRoomManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /** 主线程handler */
    private Handler handler;

    /** 聊天室会话管理 */
    private ChatRoomSessionManager sessionManager;

    /** 连接管理 */
    private ChatRoomConnectionManager connectionManager = new ChatRoomConnectionManager();

    /** 房间会话 */
    private RoomSession roomSession = new RoomSession();

    /** 优先级线程池 */
    private PriorityTaskExecutor taskExecutor = new PriorityTaskExecutor(decode("Viwtsrwi1Vssq"), PriorityTaskExecutor.lowPriorityConfig, false);

    /** 网络监听器 */
    private NetworkStateMonitor networkMonitor;

    /**
     * Passed to `TaskDispatcher.dispatch` in `dispatchRequest`; results come back through it into
     * `responseDispatcher`.
     */
    private TaskDispatcher.ResultCallback resultCallback;

    /**
     * Delegates both checks to the shared instance, which hands them on to `roomSession`.
     */
    private TaskListener taskListener = new TaskListener() {
        @Override
        public boolean isRoomMessage(BaseResponse message) {
            return ChatRoomManager.getInstance().isRoomMessage(message);
        }

        @Override
        public boolean accepts(BaseResponse message) {
            return ChatRoomManager.getInstance().accepts(message);
        }
    };

    /**
     * Built in a field initializer, so it relies on `taskExecutor` and `taskListener` being
     * declared, and therefore assigned, above it.
     */
    private ResponseDispatcher responseDispatcher = new ResponseDispatcher(taskExecutor, taskListener);

    private AppForegroundWatcherCompat.Listener foregroundListener;
    private Observer<StatusCode> statusObserver;

    /**
     * Wires the session manager's callbacks to this manager: connect and failure results are moved
     * onto `taskExecutor`, and packets are routed straight away.
     */
    public ChatRoomManager() {
        ChatRoomSessionManager.SessionListener sessionListener = new ChatRoomSessionManager.SessionListener() {
            @Override
            public void onSessionConnected(final String roomId, final int code) {
                // A connect result goes through `logEnterResult` with `enter` true; any throwable
                // is caught and logged so the executor task does not fail.
                taskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            logEnterResult(roomId, code, true);
                        } catch (Throwable throwable) {
                            Logger.debug(decode("lerhpi gsrrigxmsr glerki ivvsv0 iA") + throwable.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onSessionFailed(final String roomId, final int code) {
                taskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ChatRoomManager.this.onEnterError(roomId, code);
                    }
                });
            }

            @Override
            public void onPacketReceived(BaseResponse.Result message) {
                // A packet is dropped only when its room id is non-empty and not registered; a
                // packet with an empty room id still goes through.
                String roomId = message.packet.getRoomId();

                // 房间未注册，不处理
                if (getInstance().isUnregistered(roomId)) {
                    return;
                }

                // `TaskDispatcher` sees the response first, then the same message goes to
                // `responseDispatcher`.
                TaskDispatcher.getInstance().onResponse(message, roomId);
                responseDispatcher.dispatch(message);
            }
        };

        sessionManager = new ChatRoomSessionManager(sessionListener);
        resultCallback = new TaskDispatcher.ResultCallback() {

            @Override
            public void onResult(BaseResponse.Result message) {
                ChatRoomManager.this.dispatchResult(message);
            }
        };
    }

    /**
     * 判断当前回调中的独立模式是否与roomId对应的会话一致
     *
     * @param roomId              房间号
     * @param currentIndepentMode 当前独立模式
     * @return true：一致 ，false：不一致
     */
    public static Boolean matchesIndependentMode(String roomId, boolean currentIndepentMode) {
        // Swaps the argument order into the private check; used as the filter in
        // `cancelSessionsByMode`.
        return matchIndependentMode(currentIndepentMode, roomId);
    }

    private void stopNetworkMonitor() {
        // 取消网络监听，释放监听引用
        if (networkMonitor != null) {
            // Nulling the field lets `startNetworkMonitor` create a fresh monitor later and sends
            // `isNetworkAvailable` back to `NetworkHelper`.
            networkMonitor.stop();
            networkMonitor = null;
            Logger.debug(decode("wxst gsrrigxmzmx} {exgliv mr MRHITIRHIRX qshi"));
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // `handler` is used by exits, retries and cleanup, so those calls need `init` to have run
        // first.
        handler = HandlerThreadManager.getMainHandler(context);

        // 初始化连接管理类
        connectionManager.init(context, sessionManager);

        // 初始化房间会话托管
        roomSession.start();

        // 优先级线程池开启
        taskExecutor.start();

        // 注册前后台切换监听
        observeForeground(true);

        // 注册登录状态
        observeOnlineStatus(true);

        Logger.info(decode("glex vssq wxevxyt"));
    }

    /**
     * Order matters: `release` still uses `handler` to remove delayed callbacks, so `handler` is
     * nulled only at the end.
     */
    public void destroy() {
        // 连接管理类销毁
        connectionManager.release();

        // 房间会话托管销毁
        roomSession.stop();

        // 优先级线程池关闭
        taskExecutor.stop();

        // 清理业务数据
        release();

        // 注销所有监听器
        observeForeground(false);
        observeOnlineStatus(false);

        handler = null;

        Logger.info(decode("glex vssq wlyxhs{r"));
    }

    /**
     * 停止所有会话，清空缓存信息
     */
    private void release() {
        // 移除Pending调用
        connectionManager.cancelAllPending();

        // 移除延时任务
        Collection<Runnable> callbacks = ChatRoomSessionCache.getInstance().getAllCallbacks();
        // Removes every saved delayed exit runnable before the cache that holds them is cleared.
        if (callbacks != null && !callbacks.isEmpty()) {
            for (Runnable callback : callbacks) {
                handler.removeCallbacks(callback);
            }
        }

        ChatRoomSessionCache.getInstance().clearAll();

        // 释放CDN信息
        CdnManager.getInstance().releaseAll();

        // 关闭所有会话
        sessionManager.closeAll();

        Logger.debug(decode("viwix epp glex vssq"));
    }

    /**
     * 当前网络状态
     */
    public boolean isNetworkAvailable() {
        // Uses the running monitor when there is one; otherwise asks `NetworkHelper` directly.
        if (networkMonitor != null) {
            return networkMonitor.isConnected();
        }
        return NetworkHelper.isNetworkAvailable(SdkContext.getContext());
    }

    /**
     * 开始监听网络状态
     */
    public void startNetworkMonitor() {
        // Calling this again while a monitor runs does nothing; only an `AVAILABLE` event acts,
        // through `onNetworkEvent`.
        if (networkMonitor == null) {
            networkMonitor = new NetworkStateMonitor(SdkContext.getContext(), event -> onNetworkEvent(event));
            networkMonitor.start();
            Logger.debug(decode("wxevx gsrrigxmzmx} {exgliv mr MRHITIRHIRX qshi"));
        }
    }

    /**
     * 网络断开时中断所有会话
     */
    private void onNetworkBroken() {
        // After all sessions stop, each remaining key is reported with code 0, so `logEnterResult`
        // calls `leaveRoomState` for every room.
        sessionManager.stopAllSessions(false);

        for (String roomId : sessionManager.getSessionKeys()) {
            logEnterResult(roomId, 0, false);
        }
    }

    private void observeForeground(boolean enable) {
        // The listener is built once and reused if the watcher is turned on again; foreground
        // resumes sessions, background pauses them through `updateSessions`.
        if (enable) {
            if (foregroundListener == null) {
                foregroundListener = new AppForegroundWatcherCompat.Listener() {
                    @Override
                    public void onForeground() {
                        getInstance().updateSessions(true);
                    }

                    @Override
                    public void onBackground() {
                        getInstance().updateSessions(false);
                    }
                };
            }
            AppForegroundWatcherCompat.addListener(foregroundListener);
        } else {
            AppForegroundWatcherCompat.removeListener(foregroundListener);
        }
    }

    public void onModeChanged(boolean isIndependentMode) {
        cancelSessionsByMode(isIndependentMode);
    }

    /**
     * 取消指定模式（独立/非独立）下的所有房间会话
     */
    private void cancelSessionsByMode(boolean isIndependentMode) {
        // Keeps only the room ids whose cached mode equals `isIndependentMode`; with none, nothing
        // is touched.
        List<String> roomIds = CollectionUtils.filter(sessionManager.getSessionKeys(), roomId -> matchesIndependentMode(roomId, isIndependentMode));
        if (CollectionUtils.isEmpty(roomIds)) {
            return;
        }

        // Same teardown order as `cleanupRoom`, applied to many rooms at once: cancel pending
        // work, drop delayed runnables, then cache entries, then sessions.
        connectionManager.cancelPendingTasks(roomIds);

        Collection<Runnable> callbacks = ChatRoomSessionCache.getInstance().getCallbacks(roomIds);
        if (callbacks != null && !callbacks.isEmpty()) {
            for (Runnable callback : callbacks) {
                handler.removeCallbacks(callback);
            }
        }

        ChatRoomSessionCache.getInstance().removeRooms(roomIds);
        sessionManager.removeSessions(roomIds);

        Logger.debug(ReviewConfig.decodeString("viwix ") + ReviewConfig.decodeString(isIndependentMode ? "mrhitirhirx" : "hitirhirx") + ReviewConfig.decodeString("glex vssq"));
    }

    /** 判断roomId对应会话的独立模式是否与给定模式一致 */
    private static Boolean matchIndependentMode(boolean isIndependMode, String roomId) {
        // Compares the given flag with the mode stored in the cache for `roomId`.
        return isIndependMode == ChatRoomSessionCache.getInstance().isIndependentMode(roomId);
    }

    private void observeOnlineStatus(boolean enable) {
        // The observer is created only once and kept after unregistering, so turning it on again
        // reuses the same object. `LOGINED` reconnects all sessions and `NET_BROKEN` stops them.
        if (enable && statusObserver == null) {
            statusObserver = new Observer<StatusCode>() {
                @Override
                public void onEvent(StatusCode statusCode) {
                    if (statusCode == StatusCode.LOGINED) {
                        reconnectAll();
                    } else if (statusCode == StatusCode.NET_BROKEN) {
                        onNetworkBroken();
                    } else {
                        statusCode.wontAutoLogin();
                    }
                }
            };
        }

        // With `enable` false and no observer ever made, no unregister call is made.
        if (statusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, enable);
        }
    }

    public void updateSessions(boolean enable) {
        // The connection manager is updated before the session manager.
        connectionManager.resumeRooms(enable);
        sessionManager.updateSessions(enable);
    }

    public void reconnectRoom(String roomId) {
        // Reconnects with the mode flag and connect config stored for this room when it entered.
        connectionManager.reconnectRoom(roomId, ChatRoomSessionCache.getInstance().isIndependentMode(roomId), ChatRoomSessionCache.getInstance().getConnectConfig(roomId));
    }

    /**
     * @param response 响应包
     */
    public void onEnterResult(RoomPacket response) {
        // The room id is taken from the request this response answers.
        final String roomId = response.getRequest().getRoomId();
        connectionManager.onEnterResult(roomId, response);
    }

    private void onEnterError(String roomId, int code) {
        connectionManager.onEnterError(roomId, code);
    }

    /**
     * 处理进入房间的结果，满足条件时延时重试
     */
    public void handleEnterResult(EnterChatRoomResultData data) {
        // Null data or an empty room id is ignored; so is a room with no cached enter request or
        // one marked closed.
        if (data != null && !TextUtils.isEmpty(data.getRoomId())) {
            final String roomId = data.getRoomId();
            RequestTracker.getInstance().endRecord(roomId, data.getResCode());
            final EventRequest request = ChatRoomSessionCache.getInstance().getLink(roomId);
            boolean closed = ChatRoomSessionCache.getInstance().isRoomClosed(roomId);
            if (request != null && !closed) {
                // Retries when the code is 415 or 408 with more than zero retries left, or 399 or
                // 398 with zero or more left; otherwise the result is delivered and the link
                // removed. Example: 408 with 0 retries is delivered, 398 with 0 retries is
                // retried.
                int resCode = data.getResCode();
                // 415、408在剩余次数大于0时重试；399、398在剩余次数不小于0时重试
                if ((resCode != 415 && resCode != 408 || request.getRetryCount() <= 0) && (resCode != 399 && resCode != 398 || request.getRetryCount() < 0)) {
                    Logger.debug(ReviewConfig.decodeString("vitp} irxiv vssq viwypx0 vssq mhA") + roomId + ReviewConfig.decodeString("0 gshiA") + data.getResCode());
                    request.setCode(data.getResCode()).setPayload(data).dispatch();
                    ChatRoomSessionCache.getInstance().removeLink(roomId);
                } else {
                    long delay;
                    // For 398, `nextInt(10000)` gives 0 to 9999, so the delay falls between 5000
                    // and 14999 ms; every other retried code waits 100 ms.
                    if (resCode == 398) {
                        delay = new Random().nextInt(10000) + 5000L;
                        Logger.debug(String.format(decodeShifted("irxiv glex vssq {mxl )w0 vigsrrigxHipe} mw )w"), Integer.valueOf(resCode), Long.valueOf(delay)));
                    } else {
                        if (resCode == 399) {
                            // Only 399 resets `ChatRoomLinkCache` before its retry.
                            ChatRoomLinkCache.getInstance().reset();
                        }
                        delay = 100L;
                    }
                    // The enter data is read before `prepareRetry` runs on the room's cache entry,
                    // and the runnable reuses that copy.
                    final EnterChatRoomData enterData = ChatRoomSessionCache.getInstance().getEnterData(roomId);
                    ChatRoomSessionCache.getInstance().prepareRetry(roomId);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StringBuilder builder = new StringBuilder();
                            CharArrayAppender.append(decodeChars("vixv} irxiv glex vssq0 vssq mhA"), builder);
                            Logger.debug(builder.append(roomId).toString());
                            // `enterRoom` can throw `IllegalArgumentException`; the original
                            // request then gets the error and its link is removed, so the caller
                            // still hears back.
                            try {
                                ChatRoomManager.this.enterRoom(request, enterData);
                            } catch (Throwable e) {
                                request.setError(e).dispatch();
                                ChatRoomSessionCache.getInstance().removeLink(roomId);
                            }
                        }
                    }, delay);
                }
            }
        }
    }

    /**
     * 网络状态、登录状态变化
     *
     * @param lastStatus 之前的状态
     * @param statusCode 当前状态
     * @param desc       房间ID
     */
    public void onStatusChanged(StatusCode lastStatus, StatusCode statusCode, String desc) {
        // `CONNECTING` or `LOGINING` right after `LOGINED` is swallowed completely, with no
        // session change and no observer callback.
        if ((statusCode == StatusCode.CONNECTING || statusCode == StatusCode.LOGINING) && lastStatus == StatusCode.LOGINED) {
            return;
        }

        // Leaving `LOGINED` marks the room logged out, and reaching it marks it logged in; the
        // status change is still reported either way. Example: `LOGINED` to `NET_BROKEN` calls
        // `onLoggedOut`, then notifies observers.
        if (lastStatus != statusCode && lastStatus == StatusCode.LOGINED) {
            roomSession.onLoggedOut(desc);
        } else if (lastStatus != statusCode && statusCode == StatusCode.LOGINED) {
            roomSession.onLoggedIn(desc);
        }

        // 状态回调
        ChatRoomObserverDispatcher.onStatusChange(new ChatRoomStatusChangeData(statusCode, desc));
    }

    private void reconnectAll() {
        // Heartbeats are stopped before the sessions reconnect.
        ChatRoomSessionCache.getInstance().stopAllHeartbeats();
        sessionManager.reconnectAll();
    }

    private void onNetworkEvent(NetworkEvent event) {
        switch (event) {
            // Only `AVAILABLE` triggers a reconnect; every other network event is ignored.
            case AVAILABLE:
                reconnectAll();
                break;
            default:
                break;
        }
    }

    /**
     * 进入房间
     *
     * @param request 请求
     * @param data    进入聊天室请求
     */
    public void enterRoom(EventRequest request, EnterChatRoomData data) {
        // Bad arguments throw at once, before any cache entry or request link is made.
        if (data == null || !data.isValid()) {
            throw new IllegalArgumentException(decodeShifted("IrxivGlexVssqHexe mw mrzepmh%"));
        }

        // Independent mode needs a mode callback, and anonymous entry also needs a nick and
        // avatar; otherwise the SDK must be in IM mode.
        if (data.isIndependentMode()) {
            // 参数判断
            if (data.getIndependentModeCallback() == null) {
                throw new IllegalArgumentException(decodeShifted("IrxivGlexVssqHexe mw mrzepmh% MrhitirhirxQshiGeppfego wlsyph rsx fi rypp"));
            }
            if (data.isAnonymousMode() && (TextUtils.isEmpty(data.getNick()) || TextUtils.isEmpty(data.getAvatar()))) {
                throw new IllegalArgumentException(decodeShifted("IrxivGlexVssqHexe mw mrzepmh% Rmgo sv ezexev wlsyph rsx fi rypp {lir hs ersr}qsyw pskmr"));
            }
        } else {
            // 非独立模式需要处于IM模式
            if (CoreSwitch.getMode() != ModeCode.IM) {
                throw new IllegalArgumentException(decodeShifted("ger rsx irxiv glexvssq f} MQ qshi0 figeywi mq rsx pskmrih"));
            }
        }

        // A non-independent room entered while IM is not logged in is answered straight away with
        // a built result and is not cached or connected.
        if (!data.isIndependentMode() && CoreSwitch.getStatus() != StatusCode.LOGINED) {
            Logger.debug(ReviewConfig.decodeString("sr irxiv glex vssq jempih0 ew WHO wxexi mw rsx PSKMRIH"));

            // Status was just read as not `LOGINED`, so `buildEnterResult` gives code 1000 here
            // unless the status changes between the two reads.
            EnterChatRoomResultData resultData = buildEnterResult(data);

            connectionManager.saveEnterCode(resultData.getRoomId(), resultData.getResCode());

            Logger.debug(ReviewConfig.decodeString("vitp} irxiv vssq viwypx0 vssq mhA") + data.getRoomId() + ReviewConfig.decodeString("0 gshiA") + resultData.getResCode());
            request.setCode(resultData.getResCode()).setPayload(resultData).dispatch();
            return;
        }

        // Independent, non-anonymous and no account: the request is answered with 414 and nothing
        // else happens.
        if (data.isIndependentMode() && !data.isAnonymousMode() && TextUtils.isEmpty(data.getAccount())) {
            // 独立模式非匿名时必须有账号
            Logger.debug(decodeShifted("mrhitirhirx qshi fyx rsx ersr}qsyw qshi0xli eggsyrx ger rsx fi rypp"));
            request.setCode(414).dispatch();
            return;
        }

        // Anonymous independent entry without an account takes its account from
        // `RoomSessionIdStore` and rewrites the data with it, keeping the callback, token and
        // anonymous flag.
        if (data.isIndependentMode() && data.isAnonymousMode() && TextUtils.isEmpty(data.getAccount())) {
            // 独立模式匿名且无账号时生成一个账号
            String sessionId = RoomSessionIdStore.getOrCreateSessionId();
            Logger.debug(ReviewConfig.decodeString("kirivexi glex vssq ersr}qsyw eggsyrxA") + sessionId + ReviewConfig.decodeString("0 vssqMhA") + data.getRoomId());
            data.setIndependentMode(data.getIndependentModeCallback(), sessionId, data.getToken(), data.isAnonymousMode());
        }

        // Entering a room that is already registered first tears down the old one with `enter`
        // true, which skips the network-monitor shutdown in `cleanupRoom`.
        if (ChatRoomSessionCache.getInstance().isRegistered(data.getRoomId())) {
            // 先执行退出房间
            finishRoomExit(data.getRoomId(), true);
        }

        // Independent mode sets the SDK login info to this room's account and token.
        if (data.isIndependentMode()) {
            // 独立模式下设置登录信息
            String senderId = data.getAccount();
            String token = data.getToken();
            LoginInfo info = new LoginInfo(senderId, token);
            SdkContext.setLoginInfo(info);
        }

        RequestTracker.getInstance().startRecord(data.getRoomId(), data.getAccount(), false);

        // 缓存请求
        ChatRoomSessionCache.getInstance().putLink(data.getRoomId(), request);

        // The request is cached just before this call so `handleEnterResult` can find and answer
        // it by room id.
        connectionManager.enterRoom(data);
    }

    public void exitRoom(String roomId) {
        // Cleans up at once, with no exit notice and no delay, unlike `scheduleRoomExit`.
        cleanupRoom(roomId, false);
    }

    public void handleRoomExit(String roomId) {
        exitRoom(roomId);
        Logger.debug(decode("sr glex vssq gpswih0 vssq mhA") + roomId);
    }

    // 实际退出房间，清理房间数据
    private void cleanupRoom(final String roomId, boolean enter) {
        // An empty room id does nothing.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        // The room is removed from `roomSession` first, then its pending connections are cancelled
        // and its delayed runnable dropped before the cache entry, CDN info and session go.
        roomSession.remove(roomId);

        // 取消房间维度的所有连接请求
        connectionManager.cancelPendingTask(roomId);

        // 移除延时任务
        Runnable callback = ChatRoomSessionCache.getInstance().getCallback(roomId);
        if (callback != null) {
            handler.removeCallbacks(callback);
        }

        ChatRoomSessionCache.getInstance().removeRoom(roomId);
        CdnManager.getInstance().release(roomId);
        sessionManager.removeSession(roomId);

        // Only a real exit, not a clean-up before re-entering, may stop the network monitor, and
        // only when this room is independent and no sessions remain.
        if (!enter) {
            Logger.debug(decode("viwix glex vssq0 vssq mhA") + roomId);
            if (ChatRoomSessionCache.getInstance().isIndependentMode(roomId) && !sessionManager.hasSessions()) {
                // 独立模式的房间已经全部退出，则关闭网络状态监听
                stopNetworkMonitor();
            }
        }
    }

    public void scheduleRoomExit(final String roomId) {
        // An unregistered room is only logged; no exit is sent.
        if (!ChatRoomSessionCache.getInstance().isRegistered(roomId)) {
            Logger.info(decode("i|mx glex vssq vixyvr0 ew gegli mw iqtx}"));
            return;
        }

        Logger.debug(decode("i|mx glex vssq0 vssq mhA") + roomId);
        // Any earlier delayed exit for this room is removed so only one timer is ever pending for
        // it.
        Runnable callback = ChatRoomSessionCache.getInstance().getCallback(roomId);
        if (callback != null) {
            handler.removeCallbacks(callback);
        }

        // 关闭房间
        ChatRoomSessionCache.getInstance().closeRoom(roomId);

        // This runnable is saved in the cache before it is posted, so `cleanupRoom`,
        // `cancelSessionsByMode` and `release` can cancel it; once the exit notice is sent, it is
        // posted to run after 3500 ms and finish the cleanup.
        callback = new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                CharArrayAppender.append(decodeChars("sr i|mx glex vssq xmqisyx0 vssq mhA"), builder);
                Logger.debug(builder.append(roomId).toString());
                finishRoomExit(roomId, false);
            }
        };

        // 保存延时退出任务
        ChatRoomSessionCache.getInstance().putCallback(roomId, callback);

        // 发送退出通知
        connectionManager.exitRoom(roomId);

        // 延时清理房间缓存信息
        handler.postDelayed(callback, 3500L);
    }

    /**
     * `enter` only chooses the log line here; `cleanupRoom` uses it to decide whether the network
     * monitor may stop.
     */
    public void finishRoomExit(String roomId, boolean enter) {
        if (!enter) {
            Logger.debug(decode("sr i|mx glex vssq0 vssq mhA") + roomId);
        } else {
            Logger.debug(decode("viwix glex vssq fijsvi irxiv0 vssq mhA") + roomId);
        }

        cleanupRoom(roomId, enter);
    }

    public void onKicked(RoomKickInfo kickInfo) {
        String roomId = kickInfo.getRequest().getRoomId();
        int reason = kickInfo.getCode();

        // The room is cleaned up before observers hear of the kick-out and the `KICKOUT` status.
        exitRoom(roomId);
        ChatRoomObserverDispatcher.onKickOut(new ChatRoomKickOutEvent(roomId, reason, ExtensionCodec.decode(kickInfo.getExtension())));
        ChatRoomObserverDispatcher.onStatusChange(new ChatRoomStatusChangeData(StatusCode.KICKOUT, roomId));

        Logger.debug(ReviewConfig.decodeString("sr glex vssq omgo syx0 vssq mhA") + roomId + ReviewConfig.decodeString("0 viewsrA") + reason);
    }

    private EnterChatRoomResultData buildEnterResult(EnterChatRoomData data) {
        // Gives 415 when IM is logged in and 1000 otherwise; the status in the result is always
        // `UNLOGIN`.
        int code = CoreSwitch.getStatus() == StatusCode.LOGINED ? 415 : 1000;
        return new EnterChatRoomResultData(data.getRoomId(), code, StatusCode.UNLOGIN, null, null, data.getAccount());
    }

    /**
     * 发送请求
     *
     * @param request 请求内容
     * @return 是否发送成功
     */
    public boolean sendRequest(BaseRequest request) {
        // Without a room id, the first session key is used; with no sessions it returns false.
        String sessionKey = sessionManager.getFirstSessionKey();
        if (TextUtils.isEmpty(sessionKey)) {
            return false;
        }

        RoomRequest roomRequest = new RoomRequest(sessionKey, request);
        return handleTimedRequest(roomRequest, sessionKey);
    }

    public boolean sendRequest(String roomId, BaseRequest request) {
        if (TextUtils.isEmpty(roomId)) {
            return false;
        }

        RoomRequest roomRequest = new RoomRequest(roomId, request);
        return handleTimedRequest(roomRequest, roomId);
    }

    public boolean dispatchRequest(BaseRequest request, String roomId) {
        // When `TaskDispatcher` accepts the request, it is also wrapped and sent through the
        // room's session; an exception there returns false. When it does not accept, the method
        // still returns true.
        if (TaskDispatcher.getInstance().dispatch(request, roomId, resultCallback)) {
            try {
                IpcEnvelope message = new IpcEnvelope(request);
                sessionManager.dispatchResponse(message, roomId);
            } catch (Exception e) {
                Logger.debug(decode("wirh vssq viuyiwx i|gitxmsr") + e.toString());
                return false;
            }
        }

        return true;
    }

    public boolean handleTimedRequest(TimedRequest timedRequest, String roomId) {
        // A null request or an empty room id fails at once with no result code set.
        if (timedRequest == null || TextUtils.isEmpty(roomId)) {
            return false;
        }

        // Every request is stamped with the device id and room id before timing starts.
        BaseRequest request = timedRequest.getRequest();
        request.getParams().setDeviceId(DeviceInfo.getDeviceId());
        request.getParams().setRoomId(roomId);
        NetworkTimingReporter.getInstance().recordStart(request);

        // 独立模式或IM已登录
        boolean isLoggedIn = ChatRoomSessionCache.getInstance().isIndependentMode(roomId) || CoreSwitch.getStatus() == StatusCode.LOGINED;
        // 状态已登录
        StatusCode roomStatus = ChatRoomSessionCache.getInstance().getStatus(roomId);
        // Authorized means the room is independent or IM is logged in, and the room's cached
        // status is `LOGINED`.
        boolean authed = isLoggedIn && roomStatus != null && roomStatus == StatusCode.LOGINED;

        boolean result = authed;
        // With retries left, `roomSession.checkRetry` decides the return value in place of
        // `authed`; dispatching still depends on `authed`.
        if (timedRequest.getRetries() > 0) {
            // 有重试次数时由房间会话判断
            result = roomSession.checkRetry(timedRequest);
        }

        // A room that is not `LOGINED` with no network gets result code 1 and returns false before
        // anything is dispatched.
        if (ChatRoomSessionCache.getInstance().getStatus(roomId) != StatusCode.LOGINED && !NetworkHelper.isNetworkAvailable(SdkContext.getContext())) {
            timedRequest.setResultCode((short) 1);
            return false;
        }

        // Example: authorized, no retries, dispatch fails, so code 1000 is set but true is
        // returned; when not authorized and without retries, code 415 is set and false returned.
        if (authed && !ChatRoomManager.getInstance().dispatchRequest(request, roomId)) {
            timedRequest.setResultCode((short) 1000);
        }
        if (!result) {
            timedRequest.setResultCode((short) 415);
        }
        return result;
    }

    /**
     * 判断是否聊天室相关信息，用于唯一连接内消息分发
     *
     * @param response 消息
     * @return true：聊天室消息，false：其它消息
     */
    private boolean isRoomMessage(BaseResponse response) {
        return roomSession.isRoomMessage(response);
    }

    private boolean accepts(BaseResponse response) {
        return roomSession.accepts(response);
    }

    private boolean isUnregistered(String roomId) {
        // An empty room id counts as registered, so this returns false for it.
        return !TextUtils.isEmpty(roomId) && !ChatRoomSessionCache.getInstance().isRegistered(roomId);
    }

    public BaseRequest toRequest(BaseResponse response) {
        return roomSession.toRequest(response);
    }

    public void dispatchResult(BaseResponse.Result message) {
        responseDispatcher.dispatch(message);
    }

    private void logEnterResult(String roomId, int code, boolean enter) {
        // Code 0 leaves the room state and code 2 re-enters the room; any other code does nothing.
        // `enter` picks only the log message.
        switch (code) {
            case 0:
                if (enter) {
                    Logger.debug(decode("sr glex vssq gsrrigxmsr fvsoir ew pmro HMWGSRRIGXIH0 vssq mhA") + roomId);
                } else {
                    Logger.debug(decode("sr glex vssq gsrrigxmsr fvsoir ew w}wxiq rix{svo YREZEMPEFPI0 vssq mhA") + roomId);
                }
                connectionManager.leaveRoomState(roomId);
                break;
            case 2:
                Logger.debug(decode("sr glex vssq pmro GSRRIGXIH0 vssq mhA") + roomId);
                connectionManager.reenterRoom(roomId);
                break;
        }
    }

    /** 解码字符串，可打印字符经 DB.hW 移位 */
    private static char[] decodeChars(String encoded) {
        // Characters outside 33 to 127 are copied unchanged.
        char[] chars = new char[encoded.length()];
        for (int index = 0; index < encoded.length(); index++) {
            int charAt = encoded.charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                // `DB.hW` is given the character and the constants 33, 4 and 94; a negative result
                // is moved up by 94 before 33 is added back.
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        return chars;
    }

    private static String decode(String encoded) {
        return new String(decodeChars(encoded));
    }

    /** 解码字符串，可打印字符循环减 4 */
    private static String decodeShifted(String encoded) {
        // Same loop as `decodeChars`, but the shift is worked out inline.
        char[] chars = new char[encoded.length()];
        for (int index = 0; index < encoded.length(); index++) {
            int charAt = encoded.charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                // Computes (c − 37) mod 94 + 33. Example: 40 gives 3, so 36; 35 gives −2, raised
                // to 92, so 125.
                charAt -= 37;
                // Java's `%` can be negative for a negative left side, so 94 is added to keep the
                // result in 0 to 93.
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        return new String(chars);
    }
}
