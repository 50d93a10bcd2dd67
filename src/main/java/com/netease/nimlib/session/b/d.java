/*
 * Holds one session's message range together with an optional cursor id, and does the range
 * arithmetic on it. Each of the two boundaries, start and end, is a time plus a server id and a
 * uuid. Static factories build a range from a dynamic query parameter, from a message list, or as
 * a single point. b(d) widens this range by an overlapping or touching one, and a(d) tests whether
 * another range lies inside this one. A time of 0 or less marks a boundary as unset. Instances are
 * mutable: the setters and the merge change the object in place.
 */
package com.netease.nimlib.session.b;

import androidx.appcompat.view.menu.al_2;

import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.GetMessageDirectionEnum;
import com.netease.nimlib.sdk.msg.model.GetMessagesDynamicallyParam;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.session.j;

import app.room.query.JsonStringWriter;

import app.strings.ReviewConfig;

import java.util.List;
import java.util.Objects;

import unnamed.LongAppender;
import unnamed.LongFormatter;

public class d {
    /**
     * Session id and type are fixed at construction; c() joins them through j.a into a key.
     */
    private final String b;
    private final SessionTypeEnum c;
    /**
     * Optional cursor id, null unless a constructor or a(Long) sets it; only its getter d() reads
     * it.
     */
    private Long a;
    /**
     * Start boundary: f_3 is the time, d the server id and e the uuid; a time above 0 means the
     * start is set.
     */
    private long f_3;
    private long d;
    private String e;
    /**
     * End boundary: i is the time, g_5 the server id and h the uuid.
     */
    private long i;
    private long g_5;
    private String h;

    public d(String sessionId, SessionTypeEnum sessionType) {
        this(null, sessionId, sessionType, 0L, null, 0L, 0L, null, 0L);
    }

    public d(Long cursorId, String sessionId, SessionTypeEnum sessionType) {
        this(cursorId, sessionId, sessionType, 0L, null, 0L, 0L, null, 0L);
    }

    public void a(Long cursorId) {
        this.a = cursorId;
    }

    /**
     * Replaces all three start values together; the argument order here is time, server id, uuid,
     * unlike the private constructor's order.
     */
    public void a(long startTime, long startServerId, String startUuid) {
        this.f_3 = startTime;
        this.d = startServerId;
        this.e = startUuid;
    }

    public void b(long endTime, long endServerId, String endUuid) {
        this.i = endTime;
        this.g_5 = endServerId;
        this.h = endUuid;
    }

    /**
     * True once a positive start time is set; the ids are not checked.
     */
    public boolean a() {
        return this.f_3 > 0;
    }

    public boolean b() {
        return this.i > 0;
    }

    /**
     * Parameter order per boundary is server id, uuid, time; the public constructors pass zeros
     * and nulls, so both boundaries start out unset.
     */
    private d(Long cursorId, String sessionId, SessionTypeEnum sessionType, long startServerId, String startUuid, long startTime, long endServerId, String endUuid, long endTime) {
        this.a = cursorId;
        this.b = sessionId;
        this.c = sessionType;
        this.d = startServerId;
        this.e = startUuid;
        this.f_3 = startTime;
        this.g_5 = endServerId;
        this.h = endUuid;
        this.i = endTime;
    }

    public String c() {
        return j.a(f(), e());
    }

    /**
     * Merges the given range into this one when the two overlap or touch.
     * Returns whether they did.
     */
    public boolean b(d sessionRange) {
        d sessionRange2 = sessionRange;
        boolean merged = false;
        if (sessionRange2 == null) {
            return false;
        }
        long startTime2 = sessionRange.i();
        String startUuid2 = sessionRange.h();
        long startServerId2 = sessionRange.g();
        long endTime2 = sessionRange.l();
        String endUuid2 = sessionRange.k();
        long endServerId2 = sessionRange.j();
        // Rejects another range with no start, or whose end lies before its start; e.g. start 200
        // with end 150 returns false and leaves this range unchanged.
        if (startTime2 <= 0 || endTime2 < startTime2) {
            return false;
        }
        long startTime3 = i();
        String startUuid3 = h();
        long startServerId3 = g();
        long endTime3 = l();
        String endUuid3 = k();
        long endServerId3 = j();
        // Disjoint ranges are not merged: with this [100,200] and other [250,300], the end 200 is
        // below 250, so it returns false. Ranges that share only a boundary time go on to the
        // checks below.
        if (endTime3 < startTime2 || startTime3 > endTime2) {
            return false;
        }
        // An exact touch needs time, server id and uuid to all match at the shared boundary; then
        // only the far boundary of the other range is copied.
        if (!(startTime3 == endTime2 && startServerId3 == endServerId2 && Objects.equals(startUuid3, endUuid2))) {
            if (!(endTime3 == startTime2 && endServerId3 == startServerId2 && Objects.equals(endUuid3, startUuid2))) {
                // General overlap takes the earlier start, and on an equal start time it adopts
                // the other's ids only when this start has neither a server id nor a uuid. E.g.
                // this [100,200] and other [150,300] keep start 100 and take end 300.
                if (startTime3 > startTime2) {
                    a(startTime2, startServerId2, startUuid2);
                } else if (startTime3 == startTime2 && startServerId3 <= 0 && CommonUtils.isEmpty((CharSequence) startUuid3)) {
                    a(startTime2, startServerId2, startUuid2);
                }
                // The end mirrors the start: it takes the later end, or fills in ids on an equal
                // end time when this end has none.
                if (endTime3 < endTime2) {
                    b(endTime2, endServerId2, endUuid2);
                } else if (endTime3 == endTime2 && endServerId3 <= 0 && CommonUtils.isEmpty((CharSequence) endUuid3)) {
                    b(endTime2, endServerId2, endUuid2);
                }
                // Reports a merge even when neither boundary changed, as when the other range lies
                // wholly inside this one.
                merged = true;
                return merged;
            }
            // this range ends where the other one starts
            b(endTime2, endServerId2, endUuid2);
            return true;
        }
        // this range starts where the other one ends
        a(startTime2, startServerId2, startUuid2);
        return true;
    }

    /**
     * Returns null for a null or invalid parameter; the start gets fromTime with no ids.
     */
    public static d a(GetMessagesDynamicallyParam param) {
        if (param == null || !param.isValid()) {
            return null;
        }
        d sessionRange = new d(param.getSessionId(), param.getSessionType());
        sessionRange.a(param.getFromTime(), 0, null);
        long toTime = param.getToTime();
        // For backward queries, or ones with no anchor client id, the end is toTime minus one, so
        // toTime itself is excluded: toTime 500 gives end 499, and a toTime of 0 or less gives end
        // 0, i.e. no end. Otherwise the end is toTime.
        if (param.getDirection() == GetMessageDirectionEnum.BACKWARD || CommonUtils.isEmpty((CharSequence) param.getAnchorClientId())) {
            sessionRange.b(toTime <= 0 ? 0 : toTime - 1, 0, null);
        } else {
            sessionRange.b(toTime, 0, null);
        }
        return sessionRange;
    }

    /**
     * Session id and type come from the first message. With ascending set, the first message
     * supplies the start and the last one the end; otherwise the two swap, so the start is the
     * older message when the list order matches the flag.
     */
    public static d a(List<? extends IMMessage> list, boolean ascending) {
        if (com.netease.nimlib.p.f.c(list)) {
            return null;
        }
        IMMessage firstMessage = list.get(0);
        NIMMessage lastMessage = (IMMessage) al_2.fg(list, 1);
        d sessionRange = new d(firstMessage.getSessionId(), firstMessage.getSessionType());
        if (ascending) {
            sessionRange.a(firstMessage.getTime(), firstMessage.getServerId(), firstMessage.getUuid());
            sessionRange.b(lastMessage.getTime(), lastMessage.getServerId(), lastMessage.getUuid());
        } else {
            sessionRange.a(lastMessage.getTime(), lastMessage.getServerId(), lastMessage.getUuid());
            sessionRange.b(firstMessage.getTime(), firstMessage.getServerId(), firstMessage.getUuid());
        }
        return sessionRange;
    }

    /**
     * A point range whose start and end are the same message. Returns null for an empty session id
     * or uuid, a null type or a negative time; a time of 0 passes, but then a() is false.
     */
    public static d a(String sessionId, SessionTypeEnum sessionType, long time, long serverId, String uuid) {
        if (CommonUtils.isEmpty((CharSequence) sessionId) || sessionType == null || time < 0 || CommonUtils.isEmpty((CharSequence) uuid)) {
            return null;
        }
        d sessionRange = new d(sessionId, sessionType);
        sessionRange.a(time, serverId, uuid);
        sessionRange.b(time, serverId, uuid);
        return sessionRange;
    }

    /**
     * The same point range with only a time; the ids stay 0 and null, so the merge treats these
     * boundaries as id-less.
     */
    public static d a(String sessionId, SessionTypeEnum sessionType, long time) {
        if (CommonUtils.isEmpty((CharSequence) sessionId) || sessionType == null || time < 0) {
            return null;
        }
        d sessionRange = new d(sessionId, sessionType);
        sessionRange.a(time, 0, null);
        sessionRange.b(time, 0, null);
        return sessionRange;
    }

    /**
     * Whether the given range lies within this one; on a shared boundary
     * the message ids have to match as well.
     */
    public boolean a(d sessionRange) {
        if (sessionRange == null) {
            return false;
        }
        long startTime2 = sessionRange.i();
        long endTime2 = sessionRange.l();
        if (startTime2 > 0 && this.f_3 <= startTime2 && endTime2 > 0 && this.i >= endTime2) {
            if (this.f_3 != startTime2 && this.i != endTime2) {
                return true;
            }
            // On a shared start time, the uuid and server id must both match, and the same holds
            // for a shared end. So other [100,150] against this [100,200] counts as contained only
            // if the start ids agree.
            boolean startMatches = this.f_3 != startTime2 || (Objects.equals(this.e, sessionRange.h()) && this.d == sessionRange.g());
            if (this.i == endTime2 && (!Objects.equals(this.h, sessionRange.k()) || this.g_5 != sessionRange.j())) {
                return false;
            }
            return startMatches;
        }
        return false;
    }

    /**
     * Lists the session id, the type and both boundaries; the cursor id is left out.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ReviewConfig.decode("WiwwmsrVipmefpiMrjs!wiwwmsrMhA+"));
        JsonStringWriter.append(stringBuilder, this.b, '\'', "0 wiwwmsrX}tiA");
        stringBuilder.append(this.c);
        stringBuilder.append(ReviewConfig.decode("0 wxevxQiwwekiMhWivzivA"));
        LongAppender.append(stringBuilder, this.d, "0 wxevxQiwwekiMhGpmirxA+");
        JsonStringWriter.append(stringBuilder, this.e, '\'', "0 wxevxXmqiA");
        LongAppender.append(stringBuilder, this.f_3, "0 wxstQiwwekiMhWivzivA");
        LongAppender.append(stringBuilder, this.g_5, "0 wxstQiwwekiMhGpmirxA+");
        JsonStringWriter.append(stringBuilder, this.h, '\'', "0 wxstXmqiA");
        return LongFormatter.appendAndBuild(stringBuilder, this.i, '}');
    }

    public Long d() {
        return this.a;
    }

    public String e() {
        return this.b;
    }

    public SessionTypeEnum f() {
        return this.c;
    }

    /**
     * Getter letters do not follow field letters: g, h and i return the start server id, uuid and
     * time, and j, k and l return the end's.
     */
    public long g() {
        return this.d;
    }

    public String h() {
        return this.e;
    }

    public long i() {
        return this.f_3;
    }

    public long j() {
        return this.g_5;
    }

    public String k() {
        return this.h;
    }

    public long l() {
        return this.i;
    }
}
