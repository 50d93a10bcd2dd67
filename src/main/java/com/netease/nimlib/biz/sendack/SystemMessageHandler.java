/*
 * Processes system notifications, either a single online packet or a history batch. Types 100 to
 * 103 become CustomNotification objects sent to observers. Every other type becomes a
 * SystemMessage that may change the friend list, be cached, be saved to the database and be
 * broadcast. For a batch, packets are sorted by time, server ids already handled in earlier syncs
 * are skipped, and every positive id is acked in one SystemMessageAckRequest. The persisted id
 * list is then trimmed to the ids in that batch. After any successful response, the unread
 * system-message count is re-queried and broadcast.
 */
package com.netease.nimlib.biz.sendack;

import strings.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.biz.PreferenceUtils;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.biz.dispatch.BaseHandler;
import com.netease.nimlib.biz.request.system.SystemMessageAckRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.message.SystemNotificationResponse;
import com.netease.nimlib.biz.timer.RetryPolicy;
import com.netease.nimlib.event.ServiceObserverNotifier;
import com.netease.nimlib.friend.FriendHelper;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.session.ExtensionCodec;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.NotificationIdCache;
import com.netease.nimlib.team.AttachParser;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SystemMessageHandler extends BaseHandler {

    /**
     * 保存系统通知
     */
    private void saveSystemMessage(SystemMessage bean) {
        // Only type 2 system messages reach this cache.
        ExtensionCodec.cacheSystemMessage(bean);
    }

    /**
     * 处理通知消息
     *
     * @param response SystemNotificationResponse
     */
    @Override
    public void handle(BaseResponse response) {
        if (!response.isOk()) {
            return;
        }

        if (response instanceof SystemNotificationResponse) {
            // An online notification is treated as non-history, so friend additions and removals
            // are applied.
            boolean history = false;
            SystemNotificationResponse systemNotificationResponse = (SystemNotificationResponse) response;
            ChatRoomPacket packet = systemNotificationResponse.getPacket();
            handleNotification(packet, history);
        } else if (response instanceof com.netease.nimlib.biz.response.sync.MultiSystemNotificationResponse) {
            boolean history = true;
            com.netease.nimlib.biz.response.sync.MultiSystemNotificationResponse multiSystemNotificationResponse = (com.netease.nimlib.biz.response.sync.MultiSystemNotificationResponse) response;
            List<ChatRoomPacket> packets = multiSystemNotificationResponse.getPackets();
            // 按照时间先后排序
            Collections.sort(packets, new Comparator<ChatRoomPacket>() {
                @Override
                public int compare(ChatRoomPacket o1, ChatRoomPacket o2) {
                    // Field 0 is the timestamp. Sorting ascending, in place in the response's
                    // list, means older notifications are handled first.
                    long time1 = o1.getLong(0);
                    long time2 = o2.getLong(0);
                    return Long.compare(time1, time2);
                }
            });
            List<Long> fetchIds = new ArrayList<>();

            // Server ids of custom notifications handled in earlier batches. An empty result is
            // replaced by a new list.
            ArrayList<Long> deletedIds = PreferenceUtils.getHandledNotificationIds();
            if (CollectionUtils.isEmpty(deletedIds)) {
                deletedIds = new ArrayList<>();
            }

            for (ChatRoomPacket packet : packets) {
                long serverId = packet.getLong(6); // 系统通知的服务端ID
                // A packet whose id is already listed is skipped. Only custom notifications with a
                // positive id are added, so replaying the same batch does not redeliver them.
                if (!deletedIds.contains(serverId)) {
                    handleNotification(packet, history);
                    if ((serverId > 0) && isCustomNotification(packet)) {
                        deletedIds.add(serverId);
                    }
                }
                // Every positive id is acknowledged, skipped ones included. An id of zero or less
                // is neither acked nor recorded.
                if (serverId > 0) {
                    fetchIds.add(serverId);
                }
            }

            // Sent even when fetchIds is empty.
            sendMessageAck(fetchIds);

            // Keeps only ids seen in this batch, so ids from older syncs drop out. Example: stored
            // [5, 7], batch ids [7, 9] with 9 custom gives [5, 7, 9], which retainAll trims to [7,
            // 9].
            deletedIds.retainAll(fetchIds);
            PreferenceUtils.saveHandledNotificationIds(deletedIds);
        }
        // Runs after any successful response, whichever branch ran.
        int unreadNum = MsgDBHelper.querySystemMessageUnreadNum();
        ServiceObserverNotifier.notifyIntEvent(unreadNum);
    }

    private boolean isCustomNotification(ChatRoomPacket packet) {
        int notifyType = packet.getInteger(1);
        // The same four types that handleNotification routes to handleCustomNotification.
        return notifyType == 100 || notifyType == 101 || notifyType == 103 || notifyType == 102;
    }

    /**
     * 处理通知
     *
     * @param history 是否是历史消息
     */
    private void handleNotification(ChatRoomPacket packet, boolean history) {
        int notifyType = packet.getInteger(1);

        if (notifyType == 100 || notifyType == 101 || notifyType == 103 || notifyType == 102) {
            handleCustomNotification(packet);
        } else {
            boolean unread;
            // Type 6 is marked read, and handleSystemMessage also skips saving and broadcasting
            // it.
            unread = notifyType != 6;

            handleSystemMessage(packet, unread, history);
        }
    }

    /**
     * 自定义系统通知
     */
    private void handleCustomNotification(ChatRoomPacket packet) {
        long serverId = packet.getLong(6); // 系统通知的服务端ID
        // Only positive server ids go through NotificationIdCache. When add returns false, the id
        // is logged and the notification is dropped.
        if((serverId > 0) && !NotificationIdCache.getInstance().add(serverId)) {
            char[] decodeChars = new char[45];
            String decodeString = "vigimzi vitiexih gywxsq rsxmjmgexmsr\uff0cqwkMh A ";
            for (int i = 0; i < 45; ++i){
                char c0 = decodeString.charAt(i);
                if (c0 > 127 || c0 < 33){
                    decodeChars[i] = (char)c0;
                    continue;
                }
                // Rotates characters 33 to 127 within a range of 94 by 90 places. Offset 10
                // (character 43) becomes (10 + 90) % 94 = 6, which is character 39.
                decodeChars[i] = (char)((c0 - 33 + 90) % 94 + 33);
            }
            LogFacade.debugLog(new StringBuilder().append(new String(decodeChars)).append(serverId).toString());
            return;
        }
        CustomNotification notification = new CustomNotification();
        notification.setTime(packet.getLong(0)); // 时间
        notification.setContent(packet.getString(5)); // 自定义字段
        notification.setFromAccount(packet.getString(3)); // 发送方
        StringBuilder stringBuilder = new StringBuilder();
        // The trace log records the sender field and the content field.
        stringBuilder.append(StringDecoder.decodeString("vigimzi gywxsq rsxmjmgexmsr> wiwwmsrMh> ")).append(packet.getString(3));
        stringBuilder.append(StringDecoder.decodeString("0 gsrxirx> ")).append(packet.getString(5));
        LogFacade.traceLog(stringBuilder.toString());
        notification.setApnsText(packet.getString(8)); // apns文本
        String pushPayLoadStr = packet.getString(9);
        if (!TextUtils.isEmpty(pushPayLoadStr)) {
            Map<String, Object> pushPayLoad = ExtensionCodec.decode(pushPayLoadStr);
            notification.setPushPayload(pushPayLoad); // 离线推送定制(含apns推送)
        }
        // Only notifications that have a server id are marked as not limited to online users;
        // others keep whatever CustomNotification sets by default.
        if(serverId > 0) {
            notification.setSendToOnlineUserOnly(false);
        }
        // Types 100 and 102 take the sender (field 3) as the session id; types 101 and 103 take
        // field 2.
        int notifyType = packet.getInteger(1); // 场景类型
        if (notifyType == 100) {
            notification.setSessionType(SessionTypeEnum.P2P);
            notification.setSessionId(packet.getString(3));
        } else if (notifyType == 101) {
            notification.setSessionType(SessionTypeEnum.Team);
            notification.setSessionId(packet.getString(2));
        } else if (notifyType == 103) {
            notification.setSessionType(SessionTypeEnum.SUPER_TEAM);
            notification.setSessionId(packet.getString(2));
        } else if (notifyType == 102) {
            notification.setSessionType(SessionTypeEnum.Ysf);
            notification.setSessionId(packet.getString(3));
        }

        CustomNotificationConfig config = new CustomNotificationConfig();
        // Each config flag is true only when its field equals exactly 1.
        int enablePush = packet.getInteger(107); // 是否离线推送
        config.enablePush = (enablePush == 1);

        int enablePushNick = packet.getInteger(110); // 离线推送是否带昵称
        config.enablePushNick = (enablePushNick == 1);

        int enableUnreadCount = packet.getInteger(109); // 是否AppKey下计入未读数
        config.enableUnreadCount = (enableUnreadCount == 1);
        notification.setConfig(config);

        // The anti-spam option is attached only if field 12 or field 13 is present. When both are
        // present, the same object is set twice.
        NIMAntiSpamOption antiSpam = new NIMAntiSpamOption();
        if (packet.has(12)) {
            int value = packet.getInteger(12); //对当前消息是否进行敏感词检测，true表示对本消息检测
            antiSpam.enable = (value == 1);
            notification.setNIMAntiSpamOption(antiSpam);
        }
        if (packet.has(13)) {
            antiSpam.content = packet.getString(13); //对当前消息进行自定义敏感词检测的文本内容
            notification.setNIMAntiSpamOption(antiSpam);
        }

        ServiceObserverNotifier.notifyCustomNotification(notification);
    }

    /**
     * @param packet  系统通知消息体
     * @param unread  是否保存未读标志
     * @param history 是否是历史消息
     */
    private void handleSystemMessage(ChatRoomPacket packet, boolean unread, boolean history) {
        SystemMessage bean = new SystemMessage();
        bean.setFromAccount(packet.getString(3));
        bean.setTargetId(packet.getString(2));
        bean.setTime(packet.getLong(0));
        bean.setContent(packet.getString(4));
        bean.setAttach(packet.getString(5));
        // Every new system message starts in init status with the unread flag chosen by
        // handleNotification.
        bean.setStatus(SystemMessageStatus.init);
        bean.setUnread(unread);

        int type = packet.getInteger(1);
        bean.setType(type);
        parseAttach(bean);
        // Friend handling runs before any caching or saving, for every type.
        handleFriendNotification(bean, type, history);

        if (type == 2) {
            saveSystemMessage(bean);
        }

        // 写入db
        if (type != 6) {
            // Type 6 is never stored or broadcast. Every other type is saved with its type and
            // passed to observers.
            MsgDBHelper.saveSystemMessage(bean, type);
            ServiceObserverNotifier.notifySystemMessage(bean);
        }
    }

    /**
     * 解析系统通知
     */
    private void parseAttach(SystemMessage systemMessage) {
        if (!TextUtils.isEmpty(systemMessage.getAttach())) {
            // attachObject is set only for non-empty attach text; otherwise it stays unset, and
            // type 5 friend handling then stops early.
            systemMessage.setAttachObject(AttachParser.parse(systemMessage.getAttach()));
        }
    }

    /**
     * @param history 是否是历史消息
     */
    private void handleFriendNotification(SystemMessage systemMessage, int type, boolean history) {
        switch (type) {
            case 5:
                // 存储extension字段
                ExtensionCodec.saveExtension(systemMessage);
                // The extension is saved even for history, but friend changes happen only for
                // online notifications that have a parsed attach. The cast expects AttachParser to
                // return an AddFriendNotify for type 5.
                if (history || (systemMessage.getAttachObject() == null)) {
                    break;
                }

                AddFriendNotify attach = (AddFriendNotify) systemMessage.getAttachObject();
                AddFriendNotify.Event event = attach.getEvent();
                // Only a direct add or an accepted request adds the friend, together with its
                // server extension. Other events stop after the extension is saved.
                if (event == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT || event == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) { // 单项加好友和同意加好友时需要添加好友
                    FriendHelper.addFriend(systemMessage.getFromAccount(), attach.getServerExt());
                }
                break;
            case 6:
                // A history removal notification never removes a friend; only an online one does.
                if (history) {
                    break;
                }

                FriendHelper.removeFriend(systemMessage.getFromAccount());
                break;
        }
    }

    /**
     * Sends a single ack request with service id 7 and command id 3 carrying all the given ids,
     * retried under RetryPolicy.DEFAULT.
     */
    public void sendMessageAck(List<Long> fetchIds) {
        SystemMessageAckRequest request = new SystemMessageAckRequest();
        request.setServiceId((byte) 7);
        request.setCommandId((byte) 3);
        request.setIds(fetchIds);
        TraceManager.getInstance().send(request, RetryPolicy.DEFAULT);
    }
}
