// Stand-in for the IM SDK's message factory (the SDK is not served in a usable version): the
// account or team that a request about a message is addressed to.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class MessageFactory {
    private MessageFactory() {
    }

    /** The message's session: the peer's account for a P2P message, the team's id for a team one. */
    public static String getToAccount(IMMessage message) {
        return message == null ? null : message.getSessionId();
    }
}
