/*
 * Gson model of one effect group holding an effect type, a level, a usability flag and a list of
 * Emoji items, each read through a getter.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 特效分组
 */
public final class EffectGroup {
    //region EffectGroup
    @SerializedName(value = "etype")
    private int effectType;

    public final int getEffectType() {return this.effectType;}

    @SerializedName(value = "level")
    private int level;

    public final int getLevel() {
        return this.level;
    }

    @SerializedName(value = "list")
    private List<Emoji> items;

    /**
     * Null when the JSON has no list key. Fields missing from the JSON keep 0, false or null.
     */
    public final List<Emoji> getItems() {
        return this.items;
    }

    @SerializedName(value = "can_use")
    private boolean canUse;

    public final boolean getCanUse() {
        return this.canUse;
    }
    //endregion
}
