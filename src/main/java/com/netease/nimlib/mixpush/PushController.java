/*
 * Tracks the push state the server sends with the session (an enabled flag and a push type) and
 * keeps the push token that has been uploaded in line with it. onPushConfigChanged is the entry
 * point. It works out whether the device has changed and hands everything to applyPushConfig,
 * which stores the state in static fields, may upload a null token, resets the token and registers
 * push channels. It then asks MixPushManager2 for a token, and that callback lands in
 * onTokenReceived. Uploads run on a low-priority PriorityTaskExecutor and pass through the
 * single-permit tokenLock, which each upload waits on for up to 30 seconds and releases when the
 * plugin answers.
 */
package com.netease.nimlib.mixpush;

import strings.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.room.LogUtils;

import com.netease.nimlib.biz.PreferenceUtils;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.concurrent.thread.PriorityTaskExecutor;
import com.netease.nimlib.event.EventRequest;
import com.netease.nimlib.ipc.session.SessionInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.model.MixPushTokenImpl;
import com.netease.nimlib.mixpush.channel.ChannelSupport;
import com.netease.nimlib.mixpush.channel.PushDispatcher;
import com.netease.nimlib.plugin.PluginCallback;
import com.netease.nimlib.plugin.interact.IQChatInteract;
import com.netease.nimlib.plugin.interact.PluginManager;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 推送控制类
 */
public class PushController {

    /**
     * Last enabled flag taken from the session config; applyPushConfig sets it and disablePush
     * clears it.
     */
    private static boolean pushEnabled;

    /**
     * Last push type taken from the session config; onTokenReceived treats 0 as "no push type" and
     * drops every token while it holds.
     */
    private static int pushType;

    private static SharedPreferences prefs = null;

    /**
     * Runs every token upload off the caller's thread, one Runnable per uploadToken call.
     */
    protected static PriorityTaskExecutor executor;

    static {
        Object defaultConfig = PriorityTaskExecutor.defaultConfig;
        // 逐字符解码
        char[] chars = new char[22];
        // Characters in the range 33..127 are passed through DB.hW with 33, 4 and 94; a negative
        // result is raised by 94 and the value is then offset by 33, while characters outside the
        // range, such as spaces, are copied as they are.
        for (int index = 0; index < 22; index++) {
            int charAt = "UGlexTywlGsvicI|igyxsv".charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        String name = new String(chars);
        PriorityTaskExecutor.Config config = PriorityTaskExecutor.lowPriorityConfig;
        // The rebuilt string becomes the executor's name, and the executor takes the low-priority
        // config.
        executor = new PriorityTaskExecutor(name, config, true);
    }

    public static final boolean isPushEnabled() {
        return pushEnabled;
    }

    public static final int getPushType() {
        return pushType;
    }

    /**
     * Does nothing while the stored preference says push is disabled; otherwise asks
     * MixPushManager2 to reset the token.
     */
    public static void refreshPushState() {
        if (PreferenceUtils.isPushDisabled()) {
            return;
        }
        MixPushManager2.resetToken();
    }

    /**
     * Only clears the in-memory flag after logging; it does not change preferences or upload
     * anything to the server.
     */
    public static final void disablePush() {
        // 逐字符解码
        char[] chars = new char[34];
        for (int index = 0; index < 34; index++) {
            int charAt = "ejxiv w}rg0 wix lewTywlih xs jepwi".charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        Logger.warn(new String(chars));
        pushEnabled = false;
    }

    public static final void onPushConfigChanged(SessionInfo sessionInfo) {
        // A null session is ignored, so the stored push state stays as it was.
        if (sessionInfo == null) {
            return;
        }

        // 逐字符解码
        char[] chars = new char[28];
        for (int index = 0; index < 28; index++) {
            int charAt = "ejxiv pskmr0 qm| tywl wxexiA".charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        Logger.warn(new StringBuilder().append(new String(chars)).append(sessionInfo).toString());

        String remoteId = sessionInfo.getDeviceId();

        boolean deviceChange = false;

        String localId = DeviceIdStore.getDeviceId();

        // Counts as a device change only when both ids are non-empty and differ; for example,
        // remote "A" with an empty local id gives false, so a missing local id never clears the
        // saved token.
        if (!TextUtils.isEmpty(remoteId) && !TextUtils.isEmpty(localId) && !remoteId.equals(localId)) {
            deviceChange = true;
        }

        boolean allowed = PreferenceUtils.isPushAllowed();

        int type = sessionInfo.getPushType();

        // Runs before the token request, so pushType and pushEnabled are already stored by the
        // time the callback reaches onTokenReceived.
        applyPushConfig(MixPushManager.getContext(), type, sessionInfo.isEnabled(), deviceChange, allowed);

        MixPushManager2.onPushRequest(new MixPushCallback() {
            @Override
            public void onTokenReceived(MixPushTokenImpl token) {
                PushController.onTokenReceived(token);
            }
        });
    }

    /**
     * A null token uploads the default name and token values, which tells the server to stop
     * pushing to this device.
     */
    private static void uploadToken(final MixPushTokenImpl token) {

        Runnable task = new Runnable() {
            @Override
            public void run() {
                IQChatInteract iqUploadPushToken = (IQChatInteract) PluginManager.getInstance().getPlugin(IQChatInteract.class);
                // Without the plugin the upload is dropped: the lock is not taken, nothing is
                // saved, and the token is not uploaded again later.
                if (iqUploadPushToken == null) {
                    // 逐字符解码
                    char[] chars = new char[54];
                    for (int index = 0; index < 54; index++) {
                        int charAt = "gsqqmx qm| tywl xsoir0fyx rs tpykmr uglex hitirhirgmiw".charAt(index);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[index] = (char) charAt;
                    }
                    Logger.warn(new String(chars));
                    return;
                }
                try {
                    // The boolean result is ignored, so after 30 seconds the upload goes ahead
                    // even without the permit; an interrupt is only printed.
                    getTokenLock().tryAcquire(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Logger.warn(new StringBuilder().append(StringDecoder.decodeString("gsqqmx qm| tywl xsoir>")).append(token).toString());

                String pushName = StringDecoder.decodeString("");

                String pushTokenStr = StringDecoder.decodeString("");

                // With a null token the default name and token values are kept.
                if (token != null) {
                    pushTokenStr = token.getToken();
                    pushName = token.getTokenName();
                }

                iqUploadPushToken.updatePushToken(pushName, pushTokenStr, new PluginCallback() {
                    @Override
                    public void onResponse(final BaseResponse response) {

                        Logger.warn(new StringBuilder()
                                .append(StringDecoder.decodeString("gsqqmx qm| tywl xsoir sr viwypx")).toString());

                        // Released before the result is checked, so the next queued upload can
                        // continue whether this one succeeded or failed.
                        getTokenLock().release();

                        if (response.isOk()) {
                            // Only a successful response persists the token; for a null upload
                            // this saves null.
                            MixPushTokenImpl.save(token);
                            Logger.warn(new StringBuilder()
                                    .append(StringDecoder.decodeString("gsqqmx qm| tywl xsoir wyggiww0 x}tiA"))
                                    .append(token == null ? null : token.getPushTypeValue()).toString());
                        } else {
                            // On failure only the status is logged: nothing is saved and the
                            // upload is not retried.
                            Logger.warn(StringDecoder.decodeString("gsqqmx qm| tywl xsoir jempih0 ivvsv gshiA") + response.getStatus());
                        }

                    }
                });
            }
        };

        // Queued, so uploadToken returns before the upload has happened.
        executor.execute(task);

    }

    /**
     * One permit shared by every upload through getTokenLock.
     */
    private static Semaphore tokenLock = new Semaphore(1);

    private static final void applyPushConfig(Context context, int type, boolean enable, boolean deviceChanged, boolean isAllow) {

        // Fetched again on every config change.
        prefs = PreferenceUtils.getPrefs();

        pushType = type;
        pushEnabled = enable;

        // True when at least one push channel is supported on this device; here it is only used
        // for logging.
        boolean connectServer = !ChannelSupport.getSupportedChannels(context).isEmpty();

        if (!connectServer) {
            // 逐字符解码
            char[] chars = new char[44];
            for (int index = 0; index < 44; index++) {
                int charAt = "ejxivPskmr> psgep tywl irzmvsrqirx yrwyttsvx".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[index] = (char) charAt;
            }
            Logger.warn(new String(chars));
        }

        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decodeString("ejxivPskmr> tywlX}ti "))
                .append(type)
                .append(StringDecoder.decodeString(" lewTywlih "))
                .append(enable);
        LogUtils.appendPairs(" hizmgiGlerkih ", builder, deviceChanged, " psgepIrefpih ", isAllow);
        Logger.warn(builder
                .append(StringDecoder.decodeString(" psgepIrzWyttsvx "))
                .append(connectServer).toString());

        // The server has push on but the local preference forbids it, so a null token is uploaded
        // to pause pushes.
        if (enable == true && isAllow == false) {

            // 暂停推送，上传pushToken = null
            uploadToken(null);

        }

        // Called whether or not push is allowed; refreshPushState itself skips the reset when push
        // is disabled in preferences.
        refreshPushState();

        if (isAllow) {
            if (deviceChanged) {
                // After a device change the saved token is cleared, so a token from the other
                // device is not kept.
                MixPushTokenImpl.save(null);
            }

            MixPushConfig config = MixPushManager.getMixPushConfig();
            // A null config or autoSelectPushType off registers only the channel for pushType;
            // autoSelectPushType on registers every supported channel.
            if (config != null && config.autoSelectPushType) {
                PushDispatcher.registerAll(context);
            } else {
                PushDispatcher.registerPush(context, pushType);
            }
        }
    }

    public static final void enqueueRegistration(boolean isAutoReport, EventRequest requestCallback) {
        // Delegates to PushTokenManager2's request queue.
        PushTokenManager2.getInstance().enqueueRequest(isAutoReport, requestCallback);
    }

    public static final void onTokenReceived(MixPushTokenImpl token) {

        // Push type 0 means no push type is set, so tokens are neither saved nor uploaded.
        if (pushType == 0) {
            return;
        }

        // A null or invalid token clears the saved one and uploads null, so the server stops using
        // the old token.
        if (token == null || !token.isValid()) {

            MixPushTokenImpl.save(null);

            uploadToken(null);

        } else {
            // A valid token is dropped while the local preference forbids push; nothing is saved.
            if (!PreferenceUtils.isPushAllowed()) {
                return;
            }

            uploadToken(token);
        }

    }

    /**
     * The same Semaphore instance that uploadToken acquires and releases.
     */
    public static Semaphore getTokenLock() {
        return tokenLock;
    }
}
