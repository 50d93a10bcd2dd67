// Stand-in for the IM SDK's mix-push message handler (the SDK is not served in a usable version):
// the app may hand one to MixPushManager.setMessageHandler to take over notification clicks and
// clearing.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {

    /** True when the app handled the click on a push notification with this payload. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    /** True when the app cleared the notifications of this push type itself. */
    boolean cleanMixPushNotifications(int pushType);
}
