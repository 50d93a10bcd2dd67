/*
 * Payment order model that Gson fills through @SerializedName keys and that is passed between
 * Android components as a Parcelable. Besides plain string fields it holds three maps: free-form
 * extras keyed by string, and per-option overrides of the transaction type and of p_mid_group
 * keyed by TranOptionInfo. getTranType and getPMidGroup look for an override for the given option
 * and sub-key, then for that option with a default sub-key, and finally fall back to the top-level
 * field. writeToParcel and the Parcel constructor must handle fields in the same order.
 */
package com.renvero.yapsdk.yap.model;

import app.strings.ReviewConfig;

import appenders.BooleanAppender;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import payment2.PayConstants;

import unnamed.ImageProxyHelper;

public class TranOdr implements Parcelable {
    @SerializedName("callback_url")
    public String callbackUrl;

    @SerializedName("channel_id")
    public String channelId;

    @SerializedName("checksum")
    public String checksum;

    /**
     * Still serialized and parceled even though it is deprecated, so removing it changes the
     * parcel layout.
     */
    @SerializedName("client_type")
    @Deprecated
    public String clientType;

    @SerializedName("country")
    public String country;

    @SerializedName("email")
    public String email;
    public HashMap<TranOptionInfo, String> mExtPMidGroup;
    /**
     * Per-option transaction type overrides with the same keying, read by getTranType.
     */
    public HashMap<TranOptionInfo, String> mExtTranType;
    /**
     * A field initializer creates this map, so it is non-null after either constructor unless the
     * parcel held null for it.
     */
    public HashMap<String, Object> mExtMap = new HashMap<>();

    @SerializedName("m_order_id")
    public String mOdrId;

    @SerializedName("mid")
    public String mid;

    @SerializedName("p_mid_group")
    public String pMidGroup;

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("product_id")
    public String productId;
    public boolean isRealPhone;

    @SerializedName("return_url")
    public String returnUrl;

    /**
     * The amount is kept as the received string. Nothing here parses it or checks it is numeric.
     */
    @SerializedName("pay_amount")
    public String tranAmt;

    @SerializedName("pay_channel")
    public String tranChannel;

    @SerializedName("pay_type")
    public String tranType;

    @SerializedName("uid")
    public String uid;

    @SerializedName("unit")
    public String unit;

    @SerializedName("user_name")
    public String userName;

    @SerializedName("order_name")
    public String odrName;

    /**
     * Plain string values for the country field, with ALL as the one non-code value.
     */
    public static final class TRAN_COUNTRY {
        public static final String ALL = "all";
        public static final String ID = "id";
        public static final String IN = "in";
        public static final String VN = "vn";
    }

    /**
     * Transaction type values come from PayConstants, so their text is defined there rather than
     * here.
     */
    public static final class TRAN_TYPE {
        public static final String FC = PayConstants.baseUrl;
        public static final String FC_WEB = PayConstants.payUrl;
        public static final String GPLAY = PayConstants.statusPath;
        public static final String HWTRAN = PayConstants.resultPath;
        public static final String IPU = PayConstants.sessionKey;
        public static final String MTP = PayConstants.prefixA;
        public static final String PMAX = PayConstants.cancelPath;
        public static final String PYSION = PayConstants.mchtIdKey;
        public static final String WEBTRAN = PayConstants.callbackKey;
        public static final String YAPU = PayConstants.tranTypeKey;
    }

    /**
     * Returns null both when the key is absent and when mExtMap is null, for example after
     * unparceling a map written as null.
     */
    public Object getExtInfo(String key) {
        HashMap<String, Object> hashMap = this.mExtMap;
        if (hashMap != null) {
            return hashMap.get(key);
        }
        return null;
    }

    /**
     * Returns null if the override map is null or has no entry for this TranOptionInfo.
     */
    public String getExtPMidGroup(TranOptionInfo tranOptionInfo) {
        HashMap<TranOptionInfo, String> hashMap = this.mExtPMidGroup;
        if (hashMap != null) {
            return hashMap.get(tranOptionInfo);
        }
        return null;
    }

    public String getExtTranType(TranOptionInfo tranOptionInfo) {
        HashMap<TranOptionInfo, String> hashMap = this.mExtTranType;
        if (hashMap != null) {
            return hashMap.get(tranOptionInfo);
        }
        return null;
    }

    /**
     * Example: for option A and sub-key "x" with no (A,"x") override but an (A, default) override
     * of "g1", the result is "g1". With neither override present, the result is pMidGroup.
     */
    public String getPMidGroup(TranOption tranOption, String str) {
        if (TextUtils.isEmpty(str)) {
            // Decode the obfuscated default option key
            char[] defaultChars = new char[3];
            for (int i = 0; i < 3; i++) {
                int c = "epp".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                defaultChars[i] = (char) c;
            }
            str = new String(defaultChars);
        }
        // TranOptionInfo is used as a HashMap key, so a match depends on its equals and hashCode
        // agreeing with the instance passed to putExtPMidGroup.
        String extPMidGroup = getExtPMidGroup(new TranOptionInfo(tranOption, str));
        // The second lookup is skipped when str already equals ReviewConfig.decodeString("epp"),
        // since it would repeat the first.
        if (TextUtils.isEmpty(extPMidGroup) && !ReviewConfig.decodeString("epp").equals(str)) {
            extPMidGroup = getExtPMidGroup(new TranOptionInfo(tranOption, ReviewConfig.decodeString("epp")));
        }
        // An override stored as an empty string counts as absent and falls through to the field
        // value.
        return TextUtils.isEmpty(extPMidGroup) ? getSelectPMidGroup() : extPMidGroup;
    }

    /**
     * Same three-step lookup as getPMidGroup, run over mExtTranType with tranType as the final
     * fallback.
     */
    public String getTranType(TranOption tranOption, String str) {
        if (TextUtils.isEmpty(str)) {
            // Decode the obfuscated default option key
            char[] defaultChars = new char[3];
            for (int i = 0; i < 3; i++) {
                int c = "epp".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                defaultChars[i] = (char) c;
            }
            str = new String(defaultChars);
        }
        String extTranType = getExtTranType(new TranOptionInfo(tranOption, str));
        if (TextUtils.isEmpty(extTranType) && !ReviewConfig.decodeString("epp").equals(str)) {
            extTranType = getExtTranType(new TranOptionInfo(tranOption, ReviewConfig.decodeString("epp")));
        }
        return TextUtils.isEmpty(extTranType) ? getSelectTranType() : extTranType;
    }

    /**
     * Builds a debug string. It starts with a prefix from ReviewConfig.decodeString, then adds a
     * labelled entry per field through ImageProxyHelper.appendPair and
     * BooleanAppender.appendBoolean, using the label strings exactly as stored. The three ext maps
     * are not included.
     */
    public String printString() {
        StringBuilder anyVar = new StringBuilder();
        anyVar.append(ReviewConfig.decodeString("qmh >"));
        ImageProxyHelper.appendPair(anyVar, this.mid, "0 qShvMh >");
        ImageProxyHelper.appendPair(anyVar, this.mOdrId, "0 ymh >");
        ImageProxyHelper.appendPair(anyVar, this.uid, "0 xverEqx >");
        ImageProxyHelper.appendPair(anyVar, this.tranAmt, "0 yrmx >");
        ImageProxyHelper.appendPair(anyVar, this.unit, "0 tlsriRyqfiv >");
        ImageProxyHelper.appendPair(anyVar, this.phoneNumber, "0 geppfegoYvp >");
        ImageProxyHelper.appendPair(anyVar, this.callbackUrl, "0 vixyvrYvp >");
        ImageProxyHelper.appendPair(anyVar, this.returnUrl, "0 xverX}ti >");
        ImageProxyHelper.appendPair(anyVar, this.tranType, "0 gsyrxv} >");
        ImageProxyHelper.appendPair(anyVar, this.country, "0 tvshygxMh >");
        ImageProxyHelper.appendPair(anyVar, this.productId, "0 glerripMh >");
        ImageProxyHelper.appendPair(anyVar, this.channelId, "0 shvReqi >");
        ImageProxyHelper.appendPair(anyVar, this.odrName, "0 gpmirxX}ti >");
        ImageProxyHelper.appendPair(anyVar, this.clientType, "0 gligowyq >");
        ImageProxyHelper.appendPair(anyVar, this.checksum, "0 mwViepTlsri >");
        BooleanAppender.appendBoolean(anyVar, this.isRealPhone, "0 ywivReqi >");
        ImageProxyHelper.appendPair(anyVar, this.userName, "0 iqemp >");
        ImageProxyHelper.appendPair(anyVar, this.email, "0 tQmhKvsyt >");
        ImageProxyHelper.appendPair(anyVar, this.pMidGroup, "0 xverGlerrip >");
        // tranChannel is appended without a label, and StringBuilder writes a null value as
        // "null".
        anyVar.append(this.tranChannel);
        return anyVar.toString();
    }

    /**
     * Does nothing when mExtMap is null, so the value is dropped without any signal.
     */
    public void putExtInfo(String key, Object obj) {
        HashMap<String, Object> hashMap = this.mExtMap;
        if (hashMap != null) {
            hashMap.put(key, obj);
        }
    }

    /**
     * Stores an override that getPMidGroup returns for the same option and sub-key. It is ignored
     * if the map is null.
     */
    public void putExtPMidGroup(TranOptionInfo key, String value) {
        HashMap<TranOptionInfo, String> hashMap = this.mExtPMidGroup;
        if (hashMap != null) {
            hashMap.put(key, value);
        }
    }

    /**
     * Stores an override that getTranType returns for the same option and sub-key. It is ignored
     * if the map is null.
     */
    public void putExtTranType(TranOptionInfo key, String value) {
        HashMap<TranOptionInfo, String> hashMap = this.mExtTranType;
        if (hashMap != null) {
            hashMap.put(key, value);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    public String getCallbackUrl() {
        return this.callbackUrl;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public String getClientType() {
        return this.clientType;
    }

    public String getCountry() {
        return this.country;
    }

    public String getEmail() {
        return this.email;
    }

    public String getMid() {
        return this.mid;
    }

    public String getOdrName() {
        return this.odrName;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getReturnUrl() {
        return this.returnUrl;
    }

    /**
     * The top-level pMidGroup, which is the last fallback of getPMidGroup.
     */
    public String getSelectPMidGroup() {
        return this.pMidGroup;
    }

    /**
     * The top-level tranType, which is the last fallback of getTranType.
     */
    public String getSelectTranType() {
        return this.tranType;
    }

    public String getTranAmt() {
        return this.tranAmt;
    }

    public String getTranChannel() {
        return this.tranChannel;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getmOdrId() {
        return this.mOdrId;
    }

    public boolean isRealPhone() {
        return this.isRealPhone;
    }

    public void setCallbackUrl(String str) {
        this.callbackUrl = str;
    }

    public void setChannelId(String str) {
        this.channelId = str;
    }

    public void setChecksum(String str) {
        this.checksum = str;
    }

    @Deprecated
    public void setClientType(String str) {
        this.clientType = str;
    }

    public void setCountry(String str) {
        this.country = str;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setMid(String str) {
        this.mid = str;
    }

    public void setOdrName(String str) {
        this.odrName = str;
    }

    public void setPMidGroup(String str) {
        this.pMidGroup = str;
    }

    public void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public void setProductId(String str) {
        this.productId = str;
    }

    public void setRealPhone(boolean isRealPhone) {
        this.isRealPhone = isRealPhone;
    }

    public void setReturnUrl(String str) {
        this.returnUrl = str;
    }

    public void setTranAmt(String str) {
        this.tranAmt = str;
    }

    public void setTranChannel(String str) {
        this.tranChannel = str;
    }

    public void setTranType(String str) {
        this.tranType = str;
    }

    public void setUid(String str) {
        this.uid = str;
    }

    public void setUnit(String str) {
        this.unit = str;
    }

    public void setUserName(String str) {
        this.userName = str;
    }

    public void setmOdrId(String str) {
        this.mOdrId = str;
    }

    /**
     * The write order is the wire format: 13 strings, the boolean as an int, 6 more strings, then
     * three serializable maps. The Parcel constructor reads them in exactly this order. A field
     * added, removed or moved on only one side shifts every later read.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mid);
        dest.writeString(this.mOdrId);
        dest.writeString(this.uid);
        dest.writeString(this.tranAmt);
        dest.writeString(this.unit);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.callbackUrl);
        dest.writeString(this.returnUrl);
        dest.writeString(this.tranType);
        dest.writeString(this.clientType);
        dest.writeString(this.channelId);
        dest.writeString(this.odrName);
        dest.writeString(this.checksum);
        // true is written as 1 and false as 0, and the reader treats only 1 as true.
        dest.writeInt(this.isRealPhone ? 1 : 0);
        dest.writeString(this.country);
        dest.writeString(this.productId);
        dest.writeString(this.userName);
        dest.writeString(this.email);
        dest.writeString(this.pMidGroup);
        dest.writeString(this.tranChannel);
        // writeSerializable needs every key and value in these maps to be Serializable. Otherwise
        // the write throws at runtime.
        dest.writeSerializable(this.mExtMap);
        dest.writeSerializable(this.mExtTranType);
        dest.writeSerializable(this.mExtPMidGroup);
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates.
     */
    public static final Parcelable.Creator<TranOdr> CREATOR = new Parcelable.Creator<TranOdr>() {
        @Override // android.os.Parcelable.Creator
        public TranOdr createFromParcel(Parcel source) {
            return new TranOdr(source);
        }

        @Override // android.os.Parcelable.Creator
        public TranOdr[] newArray(int size) {
            return new TranOdr[size];
        }
    };

    /**
     * The field initializer and the first two lines create empty maps, but all three maps are then
     * replaced by what readSerializable returns, which is null if null was written.
     */
    public TranOdr(Parcel in) {
        this.mExtTranType = new HashMap<>();
        this.mExtPMidGroup = new HashMap<>();
        this.mid = in.readString();
        this.mOdrId = in.readString();
        this.uid = in.readString();
        this.tranAmt = in.readString();
        this.unit = in.readString();
        this.phoneNumber = in.readString();
        this.callbackUrl = in.readString();
        this.returnUrl = in.readString();
        this.tranType = in.readString();
        this.clientType = in.readString();
        this.channelId = in.readString();
        this.odrName = in.readString();
        this.checksum = in.readString();
        this.isRealPhone = in.readInt() == 1;
        this.country = in.readString();
        this.productId = in.readString();
        this.userName = in.readString();
        this.email = in.readString();
        this.pMidGroup = in.readString();
        this.tranChannel = in.readString();
        // The raw casts are unchecked, so a stored object that is not a HashMap fails here with
        // ClassCastException.
        this.mExtMap = (HashMap) in.readSerializable();
        this.mExtTranType = (HashMap) in.readSerializable();
        this.mExtPMidGroup = (HashMap) in.readSerializable();
    }

    /**
     * Used by Gson and by manual construction. Every String field starts null and isRealPhone
     * starts false, and all three maps start empty and non-null.
     */
    public TranOdr() {
        this.mExtTranType = new HashMap<>();
        this.mExtPMidGroup = new HashMap<>();
    }
}
