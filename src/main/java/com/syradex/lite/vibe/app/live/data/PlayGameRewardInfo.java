/*
 * Holds progress for one reward period: current and total progress values plus the list of reward
 * boxes, mapped by Gson from cur_progress, total_progress and task_list. It is embedded in
 * PlayGameAllRewardInfo and parcels its PlayGameRewardBoxInfo list inline, using the same flag,
 * size and elements layout that each box uses for its own reward list.
 */
package com.syradex.lite.vibe.app.live.data;

import app.game.LayoutUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlayGameRewardInfo implements Parcelable {
    public static final Parcelable.Creator<PlayGameRewardInfo> CREATOR = new PlayGameRewardInfoCreator();
    @SerializedName("cur_progress")
    private int curProgressValue;
    @SerializedName("total_progress")
    private final int totalProgressValue;
    @SerializedName("task_list")
    private final List<PlayGameRewardBoxInfo> rewardBoxList;

    public final List<PlayGameRewardBoxInfo> getRewardBoxList() {
        return rewardBoxList;
    }

    public final int getTotalProgressValue() {
        return this.totalProgressValue;
    }

    /**
     * The raw ArrayList parameter lets the creator pass its list directly; it is stored as given,
     * null included.
     */
    public PlayGameRewardInfo(int curProgressValue, int totalProgressValue, ArrayList rewardBoxList) {
        super();
        this.curProgressValue = curProgressValue;
        this.totalProgressValue = totalProgressValue;
        this.rewardBoxList = rewardBoxList;
    }

    public final int getCurProgressValue() {
        return this.curProgressValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(this.curProgressValue);
        parcel.writeInt(this.totalProgressValue);
        final List<PlayGameRewardBoxInfo> rewardBoxList = this.rewardBoxList;
        // 0 marks a null list; 1 is followed by the size and then each box's fields, so an empty
        // list survives as empty.
        if (rewardBoxList == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            parcel.writeInt(rewardBoxList.size());
            for (final PlayGameRewardBoxInfo info : rewardBoxList) {
                info.writeToParcel(parcel, flags);
            }
        }
    }

    public static final class PlayGameRewardInfoCreator implements Parcelable.Creator<PlayGameRewardInfo>
    {
        @Override
        public PlayGameRewardInfo createFromParcel(final Parcel parcel) {
            final int curProgressValue = parcel.readInt();
            final int totalProgressValue = parcel.readInt();
            ArrayList list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                final int count = parcel.readInt();
                list = new ArrayList<>(count);
                // Uses the same index loop as the box creator: readIntoList returns the next
                // index, and reading stops when it reaches count. A size of 0 leaves the list
                // empty, not null.
                for (int i = 0; i != count; i = LayoutUtils.readIntoList(PlayGameRewardBoxInfo.CREATOR, parcel, list, i, 1)) {}
            }
            return new PlayGameRewardInfo(curProgressValue, totalProgressValue, list);
        }

        @Override
        public PlayGameRewardInfo[] newArray(final int size) {
            return new PlayGameRewardInfo[size];
        }
    }
}
