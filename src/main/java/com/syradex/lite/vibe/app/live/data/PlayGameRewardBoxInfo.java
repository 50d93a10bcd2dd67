/*
 * Describes one reward box tied to a task: its id, progress value, status, a selection flag and
 * the rewards it grants, mapped by Gson from task_id, task_progress, status, selected and reward.
 * It is parcelled inside PlayGameRewardInfo's box list and in turn parcels its
 * PlayGameRewardContentInfo entries inline. writeToParcel and PlayGameRewardBoxInfoCreator must
 * therefore keep the same field order.
 */
package com.syradex.lite.vibe.app.live.data;

import app.game.LayoutUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlayGameRewardBoxInfo implements Parcelable {
    public static final Parcelable.Creator<PlayGameRewardBoxInfo> CREATOR = new PlayGameRewardBoxInfoCreator();
    @SerializedName("task_id")
    private final String taskId;
    @SerializedName("task_progress")
    private final int taskProgressValue;
    @SerializedName("status")
    private int status;
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("reward")
    private final List<PlayGameRewardContentInfo> rewardContentList;

    /**
     * Takes an ArrayList so the creator can pass the list it builds directly; a null list is kept
     * as null.
     */
    public PlayGameRewardBoxInfo(final String taskId, final int taskProgressValue, final int status, final boolean selected, final ArrayList<PlayGameRewardContentInfo> rewardContentList) {
        this.taskId = taskId;
        this.taskProgressValue = taskProgressValue;
        this.status = status;
        this.selected = selected;
        this.rewardContentList = rewardContentList;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final int getTaskProgressValue() {
        return this.taskProgressValue;
    }

    /**
     * selected is the only field with a setter; status and the rest keep their constructed values.
     */
    public final void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public final int getStatus() {
        return this.status;
    }

    public final List<PlayGameRewardContentInfo> getRewardContentList() {
        return this.rewardContentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.taskId);
        parcel.writeInt(this.taskProgressValue);
        parcel.writeInt(this.status);
        // selected is written as a full int, not a byte, so the reader must use readInt for it.
        parcel.writeInt(this.selected ? 1 : 0);
        final List<PlayGameRewardContentInfo> rewardContentList = this.rewardContentList;
        // List layout: flag 0 for null; otherwise flag 1, the size, then each element's fields
        // inline. An empty list writes 1 and 0, so it comes back empty, not null.
        if (rewardContentList == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            parcel.writeInt(rewardContentList.size());
            // Elements are written without class info or null markers, so a null element throws
            // NullPointerException here.
            for (final PlayGameRewardContentInfo info : rewardContentList) {
                info.writeToParcel(parcel, flags);
            }
        }
    }

    public static final class PlayGameRewardBoxInfoCreator implements Parcelable.Creator<PlayGameRewardBoxInfo>
    {
        @Override
        public PlayGameRewardBoxInfo createFromParcel(final Parcel parcel) {
            final String taskId = parcel.readString();
            final int taskProgressValue = parcel.readInt();
            final int status = parcel.readInt();
            final boolean selected = parcel.readInt() != 0;
            ArrayList list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                final int count = parcel.readInt();
                list = new ArrayList<>(count);
                // Each pass hands the running index to LayoutUtils.readIntoList, and its return
                // value becomes the next index. The loop ends when that index equals count, so
                // with count 0 nothing is read and the list stays empty.
                for (int i = 0; i != count; i = LayoutUtils.readIntoList(PlayGameRewardContentInfo.CREATOR, parcel, list, i, 1)) {}
            }
            return new PlayGameRewardBoxInfo(taskId, taskProgressValue, status, selected, list);
        }

        @Override
        public PlayGameRewardBoxInfo[] newArray(final int size) {
            return new PlayGameRewardBoxInfo[size];
        }
    }
}
