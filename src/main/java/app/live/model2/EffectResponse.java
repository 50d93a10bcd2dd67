/*
 * Gson wrapper whose list key holds the EffectGroup entries; getEffectGroups returns null when the
 * key is absent.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EffectResponse {
    @SerializedName(value = "list")
    private List<EffectGroup> effectGroups;

    public final List<EffectGroup> getEffectGroups() {
        return this.effectGroups;
    }
}
