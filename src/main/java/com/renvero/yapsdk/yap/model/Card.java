/*
 * A card row that Gson fills from the card list JSON and that Android can pass between components
 * as a Parcelable. Its fields must be written and read in the same order: name first, then the
 * five card strings, then isAddCard as an int. The copy constructor and the Parcel constructor
 * both rebuild a full row, including the inherited name.
 */
package com.renvero.yapsdk.yap.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A saved card of the card list, or (isAddCard) the list's "add a card" entry. */
public class Card extends HeaderListData implements Parcelable {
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
     * This flag goes through copies and parcels like the card fields, so an add-a-card entry stays
     * one after either.
     */
    private boolean isAddCard;

    public Card() {
    }

    public Card(Card other) {
        super(other.name);
        mBankName = other.mBankName;
        mCardId = other.mCardId;
        mCardScheme = other.mCardScheme;
        mCardType = other.mCardType;
        mMaskedCard = other.mMaskedCard;
        isAddCard = other.isAddCard;
    }

    protected Card(Parcel source) {
        name = source.readString();
        mBankName = source.readString();
        mCardId = source.readString();
        mCardScheme = source.readString();
        mCardType = source.readString();
        mMaskedCard = source.readString();
        // Any int other than 1 reads back as false; writeToParcel writes only 1 or 0.
        isAddCard = source.readInt() == 1;
    }

    public String getCardId() {
        return mCardId;
    }

    public String getMaskedCard() {
        return mMaskedCard;
    }

    public boolean isAddCard() {
        return isAddCard;
    }

    public void setAddCard(boolean addCard) {
        isAddCard = addCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mBankName);
        dest.writeString(mCardId);
        dest.writeString(mCardScheme);
        dest.writeString(mCardType);
        dest.writeString(mMaskedCard);
        dest.writeInt(isAddCard ? 1 : 0);
    }

    /**
     * Android calls this to rebuild a Card from the parcel that writeToParcel wrote, and to size
     * arrays of Cards.
     */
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
}
