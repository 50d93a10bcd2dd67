// Stand-in for the IM SDK's base message type (the SDK is not served in a usable version): the
// parts of a message that every kind of message carries.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.Map;

public interface NIMMessage {
    String getUuid();

    String getFromAccount();

    MsgTypeEnum getMsgType();

    /** Milliseconds since the epoch at which the message was made. */
    long getTime();

    /** The id the server gave the message once it took it; 0 before. */
    long getServerId();

    MsgAttachment getAttachment();

    /** The extension that travels with the message to the receiver. */
    Map<String, Object> getRemoteExtension();
}
