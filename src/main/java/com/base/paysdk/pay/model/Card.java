/*
 * Holds a card's bank name, id, scheme, type and masked number as parsed by Gson, and moves these
 * five strings between Android components as a Parcelable.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Card extends BaseItem implements Parcelable {
    @SerializedName("bankName")
    private String mBankName;
    @SerializedName("cardId")
    private String mCardId;
    @SerializedName("cardScheme")
    private String mCardScheme;
    @SerializedName("cardType")
    private String mCardType;
    @SerializedName("maskedCard")
    private String mMaskedCard;

    /**
     * This flag is not written to the parcel, so a Card rebuilt from a Parcel always has it set to
     * false.
     */
    private boolean isAddCard = false;

    public Card() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout, and Card(Parcel) reads the five strings back in
        // the same order. Any added field must be changed in both methods together.
        dest.writeString(mBankName);
        dest.writeString(mCardId);
        dest.writeString(mCardScheme);
        dest.writeString(mCardType);
        dest.writeString(mMaskedCard);
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    /**
     * Besides the five strings, nothing else is restored: the implicit BaseItem() call leaves name
     * null, and isAddCard keeps its false initializer.
     */
    public Card(Parcel source) {
        mBankName = source.readString();
        mCardId = source.readString();
        mCardScheme = source.readString();
        mCardType = source.readString();
        mMaskedCard = source.readString();
    }
}
