/*
 * Holds the fields Gson fills from the server's reply to a UPI app order; the getters return them
 * as received and toString prints them with the inherited status.
 */
package com.renvero.ipu.network;

import com.google.gson.annotations.SerializedName;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

/** The server's answer to a UPI app pay order. */
public class IPUOdrResponse extends OdrResponse {
    @SerializedName("order_id")
    private String odrId;
    /**
     * The m_order_id key lands here, kept apart from order_id above.
     */
    @SerializedName("m_order_id")
    private String mOdrId;
    @SerializedName("amount")
    private String tranAmt;
    @SerializedName("msg")
    private String msg;

    public String getOdrId() {
        return odrId;
    }

    public String getMOdrId() {
        return mOdrId;
    }

    public String getTranAmt() {
        return tranAmt;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // Keys absent from the reply stay null and print as null.
        return "IPUOdrResponse{status=" + status + ", odrId=" + odrId + ", mOdrId=" + mOdrId + ", tranAmt=" + tranAmt + ", msg=" + msg + "}";
    }
}
