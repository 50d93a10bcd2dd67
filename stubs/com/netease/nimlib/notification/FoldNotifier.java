// Part of the stand-in for the IM SDK's status bar notifiers (the SDK is not served in a usable
// version): what the three fold styles share. Each notification it posts is kept with its
// session, so that it can be posted again (action 0, redraw) and be taken away once its
// session is read (action 2, read acknowledgements). The pending intent opens the app's
// notification entrance (or its launcher activity) with the notified messages as JSON.
package com.netease.nimlib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.session.ExtensionCodec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

abstract class FoldNotifier extends BaseNotifier {
    static final String EXTRA_MESSAGES = "nim_notify_messages";

    private final Map<Integer, Posted> posted = new LinkedHashMap<>();
    private int currentId;
    private String currentSession;

    FoldNotifier(Context context) {
        super(context);
    }

    /** The notification id of the message under this fold style. */
    abstract int notificationId(IMMessage message);

    @Override
    public int getMessageCount(IMMessage message) {
        currentId = notificationId(message);
        currentSession = sessionKey(message);
        return currentId;
    }

    /** Shows the unread count on the notification and keeps it for redraws. */
    @Override
    public void applyNotification(Notification notification, int unreadCounter) {
        notification.number = unreadCounter;
        synchronized (posted) {
            posted.put(currentId, new Posted(currentSession, notification));
        }
    }

    @Override
    public void show(NotificationManager notificationManager, NotifyAction action) {
        synchronized (posted) {
            if (action.code == 0) {
                for (Map.Entry<Integer, Posted> entry : posted.entrySet()) {
                    notificationManager.notify(NotificationTagHolder.INSTANCE.getTag(), entry.getKey(), entry.getValue().notification);
                }
            } else if (action.code == 2 && action.acks != null) {
                for (SessionAckInfo ack : action.acks) {
                    String read = ExtensionCodec.buildSessionKey(ack.getSessionId(), ack.getSessionType().getValue());
                    Iterator<Map.Entry<Integer, Posted>> it = posted.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<Integer, Posted> entry = it.next();
                        if (read.equals(entry.getValue().session)) {
                            notificationManager.cancel(NotificationTagHolder.INSTANCE.getTag(), entry.getKey());
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    @Override
    public PendingIntent getPendingIntent(Map<String, IMMessage> idMessageMap) {
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
        Intent intent;
        if (config != null && config.notificationEntrance != null) {
            intent = new Intent(context, config.notificationEntrance);
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                return null;
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_MESSAGES, toJson(new ArrayList<>(idMessageMap.values())));
        return PendingIntent.getActivity(context, currentId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The hidden text when notifications hide content, else the message's own text. */
    @Override
    public CharSequence getNotifyText(IMMessage message, String preName, Map<String, IMMessage> idMessageMap, boolean noDisturbing) {
        return noDisturbing ? getStrings().status_bar_hidden_message_content : getContentText(message, preName);
    }

    @Override
    public String getTitle(IMMessage msg, int unreadCounter, Map<String, IMMessage> idMessageMap, String defaultTitle, boolean titleOnlyShowAppName) {
        return titleOnlyShowAppName ? getAppLabel() : defaultTitle;
    }

    static String sessionKey(IMMessage message) {
        return ExtensionCodec.buildSessionKey(message.getSessionId(), message.getSessionType().getValue());
    }

    private static final class Posted {
        final String session;
        final Notification notification;

        Posted(String session, Notification notification) {
            this.session = session;
            this.notification = notification;
        }
    }
}
