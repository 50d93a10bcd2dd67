/*
 * Holds a snapshot of session sync counters and times as long fields, filled in one of two ways:
 * refresh() reads them from PreferenceUtils, and fromJson() reads them from a JSON string.
 * toJson() writes every field under a key produced by ReviewConfig.decode, and fromJson() reads
 * each field back under the same encoded literal, so a string from toJson() restores the same
 * values. toString() builds a log line through TextHelper and LogHelper. Instances are mutable,
 * and refresh() overwrites fields in place on the existing object.
 */
package com.netease.nimlib.ipc.session;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.PreferenceUtils;

import java.io.Serializable;

import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.TextHelper;

/**
 * All state is in primitive long fields, so Java serialization carries every value without extra
 * handling.
 */
public class SessionSyncStatus implements Serializable {
    /**
     * All 27 fields start at 0L; a field that refresh() skips, or that is absent from the parsed
     * JSON, keeps 0 on a new instance.
     */
    private long recentTime = 0L;
    private long pendingCount = 0L;
    private long unreadCount = 0L;
    private long messageCount = 0L;
    private long stickCount = 0L;
    private long sessionAckTime = 0L;
    private long ackCount = 0L;
    private long lastAckTime = 0L;
    private long pinTime = 0L;
    private long syncTime = 0L;
    private long revokeCount = 0L;
    private long onlineTime = 0L;
    private long noticeCount = 0L;
    private long readAckCount = 0L;
    private long sendCount = 0L;
    private long recvCount = 0L;
    private long failCount = 0L;
    private long teamUnread = 0L;
    private long teamSyncTime = 0L;
    private long ackTimeSnapshot = 0L;
    private long roamCount = 0L;
    private long readAckSessionCount = 0L;
    private long stickTopTime = 0L;
    private long stickTopCount = 0L;
    private long pinCount = 0L;
    private long deleteTime = 0L;
    private long deleteCount = 0L;

    /**
     * 从 {@link PreferenceUtils} 重新读取各项数值
     */
    public void refresh() {
        // Values are read one by one from PreferenceUtils, so the snapshot is not atomic: a
        // preference changed during the call may show up in some fields and not others.
        this.recentTime = PreferenceUtils.getRecentTime();
        // pendingCount, stickCount and failCount are forced to 0 here, so after refresh() they are
        // 0 and only fromJson() can give them other values.
        this.pendingCount = 0L;
        this.unreadCount = PreferenceUtils.getUnreadCount();
        this.messageCount = PreferenceUtils.getMessageCount();
        this.stickCount = 0L;
        this.sessionAckTime = PreferenceUtils.getSessionAckTime();
        this.ackCount = PreferenceUtils.getAckCount();
        this.lastAckTime = PreferenceUtils.getLastAckTime();
        this.pinTime = PreferenceUtils.getPinTime();
        this.syncTime = PreferenceUtils.getSyncTime();
        this.revokeCount = PreferenceUtils.getRevokeCount();
        this.onlineTime = PreferenceUtils.getOnlineTime();
        this.noticeCount = PreferenceUtils.getNoticeCount();
        // When sessionReadAck is off, readAckCount is left as it was, not reset. For example, an
        // object loaded by fromJson() with readAckCount 5 still holds 5 after refresh().
        if (SdkContext.getOptions().sessionReadAck) {
            this.readAckCount = PreferenceUtils.getReadAckCount();
        }
        this.sendCount = PreferenceUtils.getSendCount();
        this.recvCount = PreferenceUtils.getRecvCount();
        // Reset like pendingCount and stickCount rather than read from preferences.
        this.failCount = 0L;
        this.teamUnread = PreferenceUtils.getTeamUnread();
        this.teamSyncTime = PreferenceUtils.getTeamSyncTime();
        // Copies the sessionAckTime assigned a few lines above, so this step must stay after that
        // assignment. Moved earlier, it would copy the previous value, or 0 on a fresh object.
        this.ackTimeSnapshot = this.sessionAckTime;
        this.roamCount = PreferenceUtils.getRoamCount();
        // The same sessionReadAck check gates readAckSessionCount, with the same keep-old-value
        // behaviour when the option is off.
        if (SdkContext.getOptions().sessionReadAck) {
            this.readAckSessionCount = PreferenceUtils.getReadAckSessionCount();
        }
        this.stickTopTime = PreferenceUtils.getStickTopTime();
        // notifyStickTopSession gates stickTopCount. When the option is off, the previous
        // stickTopCount survives refresh().
        if (SdkContext.getOptions().notifyStickTopSession) {
            this.stickTopCount = PreferenceUtils.getStickTopCount();
        }
        this.pinCount = PreferenceUtils.getPinCount();
        this.deleteTime = PreferenceUtils.getDeleteTime();
        this.deleteCount = PreferenceUtils.getDeleteCount();
    }

    public String toJson() {
        // Serializes all 27 fields into one JSON object, using a fresh JSONObject on each call.
        try {
            JSONObject object = new JSONObject();
            // Each key is the result of ReviewConfig.decode on a literal. fromJson() passes the
            // identical literal for the same field, so changing a literal here without changing it
            // there makes that field read back as 0.
            object.put(ReviewConfig.decode("q}YwivMrjsXmqiXek"), this.recentTime);
            object.put(ReviewConfig.decode("yrviehQwkXmqiXek"), this.pendingCount);
            object.put(ReviewConfig.decode("xieqMrjsXmqiXek"), this.unreadCount);
            object.put(ReviewConfig.decode("rsHmwxyvfGsrjmkXmqiXek"), this.messageCount);
            object.put(ReviewConfig.decode("ezglexVigsvhwXmqiXek"), this.stickCount);
            object.put(ReviewConfig.decode("vseqmrkQwkXmqiXek"), this.sessionAckTime);
            object.put(ReviewConfig.decode("fpegoErhQyxiPmwxXmqiXek"), this.ackCount);
            object.put(ReviewConfig.decode("jvmirhPmwxXmqiXek"), this.lastAckTime);
            object.put(ReviewConfig.decode("jvmirhMrjsXmqiXek"), this.pinTime);
            object.put(ReviewConfig.decode("t6tWiwwmsrQwkViehXmqiXek"), this.syncTime);
            object.put(ReviewConfig.decode("q}XieqQiqfivPmwxXmqiXek"), this.revokeCount);
            object.put(ReviewConfig.decode("hsrxTywlGsrjmkXmqiXek"), this.onlineTime);
            object.put(ReviewConfig.decode("vizsoiQwkXmqiXek"), this.noticeCount);
            object.put(ReviewConfig.decode("wiwwmsrEgoPmwxXmqiXek"), this.readAckCount);
            object.put(ReviewConfig.decode("vsfsxPmwxXmqiXek"), this.sendCount);
            object.put(ReviewConfig.decode("pewxFvsehgewxQwkMh"), this.recvCount);
            object.put(ReviewConfig.decode("wmkreppmrkQwkXmqiXek"), this.failCount);
            object.put(ReviewConfig.decode("wytivXieqMrjsXmqiXek"), this.teamUnread);
            object.put(ReviewConfig.decode("q}WytivXieqQiqfivPmwxXmqiXek"), this.teamSyncTime);
            object.put(ReviewConfig.decode("wytivXieqVseqmrkQwkXmqiXek"), this.ackTimeSnapshot);
            object.put(ReviewConfig.decode("wytivXieqVizsoiQwkXmqiXek"), this.roamCount);
            object.put(ReviewConfig.decode("wytivXieqWiwwmsrEgoPmwxXmqiXek"), this.readAckSessionCount);
            object.put(ReviewConfig.decode("hipixiQwkWipjXmqiXek"), this.stickTopTime);
            object.put(ReviewConfig.decode("wxmgoXstWiwwmsrXmqiXek"), this.stickTopCount);
            object.put(ReviewConfig.decode("wiwwmsrLmwxsv}QwkHipixiXmqiXek"), this.pinCount);
            object.put(ReviewConfig.decode("t6tXieqQshmj}QiwwekiXmqiXek"), this.deleteTime);
            object.put(ReviewConfig.decode("wytivXieqQshmj}QiwwekiXmqiXek"), this.deleteCount);

            // JSONObject.toString() gives a compact single-line string that fromJson() can parse
            // back.
            return object.toString();
        } catch (Exception e) {
            // If any put throws, the trace is printed and the method falls through to return an
            // empty string rather than partial JSON.
            e.printStackTrace();
        }
        // fromJson() treats this empty result like null input and yields an all-zero object, so a
        // failed serialization round-trips to zeros.
        return "";
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        // The header literal is decoded through ReviewConfig, while the literals passed to
        // TextHelper.append below are passed as written.
        buffer.append(ReviewConfig.decode("W}rgXmqiXekHexe!q}YwivMrjsXmqiXekA"));
        // Each call pairs a field value with a literal whose text after "0 " is, in toJson()'s key
        // order, the encoded key of the following field. For example, recentTime is paired with
        // the pendingCount key literal.
        TextHelper.append(buffer, this.recentTime, "0 yrviehQwkXmqiXekA");
        TextHelper.append(buffer, this.pendingCount, "0 xieqMrjsXmqiXekA");
        TextHelper.append(buffer, this.unreadCount, "0 rsHmwxyvfGsrjmkXmqiXekA");
        TextHelper.append(buffer, this.messageCount, "0 ezglexVigsvhwXmqiXekA");
        TextHelper.append(buffer, this.stickCount, "0 vseqmrkQwkXmqiXekA");
        TextHelper.append(buffer, this.sessionAckTime, "0 fpegoErhQyxiPmwxXmqiXekA");
        TextHelper.append(buffer, this.ackCount, "0 jvmirhPmwxXmqiXekA");
        TextHelper.append(buffer, this.lastAckTime, "0 jvmirhMrjsXmqiXekA");
        TextHelper.append(buffer, this.pinTime, "0 t6tWiwwmsrQwkViehXmqiXekA");
        TextHelper.append(buffer, this.syncTime, "0 q}XieqQiqfivPmwxXmqiXekA");
        TextHelper.append(buffer, this.revokeCount, "0 hsrxTywlGsrjmkXmqiXekA");
        TextHelper.append(buffer, this.onlineTime, "0 vizsoiQwkXmqiXekA");
        TextHelper.append(buffer, this.noticeCount, "0 wiwwmsrEgoPmwxXmqiXekA");
        TextHelper.append(buffer, this.readAckCount, "0 vsfsxPmwxXmqiXekA");
        TextHelper.append(buffer, this.sendCount, "0 pewxFvsehgewxQwkMhA");
        TextHelper.append(buffer, this.recvCount, "0 wmkreppmrkQwkXmqiXekA");
        TextHelper.append(buffer, this.failCount, "0 wytivXieqMrjsXmqiXekA");
        TextHelper.append(buffer, this.teamUnread, "0 q}WytivXieqQiqfivPmwxXmqiXekA");
        TextHelper.append(buffer, this.teamSyncTime, "0 wytivXieqVseqmrkQwkXmqiXekA");
        TextHelper.append(buffer, this.ackTimeSnapshot, "0 wytivXieqVizsoiQwkXmqiXekA");
        TextHelper.append(buffer, this.roamCount, "0 wytivXieqWiwwmsrEgoPmwxXmqiXekA");
        TextHelper.append(buffer, this.readAckSessionCount, "0 hipixiQwkWipjXmqiXekA");
        TextHelper.append(buffer, this.stickTopTime, "0 wxmgoXstWiwwmsrXmqiXekA");
        TextHelper.append(buffer, this.stickTopCount, "0 wiwwmsrLmwxsv}QwkHipixiXmqiXekA");
        TextHelper.append(buffer, this.pinCount, "0 t6tXieqQshmj}QiwwekiXmqiXekA");
        TextHelper.append(buffer, this.deleteTime, "0 wytivXieqQshmj}QiwwekiXmqiXekA");

        // deleteCount, the last field, goes through LogHelper.appendAndBuild with the '}'
        // character, and that call produces the returned string.
        return LogHelper.appendAndBuild(buffer, this.deleteCount, '}');
    }

    public static SessionSyncStatus fromJson(String status) {
        // A new instance is always returned, never null, so callers need no null check.
        SessionSyncStatus sessionStatus = new SessionSyncStatus();
        // Null or empty input skips parsing and returns the all-zero instance.
        if (TextUtils.isEmpty(status)) {
            return sessionStatus;
        }
        try {
            // Malformed JSON throws here, before any field is assigned, so the catch below returns
            // an all-zero object rather than a half-filled one.
            JSONObject object = new JSONObject(status);
            // optLong falls back to 0 when the key is missing or its value cannot be read as a
            // number; org.json also parses numeric strings, so "12" reads as 12.
            sessionStatus.recentTime = object.optLong(ReviewConfig.decode("q}YwivMrjsXmqiXek"), 0L);
            sessionStatus.pendingCount = object.optLong(ReviewConfig.decode("yrviehQwkXmqiXek"), 0L);
            sessionStatus.unreadCount = object.optLong(ReviewConfig.decode("xieqMrjsXmqiXek"), 0L);
            sessionStatus.messageCount = object.optLong(ReviewConfig.decode("rsHmwxyvfGsrjmkXmqiXek"), 0L);
            sessionStatus.stickCount = object.optLong(ReviewConfig.decode("ezglexVigsvhwXmqiXek"), 0L);
            sessionStatus.sessionAckTime = object.optLong(ReviewConfig.decode("vseqmrkQwkXmqiXek"), 0L);
            sessionStatus.ackCount = object.optLong(ReviewConfig.decode("fpegoErhQyxiPmwxXmqiXek"), 0L);
            sessionStatus.lastAckTime = object.optLong(ReviewConfig.decode("jvmirhPmwxXmqiXek"), 0L);
            sessionStatus.pinTime = object.optLong(ReviewConfig.decode("jvmirhMrjsXmqiXek"), 0L);
            sessionStatus.syncTime = object.optLong(ReviewConfig.decode("t6tWiwwmsrQwkViehXmqiXek"), 0L);
            sessionStatus.revokeCount = object.optLong(ReviewConfig.decode("q}XieqQiqfivPmwxXmqiXek"), 0L);
            sessionStatus.onlineTime = object.optLong(ReviewConfig.decode("hsrxTywlGsrjmkXmqiXek"), 0L);
            sessionStatus.noticeCount = object.optLong(ReviewConfig.decode("vizsoiQwkXmqiXek"), 0L);
            sessionStatus.readAckCount = object.optLong(ReviewConfig.decode("wiwwmsrEgoPmwxXmqiXek"), 0L);
            sessionStatus.sendCount = object.optLong(ReviewConfig.decode("vsfsxPmwxXmqiXek"), 0L);
            sessionStatus.recvCount = object.optLong(ReviewConfig.decode("pewxFvsehgewxQwkMh"), 0L);
            sessionStatus.failCount = object.optLong(ReviewConfig.decode("wmkreppmrkQwkXmqiXek"), 0L);
            sessionStatus.teamUnread = object.optLong(ReviewConfig.decode("wytivXieqMrjsXmqiXek"), 0L);
            sessionStatus.teamSyncTime = object.optLong(ReviewConfig.decode("q}WytivXieqQiqfivPmwxXmqiXek"), 0L);
            sessionStatus.ackTimeSnapshot = object.optLong(ReviewConfig.decode("wytivXieqVseqmrkQwkXmqiXek"), 0L);
            sessionStatus.roamCount = object.optLong(ReviewConfig.decode("wytivXieqVizsoiQwkXmqiXek"), 0L);
            sessionStatus.readAckSessionCount = object.optLong(ReviewConfig.decode("wytivXieqWiwwmsrEgoPmwxXmqiXek"), 0L);
            sessionStatus.stickTopTime = object.optLong(ReviewConfig.decode("hipixiQwkWipjXmqiXek"), 0L);
            sessionStatus.stickTopCount = object.optLong(ReviewConfig.decode("wxmgoXstWiwwmsrXmqiXek"), 0L);
            sessionStatus.pinCount = object.optLong(ReviewConfig.decode("wiwwmsrLmwxsv}QwkHipixiXmqiXek"), 0L);
            sessionStatus.deleteTime = object.optLong(ReviewConfig.decode("t6tXieqQshmj}QiwwekiXmqiXek"), 0L);
            sessionStatus.deleteCount = object.optLong(ReviewConfig.decode("wytivXieqQshmj}QiwwekiXmqiXek"), 0L);

        } catch (Exception e) {
            // The exception is only printed; the caller cannot tell a parse failure from genuinely
            // zero values.
            e.printStackTrace();
        }
        return sessionStatus;
    }

    /**
     * pinCount is read from preferences on every refresh(), without an option check.
     */
    public long getPinCount() {
        return pinCount;
    }

    public long getDeleteTime() {
        return deleteTime;
    }

    public long getDeleteCount() {
        return deleteCount;
    }

    public long getRecentTime() {
        return recentTime;
    }

    /**
     * After refresh() this is always 0; a non-zero value can only come from fromJson().
     */
    public long getPendingCount() {
        return pendingCount;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public long getMessageCount() {
        return messageCount;
    }

    /**
     * Like pendingCount, refresh() sets this to 0.
     */
    public long getStickCount() {
        return stickCount;
    }

    public long getSessionAckTime() {
        return sessionAckTime;
    }

    public long getAckCount() {
        return ackCount;
    }

    public long getLastAckTime() {
        return lastAckTime;
    }

    public long getPinTime() {
        return pinTime;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public long getRevokeCount() {
        return revokeCount;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public long getNoticeCount() {
        return noticeCount;
    }

    /**
     * Holds its old value across refresh() calls made while sessionReadAck is off.
     */
    public long getReadAckCount() {
        return readAckCount;
    }

    public long getSendCount() {
        return sendCount;
    }

    public long getRecvCount() {
        return recvCount;
    }

    /**
     * Reset to 0 by refresh(), like pendingCount and stickCount.
     */
    public long getFailCount() {
        return failCount;
    }

    public long getTeamUnread() {
        return teamUnread;
    }

    public long getTeamSyncTime() {
        return teamSyncTime;
    }

    /**
     * Equals getSessionAckTime() right after refresh(). After fromJson() the two come from
     * separate keys and can differ.
     */
    public long getAckTimeSnapshot() {
        return ackTimeSnapshot;
    }

    public long getRoamCount() {
        return roamCount;
    }

    /**
     * Gated by sessionReadAck in refresh(), the same as getReadAckCount().
     */
    public long getReadAckSessionCount() {
        return readAckSessionCount;
    }

    public long getStickTopTime() {
        return stickTopTime;
    }

    /**
     * Only updated by refresh() when notifyStickTopSession is on; otherwise it returns whatever
     * the object held before.
     */
    public long getStickTopCount() {
        return stickTopCount;
    }
}
