/*
 * Provides the shared base for status bar notifiers: subclasses decide how a notification is
 * shown, titled, counted and opened. The concrete helpers here turn a message into content text,
 * look up the app label, read an optional category from the configured customization and serialize
 * message identifiers to JSON. Content text is chosen in a fixed order: the message's push
 * content, then the configured customization, then the message's own content, then a per-type
 * localized string that includes the sender name. Localized strings and the customization are read
 * from SdkContext on each call rather than held in fields.
 */
package com.netease.nimlib.notification;

import app.strings.ReviewConfig;

import builders.BooleanAppender;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomizationCompat;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseNotifier {

    /**
     * Context handed in by the subclass constructor; used for the package manager and the app
     * label resources.
     */
    protected Context context;

    public BaseNotifier(Context context) {
        this.context = context;
    }

    /**
     * StatusBarNotifier calls this with NotifyAction(0) from refresh and with NotifyAction(2)
     * carrying session acks from notifyAcks, passing the manager it obtained in its constructor.
     */
    public abstract void show(NotificationManager notificationManager, NotifyAction action);

    public abstract PendingIntent getPendingIntent(Map<String, IMMessage> idMessageMap);

    /**
     * StatusBarNotifier passes the sender name from its getDisplayName as preName, and its
     * hideContent flag as noDisturbing.
     */
    public abstract CharSequence getNotifyText(IMMessage message, String preName,
                                               Map<String, IMMessage> idMessageMap,
                                               boolean noDisturbing);

    /**
     * StatusBarNotifier skips this when hideContent is set and uses the hidden-message title
     * instead; defaultTitle is the session title (sender for P2P, team name for groups).
     */
    public abstract String getTitle(IMMessage msg, int unreadCounter,
                                    Map<String, IMMessage> idMessageMap, String defaultTitle,
                                    boolean titleOnlyShowAppName);

    /**
     * Invoked on the built Notification just before it goes to NotificationManager.notify, so
     * changes made here reach the posted notification.
     */
    public abstract void applyNotification(Notification notification, int unreadCounter);

    /**
     * The returned value becomes the notification id in NotificationManager.notify, so messages
     * that map to the same count replace each other's entry under the shared tag.
     */
    public abstract int getMessageCount(final IMMessage message);

    /**
     * 获取消息内容描述
     */
    public CharSequence getContentText(IMMessage message, String preName) {
        SessionTypeEnum sessionType = message.getSessionType();
        // pushContent不为空，使用该字段
        if (!TextUtils.isEmpty(message.getPushContent())) {
            CustomMessageConfig config = message.getConfig();
            // Team, SUPER_TEAM and QChat sessions prefix the sender name unless a config exists
            // with enablePushNick off; a null config counts as enabled.
            if ((sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM || sessionType == SessionTypeEnum.QChat)
                    && (config == null || config.enablePushNick)) {
                StringBuilder builder = BooleanAppender.newBuilder(preName);
                // The separator placed between name and text is produced character by character:
                // characters from 33 to 127 go through DB.hW and are wrapped back into the
                // printable range, others are copied unchanged.
                char[] separator = new char[2];
                for (int index = 0; index < 2; index++) {
                    int ch = "> ".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[index] = (char) ch;
                }
                // Example: preName "Ann" and push content "hi" give "Ann", then the two-character
                // separator, then "hi".
                return builder.append(new String(separator)).append(message.getPushContent()).toString();
            }

            // P2P sessions, and groups with enablePushNick off, get the push content alone.
            return message.getPushContent();
        } else {
            // Reached only when push content is empty; a customization that returns empty text
            // falls through to the message's own content below.
            MessageNotifierCustomization customization = SdkContext.getOptions().messageNotifierCustomization;
            if (customization != null) {
                CharSequence text = null;
                if (customization instanceof MessageNotifierCustomizationCompat) {// 兼容旧的接口
                    text = ((MessageNotifierCustomizationCompat) customization).makeNotifyContentChars(preName,
                            message);
                } else {
                    text = customization.makeNotifyContent(preName, message);
                }
                if (!TextUtils.isEmpty(text)) {
                    return text;
                }
            }
        }

        // Text messages, and any message with non-empty content, show that content; unlike the
        // push-content branch, the group prefix here does not check enablePushNick.
        if (message.getMsgType() == MsgTypeEnum.text || !TextUtils.isEmpty(message.getContent())) {
            if (sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM || sessionType == SessionTypeEnum.QChat) {
                StringBuilder builder = BooleanAppender.newBuilder(preName);
                char[] separator = new char[2];
                for (int index = 0; index < 2; index++) {
                    int ch = "> ".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[index] = (char) ch;
                }
                return builder.append(new String(separator)).append(message.getContent()).toString();
            } else {
                return message.getContent();
            }
        }

        // Remaining messages have no usable content and get a localized placeholder formatted with
        // preName, e.g. an image from "Ann" uses status_bar_image_message with "Ann" as its
        // argument.
        switch (message.getMsgType()) {
        case image:
            return String.format(getStrings().status_bar_image_message, preName);
        case audio:
            return String.format(getStrings().status_bar_audio_message, preName);
        case video:
            return String.format(getStrings().status_bar_video_message, preName);
        case file:
            return String.format(getStrings().status_bar_file_message, preName);
        case location:
            return String.format(getStrings().status_bar_location_message, preName);
        case notification:
            return String.format(getStrings().status_bar_notification_message, preName);
        case custom:
            return String.format(getStrings().status_bar_custom_message, preName);
        case avchat:
            return String.format(getStrings().status_bar_avchat_message, preName);
        case tip:
            return String.format(getStrings().status_bar_tip_message, preName);
        case nrtc_netcall:
            // Net calls use the type's own send tip, without the sender name.
            return MsgTypeEnum.nrtc_netcall.getSendMessageTip();
        default:
            // Any type not listed above falls back to the unsupported-message string.
            return String.format(getStrings().status_bar_unsupported_message, preName);
        }
    }

    /**
     * 获取应用名称
     */
    public String getAppLabel() {
        String appLabel;
        // A labelRes of 0 means the label is not a string resource, so it is read through
        // PackageManager instead.
        if (context.getApplicationInfo().labelRes == 0) {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai;
            try {
                // A NameNotFoundException leaves ai null and selects the fallback below.
                ai = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            } catch (final PackageManager.NameNotFoundException ex) {
                ai = null;
            }
            final CharSequence label;
            if (ai != null) {
                label = pm.getApplicationLabel(ai);
            } else {
                // The fallback is built from a zero-length array, so the loop never runs and the
                // label has no characters.
                char[] emptyChars = new char[0];
                for (int index = 0; index < 0; index++) {
                    int ch = "".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    emptyChars[index] = (char) ch;
                }
                label = new String(emptyChars);
            }
            appLabel = (String) label;
        } else {
            // With a label resource the string is resolved through the context's resources.
            appLabel = context.getString(context.getApplicationInfo().labelRes);
        }

        return appLabel;
    }

    /**
     * 获取Notification Category
     */
    public String getCategory(IMMessage message) {
        MessageNotifierCustomization customization = SdkContext.getOptions().messageNotifierCustomization;
        // Without a configured customization there is no category and null is returned;
        // StatusBarNotifier passes the result to setSubText.
        return customization != null ? customization.makeCategory(message) : null;
    }

    public NimStrings getStrings() {
        return SdkContext.getStrings();
    }

    public String toJson(List<IMMessage> messages) {
        JSONArray jsonArray = new JSONArray();
        // An empty input yields the serialized empty array.
        if (CollectionUtils.isEmpty(messages)) {
            return jsonArray.toString();
        }

        for (IMMessage message : messages) {
            // Null entries are skipped, so the array can be shorter than the list.
            if (message == null) {
                continue;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // Each object holds the uuid, session id, numeric session type value and time,
                // under keys read through ReviewConfig.decodeString; putOpt leaves out a key whose
                // value is null.
                jsonObject.putOpt(ReviewConfig.decodeString("yymh"), message.getUuid());
                jsonObject.putOpt(ReviewConfig.decodeString("wiwwmsrMh"), message.getSessionId());
                jsonObject.putOpt(ReviewConfig.decodeString("wiwwmsrX}ti"), message.getSessionType().getValue());
                jsonObject.putOpt(ReviewConfig.decodeString("xmqi"), message.getTime());
                jsonArray.put(jsonObject);
            } catch (Throwable e) {
                LogFacade.verboseLog(ReviewConfig.decodeString("RsxmjmgexmsrWx}pi"), ReviewConfig.decodeString("kixWiwwmsrI|xve ivvsv"), e);
            }
        }

        return jsonArray.toString();
    }
}
