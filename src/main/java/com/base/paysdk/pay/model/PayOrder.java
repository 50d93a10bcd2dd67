/*
 * Order request model that callers fill through setters; Gson serializes it under snake_case keys
 * and it is passed around as a Parcelable. Besides the flat fields it keeps three side maps:
 * free-form extras, and overrides for pay type and p_mid_group keyed by (PayType, code).
 * resolvePayType and resolvePMidGroup look in those overrides first, then under a default code,
 * and finally fall back to the flat payType or pMidGroup. toDebugString joins the fields into one
 * string through FieldAppender and BooleanAppender.
 */
package com.base.paysdk.pay.model;

import app.strings.ReviewConfig;
import app.pay.core.PayManager;
import unnamed.FieldAppender;
import textutil.BooleanAppender;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PayOrder implements Parcelable {

  @SerializedName("p_mid_group") private String pMidGroup;

  @SerializedName("return_url")  private String returnUrl;

  @SerializedName("checksum")  private String checksum;

  @SerializedName("product_id") private String productId;

  @SerializedName("sku_type") private String skuType;

  @SerializedName("user_name") private String userName;

  @SerializedName("pay_amount")  private String payAmount;

  @SerializedName("m_order_id")  private String mOrderId;

  @SerializedName("callback_url")  private String callbackUrl;

  @SerializedName("pay_type")  private String payType;

  @SerializedName("channel_id")  private String channelId;

   /**
     * @deprecated 已舍弃
     */
    @Deprecated
    @SerializedName("client_type")  private String clientType;

  @SerializedName("email")  private String email;

  /**
   * The initializer calls PayManager.getCode() on every construction, including PayOrder(Parcel),
   * which then overwrites it with the parceled value.
   */
  @SerializedName("country")  private String country = PayManager.getCode();

  @SerializedName("phone_number")  private String phoneNumber;

  @SerializedName("unit")  private String unit;

  @SerializedName("order_name")  private String orderName;

  @SerializedName("uid")  private String uid;

  @SerializedName("mid")  private String mid;

  @SerializedName("pay_channel") private String payChannel;

  /**
   * Keyed by option and code and read through resolvePayType and resolvePMidGroup. The keys go
   * through Java serialization, so every PayType stored in them must be serializable too.
   */
  private HashMap<OptionCodeKey, String> mExtPayType = new HashMap<>();
  /**
   * Holds the p_mid_group overrides that putExtPMidGroup writes and resolvePMidGroup reads.
   */
  private HashMap<OptionCodeKey, String> mExtPMidGroup = new HashMap<>();

  /**
   * Values are typed Object and pass through writeSerializable, so each one must be Serializable;
   * putExt only ever stores Strings.
   */
  private HashMap<String, Object> mExtMap = new HashMap<>();

  /**
   * No setter exists here, so only PayOrder(Parcel) sets this; a PayOrder built with new reports
   * false.
   */
  private boolean isRealPhone;

  public void setOrderId(String orderId) {
    this.mOrderId = orderId;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setPayAmount(String payAmount) {
    this.payAmount = payAmount;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setCallbackUrl(String callbackUrl) {
    this.callbackUrl = callbackUrl;
  }

  /**
   * This is the value resolvePayType returns when no override in mExtPayType matches.
   */
  public void setPayType(String payType) {
    this.payType = payType;
  }

  public void setReturnUrl(String returnUrl) {
    this.returnUrl = returnUrl;
  }

    /**
     * @deprecated 已舍弃
     */
    @Deprecated
    public void setClientType(String clientType) {
    this.clientType = clientType;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setSkuType(String skuType) {
    this.skuType = skuType;
  }


  public void setOrderName(String s) {
    this.orderName = s;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }

  /**
   * This is the value resolvePMidGroup returns when no override in mExtPMidGroup matches.
   */
  public void setPMidGroup(String pMidGroup){
    this.pMidGroup = pMidGroup;
  }

  public void setChannelId(String channelId){
    this.channelId = channelId;
  }

  public PayOrder() {

  }

  public String getOrderId() {
    return mOrderId;
  }

  public String getUid() {
    return uid;
  }

  public String getPayAmount() {
    return payAmount;
  }

  public String getUnit() {
    return unit;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getEmail() {
    return email;
  }

  public String getCallbackUrl() {
    return callbackUrl;
  }

  public String getReturnUrl() {
    return returnUrl;
  }

  public String getPayType() {
    return payType;
  }

  public String getClientType() {
    return clientType;
  }

  public String getMid() {
    return mid;
  }

  public String getCountry() {

    return country;
  }

  public boolean isRealPhone() {
    return isRealPhone;
  }

  public String getProductId() {
    return productId;
  }

  public String getSkuType() {
    return skuType;
  }

  public String getOrderName() {
    return orderName;
  }

  public String getUserName() {
    return userName;
  }

  public String getChecksum() {
    return checksum;
  }

  /**
   * payChannel has no setter, so it gets its value only from Gson or from PayOrder(Parcel).
   */
  public String getPayChannel() {
    return payChannel;
  }

  public String getChannelId(){
    return channelId;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order is the parcel layout: PayOrder(Parcel) reads these 24 values in the same
   * order, so a field that is added, removed or moved must change in both methods together.
   * isRealPhone travels as an int, 1 for true and 0 for false.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.mid);
    dest.writeString(this.mOrderId);
    dest.writeString(this.uid);
    dest.writeString(this.payAmount);
    dest.writeString(this.unit);
    dest.writeString(this.phoneNumber);
    dest.writeString(this.callbackUrl);
    dest.writeString(this.returnUrl);
    dest.writeString(this.payType);
    dest.writeString(this.clientType);
    dest.writeString(this.channelId);
    dest.writeString(this.orderName);
    dest.writeString(this.checksum);
    dest.writeInt(this.isRealPhone ? 1 : 0);
    dest.writeString(this.country);
    dest.writeString(this.productId);
    dest.writeString(this.skuType);
    dest.writeString(this.userName);
    dest.writeString(this.email);
    dest.writeString(this.pMidGroup);
    dest.writeString(this.payChannel);
    // The three maps go through Java serialization instead of typed Parcel writes.
    dest.writeSerializable(this.mExtMap);
    dest.writeSerializable(this.mExtPayType);
    dest.writeSerializable(this.mExtPMidGroup);
  }

  /**
   * Field initializers run first, creating empty maps and the country default, and then every
   * parceled value replaces them.
   */
  public PayOrder(Parcel source) {
    this.mid = source.readString();
    this.mOrderId = source.readString();
    this.uid = source.readString();
    this.payAmount = source.readString();
    this.unit = source.readString();
    this.phoneNumber = source.readString();
    this.callbackUrl = source.readString();
    this.returnUrl = source.readString();
    this.payType = source.readString();
    this.clientType = source.readString();
    this.channelId = source.readString();
    this.orderName = source.readString();
    this.checksum = source.readString();
    // Any int other than 1 reads back as false.
    this.isRealPhone = source.readInt() == 1;
    this.country = source.readString();
    this.productId = source.readString();
    this.skuType = source.readString();
    this.userName = source.readString();
    this.email = source.readString();
    this.pMidGroup = source.readString();
    this.payChannel = source.readString();
    // The unchecked casts rely on the parcel layout. A null map read here leaves the field null,
    // and the ext accessors then ignore puts and return null.
    this.mExtMap = (HashMap<String, Object>) source.readSerializable();
    this.mExtPayType = (HashMap<OptionCodeKey, String>) source.readSerializable();
    this.mExtPMidGroup = (HashMap<OptionCodeKey, String>) source.readSerializable();
  }

  public static final Creator<PayOrder> CREATOR = new Creator<PayOrder>() {
    @Override public PayOrder createFromParcel(Parcel source) {
      return new PayOrder(source);
    }

    @Override public PayOrder[] newArray(int size) {
      return new PayOrder[size];
    }
  };

  /**
   * Does nothing when mExtMap is null, and a repeated key replaces the earlier value.
   */
  public void putExt(String key, String value) {
    if (mExtMap != null) {
      mExtMap.put(key, value);
    }
  }

  /**
   * Returns null both for a missing key and for a null map, so the two cases can't be told apart.
   */
  public Object getExt(String key) {
    if (mExtMap != null) {
      return mExtMap.get(key);
    }
    return null;
  }

  /**
   * Because OptionCodeKey compares by value, a new key with the same option and code finds this
   * entry later.
   */
  public void setExtPayType(OptionCodeKey key, String value) {
    if (mExtPayType != null) {
      mExtPayType.put(key, value);
    }
  }

  public String getExtPayType(OptionCodeKey key) {
    if (mExtPayType != null) {
      return mExtPayType.get(key);
    }
    return null;
  }

  /**
   * Stores an override under the same keying rules as setExtPayType, and a repeated key replaces
   * the earlier value.
   */
  public void putExtPMidGroup(OptionCodeKey key, String value){
    if (mExtPMidGroup != null) {
      mExtPMidGroup.put(key, value);
    }
  }

  public String getExtPMidGroup(OptionCodeKey key) {
    if (mExtPMidGroup != null) {
      return mExtPMidGroup.get(key);
    }
    return null;
  }

  // Looks up the p_mid_group for the option and code, then for the default code, then falls back to pMidGroup
  public String resolvePMidGroup(PayType option, String code) {
    // A null or empty code is replaced by a default code decoded inline: each char from 33 to 127
    // moves down by 4 within the 94 printable codes and wraps around. For example, code 35 gives
    // -2, which becomes 92 and then 125.
    if (TextUtils.isEmpty(code)) {
      char[] chars = new char[3];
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
        chars[i] = (char) c;
      }
      code = new String(chars);
    }
    String value = getExtPMidGroup(new OptionCodeKey(option, code));
    // The second lookup uses the default code from ReviewConfig.decodeString, and it is skipped
    // when the requested code already equals that value.
    if (TextUtils.isEmpty(value) && !ReviewConfig.decodeString("epp").equals(code)) {
      value = getExtPMidGroup(new OptionCodeKey(option, ReviewConfig.decodeString("epp")));
    }
    // An empty override value counts as missing. For example, with both maps empty the result is
    // simply pMidGroup.
    return TextUtils.isEmpty(value) ? pMidGroup : value;
  }

  // Looks up the pay type for the option and code, then for the default code, then falls back to payType
  public String resolvePayType(PayType option, String code) {
    // Uses the same default-code substitution and two-step lookup as resolvePMidGroup, but over
    // mExtPayType.
    if (TextUtils.isEmpty(code)) {
      char[] chars = new char[3];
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
        chars[i] = (char) c;
      }
      code = new String(chars);
    }
    String value = getExtPayType(new OptionCodeKey(option, code));
    if (TextUtils.isEmpty(value) && !ReviewConfig.decodeString("epp").equals(code)) {
      value = getExtPayType(new OptionCodeKey(option, ReviewConfig.decodeString("epp")));
    }
    // Falls back to payType, which may itself be null if setPayType was never called.
    return TextUtils.isEmpty(value) ? payType : value;
  }


  /**
   * The output starts with a decoded prefix, and then each field is handed to FieldAppender or
   * BooleanAppender along with its own fixed label string.
   */
  public String toDebugString() {
    StringBuilder builder = new StringBuilder();
    builder.append(ReviewConfig.decodeString("qmh >"));
    FieldAppender.append(builder, mid, "0 qSvhivMh >");
    FieldAppender.append(builder, mOrderId, "0 ymh >");
    FieldAppender.append(builder, uid, "0 te}Eqsyrx >");
    FieldAppender.append(builder, payAmount, "0 yrmx >");
    FieldAppender.append(builder, unit, "0 tlsriRyqfiv >");
    FieldAppender.append(builder, phoneNumber, "0 geppfegoYvp >");
    FieldAppender.append(builder, callbackUrl, "0 vixyvrYvp >");
    FieldAppender.append(builder, returnUrl, "0 te}X}ti >");
    FieldAppender.append(builder, payType, "0 gsyrxv} >");
    FieldAppender.append(builder, country, "0 tvshygxMh >");
    FieldAppender.append(builder, productId, "0 woyX}ti >");
    FieldAppender.append(builder, skuType, "0 glerripMh >");
    FieldAppender.append(builder, channelId, "0 svhivReqi >");
    FieldAppender.append(builder, orderName, "0 gpmirxX}ti >");
    FieldAppender.append(builder, clientType, "0 gligowyq >");
    FieldAppender.append(builder, checksum, "0 mwViepTlsri >");
    BooleanAppender.append(builder, isRealPhone, "0 ywivReqi >");
    FieldAppender.append(builder, userName, "0 iqemp >");
    FieldAppender.append(builder, email, "0 tQmhKvsyt >");
    FieldAppender.append(builder, pMidGroup, "0 te}Glerrip >");

    // payChannel is appended last without a label, and a null value shows up as the text "null".
    return builder.append(payChannel).toString();
  }
}
