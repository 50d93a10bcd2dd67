// Stand-in for the IM SDK's message (the SDK is not served in a usable version): a message of a
// P2P, team or chat-room session, as built by MessageBuilder and kept by the SDK's store.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends NIMMessage, Serializable {
    /** The other party of a P2P session, or the team or room id. */
    String getSessionId();

    SessionTypeEnum getSessionType();

    String getContent();

    void setContent(String content);

    /** Who a forced notification of this message goes to; null when it is not forced. */
    MemberPushOption getMemberPushOption();

    void setMemberPushOption(MemberPushOption option);

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direct);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    AttachStatusEnum getAttachStatus();

    void setAttachStatus(AttachStatusEnum status);

    /** The attachment as JSON text, as it is stored and sent. */
    String getAttachStr();

    void setAttachment(MsgAttachment attachment);

    /** The sender shown for this message (a call card shows the other side as its sender). */
    void setFromAccount(String account);

    void setRemoteExtension(Map<String, Object> extension);

    /** The extension kept on this device only. */
    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> extension);

    String getPushContent();

    void setPushContent(String content);

    Map<String, Object> getPushPayload();

    void setPushPayload(Map<String, Object> payload);

    CustomMessageConfig getConfig();

    void setConfig(CustomMessageConfig config);

    /** The client type that the message was sent from. */
    int getFromClientType();

    int getSubtype();

    void setSubtype(int subtype);

    /** The extension that the server's callback added to the message. */
    String getCallbackExtension();
}
