// Part of the stand-in for the IM SDK's status bar notifiers (the SDK is not served in a usable
// version): the EXPAND fold style, one notification per message.
package com.netease.nimlib.notification;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ExpandNotifier extends FoldNotifier {
    public ExpandNotifier(Context context) {
        super(context);
    }

    @Override
    int notificationId(IMMessage message) {
        return message.getUuid().hashCode();
    }
}
