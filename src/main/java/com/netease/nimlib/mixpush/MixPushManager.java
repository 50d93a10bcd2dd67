/*
 * Keeps the push settings for the whole process in static fields. setMixPushConfig turns a
 * MixPushConfig into one PushTokenData for each vendor channel whose required fields are present,
 * stored under channel numbers 5 to 11. getPushInfo, getCertificateName and isChannelAvailable
 * read those entries back by the same numbers. Until setMixPushConfig has registered a channel,
 * they give null or false for it. The context and status bar config are stored here but fall back
 * to SdkContext values when nothing was set.
 */
package com.netease.nimlib.mixpush;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.text.ViewLogHelper;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.model.PushTokenData;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

public class MixPushManager {
    private static Context context;
    private static MixPushConfig mixPushConfig;
    private static PushTokenData fcmInfo;
    private static PushTokenData honorInfo;
    private static PushTokenData huaweiInfo;
    private static PushTokenData meizuInfo;
    private static PushTokenData oppoInfo;
    private static MixPushMessageHandler messageHandler;
    private static StatusBarNotificationConfig statusBarConfig;
    private static PushTokenData vivoInfo;
    private static PushTokenData xiaomiInfo;

    /**
     * Maps 5 to xiaomiInfo, 6 to huaweiInfo, 7 to meizuInfo, 8 to fcmInfo, 9 to vivoInfo, 10 to
     * oppoInfo and 11 to honorInfo. Any other number, or a channel never registered, gives null.
     */
    public static PushTokenData getPushInfo(int channelType) {
        switch (channelType) {
            case 5:
                return xiaomiInfo;
            case 6:
                return huaweiInfo;
            case 7:
                return meizuInfo;
            case 8:
                return fcmInfo;
            case 9:
                return vivoInfo;
            case 10:
                return oppoInfo;
            case 11:
                return honorInfo;
            default:
                return null;
        }
    }

    public static String getCustomPushContentType() {
        SDKOptions options = SdkContext.getOptions();
        // Without SDK options the result is an empty string rather than null, but the options
        // field itself may still be null.
        if (options == null) {
            return "";
        }
        return options.customPushContentType;
    }

    public static void setStatusBarConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }

    public static StatusBarNotificationConfig getStatusBarConfig() {
        // A config passed to setStatusBarConfig takes priority over the one in SDK options. Null
        // comes back only when neither exists.
        StatusBarNotificationConfig sdkOptionsConfig = statusBarConfig;
        if (sdkOptionsConfig == null) {
            SDKOptions options = SdkContext.getOptions();
            if (options == null) {
                return null;
            }
            sdkOptionsConfig = options.statusBarNotificationConfig;
        }
        return sdkOptionsConfig;
    }

    public static void setMessageHandler(MixPushMessageHandler handler) {
        messageHandler = handler;
    }

    public static void setContext(Context context2) {
        context = context2;
    }

    public static Context getContext() {
        Context context2 = context;
        // Falls back to the SDK context, so the result is null only if both are unset.
        if (context2 == null) {
            return SdkContext.getContext();
        }
        return context2;
    }

    public static void setMixPushConfig(MixPushConfig config) {
        mixPushConfig = config;
        // On a null config the stored config becomes null and an error is logged. Vendor entries
        // from an earlier call stay in place, because nothing here clears them.
        if (config == null) {
            ViewLogHelper.logError(decodeText("qm| tywl mrmx gsrjmk A rypp").toCharArray());
            return;
        }
        // allNotEmpty returns true when any value is missing, so the negated test registers a
        // channel only when all its fields are present. For example, app id "a", key "" and
        // certificate "c" make allNotEmpty true, and the channel is skipped.
        boolean xiaomiLevel = allNotEmpty(config.xmAppId, config.xmAppKey, config.xmCertificateName);
        if (!xiaomiLevel) {
            Logger.log(decodeText("qm|tywl mrmx |q vikmwxiv"));
            xiaomiInfo = new PushTokenData(5, config.xmAppId, config.xmAppKey, config.xmCertificateName);
        }
        boolean meizuLevel = allNotEmpty(config.mzAppId, config.mzAppKey, config.mzCertificateName);
        if (!meizuLevel) {
            Logger.log(decodeText("qm|tywl mrmx q~ vikmwxiv"));
            meizuInfo = new PushTokenData(7, config.mzAppId, config.mzAppKey, config.mzCertificateName);
        }
        // Huawei needs only the app id and certificate name, and its entry is built with a null
        // key.
        boolean huaweiLevel = allNotEmpty(config.hwAppId, config.hwCertificateName);
        if (!huaweiLevel) {
            Logger.log(decodeText("qm|tywl mrmx l{ vikmwxiv"));
            huaweiInfo = new PushTokenData(6, config.hwAppId, null, config.hwCertificateName);
        }
        // FCM, vivo and honor depend on the certificate name alone, so they test it directly
        // without allNotEmpty.
        boolean fcmLevel = !TextUtils.isEmpty(config.fcmCertificateName);
        if (fcmLevel) {
            Logger.log(decodeText("qm|tywl mrmx jgq vikmwxiv"));
            fcmInfo = new PushTokenData(8, config.fcmCertificateName);
        }
        boolean vivoLevel = !TextUtils.isEmpty(config.vivoCertificateName);
        if (vivoLevel) {
            Logger.log(decodeText("qm|tywl mrmx zmzs vikmwxiv"));
            vivoInfo = new PushTokenData(9, config.vivoCertificateName);
        }
        // OPPO is registered only when all four values, secret included, are non-empty.
        boolean oppoLevel = allNotEmpty(config.oppoAppId, config.oppoAppKey, config.oppoAppSercet, config.oppoCertificateName);
        if (!oppoLevel) {
            Logger.log(decodeText("qm|tywl mrmx stts vikmwxiv"));
            oppoInfo = new PushTokenData(10, config.oppoAppId, config.oppoAppKey, config.oppoAppSercet, config.oppoCertificateName);
        }
        boolean honorLevel = TextUtils.isEmpty(config.honorCertificateName) ? false : true;
        if (honorLevel) {
            Logger.log(decodeText("qm|tywl mrmx lsrsv vikmwxiv"));
            honorInfo = new PushTokenData(11, config.honorCertificateName);
        }
    }

    public static String getCertificateName(int type) {
        PushTokenData tokenData;
        // Uses the same number-to-channel mapping as getPushInfo.
        switch (type) {
            case 5:
                tokenData = xiaomiInfo;
                break;
            case 6:
                tokenData = huaweiInfo;
                break;
            case 7:
                tokenData = meizuInfo;
                break;
            case 8:
                tokenData = fcmInfo;
                break;
            case 9:
                tokenData = vivoInfo;
                break;
            case 10:
                tokenData = oppoInfo;
                break;
            case 11:
                tokenData = honorInfo;
                break;
            default:
                return null;
        }
        // Returns the content field of the stored entry, or null when that channel was never
        // registered.
        return tokenData != null ? tokenData.content : null;
    }

    // Returns true when the array is null or any entry is empty.
    public static boolean allNotEmpty(String... str) {
        // A null array counts as missing data, which keeps callers from registering a channel.
        if (str == null) {
            return true;
        }
        for (String str2 : str) {
            if (TextUtils.isEmpty(str2)) {
                return true;
            }
        }
        // Also reached for an empty argument list, since the loop then has no entries to reject.
        return false;
    }

    // Reverses the character shift applied to the stored literals.
    private static String decodeText(String str) {
        char[] chars = new char[str.length()];
        int i = 0;
        while (i < str.length()) {
            int charAt = str.charAt(i);
            // Only characters 33 to 127 are transformed, and all others are copied unchanged.
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // The wrap keeps the value in 0 to 93, so adding 33 lands it back in the printable
                // range.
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

    public static boolean isChannelAvailable(int channelId) {
        // True only after setMixPushConfig has registered this channel number.
        return getPushInfo(channelId) != null;
    }

    public static MixPushConfig getMixPushConfig() {
        return mixPushConfig;
    }

    public static boolean isFcmConfigured() {
        // Set only when an FCM certificate name was supplied to setMixPushConfig.
        return fcmInfo != null;
    }

    public static MixPushMessageHandler getMessageHandler() {
        return messageHandler;
    }
}
