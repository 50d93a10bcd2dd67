/*
 * Carries a timestamp, an enabled flag and a checksum derived from the timestamp, and moves them
 * across process boundaries through Parcel or Java serialization. The checksum is zero until
 * updateChecksum runs. Because equals and hashCode include it, two metrics with the same timestamp
 * and flag differ until their checksums match.
 */
package com.netease.nimlib.app.metric;

import app.strings.ReviewConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.report.ntp.TimeUtils;

import java.io.Serializable;
import java.util.Objects;

import format.BooleanAppender;
import unnamed.LogHelper;
import unnamed.TextHelper;

public class SessionMetric implements Parcelable, Serializable {

    public final static Parcelable.Creator<SessionMetric> CREATOR = new Parcelable.Creator<SessionMetric>() {

        @Override
        public SessionMetric createFromParcel(Parcel in) {
            return new SessionMetric(in);
        }

        @Override
        public SessionMetric[] newArray(int size) {
            return new SessionMetric[size];
        }
    };

    private final long timestamp;
    private final boolean enabled;
    private long checksum;

    /**
     * Copies timestamp and flag only; the copy's checksum stays 0 until updateChecksum is called
     * on it.
     */
    public SessionMetric(SessionMetric metric) {
        this.timestamp = metric.timestamp;
        this.enabled = metric.enabled;
    }

    public SessionMetric(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getChecksum() {
        return checksum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SessionMetric that = (SessionMetric) o;
        return timestamp == that.timestamp && enabled == that.enabled && checksum == that.checksum;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, enabled, checksum);
    }

    @Override
    public String toString() {
        // Builds a text form holding timestamp, enabled and checksum, closed with '}'.
        final StringBuilder sb = new StringBuilder(ReviewConfig.decodeString("EttJsviFegokvsyrhMrjs!ipXmqiA"));
        LogHelper.appendLongAndString(sb, timestamp, "0 jsvikvsyrhA");
        BooleanAppender.appendFormatted(sb, enabled, "0 xmqiA");
        return TextHelper.appendLongChar(sb, checksum, '}');
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order timestamp, enabled byte, checksum must match the Parcel constructor below.
        dest.writeLong(timestamp);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeLong(checksum);
    }

    public SessionMetric(Parcel in) {
        timestamp = in.readLong();
        enabled = in.readByte() != 0;
        checksum = in.readLong();
    }

    public void updateChecksum(boolean certified) {
        // Replaces the checksum with TimeUtils.getReportTime for the stored timestamp; certified
        // is passed straight through to that call.
        this.checksum = TimeUtils.getReportTime(certified, this.timestamp);
    }
}
