// Stand-in for the IM SDK's parameters of a dynamic message fetch (the SDK is not served in a
// usable version): the session, the time window, the direction, the anchor message and how many
// messages to fetch, as session.b.c_2 and session.b.d read them.
package com.netease.nimlib.sdk.msg.model;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class GetMessagesDynamicallyParam {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private long fromTime;
    private long toTime;
    private GetMessageDirectionEnum direction = GetMessageDirectionEnum.FORWARD;
    private IMMessage anchor;
    private int limit = 100;

    public GetMessagesDynamicallyParam(String sessionId, SessionTypeEnum sessionType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public long getFromTime() {
        return fromTime;
    }

    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    /** 0 leaves the window open towards the present. */
    public long getToTime() {
        return toTime;
    }

    public void setToTime(long toTime) {
        this.toTime = toTime;
    }

    public GetMessageDirectionEnum getDirection() {
        return direction;
    }

    public void setDirection(GetMessageDirectionEnum direction) {
        this.direction = direction;
    }

    public IMMessage getAnchor() {
        return anchor;
    }

    public void setAnchor(IMMessage anchor) {
        this.anchor = anchor;
    }

    /** The anchor message's client-side id, or null without an anchor. */
    public String getAnchorClientId() {
        return anchor == null ? null : anchor.getUuid();
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** A session is named, the window is not reversed and at least one message is asked for. */
    public boolean isValid() {
        return !TextUtils.isEmpty(sessionId) && sessionType != null && fromTime >= 0
                && (toTime == 0 || fromTime <= toTime) && limit > 0;
    }
}
