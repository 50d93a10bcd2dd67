/*
 * Holds the version details the SDK reports about itself and the host app, and converts them to
 * and from a JSON object. One constructor fills fixed values for protocol, client name and version
 * code plus the caller's client type, and reads the app's version name from the package manager;
 * the other reads the same five keys back from JSON. toJson writes the keys that the JSON
 * constructor reads, so an object survives a round trip, and isInvalid flags one whose required
 * values were missing.
 */
package com.netease.nimlib.message.json;

import strings.StringEncrypt;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkVersionInfo {

    private int protocol;
    private String clientName;
    private int clientVersionCode;
    private String versionName; //应用版本名称
    private int clientType;

    public SdkVersionInfo(int clientType) {
        // Protocol 1 and version code 31 are fixed, so an instance built here passes isInvalid
        // whenever clientType is non-zero and the transformed name is non-empty.
        this.protocol = 1;
        // 就地解码内置文本
        char[] chars = new char[8];
        // Codes 33 to 127 go through DB.hW with 33, 4 and 94, negatives are raised by 94 and 33 is
        // added back; other codes are kept.
        for (int i = 0; i < 8; i++) {
            int ch = "=25:2=46".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        this.clientName = new String(chars);
        this.clientVersionCode = 31;
        this.clientType = clientType;

        Context context = SdkContext.getContext();
        // A lookup failure is only printed, leaving versionName null; toJson then omits it.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SdkVersionInfo(String json) {
        JSONObject jsonObject = JsonUtils.parseObject(json);
        // Unparseable input leaves every field at its default of 0 or null, which isInvalid
        // reports as invalid.
        if (jsonObject == null) {
            return;
        }
        // optInt and optString return 0 and an empty string for missing keys, which isInvalid
        // treats the same as absent values.
        this.protocol = jsonObject.optInt(StringEncrypt.decrypt("xivqmrep"));
        this.clientName = jsonObject.optString(StringEncrypt.decrypt("whoczivwmsr"));
        this.clientVersionCode = jsonObject.optInt(StringEncrypt.decrypt("hfczivwmsr"));
        this.versionName = jsonObject.optString(StringEncrypt.decrypt("ettczivwmsr"));
        this.clientType = jsonObject.optInt(StringEncrypt.decrypt("qiwwekicgsyrx"));
    }

    public boolean isInvalid() {
        // versionName is not required; any one of the other four being zero or empty makes the
        // instance invalid.
        return protocol == 0 || TextUtils.isEmpty(clientName) || clientVersionCode == 0 || clientType == 0;
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringEncrypt.decrypt("xivqmrep"), protocol);
            object.put(StringEncrypt.decrypt("whoczivwmsr"), clientName);
            object.put(StringEncrypt.decrypt("hfczivwmsr"), clientVersionCode);
            // Empty or null app version names are left out, and the JSON constructor then reads an
            // empty string.
            if (!TextUtils.isEmpty(versionName)) {
                object.put(StringEncrypt.decrypt("ettczivwmsr"), versionName);
            }
            object.put(StringEncrypt.decrypt("qiwwekicgsyrx"), this.clientType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public String toString() {
        return this.toJson();
    }

    public int getClientType() {
        return clientType;
    }
}
