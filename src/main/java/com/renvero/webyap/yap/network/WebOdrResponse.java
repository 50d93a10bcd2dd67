/*
 * Gson maps seven JSON keys of a web order reply onto private fields. The class only returns them
 * through getters and formats them, with the inherited status, in toString.
 */
package com.renvero.webyap.yap.network;

import com.google.gson.annotations.SerializedName;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

/** The server's answer to a web pay order: the order ids, its amount and the page that pays it. */
public class WebOdrResponse extends OdrResponse {
    @SerializedName("uid")
    private String uid;
    @SerializedName("mid")
    private String mid;
    @SerializedName("order_id")
    private String odrId;
    /**
     * m_order_id is kept apart from order_id, so both ids of the order travel together.
     */
    @SerializedName("m_order_id")
    private String mOdrId;
    /**
     * The amount stays a string as received; no number parsing happens here.
     */
    @SerializedName("amount")
    private String yapAmt;
    @SerializedName("jump_url")
    private String jumpUrl;
    @SerializedName("msg")
    private String msg;

    public String getUid() {
        return uid;
    }

    public String getMid() {
        return mid;
    }

    public String getOdrId() {
        return odrId;
    }

    public String getMOdrId() {
        return mOdrId;
    }

    public String getYapAmt() {
        return yapAmt;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "WebOdrResponse{status=" + status + ", uid=" + uid + ", mid=" + mid + ", odrId=" + odrId + ", mOdrId=" + mOdrId + ", yapAmt=" + yapAmt + ", jumpUrl=" + jumpUrl + ", msg=" + msg + "}";
    }
}
