package com.renvero.fcweb.network;

import com.google.gson.annotations.SerializedName;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

/** The server's answer to a web (FC) pay order: the order and the page that pays it. mMid is the merchant id, copied from the order. */
public class FCWebOdrResponse extends OdrResponse {
    @SerializedName("order_id")
    private String odrId;
    @SerializedName("jump_url")
    private String jumpUrl;
    @SerializedName("amount")
    private String odrAmt;
    @SerializedName("msg")
    private String msg;
    private transient String mMid;

    public String getOdrId() {
        return odrId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getOdrAmt() {
        return odrAmt;
    }

    public String getMsg() {
        return msg;
    }

    public String getmMid() {
        return mMid;
    }

    public void setmMid(String mMid) {
        this.mMid = mMid;
    }

    @Override
    public String toString() {
        return "FCWebOdrResponse{status=" + status + ", odrId=" + odrId + ", jumpUrl=" + jumpUrl + ", odrAmt=" + odrAmt + ", msg=" + msg + ", mMid=" + mMid + "}";
    }
}
