/*
 * Holds one session's sync record as read from a packet: session id and type, a sync state, a
 * start marker, an end marker, a cached end marker and three flags. The factory a(c_2) fills every
 * field from numbered packet tags. a() then turns the markers into a d range, checking the cached
 * end against the last reliable range stored in the message database. m(), n() and o() report
 * whether the start, end and cached end markers are complete.
 */
package com.netease.nimlib.session.b;

import appenders.BooleanAppender;

import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.y;

import app.room.query.BoolFormatter;
import app.room.query.JsonStringWriter;

import app.strings.ReviewConfig;

import unnamed.LongAppender;

public class f {
    private final String a;
    private final SessionTypeEnum b;
    private final y c;
    /**
     * Start marker: g is the server id, h the uuid and i the time.
     */
    private long g;
    private String h;
    private long i;
    /**
     * End marker: d_3 is the server id, e the uuid and f the time.
     */
    private long d_3;
    private String e;
    private long f;
    /**
     * Cached end marker: l is the time, j the server id and k the uuid.
     */
    private long l;
    private long j;
    private String k;
    /**
     * Flags from tags 13, 14 and 15; each is true for any positive tag value.
     */
    private boolean m;
    private boolean n;
    private boolean o;

    private f(String sessionId, SessionTypeEnum sessionType, y syncState) {
        this.a = sessionId;
        this.b = sessionType;
        this.c = syncState;
    }

    public void a(long endServerId) {
        this.d_3 = endServerId;
    }

    public void a(String endUuid) {
        this.e = endUuid;
    }

    public void b(long endTime) {
        this.f = endTime;
    }

    public void c(long startServerId) {
        this.g = startServerId;
    }

    public void b(String startUuid) {
        this.h = startUuid;
    }

    public void d(long startTime) {
        this.i = startTime;
    }

    /**
     * A marker counts as complete only when its time, uuid and server id are all set; e.g. time
     * 500 with a uuid but server id 0 is incomplete.
     */
    public boolean m() {
        return this.i > 0 && CommonUtils.isNotEmpty((CharSequence) this.h) && this.g > 0;
    }

    public boolean n() {
        return this.f > 0 && CommonUtils.isNotEmpty((CharSequence) this.e) && this.d_3 > 0;
    }

    public void e(long cachedEndServerId) {
        this.j = cachedEndServerId;
    }

    public void c(String cachedEndUuid) {
        this.k = cachedEndUuid;
    }

    public void f(long cachedEndTime) {
        this.l = cachedEndTime;
    }

    public boolean o() {
        return this.l > 0 && CommonUtils.isNotEmpty((CharSequence) this.k) && this.j > 0;
    }

    private void a(boolean flag) {
        this.m = flag;
    }

    private void b(boolean flag) {
        this.n = flag;
    }

    private void c(boolean flag) {
        this.o = flag;
    }

    public static f a(c_2 packet) {
        // Type tag 2 means Team; any other value, including 0, becomes P2P.
        SessionTypeEnum sessionType = packet.d(1) == 2 ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
        String sessionId = packet.c(2);
        y syncState = y.a(packet.d(3));
        f sessionRecord = new f(sessionId, sessionType, syncState);
        // Tags 4 to 6 fill the end marker, 7 to 9 the start marker and 10 to 12 the cached end,
        // each in server id, uuid, time order.
        sessionRecord.a(packet.e(4));
        sessionRecord.a(packet.c(5));
        sessionRecord.b(packet.e(6));
        sessionRecord.c(packet.e(7));
        sessionRecord.b(packet.c(8));
        sessionRecord.d(packet.e(9));
        sessionRecord.e(packet.e(10));
        sessionRecord.c(packet.c(11));
        sessionRecord.f(packet.e(12));
        sessionRecord.a(packet.d(13) > 0);
        sessionRecord.b(packet.d(14) > 0);
        sessionRecord.c(packet.d(15) > 0);
        return sessionRecord;
    }

    /**
     * Builds the range to sync. The cached end is taken as start when the last
     * locally stored reliable range contains it, else the start marker is used.
     */
    public d a() {
        boolean fromCachedEnd;
        String sessionId = b();
        SessionTypeEnum sessionType = c();
        d sessionRange = new d(sessionId, sessionType);
        // The cached end is tried only when there is a session id, a type and a complete cached
        // end marker.
        if (CommonUtils.isEmpty((CharSequence) sessionId) || sessionType == null || !o()) {
            fromCachedEnd = false;
        } else {
            // The cached end becomes the start only when the stored range contains the point range
            // built at it, ids included on shared boundaries; a null stored range means no. E.g.
            // stored [100,600] and a cached end at 500 give start 500.
            d lastReliableInfo = MsgDBHelper.queryLastSessionReliableInfo(sessionId, sessionType);
            fromCachedEnd = lastReliableInfo != null && lastReliableInfo.a(d.a(sessionId, sessionType, l(), j(), k()));
            if (fromCachedEnd) {
                sessionRange.a(l(), j(), k());
            }
        }
        // Without the cached end, an incomplete start marker returns the range with no boundary
        // set, so both its a() and b() are false.
        if (!fromCachedEnd) {
            if (!m()) {
                return sessionRange;
            }
            sessionRange.a(i(), g(), h());
        }
        // A complete end marker wins. Otherwise the cached end doubles as the end, giving a point
        // range such as [500,500]; otherwise the end stays unset.
        if (n()) {
            sessionRange.b(f(), d(), e());
        } else if (fromCachedEnd) {
            sessionRange.b(l(), j(), k());
        }
        return sessionRange;
    }

    public String b() {
        return this.a;
    }

    public SessionTypeEnum c() {
        return this.b;
    }

    /**
     * Getters g, h and i give the start marker, d, e and f the end marker, and j, k and l the
     * cached end.
     */
    public long g() {
        return this.g;
    }

    public String h() {
        return this.h;
    }

    public long i() {
        return this.i;
    }

    public long d() {
        return this.d_3;
    }

    public String e() {
        return this.e;
    }

    public long f() {
        return this.f;
    }

    public long j() {
        return this.j;
    }

    public String k() {
        return this.k;
    }

    public long l() {
        return this.l;
    }

    public boolean p() {
        return this.m;
    }

    public boolean q() {
        return this.n;
    }

    /**
     * Debug text covering every field.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ReviewConfig.decode("W}rgWiwwmsrVipmefpiMrjs!wiwwmsrMhA+"));
        JsonStringWriter.append(stringBuilder, this.a, '\'', "0 wiwwmsrX}tiA");
        stringBuilder.append(this.b);
        stringBuilder.append(ReviewConfig.decode("0 w}rgWxexywA"));
        stringBuilder.append(this.c);
        stringBuilder.append(ReviewConfig.decode("0 w}rgWxevxQiwwekiXmqiA"));
        LongAppender.append(stringBuilder, this.i, "0 w}rgWxevxQiwwekiMhWivzivA");
        LongAppender.append(stringBuilder, this.g, "0 w}rgWxevxQiwwekiMhGpmirxA+");
        JsonStringWriter.append(stringBuilder, this.h, '\'', "0 w}rgWxstQiwwekiXmqiA");
        LongAppender.append(stringBuilder, this.f, "0 w}rgWxstQiwwekiMhWivzivA");
        LongAppender.append(stringBuilder, this.d_3, "0 w}rgWxstQiwwekiMhGpmirxA+");
        JsonStringWriter.append(stringBuilder, this.e, '\'', "0 ri|xQiwwekiXmqiA");
        LongAppender.append(stringBuilder, this.l, "0 ri|xQiwwekiMhWivzivA");
        LongAppender.append(stringBuilder, this.j, "0 ri|xQiwwekiMhGpmirxA+");
        JsonStringWriter.append(stringBuilder, this.k, '\'', "0 w}rgVseqQwkA");
        BooleanAppender.append(stringBuilder, this.m, "0 w}rgSjjpmriQwkA");
        BooleanAppender.append(stringBuilder, this.n, "0 w}rgRixGeppSjjpmriQwkA");
        return BoolFormatter.appendAndBuild(stringBuilder, this.o, '}');
    }
}
