// Part of the stand-in for the IM SDK's status bar notifiers (the SDK is not served in a usable
// version): the ALL fold style, one notification for every message; with messages of several
// sessions pending, it is titled with the app's name.
package com.netease.nimlib.notification;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public class AllNotifier extends FoldNotifier {
    private static final int NOTIFICATION_ID = 0x4E494D;

    public AllNotifier(Context context) {
        super(context);
    }

    @Override
    int notificationId(IMMessage message) {
        return NOTIFICATION_ID;
    }

    @Override
    public String getTitle(IMMessage msg, int unreadCounter, Map<String, IMMessage> idMessageMap, String defaultTitle, boolean titleOnlyShowAppName) {
        if (idMessageMap != null && idMessageMap.size() > 1) {
            return getAppLabel();
        }
        return super.getTitle(msg, unreadCounter, idMessageMap, defaultTitle, titleOnlyShowAppName);
    }
}
