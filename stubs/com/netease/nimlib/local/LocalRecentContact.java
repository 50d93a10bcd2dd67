// Part of the in-process stand-in for the IM SDK (the SDK is not served in a usable version): a
// recent contact kept by MsgDBHelper, following the last message of its session.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

public final class LocalRecentContact implements RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessage lastMessage;
    private MsgStatusEnum msgStatus;
    private int unreadCount;
    private final long tag;
    private final long time;
    private Map<String, Object> extension;

    public LocalRecentContact(String contactId, SessionTypeEnum sessionType) {
        this(contactId, sessionType, 0L, 0L);
    }

    /** A contact with no message yet: tag and time are its own until a message comes. */
    public LocalRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.tag = tag;
        this.time = time;
    }

    public IMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(IMMessage message) {
        lastMessage = message;
        msgStatus = null;
    }

    public void setUnreadCount(int count) {
        unreadCount = count;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public String getFromAccount() {
        return lastMessage == null ? null : lastMessage.getFromAccount();
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getRecentMessageId() {
        return lastMessage == null ? null : lastMessage.getUuid();
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return lastMessage == null ? MsgTypeEnum.undef : lastMessage.getMsgType();
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        if (msgStatus != null) {
            return msgStatus;
        }
        return lastMessage == null ? MsgStatusEnum.success : lastMessage.getStatus();
    }

    @Override
    public void setMsgStatus(MsgStatusEnum status) {
        msgStatus = status;
    }

    @Override
    public String getContent() {
        return lastMessage == null ? null : lastMessage.getContent();
    }

    @Override
    public long getTime() {
        return lastMessage == null ? time : lastMessage.getTime();
    }

    @Override
    public MsgAttachment getAttachment() {
        return lastMessage == null ? null : lastMessage.getAttachment();
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public long getTag() {
        return tag;
    }

    /**
     * No code in this class assigns extension, so this always returns null. The SDK's recent
     * contact returns the map last given to setExtension, a method this class lacks.
     */
    @Override
    public Map<String, Object> getExtension() {
        return extension;
    }
}
