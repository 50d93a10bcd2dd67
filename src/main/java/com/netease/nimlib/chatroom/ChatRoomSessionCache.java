/*
 * Holds per-room, in-memory chat room session state in a process-wide singleton, each kind in its
 * own ConcurrentHashMap keyed by room id. These cover login status and HTTP code, the link
 * request, a ready flag, a message batcher, enter data, a callback, a blocked flag and a reconnect
 * task. register resets a room's status, code and ready flag and drops old enter data, while the
 * put and get pairs fill and read single maps. closeRoom tears down only the link, the reconnect
 * task and the queued messages; removeRoom drops nearly every entry, and clearAll empties
 * everything.
 */
package com.netease.nimlib.chatroom;

import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.event.EventRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 聊天室会话信息缓存（内存态）
 * <p>
 * 用于快速获取聊天室会话的内存态字段
 */
public class ChatRoomSessionCache {

    /**
     * roomId, 聊天室登录状态
     */
    private final Map<String, StatusCode> doLogin = new ConcurrentHashMap<>();

    /**
     * roomId,聊天室登录状态码
     */
    private final Map<String, Integer> doLoginHttpCode = new ConcurrentHashMap<>();

    /**
     * roomId,triggerSession
     */
    private final Map<String, EventRequest> triggerSession = new ConcurrentHashMap<>();

    /**
     * roomid, 就绪标记
     */
    private final Map<String, Boolean> notifyEvents = new ConcurrentHashMap<>();

    /**
     * roomid,批量化
     */
    private final Map<String, MessageBatcher> queues = new ConcurrentHashMap<>();

    /**
     * roomId,房间信息
     */
    private final Map<String, EnterChatRoomData> cachedInfos = new ConcurrentHashMap<>();

    /**
     * roomId,回调
     */
    private final Map<String, Runnable> reverters = new ConcurrentHashMap<>();

    // 被标记后不再重试登录
    private final Map<String, Boolean> accountIsBlock = new ConcurrentHashMap<>();

    // 聊天室重连任务
    private final Map<String, ChatRoomReconnectTask> chatRoomHeartBeats = new ConcurrentHashMap<>();

    /**
     * The holder class is initialised, and the instance created, on the first call; JVM class
     * initialisation makes that creation happen once.
     */
    public static ChatRoomSessionCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final ChatRoomSessionCache INSTANCE = new ChatRoomSessionCache();
    }

    /**
     * 清空所有数据
     */
    public void clearAll() {
        // Reconnect tasks are reset and batchers cleared before their maps are emptied, so each
        // one gets its reset or clear call before the references are dropped.
        doLogin.clear();
        doLoginHttpCode.clear();
        triggerSession.clear();
        cachedInfos.clear();
        reverters.clear();
        accountIsBlock.clear();
        notifyEvents.clear();
        for (Map.Entry<String, ChatRoomReconnectTask> taskEntry : chatRoomHeartBeats.entrySet()) {
            taskEntry.getValue().reset();
        }
        chatRoomHeartBeats.clear();
        for (Map.Entry<String, MessageBatcher> batcherEntry : queues.entrySet()) {
            batcherEntry.getValue().clear();
        }
        queues.clear();
    }

    /**
     * 判断某个聊天室会话的内存态信息是否存在
     *
     * @param roomId 聊天室 id
     * @return true，若聊天室的映射表尚未被移除
     */
    public boolean isRegistered(String roomId) {
        // An empty or null room id counts as registered, so callers do not treat such ids as
        // removed.
        if (TextUtils.isEmpty(roomId)) {
            return true;
        }
        // Registration is judged solely by the login-status map, which register fills and
        // removeRoom empties. closeRoom leaves that map alone, so a closed room still reads as
        // registered.
        return doLogin.containsKey(roomId);
    }

    /**
     * 注册聊天室会话
     *
     * @param roomId 聊天室 id
     */
    public void register(String roomId) {
        // Re-registering resets the status to UNLOGIN, the code to 200 and the ready flag to
        // false, and drops old enter data. It keeps any blocked flag, link, callback, batcher and
        // reconnect task.
        doLogin.put(roomId, StatusCode.UNLOGIN);
        doLoginHttpCode.put(roomId, 200);
        notifyEvents.put(roomId, false);
        cachedInfos.remove(roomId); // 去除之前的会话信息
    }

    /**
     * 获取聊天室登录状态
     *
     * @param roomId 聊天室 id
     * @return 聊天室登录状态
     */
    public StatusCode getStatus(String roomId) {
        return doLogin.get(roomId);
    }

    /**
     * 获取聊天室登录状态码
     *
     * @param roomId 聊天室 id
     * @return 登陆HttpCode
     */
    public int getResponseCode(String roomId) {
        Integer code = doLoginHttpCode.get(roomId);
        // A room with no recorded code reads as 200, the same value register stores.
        return code == null ? 200 : code;
    }

    /**
     * 置位：就绪标记
     *
     * @param roomId 聊天室 id
     */
    public void markReady(String roomId) {
        notifyEvents.put(roomId, true);
    }

    /**
     * 标志位：是否已就绪
     *
     * @param roomId 聊天室 id
     * @return true: 已就绪, false: 尚未就绪
     */
    public boolean isReady(String roomId) {
        // An absent entry reads as not ready, the same as false.
        return Boolean.TRUE.equals(notifyEvents.get(roomId));
    }

    /**
     * 获取聊天室链接
     *
     * @param roomId 聊天室 id
     * @return 聊天室请求
     */
    public EventRequest getLink(String roomId) {
        return triggerSession.get(roomId);
    }

    /**
     * 删除聊天室链接
     *
     * @param roomId 聊天室 id
     */
    public void removeLink(String roomId) {
        triggerSession.remove(roomId);
    }

    /**
     * 获取进入聊天室缓存的信息
     *
     * @param roomId 聊天室 id
     * @return 进入聊天室信息
     */
    public EnterChatRoomData getEnterData(String roomId) {
        return cachedInfos.get(roomId);
    }

    /**
     * 获取是否是独立模式
     *
     * @param roomId 聊天室 id
     */
    public boolean isIndependentMode(String roomId) {
        if (roomId != null) {
            EnterChatRoomData chatRoomData = cachedInfos.get(roomId);
            if (chatRoomData != null) {
                return chatRoomData.isIndependentMode();
            }
        }
        return false;
    }

    /**
     * 获取聊天室的 appkey
     *
     * @param roomId 聊天室 id
     * @return appkey
     */
    public String getAppKey(String roomId) {
        EnterChatRoomData cachedData = cachedInfos.get(roomId);
        return cachedData == null ? null : cachedData.getAppKey();
    }

    /**
     * 获取聊天室的 id
     *
     * @param requestAppKey 聊天室的 appkey
     * @return 聊天室 id
     */
    public String findRoomId(String requestAppKey) {
        // Returns the room of the first cached entry whose app key equals the argument.
        // ConcurrentHashMap iteration order is unspecified, so when several rooms share an app
        // key, any of them may be returned. TextUtils.equals also matches a null argument against
        // a null app key.
        Collection<EnterChatRoomData> collection = cachedInfos.values();
        if (CollectionUtils.isEmpty(collection)) {
            return null;
        }
        for (EnterChatRoomData cachedInfo : collection) {
            if (TextUtils.equals(requestAppKey, cachedInfo.getAppKey())) {
                return cachedInfo.getRoomId();
            }
        }
        return null;
    }

    /**
     * 标记指定聊天室，此后不再重试登录
     *
     * @param roomId 聊天室 id
     */
    public void markBlocked(String roomId) {
        accountIsBlock.put(roomId, true);
    }

    /**
     * 取消指定聊天室的标记
     *
     * @param roomId 聊天室 id
     */
    public void unmarkBlocked(String roomId) {
        // Stores false instead of removing the entry, which isBlocked reads the same as absent.
        accountIsBlock.put(roomId, false);
    }

    /**
     * 判断指定聊天室是否已被标记
     *
     * @param roomId 聊天室 id
     * @return true，若已被标记，否则 false
     */
    public boolean isBlocked(String roomId) {
        return Boolean.TRUE.equals(accountIsBlock.get(roomId));
    }

    /**
     * 获取指定聊天室的重连机制
     *
     * @param roomId 聊天室 id
     * @return 聊天室重连机制
     */
    public ChatRoomReconnectTask getHeartbeat(String roomId) {
        return chatRoomHeartBeats.get(roomId);
    }

    /**
     * 停止指定聊天室的重连机制
     *
     * @param roomId 聊天室 id
     */
    public void stopHeartbeat(String roomId) {
        // Resets the task but leaves it in the map, so getHeartbeat still returns it afterwards.
        ChatRoomReconnectTask task = chatRoomHeartBeats.get(roomId);
        if (task != null) {
            task.reset();
        }
    }

    /**
     * 获取回调
     *
     * @param roomId 聊天室 id
     * @return 回调 runnable
     */
    public Runnable getCallback(String roomId) {
        return reverters.get(roomId);
    }

    /**
     * 根据聊天室 id 创建聊天室消息 batcher  主要用于排队发送消息
     *
     * @param roomId 聊天室 id
     * @return 请求批处理
     */
    public MessageBatcher getOrCreateRequest(String roomId) {
        // 0.判空
        if (roomId == null) {
            // 还原混淆的日志文本
            char[] chars = new char[34];
            for (int index = 0; index < 34; index++) {
                // The warning text is built by the same per-character shift as in
                // ChatRoomPacketFactory, and the method carries on after logging.
                int code = "kixQiwwekiQerekiv0 vssq mh mw rypp".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            Logger.warn(new String(chars));
        }
        // 1. 之前没存储
        if (!queues.containsKey(roomId)) {
            // Creates a batcher on the first request for a room and returns that same instance
            // later, until clearAll drops it; closeRoom only clears its contents.
            queues.put(roomId, new MessageBatcher(roomId));
        }
        return queues.get(roomId);
    }

    /**
     * 根据聊天室 id 移除聊天室缓存信息
     *
     * @param tabIds 聊天室 tabID array
     */
    public void removeAll(List<String> tabIds) {
        // A null or empty list only logs a warning; otherwise each id goes through removeRoom.
        if (CollectionUtils.isEmpty(tabIds)) {
            // 还原混淆的日志文本
            char[] chars = new char[43];
            for (int index = 0; index < 43; index++) {
                int code = "gergip gpiev glex vssqw0 vssq pmwx mw iqtx}".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            Logger.warn(new String(chars));
            return;
        }
        for (String tabId : tabIds) {
            removeRoom(tabId);
        }
    }

    /**
     * 获取所有回调
     *
     * @return 所有回调
     */
    public Collection<Runnable> getAllCallbacks() {
        // Returns the map's live values view, so later putCallback or removal calls show through
        // it.
        return reverters.values();
    }

    /**
     * The list holds room ids, the keys of the status map, for each room whose stored status
     * reports shouldReLogin.
     */
    public List<String> getAccountsToReLogin() {
        List<String> accounts = new ArrayList<>();
        for (Map.Entry<String, StatusCode> entry : doLogin.entrySet()) {
            if (entry.getValue().shouldReLogin()) {
                accounts.add(entry.getKey());
            }
        }
        return accounts;
    }

    /**
     * 停止所有的心跳
     */
    public void stopAllHeartbeats() {
        // Only cancels scheduled work. Tasks stay in the map and are not reset, unlike in
        // stopHeartbeat and clearAll.
        for (Map.Entry<String, ChatRoomReconnectTask> taskEntry : chatRoomHeartBeats.entrySet()) {
            taskEntry.getValue().cancelScheduled();
        }
    }

    /**
     * 移除聊天室
     *
     * @param roomId 聊天室 id
     */
    public void removeRoom(String roomId) {
        // 0. 判空
        if (roomId == null) {
            // 还原混淆的日志文本
            char[] chars = new char[54];
            for (int index = 0; index < 54; index++) {
                int code = "gpiev glex vssq gegli xlvs{ i|gitxmsr0 vssq mh mw rypp".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            Logger.warn(new String(chars));
            return;
        }
        // 1.释放资源
        doLogin.remove(roomId);
        doLoginHttpCode.remove(roomId);
        triggerSession.remove(roomId);
        cachedInfos.remove(roomId);
        reverters.remove(roomId);
        accountIsBlock.remove(roomId);
        notifyEvents.remove(roomId);

        stopHeartbeat(roomId);
        chatRoomHeartBeats.remove(roomId);
    }

    /**
     * 关闭聊天室
     *
     * @param roomId 聊天室 id
     */
    public void closeRoom(String roomId) {
        // Unlike removeRoom, closing keeps the status, HTTP code, enter data, callback, and
        // blocked and ready flags. It also keeps the batcher object after clearing it.
        StringBuilder builder = new StringBuilder();
        // 还原混淆的日志文本
        char[] chars = new char[29];
        for (int index = 0; index < 29; index++) {
            int code = "gpievVssqIrxivGegli vssqMh A ".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        Logger.warn(builder.append(new String(chars)).append(roomId).toString());
        // 1.释放资源
        triggerSession.remove(roomId);
        stopHeartbeat(roomId);
        chatRoomHeartBeats.remove(roomId);
        MessageBatcher batcher = queues.get(roomId);
        if (batcher != null) {
            batcher.clear();
        }
    }

    /**
     * 设置登陆状态
     *
     * @param roomId 聊天室 id
     * @param code   聊天室状态 code
     */
    public void putStatus(String roomId, StatusCode code) {
        doLogin.put(roomId, code);
    }

    /**
     * 设置http登录状态码
     *
     * @param roomId 聊天室 id
     * @param code   响应代码
     */
    public void putResponseCode(String roomId, int code) {
        doLoginHttpCode.put(roomId, code);
    }

    /**
     * 获取聊天室的回调
     *
     * @param tabIds 聊天室 tab id array
     * @return 回调
     */
    public List<Runnable> getCallbacksFor(List<String> tabIds) {
        // Null or empty input yields a new empty list. Rooms without a callback are skipped, so
        // the result may be shorter than the input.
        if (CollectionUtils.isEmpty(tabIds)) {
            return new ArrayList<>(0);
        }
        List<Runnable> results = new ArrayList<>(tabIds.size());
        for (String tabId : tabIds) {
            Runnable revert = reverters.get(tabId);
            if (revert != null) {
                results.add(revert);
            }
        }
        return results;
    }

    /**
     * 放入聊天室请求链接
     *
     * @param roomId  聊天室 id
     * @param request 请求
     */
    public void putLink(String roomId, EventRequest request) {
        // Replaces any earlier link request for the room.
        triggerSession.put(roomId, request);
    }

    /**
     * 放入聊天室缓存的信息
     *
     * @param roomId 聊天室 id
     * @param data   缓存的聊天室信息
     */
    public void putEnterData(String roomId, EnterChatRoomData data) {
        cachedInfos.put(roomId, data);
    }

    /**
     * 更新聊天室信息
     *
     * @param roomId 聊天室 id
     * @param update ChatRoomMemberUpdate
     */
    public void updateMember(String roomId, ChatRoomMemberUpdate update) {
        // Updates the cached enter data in place. A null nick, avatar or extension in the update
        // overwrites the cached value with null.
        EnterChatRoomData enterData = getEnterData(roomId);
        if (enterData == null || update == null) {
            return;
        }
        // 更新nick, avatar, ext
        enterData.setNick(update.getNick());
        enterData.setAvatar(update.getAvatar());
        enterData.setExtension(update.getExtension());
    }

    /**
     * 启动聊天室重连机制
     *
     * @param roomId 聊天室 id
     * @param worker Handler
     */
    public void startHeartbeat(String roomId, Handler worker) {
        // 先停止
        stopHeartbeat(roomId);
        // 再开始
        chatRoomHeartBeats.put(roomId, new ChatRoomReconnectTask(roomId, worker));
    }

    /**
     * 放入回调
     *
     * @param roomId   聊天室roomId
     * @param revertor 回调
     */
    public void putCallback(String roomId, Runnable revertor) {
        // Replaces any earlier callback for the room; getCallbacksFor skips rooms that have none.
        reverters.put(roomId, revertor);
    }
}
