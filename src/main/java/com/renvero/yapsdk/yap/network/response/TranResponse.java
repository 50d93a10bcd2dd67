/*
 * Holds the status and msg fields that Gson fills from a pay-SDK answer; isSuc is true only for
 * status 1, and the response classes extend it with their lists.
 */
package com.renvero.yapsdk.yap.network.response;

import com.google.gson.annotations.SerializedName;

/** Status and message of a pay-SDK response; status 1 is success. */
public class TranResponse {
    public static final int STATUS_SUC = 1;

    @SerializedName("status")
    public int status;

    @SerializedName("msg")
    public String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuc() {
        return status == STATUS_SUC;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so each subclass prints under its own name.
        return getClass().getSimpleName() + "{status=" + status + ", msg=" + msg + "}";
    }
}
