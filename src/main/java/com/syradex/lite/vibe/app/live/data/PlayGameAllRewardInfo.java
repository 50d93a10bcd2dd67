/*
 * Groups a game's descriptor with its daily and weekly reward progress, mapped by Gson from the
 * game_info, daily and weekly keys, and passes the group across Android components as a
 * Parcelable. writeToParcel and PlayGameAllRewardInfoCreator share one layout: the GameInfo as a
 * self-describing parcelable, then each reward record behind an int presence flag.
 */
package com.syradex.lite.vibe.app.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;

public final class PlayGameAllRewardInfo implements Parcelable {
    public static final Parcelable.Creator<PlayGameAllRewardInfo> CREATOR = new PlayGameAllRewardInfoCreator();
    @SerializedName("game_info")
    private final GameInfo gameInfo;
    @SerializedName("daily")
    private final PlayGameRewardInfo gameRewardDailyInfo;
    @SerializedName("weekly")
    private final PlayGameRewardInfo gameRewardWeeklyInfo;

    public PlayGameAllRewardInfo(final GameInfo gameInfo, final PlayGameRewardInfo gameRewardDailyInfo, final PlayGameRewardInfo gameRewardWeeklyInfo) {
        this.gameInfo = gameInfo;
        this.gameRewardDailyInfo = gameRewardDailyInfo;
        this.gameRewardWeeklyInfo = gameRewardWeeklyInfo;
    }

    public final PlayGameRewardInfo getDailyRewardInfo() {
        return this.gameRewardDailyInfo;
    }

    public final PlayGameRewardInfo getWeeklyRewardInfo() {
        return this.gameRewardWeeklyInfo;
    }

    public final GameInfo getGameInfo() {
        return this.gameInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // writeParcelable records the class with the object, so gameInfo may be null and still
        // read back.
        parcel.writeParcelable(this.gameInfo, flags);
        final PlayGameRewardInfo gameRewardDailyInfo = this.gameRewardDailyInfo;
        // Presence flag: 0 means null with nothing following; 1 means the record's own fields
        // follow inline, with no class information.
        if (gameRewardDailyInfo == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            gameRewardDailyInfo.writeToParcel(parcel, flags);
        }
        final PlayGameRewardInfo gameRewardWeeklyInfo = this.gameRewardWeeklyInfo;
        if (gameRewardWeeklyInfo == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            gameRewardWeeklyInfo.writeToParcel(parcel, flags);
        }
    }

    public static final class PlayGameAllRewardInfoCreator implements Parcelable.Creator<PlayGameAllRewardInfo>
    {
        @Override
        public PlayGameAllRewardInfo createFromParcel(final Parcel parcel) {
            // Uses this class's loader to resolve the GameInfo class name written by
            // writeParcelable.
            final GameInfo gameInfo = (GameInfo) parcel.readParcelable(PlayGameAllRewardInfo.class.getClassLoader());
            // Both slots read a flag before any content. The two ternaries are written in opposite
            // orientation but apply the same rule: 0 gives null, and anything else gives a record
            // built by PlayGameRewardInfo.CREATOR.
            final PlayGameRewardInfo dailyInfo = parcel.readInt() == 0 ? null : PlayGameRewardInfo.CREATOR.createFromParcel(parcel);
            final PlayGameRewardInfo weeklyInfo = parcel.readInt() != 0 ? PlayGameRewardInfo.CREATOR.createFromParcel(parcel) : null;
            return new PlayGameAllRewardInfo(gameInfo, dailyInfo, weeklyInfo);
        }

        @Override
        public PlayGameAllRewardInfo[] newArray(final int size) {
            return new PlayGameAllRewardInfo[size];
        }
    }
}
