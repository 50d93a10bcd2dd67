/*
 * Immutable pair of second counts, a total duration and a countdown, filled by Gson from the
 * total_duration_sec and countdown_sec keys and passed across Android components as a Parcelable.
 * Equality and hashing use both fields, and writeToParcel and MelraRaTimeInfoCreator keep the same
 * two-int order.
 */
package com.syradex.lite.vibe.app.live.data;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.StringHelper;

public final class MelraRaTimeInfo implements Parcelable {

    @SerializedName("total_duration_sec")
    private final int totalDurationSec;
    @SerializedName("countdown_sec")
    private final int countdownSec;

    @Override
    public int describeContents() {
        return 0;
    }

    public MelraRaTimeInfo(final int totalDurationSec, final int countdownSec) {
        this.totalDurationSec = totalDurationSec;
        this.countdownSec = countdownSec;
    }

    public final int getTotalDurationSec() {
        return this.totalDurationSec;
    }

    public final int getCountdownSec() {
        return this.countdownSec;
    }

    public static final Creator<MelraRaTimeInfo> CREATOR = new MelraRaTimeInfoCreator();

    /**
     * The no-argument form gives 0 for both counts.
     */
    public MelraRaTimeInfo() {
        this(0, 0);
    }

    /**
     * Builds the text from a decoded label, the total duration, a second label and the countdown,
     * closed with ')'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decode("TmgoQiXmqiMrjs,xsxepHyvexmsrWigA"));
        StringHelper.appendIndexed(sb, this.totalDurationSec, "0 gsyrxhs{rWigA");
        return MessageBuilder2.appendIntAndCharToString(sb, this.countdownSec, ')');
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MelraRaTimeInfo)) {
            return false;
        }
        final MelraRaTimeInfo melraRaTimeInfo = (MelraRaTimeInfo)o;
        return this.totalDurationSec == melraRaTimeInfo.totalDurationSec && this.countdownSec == melraRaTimeInfo.countdownSec;
    }

    @Override
    public int hashCode() {
        // Combines the fields as total*31 + countdown; for example, (60, 10) gives 1870. Overflow
        // wraps silently, which still keeps equal objects at equal hashes.
        return this.totalDurationSec * 31 + this.countdownSec;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(this.totalDurationSec);
        parcel.writeInt(this.countdownSec);
    }

    public static final class MelraRaTimeInfoCreator implements Creator<MelraRaTimeInfo> {
        @Override
        public MelraRaTimeInfo createFromParcel(final Parcel parcel) {
            // Java evaluates arguments left to right, so the first readInt becomes
            // totalDurationSec and the second countdownSec, matching the write order.
            return new MelraRaTimeInfo(parcel.readInt(), parcel.readInt());
        }

        @Override
        public MelraRaTimeInfo[] newArray(final int size) {
            return new MelraRaTimeInfo[size];
        }
    }
}
