package com.renvero.yapsdk.yap.network.response;

import com.google.gson.annotations.SerializedName;

/** Base of the channels' order responses: the status that the parsers set (1 is success). */
public class OdrResponse {
    @SerializedName("status")
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
