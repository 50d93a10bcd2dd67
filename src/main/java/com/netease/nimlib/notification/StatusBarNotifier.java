/*
 * Posts status bar notifications for incoming messages and keeps them in step with the configured
 * fold style. The constructor writes ALL into the shared StatusBarNotificationConfig when no fold
 * style is set, picks a BaseNotifier subclass for the style and obtains the NotificationManager.
 * postNotification then resolves the sender name and session title, lets the notifier supply
 * title, text, id and PendingIntent, throttles ring and vibrate, and builds and posts the
 * Notification. The notifier field stays null when no config exists, in which case refresh and
 * notifyAcks do nothing and postNotification returns early. Instance state is the chosen notifier,
 * its fold style, the last alert time and a cached default icon.
 */
package com.netease.nimlib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.ImageResources;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomizationCompat;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.superteam.SuperTeamDBHelper;
import com.netease.nimlib.team.TeamDBHelper;

import java.util.List;
import java.util.Map;

import unnamed.ImageProxyHelper;

/**
 * 消息状态栏通知
 */
class StatusBarNotifier {

    /**
     * Taken from SdkContext when the instance is created; used for resources, the app icon and
     * label, and the notification builder.
     */
    private Context context = SdkContext.getContext();
    private NotificationManager notificationManager;

    /**
     * Cached app icon bitmap used as the large-icon fallback; filled lazily by getLargeIcon and
     * only when the icon is a BitmapDrawable.
     */
    private Bitmap defaultIcon;
    private NotificationFoldStyle foldStyle;
    /**
     * Chosen by updateNotifier from foldStyle; stays null until a config is present.
     */
    private BaseNotifier notifier;
    /**
     * Elapsed-realtime timestamp of the last alert let through by isAlertThrottled; starting at 0
     * lets the first alert pass.
     */
    private long lastAlertTime = 0L;

    public StatusBarNotifier() {
        StatusBarNotificationConfig statusBarNotificationConfig = SdkContext.getOptions().statusBarNotificationConfig;
        if (statusBarNotificationConfig != null) {
            // A missing fold style is written back into the shared config as ALL, so later readers
            // of the config see the same value.
            if (statusBarNotificationConfig.notificationFoldStyle == null) {
                statusBarNotificationConfig.notificationFoldStyle = NotificationFoldStyle.ALL;
            }
            foldStyle = statusBarNotificationConfig.notificationFoldStyle;

            updateNotifier();
        }
        // The system service name is assembled character by character from the literal: characters
        // from 33 to 127 pass through DB.hW and are wrapped into range, others are copied; the
        // result goes to ImageProxyHelper.getSystemService.
        char[] serviceName = new char[12];
        for (int index = 0; index < 12; index++) {
            int ch = "rsxmjmgexmsr".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            serviceName[index] = (char) ch;
        }
        notificationManager = (NotificationManager) ImageProxyHelper.getSystemService(serviceName, context);
        // NotifyTextHelper is set up here because postNotification asks it for the channel text.
        NotifyTextHelper.init(context);
    }

    private NimStrings getStrings() {
        return SdkContext.getStrings();
    }

    private boolean isAlertThrottled() {
        // Example: an alert at 10000 ms is recorded; one at 11000 ms is throttled and does not
        // move the timestamp; one at 11600 ms passes and becomes the new reference.
        final long throttledTime = 1500L;
        long nowTime = SystemClock.elapsedRealtime();
        if (nowTime - lastAlertTime >= throttledTime) {
            lastAlertTime = nowTime;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Replaces the notifier with a fresh instance for the current foldStyle; a style not listed
     * keeps the previous notifier.
     */
    public void updateNotifier() {
        switch (foldStyle) {
        case ALL:
            notifier = new AllNotifier(context);
            break;
        case EXPAND:
            notifier = new ExpandNotifier(context);
            break;
        case CONTACT:
            notifier = new ContactNotifier(context);
            break;
        }
    }

    public void refresh() {
        if (notifier != null) {
            // Action 0 goes to the current notifier's show along with the manager obtained in the
            // constructor.
            notifier.show(notificationManager, new NotifyAction(0));
        }
    }

    private int getSmallIconId(StatusBarNotificationConfig statusBarNotificationConfig) {
        int id = statusBarNotificationConfig.notificationSmallIconId;
        // An unset small icon id (0) falls back to the application icon.
        if (id == 0) {
            id = context.getApplicationInfo().icon;
        }
        return id;
    }

    /**
     * 获取fromAccount对应的name
     */
    private String getDisplayName(IMMessage message, String defaultName) {
        // step1: 使用options中获得的userInfoProvider获取备注名
        UserInfoProvider infoProvider = SdkContext.getOptions().userInfoProvider;
        if (infoProvider != null) {
            String displayName = infoProvider.getDisplayNameForMessageNotifier(
                    message.getFromAccount(),
                    message.getSessionId(),
                    message.getSessionType());

            if (!TextUtils.isEmpty(displayName)) {
                return displayName;
            }
        }

        // step2: 在群消息中使用群昵称
        if (message.getSessionType() == SessionTypeEnum.Team) {
            TeamMember teamMember = TeamDBHelper.queryTeamMember(message.getSessionId(), message.getFromAccount());
            if (teamMember != null && !TextUtils.isEmpty(teamMember.getTeamNick())) {
                return teamMember.getTeamNick();
            }
        }

        // step3: 在超大群消息中使用群昵称
        if (message.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            SuperTeamMember teamMember = SuperTeamDBHelper.queryTeamMember(message.getSessionId(),
                    message.getFromAccount());
            if (teamMember != null && !TextUtils.isEmpty(teamMember.getTeamNick())) {
                return teamMember.getTeamNick();
            }
        }

        // step4：使用昵称（默认昵称）
        if (!TextUtils.isEmpty(defaultName)) {
            return defaultName;
        }

        // 以上都获取不到时，直接使用account
        return message.getFromAccount();
    }

    public void setFoldStyle(NotificationFoldStyle foldStyle) {
        // A null argument means ALL, and the style already in use returns without touching config
        // or notifier. Example: current ALL with argument null becomes ALL after the null check,
        // yet still goes on to refresh and rebuild.
        if (this.foldStyle == null && foldStyle == null) {
            foldStyle = NotificationFoldStyle.ALL;
        } else if (foldStyle == this.foldStyle) {
            return;
        } else if (foldStyle == null) {
            foldStyle = NotificationFoldStyle.ALL;
        }
        // The new style is stored in the shared config too, so a StatusBarNotifier constructed
        // later starts with it.
        SdkContext.getOptions().statusBarNotificationConfig.notificationFoldStyle = foldStyle;
        this.foldStyle = foldStyle;

        // refresh runs on the outgoing notifier before updateNotifier replaces it with one for the
        // new style.
        refresh();
        updateNotifier();
    }

    // 推送到通知栏
    public void postNotification(final IMMessage immsg, Map<String, IMMessage> idMessageMap, String targetName,
            int unreadCounter, boolean alertOnce) {

        // 不显示消息通知栏通知
        final StatusBarNotificationConfig statusBarNotificationConfig = SdkContext.getOptions().statusBarNotificationConfig;
        // Without a config or a notifier nothing is posted; the log message built below is
        // formatted with two booleans telling which of the two was null.
        if (statusBarNotificationConfig == null || notifier == null) {
            char[] logChars = new char[66];
            for (int index = 0; index < 66; index++) {
                int ch = "wls{WxexywFevRsxmj} gsrjmk mw rypp )f rsxmjmgexmsrWx}pi mw rypp )f".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                logChars[index] = (char) ch;
            }
            Logger.log(String.format(new String(logChars), statusBarNotificationConfig == null, notifier == null));
            return;
        }

        // preName is the sender's resolved name, falling back to targetName and then the account;
        // defaultTitle is the session title built from it.
        String preName = getDisplayName(immsg, targetName);
        String defaultTitle = getDisplayTitle(immsg, preName);
        String title;
        // With hideContent the title is the fixed hidden-message string, and the same flag goes to
        // getNotifyText as noDisturbing.
        if (statusBarNotificationConfig.hideContent) {
            title = notifier.getStrings().status_bar_hidden_message_title;
        } else {
            title = notifier.getTitle(immsg, unreadCounter, idMessageMap,
                    defaultTitle,
                    statusBarNotificationConfig.titleOnlyShowAppName);
        }
        CharSequence content = notifier.getNotifyText(immsg, preName, idMessageMap,
                statusBarNotificationConfig.hideContent);
        // This count becomes the notification id passed to notify below.
        int messageCounter = notifier.getMessageCount(immsg);
        CharSequence ticker = getTicker(immsg, preName, defaultTitle);
        int smallIconResId = getSmallIconId(statusBarNotificationConfig);

        // 防止消息通知栏没有合适比例图标导致资源不存在而崩溃。
        try {
            // Any throwable from the drawable lookup switches the small icon to the application
            // icon.
            context.getResources();
            ImageResources.getDrawable(smallIconResId);
        } catch (Throwable t) {
            smallIconResId = context.getApplicationInfo().icon;
        }

        long when = immsg.getTime();
        Bitmap largeIcon = getLargeIcon(statusBarNotificationConfig, immsg, idMessageMap);
        String subText = notifier.getCategory(immsg);
        PendingIntent pendingIntent = getPendingIntent(idMessageMap);

        // A null intent ends the call after logging, before isAlertThrottled runs, so it does not
        // use up the alert window.
        if (pendingIntent == null) {
            char[] logChars = new char[38];
            for (int index = 0; index < 38; index++) {
                int ch = "wls{WxexywFevRsxmj} tirhmrkMrxirx rypp".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                logChars[index] = (char) ch;
            }
            Logger.log(new String(logChars));
            return;
        } else { // pendingIntent非空时再进行提醒
            // Throttling clears both the ring and vibrate flags for this post; the notification is
            // still shown.
            boolean throttled = isAlertThrottled();
            // ring、vibrate为控制应用里的提醒设置;throttled为消息提醒限频标志
            boolean ringFlag = statusBarNotificationConfig.ring && !throttled;
            boolean vibrateFlag = statusBarNotificationConfig.vibrate && !throttled;

            // NotifyTextHelper gets the first say on the channel text; when it returns empty, the
            // branches below pick sound-and-vibrate, sound, vibrate or default text.
            String channelText = NotifyTextHelper.getSoundVibrateText(context, alertOnce, throttled, ringFlag,
                    vibrateFlag);
            // channelText为空时，按原有逻辑提醒
            if (!CommonUtils.isNotEmpty((CharSequence) channelText)) {
                // 响铃，震动时，根据ring、vibrate的实际值决定notifyText
                if (!alertOnce && (statusBarNotificationConfig.ring || statusBarNotificationConfig.vibrate)
                        && !throttled) {
                    // Example: alertOnce false, ring true, vibrate false and not throttled give
                    // ringFlag only, so getSoundText is used.
                    if (ringFlag && vibrateFlag) {
                        channelText = NotifyTextHelper.getSoundAndVibrateText(context);
                    } else if (ringFlag) {
                        channelText = NotifyTextHelper.getSoundText(context);
                    } else if (vibrateFlag) {
                        channelText = NotifyTextHelper.getVibrateText(context);
                    }
                } else { // 不响铃、震动都为默认的相应text
                    channelText = NotifyTextHelper.getDefaultText(context);
                }
            }

            // The builder gets the channel text with the context; auto-cancel makes the entry go
            // away when tapped, and the category from getCategory becomes the subtext.
            com.netease.nimlib.notification.compat.builder.NotificationBuilder builder = new com.netease.nimlib.notification.compat.builder.NotificationBuilder(
                    context, channelText);
            builder.setTitle(title).setContentText(content)
                    .setAutoCancel(true).setContentIntent(pendingIntent).setTicker(ticker).setSmallIcon(smallIconResId)
                    .setWhen(when).setLargeIcon(largeIcon).setColor(statusBarNotificationConfig.notificationColor)
                    .setSubText(subText);
            // alertOnce turns off sound and vibrate in the defaults even when the flags allow
            // them; LED settings are still applied.
            applyAlertOptions(ringFlag && !alertOnce,
                    vibrateFlag && !alertOnce, statusBarNotificationConfig,
                    builder);
            Notification notification = builder.build();

            // The log line is built character by character from the literal and formatted with the
            // notification's category.
            char[] logChars = new char[45];
            for (int index = 0; index < 45; index++) {
                int ch = "wls{WxexywFevRsxmj} rsxmjmgexmsr gexiksv}> )w".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                logChars[index] = (char) ch;
            }
            Logger.log(String.format(new String(logChars), notification.category));

            // The notifier adjusts the built notification, so this must come after build and
            // before notify.
            notifier.applyNotification(notification, unreadCounter); // 应用notification设置
            // The tag from NotificationTagHolder plus messageCounter identify the entry, so a post
            // with the same pair replaces the earlier one.
            notificationManager.notify(NotificationTagHolder.INSTANCE.getTag(), messageCounter, notification);
        }
    }

    public void notifyAcks(List<SessionAckInfo> acks) {
        // Action 2 carries the session acks to the notifier's show; nothing happens while notifier
        // is null.
        NotifyAction action = new NotifyAction(2);
        action.setAcks(acks);

        if (notifier != null) {
            notifier.show(notificationManager, action);
        }
    }

    private PendingIntent getPendingIntent(Map<String, IMMessage> idMessageMap) {
        return notifier.getPendingIntent(idMessageMap);
    }

    private CharSequence getTicker(IMMessage message, String preName, String defaultName) {
        MessageNotifierCustomization customization = SdkContext.getOptions().messageNotifierCustomization;
        CharSequence tickerString = null;
        // A non-empty ticker from the customization wins; the Compat variant is asked for a
        // CharSequence instead.
        if (customization != null) {
            if (customization instanceof MessageNotifierCustomizationCompat) { // 兼容旧的接口
                tickerString = ((MessageNotifierCustomizationCompat) customization).makeTickerChars(preName, message);
            } else {
                tickerString = customization.makeTicker(preName, message);
            }
            if (!TextUtils.isEmpty(tickerString)) {
                return tickerString;
            }
        }
        // Otherwise status_bar_ticker_text is formatted with defaultName, which postNotification
        // fills with the session title.
        return String.format(getStrings().status_bar_ticker_text, defaultName);
    }

    /**
     * 获取消息的Title
     */
    private String getDisplayTitle(IMMessage message, String preName) {
        UserInfoProvider infoProvider = SdkContext.getOptions().userInfoProvider;
        if (infoProvider != null) {
            String title = infoProvider.getDisplayTitleForMessageNotifier(message);
            if (!TextUtils.isEmpty(title)) { // 回调优先
                return title;
            }
        }
        SessionTypeEnum sessionType = message.getSessionType();
        // 单聊
        if (sessionType == SessionTypeEnum.P2P) {
            // For P2P the title is the sender's resolved name.
            return preName;
        }
        // 群聊
        if (sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM) {
            String teamId = message.getSessionId();
            String teamName = null;
            if (sessionType == SessionTypeEnum.Team) {
                teamName = TeamDBHelper.queryTeamName(teamId);
            } else {
                teamName = SuperTeamDBHelper.queryTeamName(teamId);
            }
            // An empty team name from the database is replaced by customTitleWhenTeamNameEmpty
            // when that is set; a name that is still null then falls back to the team id.
            if (TextUtils.isEmpty(teamName)) {
                teamName = getTeamTitle(teamName);
            }

            if (teamName == null) {
                teamName = teamId;
            }
            return teamName;
        }
        // 其他
        return context.getString(context.getApplicationInfo().labelRes);

    }

    private String getTeamTitle(String teamName) { // 调用者保证teamName为空才会调用此方法
        StatusBarNotificationConfig statusBarNotificationConfig = SdkContext.getOptions().statusBarNotificationConfig;
        return statusBarNotificationConfig != null && !TextUtils.isEmpty(statusBarNotificationConfig.customTitleWhenTeamNameEmpty) ? statusBarNotificationConfig.customTitleWhenTeamNameEmpty : teamName;
    }

    /**
     * 获取头像
     */
    private Bitmap getAvatar(IMMessage message, Map<String, IMMessage> idMessageMap) {
        Bitmap icon = null;
        UserInfoProvider provider = SdkContext.getOptions().userInfoProvider;
        // Without a UserInfoProvider there is no avatar, and getLargeIcon falls back to the app
        // icon.
        if (provider == null) {
            return icon;
        }
        // An AllNotifier holding more than one message gets no per-sender avatar.
        if (notifier instanceof AllNotifier) {
            if (idMessageMap.size() > 1) {
                return icon;
            }
        }

        // P2P and QChat look up the avatar by sender account, Team and SUPER_TEAM by session id;
        // other session types give null.
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            icon = provider.getAvatarForMessageNotifier(SessionTypeEnum.P2P, message.getFromAccount());
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            icon = provider.getAvatarForMessageNotifier(SessionTypeEnum.Team, message.getSessionId());
        } else if (message.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            icon = provider.getAvatarForMessageNotifier(SessionTypeEnum.SUPER_TEAM, message.getSessionId());
        } else if (message.getSessionType() == SessionTypeEnum.Ysf) {
            // Ysf sessions use the separate provider from SdkContext instead of the configured
            // one.
            icon = SdkContext.getYsfUserInfoProvider().getAvatarForMessageNotifier(SessionTypeEnum.Ysf,
                    message.getFromAccount());
        } else if (message.getSessionType() == SessionTypeEnum.QChat) {
            icon = provider.getAvatarForMessageNotifier(SessionTypeEnum.QChat, message.getFromAccount());
        }

        return icon;
    }

    /**
     * 提醒设置:状态栏Notification的声音、呼吸灯、震动
     */
    private void applyAlertOptions(boolean ring, boolean vibrate,
                                   StatusBarNotificationConfig statusBarNotificationConfig,
                                   com.netease.nimlib.notification.compat.builder.NotificationBuilder builder) {
        int defaults = 0;
        boolean hasLed = hasLed(statusBarNotificationConfig);
        // With custom LED settings DEFAULT_LIGHTS is left out so setLights below is not overridden
        // by the default; otherwise the system light default is used.
        if (hasLed) {
            defaults |= 0;
        } else {
            defaults |= Notification.DEFAULT_LIGHTS;
        }

        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }

        // A custom sound URI replaces DEFAULT_SOUND. Example: ring true, vibrate false, no custom
        // sound and no LED give DEFAULT_LIGHTS | DEFAULT_SOUND.
        if (ring) {
            if (statusBarNotificationConfig.notificationSound != null) {
                builder.setSound(Uri.parse(statusBarNotificationConfig.notificationSound));
            } else {
                defaults |= Notification.DEFAULT_SOUND;
            }
        }

        builder.setDefaults(defaults);

        if (hasLed) {
            applyLed(builder, statusBarNotificationConfig);
        }
    }

    private boolean hasLed(StatusBarNotificationConfig statusBarNotificationConfig) {
        // An ARGB of -1, or an on or off time that is not positive, counts as no LED
        // configuration.
        return statusBarNotificationConfig.ledARGB != -1 && statusBarNotificationConfig.ledOnMs > 0 && statusBarNotificationConfig.ledOffMs > 0;
    }

    /**
     * 设置消息通知栏呼吸灯参数
     */
    private void applyLed(com.netease.nimlib.notification.compat.builder.NotificationBuilder builder,
                          StatusBarNotificationConfig statusBarNotificationConfig) {
        builder.setLights(statusBarNotificationConfig.ledARGB, statusBarNotificationConfig.ledOnMs,
                statusBarNotificationConfig.ledOffMs);
    }

    private Bitmap getLargeIcon(StatusBarNotificationConfig statusBarNotificationConfig,
                                IMMessage msg, Map<String, IMMessage> idMessageMap) {
        Bitmap largeIcon = null;
        // With hideContent no avatar is fetched and the app icon path is taken.
        if (!statusBarNotificationConfig.hideContent) {
            largeIcon = getAvatar(msg, idMessageMap);
        }

        if (largeIcon != null) {
            return largeIcon;
        }

        // The app icon bitmap is reused once loaded.
        if (defaultIcon != null) {
            return defaultIcon;
        }

        final Drawable drawable = context.getApplicationInfo().loadIcon(context.getPackageManager());
        if (drawable == null) {
            return null;
        }

        // Only a BitmapDrawable is cached; other drawable types give null, and the icon is loaded
        // again on the next call.
        if (drawable instanceof BitmapDrawable) {
            defaultIcon = ((BitmapDrawable) drawable).getBitmap();
            return defaultIcon;
        }

        return null;
    }

}
