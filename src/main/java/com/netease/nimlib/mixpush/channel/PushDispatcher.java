/*
 * Routes push-channel registration, token delivery, notification clicks and notification clearing
 * through static state shared by all callers. getPusher keeps one PushCallback for the most
 * recently requested type, or builds a NoOpPushCallback each time the config says tokens are
 * provided manually. registerPush and registerAll look up stored credentials, raise pendingCount
 * and call the pusher's register. Tokens come back through handleToken, which acts only while
 * pendingCount is positive, or through requestToken and dispatchToken on the manual path. A
 * one-shot tokenCallback, set by the listener overloads or requestToken, takes the next delivered
 * token in place of the manager's handlers and is then cleared.
 */
package com.netease.nimlib.mixpush.channel;

import app.strings.StringDecoder;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.widget.DB;

import app.text.ViewLogHelper;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.MixPushCallback;
import com.netease.nimlib.mixpush.MixPushManager;
import com.netease.nimlib.mixpush.MixPushManager2;
import com.netease.nimlib.mixpush.PushTokenListener;
import com.netease.nimlib.mixpush.PushTokenReporter;
import com.netease.nimlib.mixpush.model.MixPushTokenImpl;
import com.netease.nimlib.mixpush.model.PushTokenData;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.IManualProvidePushTokenCallback;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.mixpush.model.MixPushTypeEnum;
import com.netease.nimlib.thread.handler.HandlerManager;

import java.util.Map;
import java.util.Set;

public class PushDispatcher {

    /**
     * Type that currentPusher was built for; -1 means none yet, so the first getPusher call always
     * builds one.
     */
    private static int lastPushType = -1;

    /**
     * Registrations still waiting for a token: raised by each registerPush that reaches register,
     * lowered by each accepted handleToken. Example: two registrations followed by three tokens
     * means the third token is dropped.
     */
    private static int pendingCount = 0;

    /**
     * Cached callback for lastPushType, reused by getPusher until the type changes.
     */
    private static PushCallback currentPusher;

    /**
     * One-shot listener: whichever delivery path runs next hands it the token and sets it back to
     * null, so later tokens go to MixPushManager2 instead.
     */
    private static PushTokenListener tokenCallback;

    /**
     * In manual-token mode a fresh NoOpPushCallback is returned on every call. Otherwise the
     * cached instance is reused while the type matches. Example: getPusher(5) twice gives the same
     * object, and getPusher(6) then replaces it.
     */
    public static PushCallback getPusher(int pushType) {
        MixPushConfig config = MixPushManager.getMixPushConfig();
        if (config != null && config.manualProvidePushToken) {
            currentPusher = new NoOpPushCallback();
            lastPushType = pushType;
        } else if (lastPushType != pushType || currentPusher == null) {
            currentPusher = PushCallbackFactory.create(pushType);
            lastPushType = pushType;
        }

        return currentPusher;
    }

    /**
     * Manual-path delivery: it builds the token with the certificate name for the type. Unlike
     * handleToken, it neither checks nor changes pendingCount, and it neither updates nor reports
     * the manager's current token. A failure from requestToken arrives here as type 0 with a null
     * token.
     */
    public static void dispatchToken(int pushType, String token) {
        String certificateName = MixPushManager.getCertificateName(pushType);
        MixPushTokenImpl tokenInfo = new MixPushTokenImpl(pushType, certificateName, token);
        if (tokenCallback != null) {
            tokenCallback.onToken(tokenInfo);
            tokenCallback = null;
        } else {
            MixPushManager2.handleToken(tokenInfo);
        }
    }

    /**
     * When no credentials are stored for the type, it logs the type and returns without touching
     * pendingCount. Any Throwable is logged and not rethrown.
     */
    public static void registerPush(Context context, int pushType) {
        try {
            PushTokenData pushInfo = MixPushManager.getPushInfo(pushType);
            if (pushInfo == null) {
                StringBuilder builder = new StringBuilder();
                // shift the printable characters of the stored text back
                char[] chars = new char[63];
                // The loop length must equal the stored text's length. Characters outside 33..127,
                // such as spaces, are copied unchanged, and the type number is appended after the
                // rebuilt text.
                for (int i = 0; i < 63; i++) {
                    int ch = "vikmwxiv qm| tywl jempih0 ew vikmwxvexmsr mw rypp0 tywl x}ti A ".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                builder.append(new String(chars));
                builder.append(pushType);
                Logger.log(builder.toString());
                return;
            }
            // Raised before register so that a token delivered while register is still running
            // passes the pendingCount check. If register throws, the count stays raised.
            pendingCount += 1;
            // The stored fields map positionally onto register's parameters: tokenValue as appId,
            // tokenName as appKey, extraData as param.
            getPusher(pushType).register(context, pushInfo.tokenValue, pushInfo.tokenName, pushInfo.extraData);
        } catch (Throwable throwable) {
            // Logs any failure, including one thrown by register itself, with the throwable's
            // string form appended.
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[24];
            for (int i = 0; i < 24; i++) {
                int ch = "vikmwxiv tywl i|gitxmsr ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            builder.append(new String(chars));
            builder.append(throwable);
            Logger.log(builder.toString());
        }
    }

    /**
     * Same flow as the two-argument overload, but with missing credentials the listener is told at
     * once with a null token. Otherwise the listener becomes the one-shot tokenCallback.
     */
    public static void registerPush(Context context, int pushType, PushTokenListener callback) {
        try {
            PushTokenData pushInfo = MixPushManager.getPushInfo(pushType);
            if (pushInfo == null) {
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[63];
                for (int i = 0; i < 63; i++) {
                    int ch = "vikmwxiv qm| tywl jempih0 ew vikmwxvexmsr mw rypp0 tywl x}ti A ".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                builder.append(new String(chars));
                builder.append(pushType);
                Logger.log(builder.toString());
                if (callback != null) {
                    callback.onToken(null);
                }
                return;
            }
            pendingCount += 1;
            // Set before register so a token delivered during register reaches this listener
            // rather than the manager.
            tokenCallback = callback;
            getPusher(pushType).register(context, pushInfo.tokenValue, pushInfo.tokenName, pushInfo.extraData);
        } catch (Throwable throwable) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[24];
            for (int i = 0; i < 24; i++) {
                int ch = "vikmwxiv tywl i|gitxmsr ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            builder.append(new String(chars));
            builder.append(throwable);
            Logger.log(builder.toString());
        }
    }

    /**
     * A null callback keeps any listener already stored. The work runs later on the SDK handler
     * thread, so the caller returns before any token exists. Every path reaches dispatchToken,
     * with type 0 and a null token when the provider is missing, returns nothing, or returns an
     * incomplete pair.
     */
    public static void requestToken(final int pushType, PushTokenListener callback) {
        if (callback != null) {
            tokenCallback = callback;
        }
        HandlerManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    IManualProvidePushTokenCallback providePushTokenCallback = MixPushManager2.getManualTokenCallback();
                    if (providePushTokenCallback == null) {
                        Logger.log(StringDecoder.decodeString("ejxivPskmr> qeryepTvszmhiTywlXsoirGeppfego mw rypp"));
                        // Thrown on purpose so the catch below logs it and dispatches type 0 with
                        // a null token.
                        throw new IllegalArgumentException(StringDecoder.decodeString("qeryepTvszmhiTywlXsoirGeppfego mw rypp"));
                    }

                    // The provider is given the enum for the requested type, but it is the type in
                    // the returned pair that is dispatched.
                    Pair<MixPushTypeEnum, String> pair = providePushTokenCallback.onToken(MixPushTypeEnum.typeOfValue(pushType));
                    String token = null;
                    int type = 0;
                    if (pair == null) {
                        char[] chars = new char[77];
                        for (int i = 0; i < 77; i++) {
                            // Rebuilds the log text: each printable character has 37 subtracted,
                            // is wrapped modulo 94 into 0..93 and then has 33 added. A negative
                            // remainder is lifted by 94; for example, -4 becomes 90, giving 123.
                            int ch = "ejxivPskmr> qeryepTvszmhiTywlXsoirGeppfego vixyvr rypp qeryepTvszmhiXsoirTemv"
                                    .charAt(i);
                            if (ch <= 127 && ch >= 33) {
                                ch -= 37;
                                int shifted = ch % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                ch = shifted + 33;
                            }
                            chars[i] = (char) ch;
                        }
                        Logger.log(new String(chars));
                        dispatchToken(type, token);
                        return;
                    }
                    // Either part missing makes the pair unusable, so type 0 and a null token are
                    // dispatched, just as for a null pair.
                    if (pair.first == null || TextUtils.isEmpty(pair.second)) {
                        Logger.log(StringDecoder.decodeString("ejxivPskmr> qeryepTvszmhiTywlXsoirGeppfego vixyvr mppikep temv0 x}ti> ") + pair.first + StringDecoder.decodeString("0 xsoir> ") + pair.second);
                        dispatchToken(type, token);
                        return;
                    }

                    type = pair.first.getValue();
                    token = pair.second;
                    dispatchToken(type, token);
                } catch (Throwable throwable) {
                    StringBuilder builder = new StringBuilder();
                    char[] chars = new char[54];
                    for (int i = 0; i < 54; i++) {
                        int ch = "ejxivPskmr> qeryepTvszmhiTywlXsoirGeppfego i|gitxmsr> ".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    builder.append(new String(chars));
                    builder.append(throwable);
                    Logger.log(builder.toString());
                    // Keeps the listener from waiting forever: a failure still produces a
                    // delivery, of type 0 with a null token.
                    dispatchToken(0, null);
                }
            }
        });
    }

    public static void registerAll(Context context) {
        // Each supported channel is registered separately, so pendingCount rises once per channel
        // that has credentials.
        for (Integer pushType : ChannelSupport.getSupportedChannels(context)) {
            registerPush(context, pushType);
        }
    }

    /**
     * The same listener is stored again on each registration and cleared on each delivery. Whether
     * several channels' tokens reach it therefore depends on when tokens arrive relative to this
     * loop.
     */
    public static void registerAll(Context context, PushTokenListener callback) {
        for (Integer pushType : ChannelSupport.getSupportedChannels(context)) {
            registerPush(context, pushType, callback);
        }
    }


    /**
     * Entry point for tokens reported by channel SDKs. In both branches it reports and forwards
     * MixPushManager2.getToken() rather than the object just built. The branches differ only in
     * the fallback when no one-shot listener is set: a false update goes to the manager's
     * MixPushCallback, a true update goes to MixPushManager2.handleToken.
     */
    public static void handleToken(int pushType, String token) {
        Logger.info(StringDecoder.decodeString("Qm|TywlTpexjsvqw tywlX}ti A ") + pushType + StringDecoder.decodeString("0srXsoir A ") + token);
        // Unsolicited tokens are ignored. With pendingCount 0, a late token from an earlier
        // registration changes nothing.
        if (pendingCount <= 0) {
            return;
        }
        pendingCount -= 1;

        String certificateName = MixPushManager.getCertificateName(pushType);
        MixPushTokenImpl tokenInfo = new MixPushTokenImpl(pushType, certificateName, token);
        if (!MixPushManager2.updateCurrentToken(tokenInfo)) {
            tokenInfo = MixPushManager2.getToken();
            PushTokenReporter.reportToken(tokenInfo);
            if (tokenCallback != null) {
                tokenCallback.onToken(tokenInfo);
                tokenCallback = null;
            } else {
                MixPushCallback callback = MixPushManager2.getCallback();
                if (callback != null) {
                    callback.onToken(tokenInfo);
                }
            }
        } else {
            tokenInfo = MixPushManager2.getToken();
            PushTokenReporter.reportToken(tokenInfo);
            if (tokenCallback != null) {
                tokenCallback.onToken(tokenInfo);
                tokenCallback = null;
            } else {
                MixPushManager2.handleToken(tokenInfo);
            }
        }
    }

    /**
     * removeKeys runs before the null-context check, so excluded keys are removed from the
     * caller's map even when nothing is launched. If excluded is null while notification is not,
     * the exception is caught and logged.
     */
    public static void handleNotificationClick(Context context, Map<String, String> notification, Set<String> excluded) {
        try {
            notification = removeKeys(notification, excluded);

            if (context == null) {
                return;
            }

            MixPushMessageHandler messageHandler = MixPushManager.getMessageHandler();
            // A handler that returns true has consumed the click, and the default launch is
            // skipped.
            if (messageHandler != null && messageHandler.onNotificationClicked(context, notification)) {
                return;
            }

            //处理点击事件
            Intent launchIntent = new Intent();
            // The component may be null when the package has no launch intent and no custom
            // entrance is configured; the intent then carries only its action.
            launchIntent.setComponent(getLaunchComponent(context));
            // CLEAR_TOP closes activities above an existing instance of the target, and SINGLE_TOP
            // hands the intent to that instance instead of creating a new one.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            char[] chars = new char[26];
            for (int i = 0; i < 26; i++) {
                int ch = "erhvsmh2mrxirx2egxmsr2ZMI[".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            launchIntent.setAction(new String(chars));
            // Required because the context may not be an Activity, and Android rejects starting an
            // activity from such a context without NEW_TASK.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (notification != null) {
                for (Map.Entry<String, String> entry : notification.entrySet()) {
                    // Every remaining entry becomes a String extra under its own key.
                    launchIntent.putExtra(entry.getKey(), entry.getValue());
                }
            }

            context.startActivity(launchIntent);
        } catch (Throwable throwable) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[41];
            for (int i = 0; i < 41; i++) {
                int ch = "qm| tywl srRsxmjmgexmsrGpmgoih i|gitxmsr ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            builder.append(new String(chars));
            builder.append(throwable);
            Logger.log(builder.toString());
        }
    }

    /**
     * Mutates and returns the same map instance. A null map gives null, null keys in excluded are
     * skipped, and a null excluded set throws from the for-each.
     */
    private static Map<String, String> removeKeys(Map<String, String> data, Set<String> excluded) {
        if (data == null) {
            return null;
        }
        for (String key : excluded) {
            if (key == null) {
                continue;
            }
            if (data.containsKey(key)) {
                data.remove(key);
            }
        }
        return data;
    }

    //获取项目中设置的launch activity的component
    private static ComponentName getLaunchComponent(Context context) {
        // The default target comes from the package's launcher intent, or null if there is none.
        // The configured notificationEntrance overrides it only while a session exists.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName ret = intent == null ? null : intent.getComponent();
        if (SdkContext.getCurrentSession() != null) {
            StatusBarNotificationConfig statusBarNotificationConfig = MixPushManager.getStatusBarConfig();
            Class<?> customizedClass = statusBarNotificationConfig != null ? statusBarNotificationConfig.notificationEntrance : null;
            if (customizedClass != null) {
                ret = new ComponentName(context, customizedClass);
            }
        }
        return ret;
    }

    /**
     * Three-step fallback: the channel's own clearNotification, then the app's message handler,
     * and finally cancelAll, which removes every notification this app has posted. Calling
     * getPusher here can replace the cached pusher when the type differs from the last one.
     */
    public static void clearNotifications(Context context, int pushType) {
        Logger.log(StringDecoder.decodeString("gpiev tywl rsxmjmgexmsr x}ti A ") + pushType);

        try {
            PushCallback pusher = getPusher(pushType);
            if (!pusher.clearNotification(context)) {
                MixPushMessageHandler messageHandler = MixPushManager.getMessageHandler();
                if (messageHandler == null || !messageHandler.cleanMixPushNotifications(pushType)) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decodeString("rsxmjmgexmsr"));
                    notificationManager.cancelAll();
                }
            }
        } catch (Throwable throwable) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[37];
            for (int i = 0; i < 37; i++) {
                int ch = "gpiev tywl rsxmjmgexmsr i|gitxmsr0 iA".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            builder.append(new String(chars));
            // Only the message is appended, and it may be null, unlike the other handlers, which
            // append the whole throwable.
            builder.append(throwable.getMessage());
            Logger.log(builder.toString());
        }
    }

    /**
     * Used only in manual-token mode, where tokens come from requestToken rather than a channel
     * SDK. Each method just logs an error. The private constructor leaves getPusher as the only
     * creator within this document.
     */
    public static class NoOpPushCallback implements PushCallback {

        private NoOpPushCallback() {
        }

        @Override
        public void register(Context context, String appId, String appKey, String param) {
            char[] chars = new char[34];
            for (int i = 0; i < 34; i++) {
                int ch = "Tpegilsphiv qm|Tywl geppw vikmwxiv".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            ViewLogHelper.logError(chars);
        }

        @Override
        public void onToken(String token) {
            char[] chars = new char[33];
            for (int i = 0; i < 33; i++) {
                int ch = "Tpegilsphiv qm|Tywl geppw srXsoir".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            ViewLogHelper.logError(chars);
        }

        @Override
        public void onNotificationClick(Context context, Object data) {
            char[] chars = new char[45];
            for (int i = 0; i < 45; i++) {
                int ch = "Tpegilsphiv qm|Tywl geppw srRsxmjmgexmsrGpmgo".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            ViewLogHelper.logError(chars);
        }

        @Override
        public boolean clearNotification(Context context) {
            char[] chars = new char[43];
            for (int i = 0; i < 43; i++) {
                int ch = "Tpegilsphiv qm|Tywl geppw gpievRsxmjmgexmsr".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            ViewLogHelper.logError(chars);
            // Returning false makes clearNotifications fall back to the message handler and then
            // to cancelAll.
            return false;
        }
    }
}
