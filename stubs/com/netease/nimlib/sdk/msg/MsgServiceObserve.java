// Stand-in for the IM SDK's message observer service (the SDK is not served in a usable version):
// register (true) or unregister (false) observers of messages, notifications and recent contacts.
// Observers may take any supertype of the event, as the app's untyped observers do.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {
    /** Messages received from others, a batch at a time. */
    void observeReceiveMessage(Observer<? super List<IMMessage>> observer, boolean register);

    void observeCustomNotification(Observer<? super CustomNotification> observer, boolean register);

    /** Recent contacts that a sent, received or changed message updated. */
    void observeRecentContact(Observer<? super List<RecentContact>> observer, boolean register);

    void observeRecentContactDeleted(Observer<? super RecentContact> observer, boolean register);

    /** A message whose status or attachment status changed. */
    void observeMsgStatus(Observer<? super IMMessage> observer, boolean register);
}
