/*
 * Immutable pricing triple for a private room: a base minute count, a base price and a per-minute
 * price, all stored as ints. The class provides getters, value equality over all three fields, and
 * Parcel round-tripping in the order baseMinute, basePrice, pricePerMin. It only stores the
 * numbers; no price is calculated here.
 */
package com.syradex.lite.vibe.app.data.model.privat;

import app.strings.StringDecoder;

import FormatUtil.MessageBuilder2;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringHelper;

public final class PrivateRoomPriceSetting implements Parcelable {

    private final int baseMinute;
    private final int basePrice;
    private final int pricePerMin;

    /**
     * All three values start at zero.
     */
    public PrivateRoomPriceSetting() {
        this(0, 0, 0);
    }

    public PrivateRoomPriceSetting(int baseMinute, int basePrice, int pricePerMin) {
        this.baseMinute = baseMinute;
        this.basePrice = basePrice;
        this.pricePerMin = pricePerMin;
    }

    public final int getBasePrice() {
        return this.basePrice;
    }

    public final int getPricePerMin() {
        return this.pricePerMin;
    }

    public final int getBaseMinute() {
        return this.baseMinute;
    }

    @Override
    public final String toString() {
        // The ints are appended by helper calls between label literals, with ')' closing the text.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("TvmzexiVssqTvmgiWixxmrk,fewiQmryxiA"));
        StringHelper.appendIndexed(builder, this.baseMinute, "0 fewiTvmgiA");
        StringHelper.appendIndexed(builder, this.basePrice, "0 tvmgiTivQmrA");
        return MessageBuilder2.finishInt(builder, this.pricePerMin, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrivateRoomPriceSetting)) {
            return false;
        }
        PrivateRoomPriceSetting setting = (PrivateRoomPriceSetting) o;
        if (this.baseMinute != setting.baseMinute) {
            return false;
        }
        if (this.basePrice != setting.basePrice) {
            return false;
        }
        return this.pricePerMin == setting.pricePerMin;
    }

    @Override
    public final int hashCode() {
        // Plain hash with multiplier 31 over the three ints. For example, 1, 2, 3 gives (31 + 2) *
        // 31 + 3 = 1026. Large values overflow and wrap, which does not matter for hashing.
        return (this.baseMinute * 31 + this.basePrice) * 31 + this.pricePerMin;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Values are written by position, and createFromParcel reads the three ints back in this
        // same order.
        parcel.writeInt(this.baseMinute);
        parcel.writeInt(this.basePrice);
        parcel.writeInt(this.pricePerMin);
    }

    public static final class PrivateRoomPriceSettingCreator implements Creator<PrivateRoomPriceSetting> {

        @Override
        public final PrivateRoomPriceSetting createFromParcel(Parcel parcel) {
            // Left-to-right argument evaluation matches the constructor's (baseMinute, basePrice,
            // pricePerMin) order.
            return new PrivateRoomPriceSetting(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final PrivateRoomPriceSetting[] newArray(int i) {
            return new PrivateRoomPriceSetting[i];
        }
    }

    public static final Parcelable.Creator<PrivateRoomPriceSetting> CREATOR = new PrivateRoomPriceSettingCreator();
}
