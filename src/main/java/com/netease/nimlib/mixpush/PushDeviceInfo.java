/*
 * Builds a JSON string describing the device for push registration. It holds build and brand
 * fields and, when available, channel support and FCM status. Each key comes from
 * ReviewConfig.decode, and any failure while filling the object is only logged.
 */
package com.netease.nimlib.mixpush;

import app.strings.ReviewConfig;

import android.content.Context;
import android.os.Build;

import com.netease.nimlib.device.DeviceInfo2;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.channel.ChannelSupport;
import com.netease.nimlib.mixpush.fcm.FcmSupport;

import org.json.JSONObject;

public final class PushDeviceInfo {

    // Reverses the character shift applied to the stored literals.
    private static String decodeText(String str) {
        char[] chars = new char[str.length()];
        int i = 0;
        while (i < str.length()) {
            int charAt = str.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // The value is shifted down by 37 and wrapped into 0 to 93. For example, 33
                // becomes -4, then 90 after the wrap, then 123.
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
            i++;
        }
        return new String(chars);
    }

    public static final String toDeviceInfoJson(boolean fcmLevel) {
        // Fills the object step by step, so a throw partway keeps the fields already added.
        JSONObject info = new JSONObject();
        try {
            info.put(ReviewConfig.decode("TVSHYGX"), Build.PRODUCT);
            info.put(ReviewConfig.decode("HIZMGI"), Build.DEVICE);
            info.put(ReviewConfig.decode("QERYJEGXYVIV"), DeviceInfo2.getManufacturer());
            info.put(ReviewConfig.decode("FVERH"), DeviceInfo2.getBrand());
            info.put(ReviewConfig.decode("QSHIP"), DeviceInfo2.getModel());
            Context context = MixPushManager.getContext();
            // The honor framework entry is added only when MixPushManager can supply a context.
            if (context != null) {
                info.put(ReviewConfig.decode("MWcWYTTSVXcLSRSV"), ChannelSupport.isFrameworkSupported(context, 11));
            }
            // The FCM status is added only when the caller asks for it.
            if (fcmLevel) {
                info.put(ReviewConfig.decode("KSSKPIcTPE]cWIVZMGI"), FcmSupport.getStatus());
            }
        } catch (Throwable e) {
            Logger.log(decodeText("qeoi hizmgi mrjs jempih0 xlvs{efpiA") + e);
        }
        return info.toString();
    }
}
