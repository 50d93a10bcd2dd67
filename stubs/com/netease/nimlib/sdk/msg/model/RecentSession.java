// Stand-in for the IM SDK's server-side session (the SDK is not served in a usable version): one
// entry of the account's session list, with its last message as JSON.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.local.LocalRecentContact;
import com.netease.nimlib.session.IMMessageImpl;

public class RecentSession {
    private final String sessionId;
    private final String lastMsg;

    /** sessionId is "p2p|account" or "team|id", as the server names sessions. */
    public RecentSession(String sessionId, String lastMsg) {
        this.sessionId = sessionId;
        this.lastMsg = lastMsg;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The last message as JSON, as MessageBuilder.createFromJson reads it. */
    public String getLastMsg() {
        return lastMsg;
    }

    public RecentContact toRecentContact() {
        IMMessageImpl message = IMMessageImpl.fromJson(lastMsg);
        if (message == null) {
            return null;
        }
        LocalRecentContact contact = new LocalRecentContact(message.getSessionId(), message.getSessionType());
        contact.setLastMessage(message);
        return contact;
    }
}
