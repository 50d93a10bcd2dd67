package com.syradex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;

/** The agency (union) the user belongs to, as user/get_union returns it. */
public class Union {
    @SerializedName("union_id")
    private String unionId;

    public String getUnionId() {
        return unionId;
    }
}
