/*
 * Supplies device identity and version strings to the SDK. getDeviceId first tries a stored id
 * from PreferenceStore, then Build.SERIAL, then a random UUID persisted in SharedPreferences.
 * Because the UUID is written only when none is stored, later calls on the same install read back
 * the same value.
 */
package com.netease.nimlib.util;

import strings.StringDecoder;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.device.DeviceInfo2;
import com.netease.nimlib.push.PreferenceStore;

import java.util.UUID;

/**
 * 设备相关的工具类
 */
public class DeviceUtils {

    /**
     * 获取设备的型号
     */
    public static String getSdkInfo() {
        return DeviceInfo2.getModel();
    }

    /**
     * 获取android版本号
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getCachedId() {
        // A non-null stored value is returned directly. Otherwise the zero-length loop below
        // produces an empty string, which getDeviceId then checks against its rejected values.
        String id = PreferenceStore.getStringSetting();
        if (id != null) {
            return id;
        }

        try {
            char[] chars = new char[0];
            for (int i = 0 ; i < 0 ; i ++) {
                int k = "".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                chars[i] = (char) k;
            }
            return new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public static String getSerial() {
        return Build.SERIAL;
    }

    /**
     * 获取设备id
     */
    public static String getDeviceId() {
        String id = getCachedId();
        // The cached id is rejected when it is null, when it matches a fixed constant after
        // lowercasing, or when it equals another decoded constant. Only then are the fallbacks
        // tried.
        if (id == null || id.toLowerCase().equals(StringDecoder.decode("=;;8h9:h:<6i98=g")) || id.equals(StringDecoder.decode(""))) {
            id = getSerial();
            // Build.SERIAL is used whenever it is non-null, and the UUID path runs only when it is
            // null.
            if (id == null) {
                id = getOrCreateUuid();
            }
        }

        return id;
    }

    private static String getOrCreateUuid() {
        String id = null;
        try {
            // Mode 0 is Context.MODE_PRIVATE, and the same decoded string names both the
            // preferences file and the key.
            SharedPreferences preferences = SdkContext.getContext().getSharedPreferences(StringDecoder.decode("StirYhmh"), 0);
            id = preferences.getString(StringDecoder.decode("StirYhmh"), StringDecoder.decode(""));
            if (id.equals(StringDecoder.decode(""))) {
                String uuid = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(StringDecoder.decode("StirYhmh"), uuid);
                // commit writes synchronously, so the new UUID is stored before the method
                // returns.
                editor.commit();
                id = uuid;
            }
        } catch (Exception ignore) {
        }
        // An exception leaves id as whatever was read before it, which may be null.
        return id;
    }
}
