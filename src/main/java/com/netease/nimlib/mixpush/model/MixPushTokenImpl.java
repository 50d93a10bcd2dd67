/*
 * Value object for one push token: numeric type, token name, token string and an extra taken from
 * the manager's custom push content type. It counts as valid only with a non-zero type and
 * non-empty token and name. equals and hashCode use all four fields, and serialize writes the type
 * followed by a JSON body, which save hands to PreferenceUtils. The fields are volatile, but reset
 * and the constructors write them one at a time, so a reader on another thread may see a mix.
 */
package com.netease.nimlib.mixpush.model;

import app.strings.StringDecoder;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.biz.PreferenceUtils;
import com.netease.nimlib.mixpush.MixPushManager;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.sdk.mixpush.model.MixPushToken;
import com.netease.nimlib.sdk.mixpush.model.MixPushTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;

public class MixPushTokenImpl implements MixPushToken {

    private volatile String tokenName;
    private volatile String token;
    private volatile int pushType;
    private volatile String extra;


    /**
     * Starts in the reset state, which is invalid because the type is 0.
     */
    public MixPushTokenImpl() {
        reset();
    }

    /**
     * The extra is read from MixPushManager when the token is constructed, not when it is saved.
     */
    public MixPushTokenImpl(int type, String tokenName, String token) {
        this(type, tokenName, token, MixPushManager.getCustomPushContentType());
    }

    private MixPushTokenImpl(int type, String tokenName, String token, String extra) {
        pushType = type;
        this.token = token;
        this.tokenName = tokenName;
        this.extra = extra;
    }

    /**
     * Type 0 alone makes the object invalid, whatever the other fields hold.
     */
    public void reset() {
        pushType = 0;
        token = StringDecoder.decodeString("");
        tokenName = StringDecoder.decodeString("");
        extra = StringDecoder.decodeString("");
    }

    public boolean isValid() {
        return pushType != 0
                && CommonUtils.isNotEmpty(token)
                && CommonUtils.isNotEmpty(tokenName);
    }

    public boolean isInvalid() {
        return !isValid();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        MixPushTokenImpl obj2 = (MixPushTokenImpl) obj;
        return pushType == obj2.pushType
                && token.equals(obj2.token)
                && tokenName.equals(obj2.tokenName)
                && extra.equals(obj2.extra);
    }

    public int getPushTypeValue() {
        return pushType;
    }

    @Override
    public MixPushTypeEnum getPushType() {
        return MixPushTypeEnum.typeOfValue(pushType);
    }

    @Override
    public String getTokenName() {
        return tokenName;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public int hashCode() {
        // Every invalid token hashes to -1, so equal objects, which are both valid or both
        // invalid, always share a hash. For valid ones the result is the three string hashes plus
        // the type; for type 5, that is their sum plus 5.
        if (isInvalid()) {
            return -1;
        }
        int code = token.hashCode() + tokenName.hashCode() + extra.hashCode() + pushType;
        return code;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString("x}ti "));
        StringHelper.appendIndexed(builder, pushType, " xsoirReqi ");
        ImageProxyHelper.appendPair(builder, tokenName, " xsoir ");
        builder.append(token);
        return builder.toString();
    }

    /**
     * Always 0; it fills the flags entry of the serialized JSON.
     */
    private int getFlags() {
        return 0;
    }

    /**
     * Null or invalid input, or a JSONException, yields an empty string. Otherwise the result is
     * the type number, a separator and the JSON text, with the extra key added only when extra is
     * non-empty.
     */
    public static String serialize(MixPushTokenImpl tokenInfo) {
        if (tokenInfo == null || tokenInfo.isInvalid()) {
            return new String();
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decodeString("reqi"), tokenInfo.tokenName);
            json.put(StringDecoder.decodeString("xsoir"), tokenInfo.token);
            json.put(StringDecoder.decodeString("tywlomx"), tokenInfo.getFlags());
            if (!TextUtils.isEmpty(tokenInfo.extra)) {
                json.put(StringDecoder.decodeString("gywxsqTywlGsrxirxX}ti"), tokenInfo.extra);
            }
        } catch (JSONException e) {
            return new String();
        }
        return tokenInfo.pushType + StringDecoder.decodeString("/") + json.toString();
    }

    public static void save(MixPushTokenImpl tokenInfo) {
        save(tokenInfo, null);
    }

    /**
     * The serialized form, which may be empty, is passed on with the given preferences, which may
     * be null, as the overload above does.
     */
    public static void save(MixPushTokenImpl tokenInfo, SharedPreferences customPreference) {
        PreferenceUtils.save(MixPushTokenImpl.serialize(tokenInfo), customPreference);
    }

    public String getExtra() {
        return extra;
    }
}
