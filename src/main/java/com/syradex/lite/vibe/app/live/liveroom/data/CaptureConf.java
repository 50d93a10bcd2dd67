/*
 * Wraps one authorization status code that Gson fills from authorize_status and that crosses
 * components as a one-int Parcelable. Equality, hashing, toString and the parcel all use that
 * single value, and the no-argument constructor gives status 0.
 */
package com.syradex.lite.vibe.app.live.liveroom.data;

import Builders.CharArrayAppender;

import FormatUtil.MessageBuilder2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.DB;

import com.google.gson.annotations.SerializedName;

public final class CaptureConf implements Parcelable {

    @SerializedName("authorize_status")
    private final int authorizeStatus;
    public static final int $stable = 0;
    public static final Parcelable.Creator<CaptureConf> CREATOR = new CaptureConfCreator();

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Size 28 must match the literal's length in the loop. A longer literal would be cut
        // short, and a shorter one would throw StringIndexOutOfBoundsException from charAt.
        char[] cs = new char[28];
        // Remaps characters in the 33..127 range through DB.hW; other characters are copied unchanged.
        for (int i = 0; i < 28; i++) {
            int charAt = "GetxyviGsrj,eyxlsvm~iWxexywA".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // A negative shift is lifted by 94, the size of the 33..126 span, before 33 is
                // added back.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        CharArrayAppender.appendChars(cs, sb);
        // The decoded label is followed by the status value, with ')' passed as the closing
        // character.
        return MessageBuilder2.appendValue(sb, this.authorizeStatus, ')');
    }

    public final int getAuthorizeStatus() {
        return this.authorizeStatus;
    }

    public static final class CaptureConfCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            // Reads the one int written by writeToParcel.
            return new CaptureConf(source.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CaptureConf[size];
        }
    }

    public CaptureConf() {
        this(0);
    }

    public CaptureConf(int authorizeStatus) {
        this.authorizeStatus = authorizeStatus;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptureConf)) {
            return false;
        }
        return this.authorizeStatus == ((CaptureConf) obj).authorizeStatus;
    }

    @Override
    public final int hashCode() {
        // The hash equals the status value, so objects that compare equal always hash alike.
        return this.authorizeStatus;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.authorizeStatus);
    }
}
