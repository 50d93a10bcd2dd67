/*
 * Payment channel entry parsed by Gson, with a code, an icon and an int enable flag; the copy
 * constructor duplicates all four values, including the inherited name.
 */
package com.base.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public final class ChannelInfo extends BaseItem {
    @SerializedName("code")
    private final String code;

    @SerializedName("icon")
    private final String icon;

    @SerializedName("enable")
    private int enabled;

    public ChannelInfo(ChannelInfo other) {
        super(other.name);
        this.code = other.code;
        this.icon = other.icon;
        this.enabled = other.enabled;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Only the value 1 counts as enabled. A missing field defaults to 0, so it reads as false, as
     * does any other number.
     */
    public boolean isEnabled() { return this.enabled == 1; }
}
