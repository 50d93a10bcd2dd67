/*
 * Has the same shape as ChannelInfo: a name, code, icon and int enable flag from Gson, plus a copy
 * constructor. The class also declares Cloneable.
 */
package com.base.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public final class CloneableChannelInfo extends BaseItem implements Cloneable {
    @SerializedName("code")
    private final String code;

    @SerializedName("icon")
    private final String icon;

    @SerializedName("enable")
    private int enabled;

    public CloneableChannelInfo(CloneableChannelInfo other) {
        super(other.name);
        this.code = other.code;
        this.icon = other.icon;
        this.enabled = other.enabled;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * True only when enable is exactly 1, for example 1 gives true while 0 or 2 give false.
     */
    public boolean isEnabled() { return this.enabled == 1; }
}
