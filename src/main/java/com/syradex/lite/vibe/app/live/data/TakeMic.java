/*
 * Carries one mic-taking mode code, filled by Gson from take_mic_way or read from a parcel, and
 * turns it into text. Codes 1 and 2 map to a fixed decoded label or to a string resource, and any
 * other code maps to an empty string. Equality, hashing and the parcel all use only takeMicWay;
 * the selection flag stays outside them.
 */
package com.syradex.lite.vibe.app.live.data;

import Builders.CharArrayAppender;

import FormatUtil.MessageBuilder2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.DB;

import com.google.gson.annotations.SerializedName;
import com.syradex.lite.vibe.app.R;

import app.activity.AppResources;

public final class TakeMic extends androidx.databinding.g implements Parcelable {
    public static final int $stable = 8;
    /**
     * Only these two codes produce text; the 0 given by the no-argument constructor matches
     * neither.
     */
    public static final int TAKE_MIC_WAY_APPLY = 2;
    public static final int TAKE_MIC_WAY_FREE = 1;
    public static final TakeMicCompanion Companion = new TakeMicCompanion();
    public static final Parcelable.Creator<TakeMic> CREATOR = new TakeMicCreator();

    @SerializedName("take_mic_way")
    private final int takeMicWay;

    public static final class TakeMicCompanion {
    }

    /**
     * Mutable flag filled from the selected key. It is not parcelled, so a restored instance reads
     * false, and instances that differ only in this flag compare equal.
     */
    @SerializedName("selected")
    private boolean isSelect;

    // Remaps characters in the 33..127 range through DB.hW; other characters are copied unchanged.
    private static char[] decodeChars(String encoded) {
        int length = encoded.length();
        char[] cs = new char[length];
        for (int i = 0; i < length; i++) {
            int charAt = encoded.charAt(i);
            // The check includes both ends, so 127 is remapped too, while space (32) and non-ASCII
            // characters are copied.
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // A negative result is lifted by 94, the size of the 33..126 span, before 33 is
                // added back.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        return cs;
    }

    public final String getWayLabel() {
        switch (this.takeMicWay) {
            case TAKE_MIC_WAY_FREE:
                // Each call decodes the literal again into a new array and String; nothing is
                // cached.
                return new String(decodeChars("jvii"));
            case TAKE_MIC_WAY_APPLY:
                return new String(decodeChars("ettp}"));
            default:
                return "";
        }
    }

    public final boolean isApplyWay() {
        return this.takeMicWay == TAKE_MIC_WAY_APPLY;
    }

    public final String getWayText() {
        switch (this.takeMicWay) {
            case TAKE_MIC_WAY_FREE:
                // Unlike getWayLabel, this text comes from string resources looked up through
                // AppResources.
                return AppResources.getStringById(R.string.sk7);
            case TAKE_MIC_WAY_APPLY:
                return AppResources.getStringById(R.string.sk3);
            default:
                return "";
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        CharArrayAppender.appendChars(decodeChars("XeoiQmg,xeoiQmg[e}A"), sb);
        return MessageBuilder2.appendValue(sb, this.takeMicWay, ')');
    }

    public static final class TakeMicCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel source) {
            // Reads back the single int that writeToParcel wrote; isSelect is left false.
            return new TakeMic(source.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new TakeMic[size];
        }
    }

    public TakeMic() {
        this(0);
    }

    public final int getTakeMicWay() {
        return this.takeMicWay;
    }

    public TakeMic(int takeMicWay) {
        this.takeMicWay = takeMicWay;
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
        if (!(obj instanceof TakeMic)) {
            return false;
        }
        return this.takeMicWay == ((TakeMic) obj).takeMicWay;
    }

    @Override
    public final int hashCode() {
        // The hash is the code itself, which stays consistent with equals comparing only
        // takeMicWay.
        return this.takeMicWay;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.takeMicWay);
    }
}
