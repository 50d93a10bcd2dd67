/*
 * Chooses a push channel for the device and keeps one current push token, which it reports to the
 * server. handleIpcRequest works out whether the account changed and whether push is allowed, then
 * calls setupPush either at once or, when the channel is not yet available, after a 300 ms delay.
 * setupPush records pushType and pushEnabled, resets the token, and then either requests a token
 * or registers through PushDispatcher. Incoming tokens go through updateCurrentToken, which
 * prefers the configured pushType and then the manufacturer's type, and through handleToken, which
 * notifies the callback and uploads through uploadToken. All state is static, and every upload
 * shares one single-permit semaphore that each server response releases.
 */
package com.netease.nimlib.mixpush;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;
import androidx.appcompat.widget.N1_2;

import app.text.ViewLogHelper;

import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.netease.nimlib.biz.PreferenceUtils;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.packet.PacketResponse;
import com.netease.nimlib.biz.timer.PacketCallback;
import com.netease.nimlib.device.DeviceInfo2;
import com.netease.nimlib.event.EventRequest;
import com.netease.nimlib.ipc.model.PushAccountInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.channel.ChannelSupport;
import com.netease.nimlib.mixpush.channel.PushDispatcher;
import com.netease.nimlib.mixpush.fcm.FcmChecker;
import com.netease.nimlib.mixpush.hw.check.HmsChecker;
import com.netease.nimlib.mixpush.token.TokenRequest;
import com.netease.nimlib.mixpush.model.MixPushTokenImpl;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.concurrent.thread.HandlerThreadManager;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.sdk.mixpush.IManualProvidePushTokenCallback;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class MixPushManager2 {
    /**
     * Channel type stored by the last setupPush. When it is 0, handleToken logs an error and stops
     * before saving or uploading; updateCurrentToken compares token types against it.
     */
    private static int pushType;
    /**
     * Set from the forced flag on each setupPush and cleared by init.
     */
    private static boolean pushEnabled;
    /**
     * Assigned from PreferenceUtils at the start of each setupPush.
     */
    private static SharedPreferences prefs;

    /**
     * Set by onPushRequest; handleToken notifies it of every token it receives, null ones
     * included, before any other check.
     */
    private static MixPushCallback callback;

    /**
     * Stored by setManualTokenCallback and handed out by getManualTokenCallback.
     */
    private static IManualProvidePushTokenCallback manualTokenCallback;

    public static IManualProvidePushTokenCallback getManualTokenCallback() {
        return manualTokenCallback;
    }

    public static final boolean isPushEnabled() {
        return pushEnabled;
    }

    public static final int getPushType() {
        return pushType;
    }

    /**
     * 获取当前的Token实例
     */
    public static MixPushTokenImpl getToken() {
        return currentToken;
    }

    /**
     * Exposes the single-permit semaphore that uploadToken waits on before sending and that its
     * response handler releases.
     */
    public static Semaphore getTokenSemaphore() {
        return tokenSemaphore;
    }

    /**
     * 重置Token数据
     */
    public static void resetToken() {
        // Acts on the shared instance without replacing it, so a reference obtained earlier from
        // getToken sees the same object; setupPush calls this on every setup.
        currentToken.reset();
    }

    /**
     * One permit: at most one upload holds it at a time, until that upload's server response
     * releases it.
     */
    private static Semaphore tokenSemaphore = new Semaphore(1);

    /** 当前使用的push token */
    private static MixPushTokenImpl currentToken = new MixPushTokenImpl();

    public static MixPushCallback getCallback() {
        return callback;
    }

    /**
     * Replaces any earlier callback; passing null leaves handleToken with no one to notify.
     */
    public static void onPushRequest(MixPushCallback callback) {
        MixPushManager2.callback = callback;
    }

    /**
     * 根据设备厂商获取推送类型
     * @return
     */
    public static int getVendorPushType() {
        // Maps the manufacturer name to a channel type. An empty name gives 0, each listed name
        // gives its fixed type, and any unlisted name gives 8. One name appears in two conditions
        // and is split by isHonorPushSupported: when that check fails it joins the branch that can
        // give 6, and when it passes the result is 11.
        String utype = DeviceInfo2.getManufacturer();
        if (CommonUtils.isEmpty(utype)) {
            return 0;
        }
        // Lower-cased so the comparison does not depend on the case the device reports.
        utype = utype.toLowerCase();
        int type = 0;
        if (utype.equals(ReviewConfig.decode("|mesqm"))) {
            type = 5;
        } else if (utype.equals(ReviewConfig.decode("qim~y"))) {
            type = 7;
        } else if (utype.equals(ReviewConfig.decode("zmzs"))) {
            type = 9;
        } else if (utype.equals(ReviewConfig.decode("stts")) || utype.equals(ReviewConfig.decode("sritpyw"))
                || utype.equals(ReviewConfig.decode("viepqi"))) {
            type = 10;
        } else if (utype.equals(ReviewConfig.decode("lye{im"))
                || (utype.equals(ReviewConfig.decode("lsrsv")) && !isHonorPushSupported(MixPushManager.getContext()))) {
            // Both the HmsChecker test and the services check must pass. Otherwise type keeps its
            // initial 0 rather than falling back to 8, so a matched name without working services
            // returns 0.
            if (checkHmsSupport() && isHuaweiServicesAvailable(MixPushManager.getContext())) {
                type = 6;
            }
        } else if (utype.equals(ReviewConfig.decode("lsrsv")) && isHonorPushSupported(MixPushManager.getContext())) {
            type = 11;
        } else {
            type = 8;
        }

        Logger.log(ReviewConfig.decode("kix tywl x}ti jvsq psgep ") + type);
        return type;
    }

    /**
     * Asks HuaweiApiAvailability for a result code; only 0 counts as available. Any Throwable,
     * Errors included, is logged and gives false.
     */
    private static boolean isHuaweiServicesAvailable(Context context) {
        // -1 is only a starting value; an exception before the assignment returns false from the
        // catch block instead.
        int result = -1;
        try {
            HuaweiApiAvailability availability = HuaweiApiAvailability.getInstance();
            result = availability.isHuaweiMobileServicesAvailable(context);
            Logger.log(ReviewConfig.decode(" mwLye{imQsfmpiWivzmgiwEzempefpi viwypx >") + result);
        } catch (Throwable tr) {
            Logger.log(ReviewConfig.decode(" mwLye{imQsfmpiWivzmgiwEzempefpi ivvsv >") + tr);
            return false;
        }
        return result == 0;
    }

    /**
     * True only when the Honor push client reports support; any Throwable from getting or querying
     * the client is logged and yields false.
     */
    private static boolean isHonorPushSupported(Context context) {
        try {
            HonorPushClient client = HonorPushClient.getInstance();
            if (client.checkSupportHonorPush(context)){
                return true;
            }
            return false;
        } catch (Throwable tr) {
            Logger.log(ReviewConfig.decode(" mwLsrsvQsfmpiWivzmgiwEzempefpi ivvsv>") + tr);
            return false;
        }
    }


    /**
     * Runs HmsChecker.isSupported and logs the outcome; a Throwable is logged and treated as
     * unsupported.
     */
    private static boolean checkHmsSupport() {
        try {
            boolean result = new HmsChecker().isSupported();
            StringBuilder builder = new StringBuilder();
            // decode the obfuscated log text
            char[] cs = new char[34];
            // Builds the log prefix one char at a time. Chars from 33 to 127 are replaced by
            // DB.hW(ch, 33, 4, 94), plus 94 if that is negative, plus 33. Other chars, such as
            // spaces, are kept as they are.
            for (int i = 0; i < 34; i++) {
                int ch = " mwIqymZivwmsrWyttsvxTywl viwypx> ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[i] = (char) ch;
            }
            // The boolean result is appended after the built prefix.
            Logger.log(builder.append(new String(cs)).append(result).toString());
            return result;
        } catch (Throwable tr) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[32];
            for (int i = 0; i < 32; i++) {
                // Same per-character loop as above, this time building the error prefix.
                int ch = " mwIqymZivwmsrWyttsvxTywl ivvsv>".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[i] = (char) ch;
            }
            Logger.log(builder.append(new String(cs)).append(tr).toString());
            return false;
        }
    }

    /**
     * Only logs an error message and clears pushEnabled; pushType, prefs and the current token are
     * left unchanged.
     */
    public static final void init() {
        char[] cs = new char[34];
        for (int i = 0; i < 34; i++) {
            // The same per-character loop builds the message, which logError receives as a char
            // array.
            int ch = "ejxiv w}rg0 wix lewTywlih xs jepwi".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            cs[i] = (char) ch;
        }
        ViewLogHelper.logError(cs);
        pushEnabled = false;
    }


    /**
     * 提交token 数据给服务器
     * @param token
     */
    private static void uploadToken(final MixPushTokenImpl token) {
        // The body runs on the default AsyncTask executor, so the semaphore wait below never
        // blocks the caller.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits up to 30 seconds for the permit held by an earlier upload still
                    // awaiting its response. The boolean result is not checked, so the request is
                    // sent after the wait ends either way; an interrupt prints a stack trace and
                    // also continues.
                    getTokenSemaphore().tryAcquire(30L, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                StringBuilder builder = new StringBuilder();
                char[] cs = new char[22];
                for (int i = 0; i < 22; i++) {
                    int ch = "gsqqmx qm| tywl xsoir>".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[i] = (char) ch;
                }
                // CharArrayAppender.append puts the built chars into builder before the token is
                // appended.
                CharArrayAppender.append(cs, builder);
                Logger.log(builder.append(token).toString());
                // TokenRequest wraps the token, which is null when setupPush or handleToken
                // reports that no token is present.
                TraceManager.getInstance().send(new PacketCallback(new TokenRequest(token)) {
                    @Override
                    public void onResponse(BaseResponse response) {
                        Logger.log(ReviewConfig.decode("gsqqmx qm| tywl xsoir sr viwypx"));
                        // Released before the status is checked, so the next upload can proceed
                        // whether this one succeeded or failed.
                        getTokenSemaphore().release();
                        PacketResponse rsp = (PacketResponse) response;
                        if (rsp.isOk()) {
                            // Only a successful reply saves the token locally. A failed reply
                            // leaves the saved token as it was and logs the status code.
                            MixPushTokenImpl.save(token);
                            // The null check covers the uploadToken(null) calls.
                            Logger.log(ReviewConfig.decode("gsqqmx qm| tywl xsoir wyggiww0 x}tiA") + (token == null ? null : token.getPushTypeValue()));
                        } else {
                            Logger.log(ReviewConfig.decode("gsqqmx qm| tywl xsoir jempih0 ivvsv gshiA") + (int) rsp.getStatus());
                        }
                    }
                });
            }
        });
    }

    /**
     * Forwards its arguments unchanged to setupPush; handleIpcRequest also uses it for its delayed
     * retry.
     */
    public static void initPush(Context context, int channelType, boolean forced, boolean accountChanged, boolean registerNow) {
        setupPush(context, channelType, forced, accountChanged, registerNow);
    }

    /**
     * Logs the callback and stores it, replacing any earlier one.
     */
    public static void setManualTokenCallback(IManualProvidePushTokenCallback manualTokenCallback) {
        StringBuilder builder = new StringBuilder();
        char[] cs = new char[37];
        for (int i = 0; i < 37; i++) {
            int ch = "wixQeryepp}TvszmhiTywlXsoirGeppfego> ".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            cs[i] = (char) ch;
        }
        Logger.log(builder.append(new String(cs)).append(manualTokenCallback).toString());
        MixPushManager2.manualTokenCallback = manualTokenCallback;
    }

    /**
     * Records state, optionally uploads an empty token, resets the current token, then either
     * requests a manually provided token or, when registerNow is set, registers with
     * PushDispatcher.
     */
    private static final void setupPush(Context context, final int channelType, final boolean forced, final boolean accountChanged, final boolean registerNow) {
        prefs = PreferenceUtils.getSharedPreferences();
        pushType = channelType;
        pushEnabled = forced;
        Logger.log(ReviewConfig.decode("ejxivPskmr> tywlX}ti ") + channelType
                + ReviewConfig.decode(" lewTywlih ") + forced
                + ReviewConfig.decode(" hizmgiGlerkih ") + accountChanged
                + ReviewConfig.decode(" psgepIrefpih ") + registerNow);

        // A forced setup without immediate registration reports a null token to the server
        // straight away. For example, forced=true with registerNow=false uploads null, while
        // forced=true with registerNow=true skips this.
        if (forced && !registerNow) {
            uploadToken(null);
        }
        // Runs before either token path on every setup, whatever the config.
        resetToken();
        MixPushConfig config = MixPushManager.getMixPushConfig();
        // With manualProvidePushToken on, the token is requested through PushDispatcher and the
        // registerNow and accountChanged flags are ignored; a null config counts as off.
        if (config != null && config.manualProvidePushToken) {
            PushDispatcher.requestToken(channelType, null);
        } else {
            // This support check only chooses a log line; registration below happens either way.
            if (ChannelSupport.getSupportedChannels(context).isEmpty()) {
                Logger.log(ReviewConfig.decode("ejxivPskmr> psgep tywl irzmvsrqirx mw yrwyttsvxih"));
            } else {
                Logger.log(ReviewConfig.decode("ejxivPskmr> psgep tywl irzmvsrqirx mw wyttsvxih"));
            }
            if (registerNow) {
                if (accountChanged) {
                    // On an account switch the saved token is cleared before registering again.
                    MixPushTokenImpl.save(null);
                }
                // autoSelectPushType registers every channel through registerAll; otherwise only
                // the channel stored in pushType is registered.
                if (config != null && config.autoSelectPushType) {
                    PushDispatcher.registerAll(context);
                } else {
                    PushDispatcher.registerPush(context, pushType);
                }
            }
        }
    }

    /**
     * Does nothing while the current token is invalid; otherwise asks PushDispatcher to clear
     * notifications for the token's channel type.
     */
    public static final void registerPush() {
        if (getToken().isInvalid()) {
            return;
        }
        PushDispatcher.clearNotifications(MixPushManager.getContext(), getToken().getPushTypeValue());
    }

    /**
     * 更新当前的token 数据
     * @param newToken
     * @return true：token有更新 false：token没有更新
     */
    public static boolean updateCurrentToken(MixPushTokenImpl newToken) {
        // A null or invalid candidate never replaces the current token.
        if (newToken == null || newToken.isInvalid()) {
            return false;
        }
        // Any valid candidate replaces an invalid current token, with no type check.
        if (getToken().isInvalid()) {
            char[] cs = new char[34];
            for (int i = 0; i < 34; i++) {
                int ch = "glerki gyvvirx xsoir jvsq )w xs )w".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[i] = (char) ch;
            }
            // Logs the old and new tokens through String.format with the built pattern before the
            // swap.
            Logger.log(String.format(new String(cs), getToken(), newToken));
            MixPushManager2.currentToken = newToken;
            return true;
        }

        // 优先候选通道类型
        int preferredType = MixPushManager2.getPushType();
        // Priority order is the configured pushType first, then the manufacturer type. A current
        // token already on the preferred type is kept, even when the new one is also valid.
        if (getToken().getPushTypeValue() == preferredType) {
            return false;
        }
        // Example: pushType 6, current token type 5, new token type 6. The current type is not 6
        // and the new one is, so the new token is taken and true is returned.
        if (newToken.getPushTypeValue() == preferredType) {
            char[] cs = new char[34];
            for (int i = 0; i < 34; i++) {
                int ch = "glerki gyvvirx xsoir jvsq )w xs )w".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[i] = (char) ch;
            }
            Logger.log(String.format(new String(cs), getToken(), newToken));
            MixPushManager2.currentToken = newToken;
            return true;
        }

        // 厂商次优先候选通道类型
        int vendorType = MixPushManager2.getVendorPushType();
        // The manufacturer type is recomputed on each call; if the current token already matches
        // it, the current token stays.
        if (getToken().getPushTypeValue() == vendorType) {
            return false;
        }
        if (newToken.getPushTypeValue() == vendorType) {
            char[] cs = new char[34];
            for (int i = 0; i < 34; i++) {
                int ch = "glerki gyvvirx xsoir jvsq )w xs )w".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[i] = (char) ch;
            }
            Logger.log(String.format(new String(cs), getToken(), newToken));
            MixPushManager2.currentToken = newToken;
            return true;
        }

        // Neither token matches either preferred type. For example, with pushType 6, vendor type
        // 5, current type 9 and new type 10, the current token stays and false is returned.
        return false;
    }

    /**
     * 处理 token 数据
     * @param token
     */
    public static final void handleToken(MixPushTokenImpl token) {
        // Read into a local once, so a concurrent onPushRequest cannot swap it between the null
        // check and the call.
        MixPushCallback currentCallback = MixPushManager2.callback;
        if (currentCallback != null) {
            currentCallback.onTokenUpdated(token);
        }
        // When pushType is 0, including before any setupPush since the field defaults to 0, an
        // error is logged and nothing is saved or uploaded; the callback above has still been
        // notified.
        if (pushType == 0) {
            char[] cs = new char[40];
            for (int i = 0; i < 40; i++) {
                int ch = "gsvi srXsoir0 fyx viuyiwxX}ti mw HMWEFPI".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[i] = (char) ch;
            }
            ViewLogHelper.logError(cs);
            return;
        }

        // A missing or invalid token clears the saved one and reports null to the server, whatever
        // the push-allowed preference says.
        if (token == null || !token.isValid()) {
            MixPushTokenImpl.save(null);
            uploadToken(null);
        } else {
            // A valid token is uploaded only while PreferenceUtils allows push; otherwise it is
            // dropped without a log.
            if (!PreferenceUtils.isPushAllowed()) {
                return;
            }
            uploadToken(token);
        }
    }

    /**
     * Handles a push setup request for an account; a null request is ignored.
     */
    public static final void handleIpcRequest(final PushAccountInfo request) {
        if (request == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        char[] cs = new char[28];
        for (int i = 0; i < 28; i++) {
            int ch = "ejxiv pskmr0 qm| tywl wxexiA".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            cs[i] = (char) ch;
        }
        Logger.log(builder.append(new String(cs)).append(request).toString());
        boolean accountChanged = false;
        String requestAccount = request.getAccount();
        String currentUserId = DeviceIdStore.getDeviceId();

        // A change is counted only when both ids are non-empty and differ; for example, an empty
        // stored id never marks a change.
        if (!TextUtils.isEmpty(requestAccount) && !TextUtils.isEmpty(currentUserId)
                && !requestAccount.equals(currentUserId)) {
            accountChanged = true;
        }

        // Registration happens at once only when push is allowed in preferences.
        boolean registerNow = PreferenceUtils.isPushAllowed();

        int channelType = request.getChannelType();
        final Context context = MixPushManager.getContext();

        // If the channel is available, setup runs at once on this thread. Otherwise it is retried
        // once, 300 ms later, on the main handler, without checking availability again.
        if (MixPushManager.isChannelAvailable(channelType)) {
            setupPush(context, channelType, request.isForced(), accountChanged, registerNow);
        } else {
            // The anonymous Runnable needs final copies of these locals. request is already final,
            // and isForced is read only when the Runnable runs.
            final int deftype = channelType;
            final boolean defaccountLched = accountChanged;
            final boolean defregisterNow = registerNow;

            HandlerThreadManager.getMainHandler(context).postDelayed(new Runnable() {
                @Override
                public void run() {
                    initPush(context, deftype, request.isForced(), defaccountLched, defregisterNow);
                }
            }, 300L);
        }

    }

    /**
     * Queues the request with PushTokenManager, passing -1 where requestPushWithType passes an
     * explicit type.
     */
    public static final void requestPush(boolean flag, EventRequest request) {
        PushTokenManager.getInstance().enqueue(flag,request,-1);
    }

    public static void requestPushWithType(boolean flag,EventRequest request,int pushType){
        PushTokenManager.getInstance().enqueue(flag,request,pushType);
    }

    /**
     * Maps the upper-cased manufacturer to a brand index through a switch on its hashCode, then
     * maps that index to a channel type. When isMain is set and FcmChecker.getStatus() is 2, it
     * returns 8 instead.
     */
    public static int getBrandPushType(boolean isMain){
        String utype = DeviceInfo2.getManufacturer();
        // A null manufacturer becomes empty, which falls to the default case and gives 8 on every
        // path.
        if (utype == null) utype = "";
        utype = utype.toUpperCase();
        int brandIndex = 4;
        // match the manufacturer against the obfuscated brand names
        switch (utype.hashCode()) {
            // Each case builds a char array from its literal with the same per-character loop used
            // elsewhere here, then passes it with utype to N1_2.fg. True sets the case's index;
            // false sets -1.
            case -1881642058: {
                char[] cs = new char[6];
                for (int j = 0; j < 6; j++) {
                    int ch = "VIEPQI".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                if (N1_2.fg(cs, utype)) {
                    brandIndex = 9;
                    break;
                }
                brandIndex = -1;
                break;
            }
            case -1706170181: {
                char[] cs = new char[6];
                for (int j = 0; j < 6; j++) {
                    int ch = "\\MESQM".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                if (N1_2.fg(cs, utype)) {
                    brandIndex = 0;
                    break;
                }
                brandIndex = -1;
                break;
            }
            case -1134767290: {
                char[] cs = new char[10];
                for (int j = 0; j < 10; j++) {
                    int ch = "FPEGOWLEVO".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                if (N1_2.fg(cs, utype)) {
                    brandIndex = 1;
                    break;
                }
                brandIndex = -1;
                break;
            }
            case -602397472: {
                char[] cs = new char[7];
                for (int j = 0; j < 7; j++) {
                    int ch = "SRITPYW".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                if (N1_2.fg(cs, utype)) {
                    brandIndex = 8;
                    break;
                }
                brandIndex = -1;
                break;
            }
            case 2432928: {
                char[] cs = new char[4];
                for (int j = 0; j < 4; j++) {
                    int ch = "STTS".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                if (N1_2.fg(cs, utype)) {
                    brandIndex = 7;
                    break;
                }
                brandIndex = -1;
                break;
            }
            case 2466086: {
                char[] cs = new char[4];
                for (int j = 0; j < 4; j++) {
                    int ch = "TXEG".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                if (N1_2.fg(cs, utype)) {
                    brandIndex = 3;
                    break;
                }
                brandIndex = -1;
                break;
            }
            case 2634924: {
                char[] cs = new char[4];
                for (int j = 0; j < 4; j++) {
                    int ch = "ZMZS".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                if (N1_2.fg(cs, utype)) {
                    brandIndex = 6;
                    break;
                }
                brandIndex = -1;
                break;
            }
            case 68924490: {
                char[] cs = new char[5];
                for (int j = 0; j < 5; j++) {
                    int ch = "LSRSV".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                // On a true result this case keeps the initial index 4, which maps to 11 below; a
                // false result gives -1.
                if (N1_2.fg(cs, utype)) {
                    break;
                }
                brandIndex = -1;
                break;
            }
            case 73239724: {
                char[] cs = new char[5];
                for (int j = 0; j < 5; j++) {
                    int ch = "QIM^Y".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                if (N1_2.fg(cs, utype)) {
                    brandIndex = 5;
                    break;
                }
                brandIndex = -1;
                break;
            }
            case 2141820391: {
                char[] cs = new char[6];
                for (int j = 0; j < 6; j++) {
                    int ch = "LYE[IM".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                if (N1_2.fg(cs, utype)) {
                    brandIndex = 2;
                    break;
                }
                brandIndex = -1;
                break;
            }
            // Any other hash gives -1, which maps to 8.
            default: {
                brandIndex = -1;
                break;
            }
        }

        int vendorType;
        // Examples: index 0 or 1 gives 5, indexes 7 to 9 give 10, and -1 gives 8.
        switch (brandIndex) {
            case 0:
            case 1:
                vendorType = 5;
                break;
            case 2:
            case 3:
                vendorType = 6;
                break;
            case 4:
                vendorType = 11;
                break;
            case 5:
                vendorType = 7;
                break;
            case 6:
                vendorType = 9;
                break;
            case 7:
            case 8:
            case 9:
                vendorType = 10;
                break;
            default:
                vendorType = 8;
                break;
        }

        // A status of 2 is the only value that counts as supported here.
        boolean isGooSupport = FcmChecker.getStatus() == 2;
        // With isMain true and that status, 8 is returned whatever the brand. For example, index 2
        // gives 6 only when isMain is false or the status differs.
        return (!isMain || !isGooSupport) ? vendorType : 8;
    }
}
