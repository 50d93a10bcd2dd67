/*
 * Holds four progress figures read from JSON (current level, a float rate, an amount left to
 * upgrade and a top-level flag) and passes them between components as a Parcelable. The
 * constructor takes its arguments in a different order from the fields and the parcel layout, so
 * the creator reorders what it reads. writeToParcel and createFromParcel must stay in step, and
 * equality and hashing cover all four fields.
 */
package com.syradex.lite.vibe.app.live.liveroom.data;

import app.room.query.BoolFormatter;

import strings.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.StringHelper;
import unnamed.ImageProxyHelper;

public final class ExtraGiftSpecieInfo implements Parcelable {

    @SerializedName("current_level")
    private final int currentLevel;

    @SerializedName("current_specie_rate")
    private final float currentSpecieRate;

    @SerializedName("specie_to_upgrade")
    private final int specieToUpgrade;
    @SerializedName("is_top_level")
    private final boolean isTopLevel;
    public static final int $stable = 0;
    public static final Parcelable.Creator<ExtraGiftSpecieInfo> CREATOR = new ExtraGiftSpecieInfoCreator();

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Values are appended in field order: level, rate, amount to upgrade, then the top-level
        // flag closed by ')'. The float rate is appended directly rather than through a helper.
        sb.append(StringDecoder.decodeString("I|xveKmjxWtigmiMrjs,gyvvirxPizipA"));
        StringHelper.appendIndexed(sb, this.currentLevel, "0 gyvvirxWtigmiVexiA");
        sb.append(this.currentSpecieRate);
        sb.append(StringDecoder.decodeString("0 wtigmiXsYtkvehiA"));
        StringHelper.appendIndexed(sb, this.specieToUpgrade, "0 mwXstPizipA");
        return BoolFormatter.appendValue(sb, this.isTopLevel, ')');
    }

    public final int getSpecieToUpgrade() {
        return this.specieToUpgrade;
    }

    public final boolean isTopLevel() {
        return this.isTopLevel;
    }

    public final float getCurrentSpecieRate() {
        return this.currentSpecieRate;
    }

    /**
     * The argument order is rate, level, top flag, amount to upgrade. Swapping the two int
     * arguments still compiles, so callers must keep the positions straight.
     */
    public ExtraGiftSpecieInfo(float currentSpecieRate, int currentLevel, boolean isTopLevel, int specieToUpgrade) {
        this.currentLevel = currentLevel;
        this.currentSpecieRate = currentSpecieRate;
        this.specieToUpgrade = specieToUpgrade;
        this.isTopLevel = isTopLevel;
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
        if (!(obj instanceof ExtraGiftSpecieInfo)) {
            return false;
        }
        ExtraGiftSpecieInfo extraGiftSpecieInfo = (ExtraGiftSpecieInfo) obj;
        if (this.currentLevel != extraGiftSpecieInfo.currentLevel) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        if (Float.compare(this.currentSpecieRate, extraGiftSpecieInfo.currentSpecieRate) != 0) {
            return false;
        }
        if (this.specieToUpgrade != extraGiftSpecieInfo.specieToUpgrade) {
            return false;
        }
        if (this.isTopLevel != extraGiftSpecieInfo.isTopLevel) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a multiply-by-31 chain. The level times 31 goes with the rate into
        // ImageProxyHelper.floatHash, specieToUpgrade is added, and the sum is multiplied by 31.
        // Boolean.hashCode then adds 1231 for true or 1237 for false.
        return ((ImageProxyHelper.floatHash(this.currentSpecieRate, this.currentLevel * 31, 31) + this.specieToUpgrade) * 31) + Boolean.hashCode(this.isTopLevel);
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.currentLevel);
        dest.writeFloat(this.currentSpecieRate);
        dest.writeInt(this.specieToUpgrade);
        // The flag is written as a full int, 1 or 0, not a byte, so the reader must use readInt to
        // stay aligned.
        dest.writeInt(this.isTopLevel ? 1 : 0);
    }

    public static final class ExtraGiftSpecieInfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            int readInt = source.readInt();
            float readFloat = source.readFloat();
            int readInt2 = source.readInt();
            // readInt is the level, readFloat the rate and readInt2 the upgrade amount. The flag
            // is read inline as the third argument, after the earlier reads, which keeps the
            // stream order level, rate, amount, flag.
            return new ExtraGiftSpecieInfo(readFloat, readInt, source.readInt() != 0, readInt2);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExtraGiftSpecieInfo[size];
        }
    }

    public ExtraGiftSpecieInfo() {
        this(0.0f, 0, false, 0);
    }
}
