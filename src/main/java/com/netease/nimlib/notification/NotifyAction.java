package com.netease.nimlib.notification;

import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.List;

/**
 * What StatusBarNotifier hands a notifier's show: the action code (0 redraws what it shows, 2
 * carries read acknowledgements) and, for code 2, the acknowledged sessions.
 */
public final class NotifyAction {
    public final int code;
    public List<SessionAckInfo> acks;

    public NotifyAction(int code) {
        this.code = code;
    }

    public void setAcks(List<SessionAckInfo> acks) {
        this.acks = acks;
    }
}
