// Stand-in for the IM SDK's notification text customization (the SDK is not served in a usable
// version): the app's texts for the status-bar notice of a message.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageNotifierCustomization {
    String makeNotifyContent(String nick, IMMessage message);

    String makeTicker(String nick, IMMessage message);

    String makeRevokeMsgTip(String revokeAccount, IMMessage item);

    /** The notification's category, or null for none. */
    String makeCategory(IMMessage message);
}
