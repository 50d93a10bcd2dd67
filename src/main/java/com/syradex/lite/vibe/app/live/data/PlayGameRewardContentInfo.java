/*
 * Describes one reward item (id, type, name, validity in days, image URL and amount), mapped by
 * Gson from id, type, name, effective_day, img and amount, and marshalled as a flat Parcelable
 * with no nested objects. The constructor takes the two ints before the four strings, while the
 * parcel keeps field order. The creator therefore reads in parcel order and rearranges the values
 * for the constructor.
 */
package com.syradex.lite.vibe.app.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PlayGameRewardContentInfo implements Parcelable {
    public static final Parcelable.Creator<PlayGameRewardContentInfo> CREATOR = new PlayGameRewardContentInfoCreator();
    @SerializedName("id")
    private final String itemId;
    @SerializedName("type")
    private final String itemType;
    @SerializedName("name")
    private final String itemName;
    /**
     * effectiveDay and itemAmount are the only fields with setters; the others stay as
     * constructed.
     */
    @SerializedName("effective_day")
    private int effectiveDay;
    @SerializedName("img")
    private final String itemDisplayUrl;
    @SerializedName("amount")
    private int itemAmount;

    public final int getItemAmount() {
        return this.itemAmount;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final void setItemAmount(final int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public final String getItemType() {
        return this.itemType;
    }

    public final void setEffectiveDay(final int effectiveDay) {
        this.effectiveDay = effectiveDay;
    }

    public final String getItemDisplayUrl() {
        return this.itemDisplayUrl;
    }

    public final int getEffectiveDay() {
        return this.effectiveDay;
    }

    /**
     * Argument order is ints first, then itemId, itemType, itemName and itemDisplayUrl. Swapping
     * two String arguments still compiles but mislabels the item.
     */
    public PlayGameRewardContentInfo(int effectiveDay, int itemAmount, String itemId, String itemType, String itemName, String itemDisplayUrl) {
        super();
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.effectiveDay = effectiveDay;
        this.itemDisplayUrl = itemDisplayUrl;
        this.itemAmount = itemAmount;
    }

    /**
     * Default instance: zero days, zero amount and empty strings, so no text field starts as null.
     */
    public PlayGameRewardContentInfo() {
        this(0, 0, new String(new char[0]), new String(new char[0]), new String(new char[0]), new String(new char[0]));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is id, type, name, effectiveDay, URL, amount; createFromParcel must read in the
     * same sequence.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.itemId);
        parcel.writeString(this.itemType);
        parcel.writeString(this.itemName);
        parcel.writeInt(this.effectiveDay);
        parcel.writeString(this.itemDisplayUrl);
        parcel.writeInt(this.itemAmount);
    }

    public static final class PlayGameRewardContentInfoCreator implements Parcelable.Creator<PlayGameRewardContentInfo>
    {
        @Override
        public PlayGameRewardContentInfo createFromParcel(final Parcel parcel) {
            final String itemId = parcel.readString();
            final String itemType = parcel.readString();
            final String itemName = parcel.readString();
            final int effectiveDay = parcel.readInt();
            final String itemDisplayUrl = parcel.readString();
            final int itemAmount = parcel.readInt();
            // Values read in parcel order are passed in the constructor's order, ints first.
            return new PlayGameRewardContentInfo(effectiveDay, itemAmount, itemId, itemType, itemName, itemDisplayUrl);
        }

        @Override
        public PlayGameRewardContentInfo[] newArray(final int size) {
            return new PlayGameRewardContentInfo[size];
        }
    }
}
