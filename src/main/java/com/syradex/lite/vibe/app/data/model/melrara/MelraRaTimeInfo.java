/*
 * Immutable holder of three long time values (a total duration, a countdown and a start point)
 * that can be sent through an Android Parcel and compared by value. writeToParcel and the nested
 * creator share one fixed field order, and equals and hashCode both use all three fields, so equal
 * objects always hash alike.
 */
package com.syradex.lite.vibe.app.data.model.melrara;

import app.strings.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LogHelper;
import unnamed.TextHelper;

public final class MelraRaTimeInfo implements Parcelable {

    private final long countdownSec;
    private final long startAt;
    private final long totalDurationSec;

    /**
     * Yields an all-zero instance, which equals any other instance built from three zeros.
     */
    public MelraRaTimeInfo() {
        this(0L, 0L, 0L);
    }

    /**
     * The parcel creator passes three readLong results straight into this constructor, so it
     * relies on this parameter order.
     */
    public MelraRaTimeInfo(long totalDurationSec, long countdownSec, long startAt) {
        this.totalDurationSec = totalDurationSec;
        this.countdownSec = countdownSec;
        this.startAt = startAt;
    }

    public final long getTotalDurationSec() {
        return this.totalDurationSec;
    }

    public final long getCountdownSec() {
        return this.countdownSec;
    }

    @Override
    public final String toString() {
        // Field values are appended between label literals by the helper calls, and the last field
        // is closed with ')'.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("TmgoQiXmqiMrjs,xsxepHyvexmsrWigA"));
        LogHelper.appendLongAndString(builder, this.totalDurationSec, "0 gsyrxhs{rWigA");
        LogHelper.appendLongAndString(builder, this.countdownSec, "0 wxevxExA");
        return TextHelper.appendLongChar(builder, this.startAt, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MelraRaTimeInfo)) {
            return false;
        }
        MelraRaTimeInfo info = (MelraRaTimeInfo) o;
        if (this.totalDurationSec != info.totalDurationSec) {
            return false;
        }
        if (this.countdownSec != info.countdownSec) {
            return false;
        }
        return this.startAt == info.startAt;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR-ing its high 32 bits into its low 32 bits. For
        // example, 1L << 32 becomes 0x1_0000_0001 and casts to 1. The per-field results are then
        // combined with the usual multiplier 31.
        int result = (int) (this.totalDurationSec ^ (this.totalDurationSec >>> 32));
        result = result * 31 + (int) (this.countdownSec ^ (this.countdownSec >>> 32));
        return result * 31 + (int) (this.startAt ^ (this.startAt >>> 32));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A Parcel stores values by position, so this write order must match the read order in
        // createFromParcel.
        parcel.writeLong(this.totalDurationSec);
        parcel.writeLong(this.countdownSec);
        parcel.writeLong(this.startAt);
    }

    public static final class MelraRaTimeInfoCreator implements Creator<MelraRaTimeInfo> {

        @Override
        public final MelraRaTimeInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three reads land in totalDurationSec,
            // countdownSec and startAt, mirroring writeToParcel.
            return new MelraRaTimeInfo(parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public final MelraRaTimeInfo[] newArray(int i) {
            return new MelraRaTimeInfo[i];
        }
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<MelraRaTimeInfo> CREATOR = new MelraRaTimeInfoCreator();
}
