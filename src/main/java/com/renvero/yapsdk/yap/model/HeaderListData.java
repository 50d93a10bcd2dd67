package com.renvero.yapsdk.yap.model;

import com.google.gson.annotations.SerializedName;

/** A row of the pay lists: a section header, or (in a subclass) a selectable item. */
public class HeaderListData {
    @SerializedName("name")
    protected String name;

    public HeaderListData() {
    }

    public HeaderListData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
