/*
 * Gson fills ten fields from the server's JSON keys. mMid is transient, so Gson neither reads nor
 * writes it, and it holds only what setMMid last stored. The getters return values as received,
 * and toString lists every field together with the inherited status.
 */
package com.renvero.mtpnosdk.network;

import com.google.gson.annotations.SerializedName;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

/** The server's answer to a pay order paid in another app: the order, its token and the link that opens the paying app. mMid is the merchant id, copied from the order. */
public class MtpNoSdkOdrResponse extends OdrResponse {
    @SerializedName("uid")
    private String uid;
    /**
     * The mid key comes from the server and is separate from mMid below, which the caller sets.
     */
    @SerializedName("mid")
    private String mid;
    @SerializedName("order_id")
    private String odrId;
    @SerializedName("p_order_id")
    private String pOdrId;
    @SerializedName("token")
    private String token;
    /**
     * The amount arrives as a string and is kept unparsed.
     */
    @SerializedName("amount")
    private String yapAmt;
    @SerializedName("sdk_type")
    private String sdkType;
    /**
     * jump_url and deeplink are both kept; nothing here chooses between them.
     */
    @SerializedName("jump_url")
    private String jumpUrl;
    @SerializedName("deeplink")
    private String deeplink;
    @SerializedName("msg")
    private String msg;
    /**
     * Being transient, this stays null after parsing until setMMid is called.
     */
    private transient String mMid;

    public String getUid() {
        return uid;
    }

    public String getMid() {
        return mid;
    }

    public String getOdrId() {
        return odrId;
    }

    public String getPOdrId() {
        return pOdrId;
    }

    public String getToken() {
        return token;
    }

    public String getYapAmt() {
        return yapAmt;
    }

    public String getSdkType() {
        return sdkType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getMsg() {
        return msg;
    }

    public String getMMid() {
        return mMid;
    }

    public void setMMid(String mMid) {
        this.mMid = mMid;
    }

    @Override
    public String toString() {
        return "MtpNoSdkOdrResponse{status=" + status + ", uid=" + uid + ", mid=" + mid + ", odrId=" + odrId + ", pOdrId=" + pOdrId + ", token=" + token + ", yapAmt=" + yapAmt + ", sdkType=" + sdkType + ", jumpUrl=" + jumpUrl + ", deeplink=" + deeplink + ", msg=" + msg + ", mMid=" + mMid + "}";
    }
}
