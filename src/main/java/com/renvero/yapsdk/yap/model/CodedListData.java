package com.renvero.yapsdk.yap.model;

import com.google.gson.annotations.SerializedName;

/** A selectable row of the wallet and bank lists: its code, name, icon and whether it may be chosen. */
public class CodedListData extends HeaderListData {
    @SerializedName("code")
    private String code;

    @SerializedName("icon")
    private String icon;

    @SerializedName("enable")
    private int enable;

    public CodedListData() {
    }

    public CodedListData(CodedListData other) {
        super(other.name);
        this.code = other.code;
        this.icon = other.icon;
        this.enable = other.enable;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    /** Only 1 counts as enabled. */
    public boolean isEnable() {
        return enable == 1;
    }
}
