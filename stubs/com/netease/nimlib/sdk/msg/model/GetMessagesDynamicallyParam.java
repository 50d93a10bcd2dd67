// Stand-in for the IM SDK's parameters of a dynamic message fetch (the SDK is not served in a
// usable version): the session, the time window, the direction, the anchor message and how many
// messages to fetch, as session.b.c_2 and session.b.d read them.
package com.netease.nimlib.sdk.msg.model;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class GetMessagesDynamicallyParam {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final long fromTime;
    private final long toTime;
    private final GetMessageDirectionEnum direction;
    private final IMMessage anchor;
    private final int limit;

    public GetMessagesDynamicallyParam(String sessionId, SessionTypeEnum sessionType, long fromTime, long toTime,
            GetMessageDirectionEnum direction, IMMessage anchor, int limit) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.direction = direction;
        this.anchor = anchor;
        this.limit = limit;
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


    /** 0 leaves the window open towards the present. */
    public long getToTime() {
        return toTime;
    }


    public GetMessageDirectionEnum getDirection() {
        return direction;
    }


    public IMMessage getAnchor() {
        return anchor;
    }


    /** The anchor message's client-side id, or null without an anchor. */
    public String getAnchorClientId() {
        return anchor == null ? null : anchor.getUuid();
    }

    public int getLimit() {
        return limit;
    }


    /** A session is named, the window is not reversed and at least one message is asked for. */
    public boolean isValid() {
        return !TextUtils.isEmpty(sessionId) && sessionType != null && fromTime >= 0
                && (toTime == 0 || fromTime <= toTime) && limit > 0;
    }
}
