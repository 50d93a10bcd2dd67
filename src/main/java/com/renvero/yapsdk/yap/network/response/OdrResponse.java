package com.renvero.yapsdk.yap.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the channels' order responses: the status that the parsers set (1 is success; a server
 * that turns the order down answers {@link #STATUS_ODR_ERR}, whose message the channels show).
 */
public class OdrResponse {
    public static final int STATUS_SUC = 1;
    public static final int STATUS_ODR_ERR = 2;

    @SerializedName("status")
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuc() {
        return status == STATUS_SUC;
    }

    public boolean isOdrError() {
        return status == STATUS_ODR_ERR;
    }
}
