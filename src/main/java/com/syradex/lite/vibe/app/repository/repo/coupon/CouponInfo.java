/*
 * Holds one coupon's identity, wording, amount, currency and timing as an Android Parcelable, with
 * only localValidTs settable after construction. writeToParcel writes the eleven constructor
 * values in constructor order, and ParcelCreator reads them back in the same order, so the two
 * must change together. The unknownFields ByteString travels through Java serialization inside the
 * parcel.
 */
package com.syradex.lite.vibe.app.repository.repo.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import okio.ByteString;

public final class CouponInfo implements Parcelable {
    private final String couponId;
    private final String couponName;
    private final String couponDescription;
    private final int validSeconds;
    private final String countryCode;
    private final String amount;
    private final String currency;
    private final String currencySymbol;
    private final ByteString unknownFields;
    private final long createTime;
    private final long expireTime;
    /**
     * The only mutable field. It is not parceled, so an instance rebuilt by ParcelCreator starts
     * at 0 until setLocalValidTs runs.
     */
    private long localValidTs;

    public CouponInfo(String couponId, String couponName, String couponDescription, int validSeconds, String countryCode, String amount, String currency, String currencySymbol, ByteString unknownFields, long createTime, long expireTime) {
        this.couponId = couponId;
        this.couponName = couponName;
        this.couponDescription = couponDescription;
        this.validSeconds = validSeconds;
        this.countryCode = countryCode;
        this.amount = amount;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.unknownFields = unknownFields;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    public final String getCouponId() {
        return this.couponId;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getLocalValidTs() {
        return this.localValidTs;
    }

    public final String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    /**
     * Joins symbol and amount by string concatenation, e.g. "$" and "5" give "$5"; a null part
     * appears as the text "null".
     */
    public final String getDisplayAmount() {
        return getCurrencySymbol() + getAmount();
    }

    public final String getCouponName() {
        return this.couponName;
    }

    public final int getValidSeconds() {
        return this.validSeconds;
    }

    public final void setLocalValidTs(long localValidTs) {
        this.localValidTs = localValidTs;
    }

    public final String getAmount() {
        return this.amount;
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these sequential reads line up with the
            // parameters. The order is three strings, an int, four strings, the serialized
            // ByteString, then two longs, and reordering either side shifts every later field.
            return new CouponInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (ByteString) parcel.readSerializable(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            return new CouponInfo[i];
        }
    }

    @Override
    public final int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.couponId);
        parcel.writeString(this.couponName);
        parcel.writeString(this.couponDescription);
        parcel.writeInt(this.validSeconds);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.amount);
        parcel.writeString(this.currency);
        parcel.writeString(this.currencySymbol);
        // Relies on ByteString being Serializable; ParcelCreator casts readSerializable's result
        // back to ByteString.
        parcel.writeSerializable(this.unknownFields);
        parcel.writeLong(this.createTime);
        parcel.writeLong(this.expireTime);
    }

    public static final Parcelable.Creator<CouponInfo> CREATOR = new ParcelCreator();

    public CouponInfo() {
        // Default instance with empty strings, zero counts and times, and ByteString.EMPTY in
        // place of nulls, so getDisplayAmount returns empty text rather than "nullnull".
        this(new String(new char[0]), new String(new char[0]), new String(new char[0]), 0, new String(new char[0]), new String(new char[0]), new String(new char[0]), new String(new char[0]), ByteString.EMPTY, 0L, 0L);
    }
}
