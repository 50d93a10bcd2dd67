/*
 * Value object pairing a reply count with a like count; it can be parceled for Android and is
 * compared on both fields. writeToParcel and the nested creator must keep the same
 * replies-then-likes order.
 */
package com.syradex.lite.vibe.app.data.model.moment;

import app.strings.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LogHelper;
import unnamed.TextHelper;

public final class MomentCommentStats implements Parcelable {

    private long replies;
    private long likes;

    /**
     * Both counts start at zero.
     */
    public MomentCommentStats() {
        this(0L, 0L);
    }

    public MomentCommentStats(long replies, long likes) {
        this.replies = replies;
        this.likes = likes;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Field values are appended between label literals by the helper calls, ending with ')'.
        builder.append(StringDecoder.decode("QsqirxGsqqirxWxexw,vitpmiwA"));
        LogHelper.appendLongAndString(builder, this.replies, "0 pmoiwA");
        return TextHelper.appendLongChar(builder, this.likes, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MomentCommentStats)) {
            return false;
        }
        MomentCommentStats stats = (MomentCommentStats) o;
        if (this.replies != stats.replies) {
            return false;
        }
        return this.likes == stats.likes;
    }

    @Override
    public final int hashCode() {
        // Each count is folded the same way as Long.hashCode, then combined as replies * 31 +
        // likes. For example, replies 1 and likes 2 give 33.
        return (int) (this.replies ^ (this.replies >>> 32)) * 31 + (int) (this.likes ^ (this.likes >>> 32));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // createFromParcel reads these back by position, and its left-to-right arguments map to
        // (replies, likes).
        parcel.writeLong(this.replies);
        parcel.writeLong(this.likes);
    }

    public static final class MomentCommentStatsCreator implements Creator<MomentCommentStats> {

        @Override
        public final MomentCommentStats createFromParcel(Parcel parcel) {
            return new MomentCommentStats(parcel.readLong(), parcel.readLong());
        }

        @Override
        public final MomentCommentStats[] newArray(int i) {
            return new MomentCommentStats[i];
        }
    }

    /**
     * The Parcelable contract requires this field so that instances can be rebuilt.
     */
    public static final Parcelable.Creator<MomentCommentStats> CREATOR = new MomentCommentStatsCreator();
}
