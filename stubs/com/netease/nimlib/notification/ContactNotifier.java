// Part of the stand-in for the IM SDK's status bar notifiers (the SDK is not served in a usable
// version): the CONTACT fold style, one notification per session (contact or team).
package com.netease.nimlib.notification;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ContactNotifier extends FoldNotifier {
    public ContactNotifier(Context context) {
        super(context);
    }

    @Override
    int notificationId(IMMessage message) {
        return sessionKey(message).hashCode();
    }
}
