/*
 * Decides whether and how incoming chat messages become status-bar notifications, and hands the
 * chosen ones to a StatusBarNotifier. Public static entry points check that a status-bar config
 * exists, then run the work on a lazily created singleton. Each message passes, in order, through
 * the push-plugin skip check, the app's filter policy, the force-push and global switches, team
 * mute, current-session and user checks, and quiet hours. doNotify then records the message per
 * session key in pendingMessages and adds to foldCount. Broadcasts about screen and keyguard
 * state, and session acks, later flush or prune that shared state.
 */
package com.netease.nimlib.notification;

import Builders.CharArrayAppender;

import app.strings.StringDecoder;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.account.CharsMatcher;

import app.dispatch2.TaskAction;

import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.PermissionHelper;
import com.netease.nimlib.util.TimeUtils;
import com.netease.nimlib.plugin.interact.IMixPushInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.sdk.NimPermissionRequester;
import com.netease.nimlib.sdk.NimPermissionResultCallback;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.session.ExtensionCodec;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.team.TeamNotifyHelper;
import com.netease.nimlib.user.UserNotifyChecker;

import app.callbacks4.IndexedRunnable;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息推送控制器
 */
public class NotifyController {

    /**
     * Singleton made on the first getInstance call; that first call also registers the broadcast
     * receiver.
     */
    private static NotifyController instance;

    /**
     * Taken from SdkContext in the constructor and used to resolve the launch component.
     */
    protected Context context;
    /**
     * Latest notified message for each session key, in the order sessions first appeared. doNotify
     * replaces entries, clearAcked removes them and clearState empties the map.
     */
    private Map<String, IMMessage> pendingMessages;

    /**
     * Does the actual posting. This class also forwards fold-style changes, acks and refreshes to
     * it.
     */
    private StatusBarNotifier folder;
    /**
     * Running sum of the packageCount values passed to doNotify, kept at zero or above. clearState
     * resets it to zero.
     */
    private int foldCount;

    /**
     * Quiet-hour bounds stored as hour*100+minute. A value of -1 means nothing has been parsed
     * yet.
     */
    private int quietStart;
    private int quietEnd;

    /**
     * Component opened from a notification; it stays null when neither a configured entrance nor a
     * launch intent is available.
     */
    private ComponentName launchComponent;
    /**
     * Reused by inQuietHours rather than creating a new Calendar on every check.
     */
    private Calendar calendar;

    private NotifyController() {
        pendingMessages = new LinkedHashMap<>();
        // The -1 sentinels let the first inQuietHours call parse the configured quiet hours.
        quietStart = -1;
        quietEnd = -1;
        context = SdkContext.getContext();
        calendar = Calendar.getInstance();
        registerReceivers();
        // resolveEntrance reads the package manager through context, so context must be assigned
        // above this line.
        resolveEntrance();
        folder = new StatusBarNotifier();
    }

    /**
     * Bridge the receiver uses to reach the private flushIfCurrent.
     */
    public static void onUnlock(NotifyController controller) {
        controller.flushIfCurrent();
    }

    /**
     * Delegates to clearState through resetAll.
     */
    public static void onReset(NotifyController controller) {
        controller.resetAll();
    }

    /**
     * Re-entry point used by the permission callback in notifyMessages, which runs after
     * notifyMessages has already returned.
     */
    public static void notifyList(List list, String tag, int count) {
        foldNotify(list, tag, count);
    }

    /**
     * Builds the controller on first use; the constructor registers a receiver, so this happens
     * once per instance.
     */
    private static NotifyController getInstance() {
        if (instance == null) {
            instance = new NotifyController();
        }
        return instance;
    }

    /**
     * Guard used by every public entry point; without a config, nothing is notified or changed.
     */
    private static boolean hasStatusBarConfig() {
        return SdkContext.getOptions().statusBarNotificationConfig != null;
    }

    /**
     * Returns true only when an IMixPushInteract plugin is registered and asks to skip the
     * notification. notifyMessage uses it for non-QChat sessions.
     */
    private boolean isPushInteractCheck() {
        IMixPushInteract mixPushInteract = (IMixPushInteract) InteractRegistry.getInstance().get(IMixPushInteract.class);
        return mixPushInteract != null && mixPushInteract.shouldSkipNotify();
    }

    /**
     * QChat counterpart of isPushInteractCheck, chosen in notifyMessage by session type.
     */
    private boolean isPushInteractEnabled() {
        IMixPushInteract mixPushInteract = (IMixPushInteract) InteractRegistry.getInstance().get(IMixPushInteract.class);
        return mixPushInteract != null && mixPushInteract.shouldSkipQChatNotify();
    }

    /**
     * With no config this returns true, which means quiet hours alone never block a notification
     * in that case.
     */
    private boolean isDownTimeEnabled() {
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
        if (config == null) {
            return true;
        }
        return config.downTimeEnableNotification;
    }

    /**
     * Wraps this controller in TaskAction with code 10 and runs it through runTimed. The task name
     * is built character by character below.
     */
    private synchronized void scheduleFlush() {
        TaskAction action = new TaskAction(this, 10);
        // 解码任务名
        char[] chars = new char[5];
        // Each character from 33 to 127 is mapped through DB.hW; a negative result is raised by 94
        // before 33 is added back. Other characters are copied unchanged.
        for (int i = 0; i < 5; i++) {
            int ch = "gpiev".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        runTimed(action, new String(chars));
    }

    /**
     * Refreshes the notifier, then zeroes the count and pending map so the next doNotify starts
     * from empty.
     */
    private void clearState() {
        folder.refresh();
        foldCount = 0;
        pendingMessages.clear();
    }

    /**
     * True when quiet hours are switched on and the current minute falls inside the window. The
     * bounds are inclusive at both ends.
     */
    private boolean inQuietHours() {
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;

        if (config == null) {
            return false;
        }

        if (!config.downTimeToggle) {
            return false;
        }

        // Passing false means this only parses while quietStart is still -1. After that, config
        // changes take effect only through updateQuietHours.
        parseQuietHours(config.downTimeBegin, config.downTimeEnd, false);

        // 全天关闭免打扰
        if (quietStart == 0 && quietEnd == 0) {
            return false;
        }

        // Time is read fresh on each call, so the result follows the device clock and time zone.
        calendar.setTimeInMillis(System.currentTimeMillis());

        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        // For example, 23:05 gives 2305, which matches the hour*100+minute form of the bounds.
        int current = currentHour * 100 + currentMinute;

        // Same-day window: with 1200 to 1400, the time 1330 matches and 1500 does not. If start
        // equals end and is not zero, only that exact minute matches.
        if (quietStart <= quietEnd) {
            return current >= quietStart && current <= quietEnd;
        } else {
            // Window crossing midnight: with 2200 to 700, both 2305 and 630 match, but 1200 does
            // not.
            return current >= quietStart || current <= quietEnd;
        }
    }

    /**
     * Picks the component opened from notifications. A configured entrance class is used when set;
     * otherwise the package's launch intent is used.
     */
    private void resolveEntrance() {
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;

        if (config == null) {
            return;
        }

        Class<?> entrance = config.notificationEntrance;

        // 如果没有设置，默认为主入口
        if (entrance == null) {
            // The launch intent is null for a package with no launcher activity, which leaves
            // launchComponent null.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchComponent = intent != null ? intent.getComponent() : null;
        }

        // Only reached with a configured entrance. launchComponent is still null here because it
        // is only assigned in the null-entrance branch.
        if (launchComponent == null && entrance != null) {
            launchComponent = new ComponentName(context, entrance);
        }
    }

    private void registerReceivers() {
        // The first action flushes directly. The second flushes only when the keyguard is not in
        // restricted input mode.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction().equals(StringDecoder.decodeString("erhvsmh2mrxirx2egxmsr2YWIVcTVIWIRX"))) {
                    NotifyController.onUnlock(NotifyController.this);
                } else if (intent.getAction().equals(StringDecoder.decodeString("erhvsmh2mrxirx2egxmsr2WGVIIRcSR"))) {
                    KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(StringDecoder.decodeString("oi}kyevh"));
                    boolean unlocked = !mKeyguardManager.inKeyguardRestrictedInputMode();
                    if (unlocked) {
                        NotifyController.onUnlock(NotifyController.this);
                    }
                } else if (intent.getAction().equals(StringDecoder.decodeString("erhvsmh2mrxirx2egxmsr2WGVIIRcSJJ"))) {

                    // 屏幕熄灭时，清除亮屏标记位
                    CoreSwitch.setScreenOn(false);
                }
            }
        };

        // Set before registering, so the controller assumes the screen is on until an off
        // broadcast arrives.
        CoreSwitch.setScreenOn(true);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decodeString("erhvsmh2mrxirx2egxmsr2WGVIIRcSJJ"));
        filter.addAction(StringDecoder.decodeString("erhvsmh2mrxirx2egxmsr2WGVIIRcSR"));
        filter.addAction(StringDecoder.decodeString("erhvsmh2mrxirx2egxmsr2YWIVcTVIWIRX"));

        // Registration failures are logged as warnings and swallowed, so construction still
        // finishes, just without screen tracking.
        try {
            SdkContext.getContext().registerReceiver(receiver, filter);
            LogFacade.debugLog(StringDecoder.decodeString("QiwwekiRsxmjmiv"), StringDecoder.decodeString("vikmwxivVigimziv"));
        } catch (Throwable t) {
            LogFacade.warnLog(StringDecoder.decodeString("QiwwekiRsxmjmiv"), StringDecoder.decodeString("vikmwxivVigimziv ivvsv"), t);
        }
    }

    /**
     * Marks the screen on and flushes only when the open session has a pending message. The
     * current session value must use the buildSessionKey format to match a key.
     */
    private void flushIfCurrent() {
        CoreSwitch.setScreenOn(true);
        String current = CoreSwitch.getCurrentSession();
        if (!TextUtils.isEmpty(current) && pendingMessages.containsKey(current)) {
            flushPending();
        }
    }

    private void resetAll() {
        clearState();
    }

    /**
     * Static bridge to the private applyFoldStyleNow.
     */
    public static void onFoldStyle(NotifyController controller, NotificationFoldStyle style) {
        controller.applyFoldStyleNow(style);
    }

    /**
     * 是否需要状态栏提醒
     */
    private static boolean shouldNotify(IMMessage message) {
        // 该消息是自己发的，不需要提醒
        if (message.getDirect() == MsgDirectionEnum.Out) {
            // Builds a log line with the same per-character mapping used in scheduleFlush, logs
            // it, and rejects outgoing messages.
            char[] chars = new char[68];
            for (int i = 0; i < 68; i++) {
                int ch = "QiwwekiRsxmjmiv riihTywl qiwweki2kixHmvigx,- AA QwkHmvigxmsrIryq2Syx".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            Logger.info(new String(chars));
            return false;
        }

        // 消息配置为不推送，不需要提醒
        if (message.getConfig() != null && !message.getConfig().enablePush) {
            // Only rejects when a config object exists and disables push; a message with no config
            // is allowed through here.
            char[] chars = new char[53];
            for (int i = 0; i < 53; i++) {
                int ch = "QiwwekiRsxmjmiv riihTywl kixGsrjmk,-2irefpiTywl jepwi".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            Logger.info(new String(chars));
            return false;
        }

        // 通知类消息不需要提醒
        if (message.getMsgType() == MsgTypeEnum.notification) {
            // Rejects notification-type messages after logging the built line.
            char[] chars = new char[57];
            for (int i = 0; i < 57; i++) {
                int ch = "QiwwekiRsxmjmiv riihTywl x}ti AA QwkX}tiIryq2rsxmjmgexmsr".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            Logger.info(new String(chars));
            return false;
        }
        return true;
    }

    /**
     * 返回 messages 中最新的需要提醒的消息
     */
    private static IMMessage latestNotifiable(List<? extends IMMessage> messages) {
        // Scans from the end, so the last list element counts as newest. Returns null for an empty
        // list or when no message qualifies.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (shouldNotify(messages.get(i))) {
                return messages.get(i);
            }
        }
        return null;
    }

    /**
     * Requires statusBarNotificationConfig to be non-null; notifyMessages checks this before
     * either path that reaches here.
     */
    private static void foldNotify(List<? extends IMMessage> messages, String extra, int packageCount) {
        NotificationFoldStyle style = SdkContext.getOptions().statusBarNotificationConfig.notificationFoldStyle;

        switch (style) {
            case CONTACT:
            case EXPAND:
                // Batch mode is on for more than five messages: six messages turn it on, five do
                // not. flushBatch runs after the loop.
                TeamNotifyHelper.setBatch(messages.size() > 5);
                for (int i = 0; i < messages.size(); i++) {
                    IMMessage imMessage = messages.get(i);
                    if (shouldNotify(imMessage)) {
                        // Each qualifying message is posted separately with a count of 1, so
                        // foldCount grows by one per message.
                        notifyIfEnabled(imMessage, extra, 1);
                    } else {
                        char[] chars = new char[64];
                        for (int j = 0; j < 64; j++) {
                            int ch = "wls{MrgsqmrkQwkRsxmj} riihTywl jepwi jsphWx}pi )w riihTywl jepwi".charAt(j);
                            if (ch <= 127 && ch >= 33) {
                                int shifted = DB.hW(ch, 33, 4, 94);
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                ch = shifted + 33;
                            }
                            chars[j] = (char) ch;
                        }
                        Logger.info(new String(chars));
                    }
                }
                TeamNotifyHelper.flushBatch();
                break;
            default:
                // Other fold styles post only the newest qualifying message, carrying the caller's
                // full packageCount.
                TeamNotifyHelper.setBatch(false);
                final IMMessage notifable = latestNotifiable(messages);
                if (notifable != null) {
                    notifyIfEnabled(notifable, extra, packageCount);
                } else {
                    char[] chars = new char[51];
                    for (int i = 0; i < 51; i++) {
                        int ch = "wls{MrgsqmrkQwkRsxmj} tywlQiwweki rypp jsphWx}pi )w".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            int shifted = DB.hW(ch, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    // The built text is a format string that takes the fold style.
                    Logger.info(String.format(new String(chars), style));
                }
                break;
        }
    }

    /**
     * Calls notifyMessage directly; postDelayed's runnable ends up here.
     */
    private void notifyAfterDelay(IMMessage message, String extra, int packageCount) {
        notifyMessage(message, extra, packageCount);
    }

    private void applyFoldStyleNow(NotificationFoldStyle style) {
        applyFoldStyle(style);
    }

    /**
     * Creates the singleton if needed and may return null, as described in resolveEntrance.
     */
    public static ComponentName getLaunchComponent() {
        return NotifyController.getInstance().launchComponent;
    }

    /**
     * Captures the arguments in a lambda and runs it through runTimed under a name built from the
     * character loop.
     */
    private synchronized void postDelayed(final IMMessage message, final String extra, final int packageCount) {
        Runnable runnable = () -> notifyAfterDelay(message, extra, packageCount);
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int ch = "wls{".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        runTimed(runnable, new String(chars));
    }

    /**
     * Returns true when force push is set and either no list is given, the list is empty, or it
     * contains the current account. Any exception while reading the option gives false.
     */
    private boolean isForcePushed(IMMessage message) {
        boolean forcePushed = false;// 指定接收人才推送的消息
        try {
            if (message.getMemberPushOption() != null && message.getMemberPushOption().isForcePush()) {
                if (message.getMemberPushOption().getForcePushList() == null
                        || message.getMemberPushOption().getForcePushList().isEmpty()
                        || message.getMemberPushOption().getForcePushList().contains(SdkContext.getAccount())) {
                    forcePushed = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return forcePushed;
    }

    /**
     * Runs IndexedRunnable code 7 with the new style through runTimed.
     */
    private synchronized void postFoldStyle(NotificationFoldStyle style) {
        IndexedRunnable runnable = new IndexedRunnable(7, this, style);
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int ch = "ythexi".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        runTimed(runnable, new String(chars));
    }

    /**
     * Main public entry for received message batches. Nothing happens without a status-bar config.
     */
    public static void notifyMessages(List<? extends IMMessage> messages, String extra, int packageCount) {
        if (!hasStatusBarConfig()) {
            char[] chars = new char[39];
            for (int i = 0; i < 39; i++) {
                int ch = "wls{MrgsqmrkQwkRsxmj} gligoGsrjmk jepwi".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    // This loop subtracts 37 and wraps with % 94 instead of calling DB.hW. The
                    // result still lands in the printable range after adding 33.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            Logger.info(new String(chars));
            return;
        }

        // On API 33 and above, a missing permission stops delivery here. If a requester is
        // configured, the batch is retried through notifyList only when permission is granted.
        // Otherwise this batch is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean hasPermission = PermissionHelper.checkPermission(SdkContext.getContext(), StringDecoder.decodeString("erhvsmh2tivqmwwmsr2TSWXcRSXMJMGEXMSRW"));
            if (!hasPermission) {
                Logger.info(StringDecoder.decodeString("wls{MrgsqmrkQwkRsxmj} gligoTivqmwwmsr TSWXcRSXMJMGEXMSRW jepwi"));
                NimPermissionRequester requester = SdkContext.getOptions().statusBarNotificationConfig.postNotificationsRequester;
                if (requester != null) {
                    requester.requestPermission(StringDecoder.decodeString("erhvsmh2tivqmwwmsr2TSWXcRSXMJMGEXMSRW"), new NimPermissionResultCallback() {
                        @Override
                        public void onRequestPermissionsResult(String permission, boolean granted) {
                            char[] chars = new char[37];
                            for (int i = 0; i < 37; i++) {
                                int ch = "erhvsmh2tivqmwwmsr2TSWXcRSXMJMGEXMSRW".charAt(i);
                                if (ch <= 127 && ch >= 33) {
                                    int shifted = DB.hW(ch, 33, 4, 94);
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    ch = shifted + 33;
                                }
                                chars[i] = (char) ch;
                            }
                            // The callback ignores results for any other permission name.
                            if (!CharsMatcher.matches(chars, permission)) {
                                return;
                            }

                            if (!granted) {
                                return;
                            }

                            NotifyController.notifyList(messages, extra, packageCount);
                        }
                    });
                }
                return;
            }
        }

        // Reached when permission is already held or not needed on this API level.
        NotifyController.foldNotify(messages, extra, packageCount);
    }

    private void notifyMessage(IMMessage message, String extra, int packageCount) {
        // QChat sessions use the plugin's QChat-specific skip flag; all other session types use
        // the general one.
        boolean xpushInteract = message.getSessionType() == SessionTypeEnum.QChat ? isPushInteractEnabled() : isPushInteractCheck();
        if (xpushInteract) {
            char[] chars = new char[36];
            for (int i = 0; i < 36; i++) {
                int ch = "qiwweki lew qm|Tywlih0 gergip rsxmj}".charAt(i);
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
            // A plugin skip ends the process here with only the appended text, so no filter or
            // switch is consulted.
            CharArrayAppender.append(chars);
            return;
        }

        // 优先考虑外部配置的过滤接口
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
        if (config != null) {
            StatusBarNotificationFilter filter = config.notificationFilter;
            if (filter != null) {
                StatusBarNotificationFilter.FilterPolicy policy = filter.apply(message);
                if (policy == StatusBarNotificationFilter.FilterPolicy.PERMIT) {
                    char[] chars = new char[34];
                    for (int i = 0; i < 34; i++) {
                        int ch = "QiwwekiRsxmjmiv wls{ ew ett TIVQMX".charAt(i);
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
                    Logger.info(new String(chars));
                    doNotify(message, extra, packageCount, inQuietHours());
                    return;
                } else if (policy == StatusBarNotificationFilter.FilterPolicy.DENY) {
                    char[] chars = new char[32];
                    for (int i = 0; i < 32; i++) {
                        int ch = "QiwwekiRsxmjmiv womt ew ett HIR]".charAt(i);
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
                    Logger.info(new String(chars));
                    return; // 屏蔽此消息通知
                }
            }
            // else 走后续的流程
        }

        // 消息提醒综合开关
        boolean notify = true;

        // 指定接收方才通知
        boolean forcePush = isForcePushed(message);

        // 是否需要提醒（全局）
        boolean enable = SdkContext.isMessageNotifyEnabled();

        // 群组是否屏蔽提醒
        boolean teamMuted = TeamNotifyHelper.isMuted(message);

        Logger.info(String.format(StringDecoder.decodeString("QiwwekiRsxmjmiv wls{ mwJsvgiTywl )f mwWfRsxmj}Sr )f xieqQyxi )f"), forcePush, enable, teamMuted));

        // Force push skips the global switch, team mute and session checks below.
        if (!forcePush) {
            if (!enable) {
                return;
            }
            if (teamMuted) {
                return;
            }
            // The session is read from CoreSwitch only while the screen is on. The message is
            // suppressed if it is for that session, if the value equals the marker, or if
            // UserNotifyChecker declines the sender.
            String currentSession = CoreSwitch.isScreenOn() ? CoreSwitch.getCurrentSession() : StringDecoder.decodeString("");  // 当前会话id
            boolean isCurrentSession = currentSession.equals(ExtensionCodec.buildSessionKey(message.getSessionId(), message.getSessionType().getValue()));
            boolean equalsMarker = currentSession.equals(StringDecoder.decodeString("epp"));
            boolean userAllows = UserNotifyChecker.needNotify(message.getSessionId());
            notify = !isCurrentSession && !equalsMarker && userAllows;
            Logger.info(String.format(StringDecoder.decodeString("QiwwekiRsxmjmiv wls{ iuyepTiiv )f iuyepEpp )f mwRiihQiwwekiRsxmj} )f"), isCurrentSession, equalsMarker, userAllows));
        }

        // 免打扰时段内且未开启免打扰期间提醒时，不通知
        boolean inQuietTime = !forcePush && inQuietHours();
        boolean downTimeNotifyEnabled = isDownTimeEnabled();
        // Only the pair of being in quiet time with downtime notification disabled forces false;
        // every other pair keeps the earlier decision.
        notify = inQuietTime && !downTimeNotifyEnabled ? false : notify;
        Logger.info(String.format(StringDecoder.decodeString("QiwwekiRsxmjmiv wls{ hsrxHmwxyvf )f mwHs{rXmqiIrefpiRsxmjmgexmsr )f"), inQuietTime, downTimeNotifyEnabled));

        if (notify) {
            doNotify(message, extra, packageCount, inQuietTime);
        }
    }

    /**
     * Silently skips when there is no status-bar config; otherwise posts through the singleton.
     */
    private static void notifyIfEnabled(IMMessage message, String extra, int packageCount) {
        if (hasStatusBarConfig()) {
            NotifyController.getInstance().postDelayed(message, extra, packageCount);
        }
    }

    /**
     * 消息已被撤回
     */
    public static void onMessageRevoked(RevokeMsgNotification notification) {
        if (hasStatusBarConfig() && SdkContext.isRevokeNotifyEnabled() && ExtensionCodec.needNotifyRevoke(notification)) {
            // Builds a text hint in the revoked message's session, copying the sender account and
            // server id so it is filed under the same session key.
            IMMessageImpl intent = (IMMessageImpl) notification.getMessage();
            String extra = intent.getFromNick();
            String currentSession = intent.getSessionId();
            SessionTypeEnum type = intent.getSessionType();
            IMMessageImpl hint = (IMMessageImpl) MessageBuilder.createTextMessage(currentSession, type, "撤回了一条消息");
            hint.setFromAccount(intent.getFromAccount());
            hint.setServerId(intent.getServerId());

            MessageNotifierCustomization customization = SdkContext.getOptions().messageNotifierCustomization;
            // A non-empty custom tip becomes the push content, and the sender nick is turned off
            // for this hint.
            if (customization != null) {
                String tip = customization.makeRevokeMsgTip(notification.getRevokeAccount(), intent);
                if (!TextUtils.isEmpty(tip)) {
                    hint.setPushContent(tip);
                    CustomMessageConfig config = new CustomMessageConfig();
                    config.enablePushNick = false;
                    hint.setConfig(config);
                }
            }

            // Ring and vibrate are switched off around the postDelayed call and restored
            // afterwards, so the shared config returns to its earlier values.
            final boolean OLD_ring = SdkContext.getOptions().statusBarNotificationConfig.ring;
            final boolean OLD_vibrate = SdkContext.getOptions().statusBarNotificationConfig.vibrate;

            SdkContext.getOptions().statusBarNotificationConfig.ring = false;
            SdkContext.getOptions().statusBarNotificationConfig.vibrate = false;

            // Passing -1 lowers foldCount by one in doNotify, still floored at zero; for example 3
            // becomes 2. With the option off the count stays unchanged.
            int count = 0;
            if (SdkContext.getOptions().shouldConsiderRevokedMessageUnreadCount) {
                count = -1;
            }

            NotifyController.getInstance().postDelayed(hint, extra, count);

            SdkContext.getOptions().statusBarNotificationConfig.ring = OLD_ring;
            SdkContext.getOptions().statusBarNotificationConfig.vibrate = OLD_vibrate;
        }
    }

    /**
     * 动态修改免打扰时间
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    public static void updateQuietHours(String start, String end) {

        if (hasStatusBarConfig()) {
            NotifyController.getInstance().parseQuietHours(start, end, true);
        }
    }

    /**
     * Does nothing without a config; otherwise runs scheduleFlush on the singleton.
     */
    public static void flushPending() {

        if (hasStatusBarConfig()) {
            getInstance().scheduleFlush();
        }
    }

    /**
     * Does nothing without a config; otherwise clears acked sessions on the singleton.
     */
    public static void onSessionAck(List<SessionAckInfo> ackList) {
        if (hasStatusBarConfig()) {
            NotifyController.getInstance().clearAcked(ackList);
        }
    }

    /**
     * Does nothing without a config; otherwise posts the new style through postFoldStyle.
     */
    public static void onFoldStyleChanged(NotificationFoldStyle style) {
        if (hasStatusBarConfig()) {
            getInstance().postFoldStyle(style);
        }
    }

    /**
     * cameoContentResId is added to foldCount and activityViewId carries the quiet-time flag.
     * Re-putting an existing key replaces its message but keeps its original position in the map.
     */
    private void doNotify(IMMessage imMessage, String mParams, int cameoContentResId, boolean activityViewId) {
        foldCount += cameoContentResId;
        String key = ExtensionCodec.buildSessionKey(imMessage.getSessionId(), imMessage.getSessionType().getValue());
        pendingMessages.put(key, imMessage);

        // Clamping after the add means a negative count only offsets earlier additions; for
        // example 0 plus -1 becomes 0.
        foldCount = Math.max(foldCount, 0);

        Map<String, IMMessage> notifiable;

        // CONTACT and EXPAND pass a fresh single-entry map. COMBINE and other styles pass the live
        // pendingMessages map itself, not a copy.
        switch (SdkContext.getOptions().statusBarNotificationConfig.notificationFoldStyle) {
            case CONTACT:
            case EXPAND:
                notifiable = new LinkedHashMap<>();
                notifiable.put(key, imMessage);
                break;
            case COMBINE:
            default:
                notifiable = pendingMessages;
                break;
        }

        folder.postNotification(imMessage, notifiable, mParams, foldCount, activityViewId);
    }

    private void applyFoldStyle(NotificationFoldStyle style) {
        folder.setFoldStyle(style);
    }

    /**
     * The notifier hears about the acks first, then the matching session keys are removed. Null
     * entries, empty ids and null types are skipped, and foldCount is left unchanged.
     */
    private synchronized void clearAcked(List<SessionAckInfo> notificationAckList) {

        folder.notifyAcks(notificationAckList);

        for (SessionAckInfo info : notificationAckList) {
            if (info == null) {
                continue;
            }
            String sessionId = info.getSessionId();
            SessionTypeEnum sessionTypeEnum = info.getSessionType();
            if (TextUtils.isEmpty(sessionId) || sessionTypeEnum == null) {
                continue;
            }

            pendingMessages.remove(ExtensionCodec.buildSessionKey(sessionId, sessionTypeEnum.getValue()));
        }
    }

    /**
     * Parses when isUpdate is true or nothing has been parsed yet. For parts 22 and 30 the result
     * is 2230.
     */
    private void parseQuietHours(String startTime, String endTime, boolean isUpdate) {
        if (!(!isUpdate && quietStart != -1)) {
            try {
                String[] start = startTime.split(StringDecoder.decodeString(">"));
                quietStart = Integer.parseInt(start[0]) * 100 + Integer.parseInt(start[1]);
                String[] end = endTime.split(StringDecoder.decodeString(">"));
                quietEnd = Integer.parseInt(end[0]) * 100 + Integer.parseInt(end[1]);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Wraps the action with TimeUtils.wrapTimed and calls run() on the result. The callback writes
     * the given name and the elapsed value to the debug log.
     */
    private void runTimed(Runnable action, final String name) {
        TimeUtils.wrapTimed(action, 0X7FFFFFFF, new TimeUtils.ElapsedCallback() {
            @Override
            public void onElapsed(long e) {
                LogFacade.debugLog(StringDecoder.decodeString("QiwwekiRsxmjmiv"), StringDecoder.decodeString("") + name + StringDecoder.decodeString(",gswxA") + e + StringDecoder.decodeString("-"));
            }
        }).run();
    }
}
