// Stand-in for the IM SDK's message service (the SDK is not served in a usable version): sending,
// storing and querying messages and recent contacts. NIMClient.getService hands out the
// in-process implementation (com.netease.nimlib.local.LocalMsgService).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.List;

public interface MsgService {
    /** setChattingAccount's account when no session is open. */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    /** resend: the message was sent before and failed. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    void sendCustomNotification(CustomNotification notification);

    /** Stores the message without sending it; notify tells whether the observers hear of it. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /** Stores the message's changed extensions and content. */
    void updateIMMessage(IMMessage message);

    /** Stores the message's changed status and attachment status. */
    void updateIMMessageStatus(IMMessage message);

    /** The limit latest messages of the session after skipping offset of the latest, oldest first. */
    InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit);

    /** The limit latest messages of the type made before anchorTime, oldest first. */
    InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, Long anchorTime, int limit);

    InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    IMMessage queryLastMessage(String account, SessionTypeEnum sessionType);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /**
     * The account's sessions as the server lists them, latest first: those whose last message is
     * newer than minTimestamp and (when maxTimestamp is above 0) not newer than maxTimestamp, at
     * most limit; needLastMsg 1 adds each one's last message.
     */
    InvocationFuture<RecentSessionList> queryMySessionList(long minTimestamp, Long maxTimestamp, Integer needLastMsg, Integer limit, Integer hasMore);

    /** A recent contact for the session before any message; tag holds app flags, time orders it. */
    RecentContact createEmptyRecentContact(String account, SessionTypeEnum sessionType, long tag, long time, boolean needNotify);

    /** Makes the message the last one of its session's recent contact. */
    void updateRecentByMessage(IMMessage message, boolean needNotify);

    void deleteChattingHistory(IMMessage message);

    /** ignore: the deletion is not recorded for the account's other devices. */
    void deleteChattingHistory(IMMessage message, boolean ignore);

    void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore);

    /** sync: the account's other devices clear it too. */
    void clearServerHistory(String account, SessionTypeEnum sessionType, boolean sync);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    /** Drops sessions from the server's list, each named "Type|id". */
    void deleteMySession(String[] sessionKeys);

    /** The session now open on screen: its received messages do not add to its unread count. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void registerIMMessageFilter(IMMessageFilter filter);
}
