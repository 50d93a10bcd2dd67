// Stand-in for the IM SDK's session read receipt (the SDK is not served in a usable version): the
// time up to which a session's messages were read.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface SessionAckInfo {
    SessionTypeEnum getSessionType();

    String getSessionId();

    long getTime();
}
