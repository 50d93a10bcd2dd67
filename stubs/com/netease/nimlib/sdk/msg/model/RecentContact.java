// Stand-in for the IM SDK's recent contact (the SDK is not served in a usable version): one
// session of the recent list, with its last message and unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public interface RecentContact {
    /** The session id: the other account of a P2P session, or the team id. */
    String getContactId();

    String getFromAccount();

    SessionTypeEnum getSessionType();

    String getRecentMessageId();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getMsgStatus();

    /** The status shown for the session until its next message. */
    void setMsgStatus(MsgStatusEnum status);

    String getContent();

    long getTime();

    MsgAttachment getAttachment();

    int getUnreadCount();

    /** App-defined flags of the session (bit 0: pinned). */
    long getTag();

    /** App-defined extension of the session. */
    Map<String, Object> getExtension();
}
