/*
 * Groups per-session sync records parsed from packets into a map keyed by j.a(type, id), alongside
 * an account id and a mode read from the header packet. The factory a(c_2, List) reads the header,
 * parses each item with f.a and keeps only records that have both a session id and a type. A later
 * record with the same key replaces an earlier one. The last sync time c is not set by the factory
 * and stays 0 until a(long) is called.
 */
package com.netease.nimlib.session.b;

import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.j;
import com.netease.nimlib.session.z;

import app.strings.ReviewConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LongAppender;

public class e {
    private final long a;
    private final z b;
    /**
     * Records by session key; only the private a(f) fills this map.
     */
    private final HashMap<String, f> d;
    private long c;

    private e(long accountId, z mode) {
        this.a = accountId;
        this.b = mode;
        this.d = new HashMap<>();
    }

    public z a() {
        return this.b;
    }

    public void a(long lastSyncTime) {
        this.c = lastSyncTime;
    }

    public static e a(c_2 packet, List<c_2> list) {
        long accountId = packet.e(1);
        z mode = z.a(packet.d(2));
        e sessionBucket = new e(accountId, mode);
        for (c_2 itemPacket : list) {
            f sessionRecord = f.a(itemPacket);
            if (!(sessionRecord == null || sessionRecord.b() == null || sessionRecord.c() == null)) {
                sessionBucket.a(sessionRecord);
            }
        }
        return sessionBucket;
    }

    /**
     * Looks up by the same key the map was filled with; returns null when no record has it.
     */
    public f a(String sessionId, SessionTypeEnum sessionType) {
        return this.d.get(j.a(sessionType, sessionId));
    }

    private void a(f sessionRecord) {
        if (sessionRecord != null) {
            this.d.put(j.a(sessionRecord.c(), sessionRecord.b()), sessionRecord);
        }
    }

    public long b() {
        return this.c;
    }

    /**
     * Returns the map itself, so changes callers make to it alter this bucket.
     */
    public Map<String, f> c() {
        return this.d;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ReviewConfig.decode("VigirxVipmefpiMrjs!w}rgViuyiwxVseqmrkXmqiwxeqtA"));
        LongAppender.append(stringBuilder, this.a, "0 x}tiA");
        stringBuilder.append(this.b);
        stringBuilder.append(ReviewConfig.decode("0 w}rgViwtsrwiXmqiwxeqtA"));
        LongAppender.append(stringBuilder, this.c, "0 w}rgWiwwmsrVipmefpiMrjswA");
        return stringBuilder.append(this.d).append('}').toString();
    }
}
