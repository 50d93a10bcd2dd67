/*
 * Gson model pairing a mode type with a selected flag, with equality, hashing and toString over
 * both.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import app.strings.ReviewConfig;
import boolformat.BoolFormat;
import unnamed.StringHelper;

public final class ModeSelection {
    //region ModeSelection
    @SerializedName("mode_type")
    private int modeType = 0;

    public final int getModeType() {
        return this.modeType;
    }

    /**
     * The field initializers give 0 and false when keys are missing, because Gson can use the
     * implicit no-arg constructor.
     */
    @SerializedName("selected")
    private boolean selected = false;

    public final boolean equals(final Object o) {
        if (this == o) {return true;}
        if (!(o instanceof ModeSelection)) {return false;}
        if (this.modeType != ((ModeSelection)o).modeType) {return false;}
        return this.selected == ((ModeSelection)o).selected;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example:
        // modeType 2 with selected true gives 2 * 31 + 1231 = 1293.
        return this.modeType * 31 + (this.selected ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decode("QshiX}tiPmwx,qshiX}tiA"));
        StringHelper.appendIndexed(builder, this.modeType, "0 wipigxihA");
        return BoolFormat.finish(builder, this.selected, ')');
    }
    //endregion
}
