/*
 * Holds a rank, a score needed for the next upgrade and an on/off flag read from JSON, and carries
 * them as a three-value Parcelable. Parcel values go out and come back in the constructor's own
 * order. equals, hashCode and toString cover all three fields.
 */
package com.syradex.lite.vibe.app.live.liveroom.data;

import app.room.query.BoolFormatter;

import strings.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.StringHelper;

public final class RoomHourRankInfo implements Parcelable {

    @SerializedName("rank")
    private final int rank;

    @SerializedName("score_to_upgrade")
    private final int scoreToUpgrade;
    /**
     * The trailing underscore is needed because switch is a Java keyword; SerializedName still
     * maps the JSON key switch.
     */
    @SerializedName("switch")
    private final boolean switch_;
    public static final int $stable = 0;
    public static final Parcelable.Creator<RoomHourRankInfo> CREATOR = new RoomHourRankInfoCreator();

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Appends rank, score and the flag in field order, each through a helper call that also
        // takes a label, ending with ')'.
        sb.append(StringDecoder.decodeString("VssqLsyvVeroMrjs,veroA"));
        StringHelper.appendIndexed(sb, this.rank, "0 wgsviXsYtkvehiA");
        StringHelper.appendIndexed(sb, this.scoreToUpgrade, "0 w{mxglA");
        return BoolFormatter.appendValue(sb, this.switch_, ')');
    }

    public final int getRank() {
        return this.rank;
    }

    public final int getScoreToUpgrade() {
        return this.scoreToUpgrade;
    }

    public final boolean isSwitch() {
        return this.switch_;
    }

    public RoomHourRankInfo(int rank, int scoreToUpgrade, boolean switch_) {
        this.rank = rank;
        this.scoreToUpgrade = scoreToUpgrade;
        this.switch_ = switch_;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomHourRankInfo)) {
            return false;
        }
        RoomHourRankInfo roomHourRankInfo = (RoomHourRankInfo) obj;
        if (this.rank != roomHourRankInfo.rank) {
            return false;
        }
        if (this.scoreToUpgrade != roomHourRankInfo.scoreToUpgrade) {
            return false;
        }
        if (this.switch_ != roomHourRankInfo.switch_) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: rank 2, score 5 and flag true give ((2*31)+5)*31 + 1231 = 67*31 + 1231 = 3308.
        // With the flag false, 1237 is added instead.
        return (((this.rank * 31) + this.scoreToUpgrade) * 31) + Boolean.hashCode(this.switch_);
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.rank);
        dest.writeInt(this.scoreToUpgrade);
        // The flag is stored as an int, 1 or 0; any non-zero int reads back as true.
        dest.writeInt(this.switch_ ? 1 : 0);
    }

    public static final class RoomHourRankInfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the three reads take rank, score and flag
            // in the order they were written.
            return new RoomHourRankInfo(source.readInt(), source.readInt(), source.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RoomHourRankInfo[size];
        }
    }

    public RoomHourRankInfo() {
        this(0, 0, false);
    }
}
