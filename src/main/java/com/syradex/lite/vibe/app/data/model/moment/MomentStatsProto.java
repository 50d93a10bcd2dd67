/*
 * Five-count snapshot (views, comments, likes, favorites, shares) that travels through an Android
 * Parcel and is compared by value. The constructor parameter order, writeToParcel and the
 * creator's five readLong calls all follow the same sequence. Adding a field therefore means
 * updating all three at the same position. equals stops at the first count that differs, and
 * hashCode mixes every count, so the two stay consistent.
 */
package com.syradex.lite.vibe.app.data.model.moment;

import app.strings.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LogHelper;
import unnamed.TextHelper;

public final class MomentStatsProto implements Parcelable {

    private long views;
    private long comments;
    private long likes;
    private long favorites;
    private long shares;

    /**
     * All counts start at zero.
     */
    public MomentStatsProto() {
        this(0L, 0L, 0L, 0L, 0L);
    }

    public MomentStatsProto(long views, long comments, long likes, long favorites, long shares) {
        this.views = views;
        this.comments = comments;
        this.likes = likes;
        this.favorites = favorites;
        this.shares = shares;
    }

    @Override
    public final String toString() {
        // Field values alternate with label literals handled by the helpers; shares is appended
        // last, followed by ')'.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("QsqirxWxexwTvsxs,zmi{wA"));
        LogHelper.appendLongAndString(builder, this.views, "0 gsqqirxwA");
        LogHelper.appendLongAndString(builder, this.comments, "0 pmoiwA");
        LogHelper.appendLongAndString(builder, this.likes, "0 jezsvmxiwA");
        LogHelper.appendLongAndString(builder, this.favorites, "0 wleviwA");
        return TextHelper.appendLongChar(builder, this.shares, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MomentStatsProto)) {
            return false;
        }
        MomentStatsProto proto = (MomentStatsProto) o;
        if (this.views != proto.views) {
            return false;
        }
        if (this.comments != proto.comments) {
            return false;
        }
        if (this.likes != proto.likes) {
            return false;
        }
        if (this.favorites != proto.favorites) {
            return false;
        }
        return this.shares == proto.shares;
    }

    @Override
    public final int hashCode() {
        // Each count has its high 32 bits folded into its low 32 bits, then the results are
        // chained as h = h * 31 + next, and int overflow simply wraps. With views 1 and every
        // other count 0, the result is 31^4 = 923521.
        int result = (int) (this.views ^ (this.views >>> 32));
        result = result * 31 + (int) (this.comments ^ (this.comments >>> 32));
        result = result * 31 + (int) (this.likes ^ (this.likes >>> 32));
        result = result * 31 + (int) (this.favorites ^ (this.favorites >>> 32));
        return result * 31 + (int) (this.shares ^ (this.shares >>> 32));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Values are written by position, so swapping two of these lines would silently swap those
        // counts on the receiving side.
        parcel.writeLong(this.views);
        parcel.writeLong(this.comments);
        parcel.writeLong(this.likes);
        parcel.writeLong(this.favorites);
        parcel.writeLong(this.shares);
    }

    public static final class MomentStatsProtoCreator implements Creator<MomentStatsProto> {

        @Override
        public final MomentStatsProto createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the reads map onto views, comments, likes,
            // favorites and shares in the order they were written.
            return new MomentStatsProto(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public final MomentStatsProto[] newArray(int i) {
            return new MomentStatsProto[i];
        }
    }

    public static final Parcelable.Creator<MomentStatsProto> CREATOR = new MomentStatsProtoCreator();
}
