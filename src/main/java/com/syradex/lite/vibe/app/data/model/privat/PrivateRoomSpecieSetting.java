/*
 * Single-int setting carried across Android Parcels, with value equality and a hash equal to the
 * int itself. Its toString builds its label at runtime in a character loop, then appends the
 * value.
 */
package com.syradex.lite.vibe.app.data.model.privat;

import Builders.CharArrayAppender;

import FormatUtil.MessageBuilder2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.DB;

public final class PrivateRoomSpecieSetting implements Parcelable {

    private final int speciePerMin;

    public PrivateRoomSpecieSetting() {
        this(0);
    }

    public PrivateRoomSpecieSetting(int speciePerMin) {
        this.speciePerMin = speciePerMin;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The array size and the loop bound must both equal the literal's length; if the literal
        // were shorter, charAt would throw StringIndexOutOfBoundsException.
        char[] chars = new char[38];
        // Rotates each printable ASCII character within the 94-character range
        for (int index = 0; index < 38; index++) {
            int code = "TvmzexiVssqWtigmiWixxmrk,wtigmiTivQmrA".charAt(index);
            // Only codes 33 through 127 are transformed; any other character, such as a space, is
            // copied unchanged.
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                // A negative result is raised by one span of 94 before the offset of 33 is added
                // back.
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        // The rebuilt characters are appended first, followed by the value and ')'.
        CharArrayAppender.appendChars(chars, builder);
        return MessageBuilder2.finishInt(builder, this.speciePerMin, ')');
    }

    public final int getSpeciePerMin() {
        return this.speciePerMin;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrivateRoomSpecieSetting)) {
            return false;
        }
        PrivateRoomSpecieSetting setting = (PrivateRoomSpecieSetting) o;
        return this.speciePerMin == setting.speciePerMin;
    }

    @Override
    public final int hashCode() {
        // The int itself serves as the hash, so equal settings always hash alike.
        return this.speciePerMin;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This is the only field, and createFromParcel reads it back with a single readInt.
        parcel.writeInt(this.speciePerMin);
    }

    public static final class PrivateRoomSpecieSettingCreator implements Creator<PrivateRoomSpecieSetting> {

        @Override
        public final PrivateRoomSpecieSetting createFromParcel(Parcel parcel) {
            return new PrivateRoomSpecieSetting(parcel.readInt());
        }

        @Override
        public final PrivateRoomSpecieSetting[] newArray(int i) {
            return new PrivateRoomSpecieSetting[i];
        }
    }

    public static final Parcelable.Creator<PrivateRoomSpecieSetting> CREATOR = new PrivateRoomSpecieSettingCreator();
}
