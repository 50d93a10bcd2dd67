/*
 * Reacts to message status changes from the NIM SDK. It finds the recent contact whose latest
 * message id equals the changed message's uuid and copies the new status onto that contact. It
 * then passes the shared contact list and the pending list to kg_2.aHC.
 */
package app.chat.recent

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.Serializable

class MessageStatusObserver : Observer<IMMessage>, Serializable {

    override fun onEvent(eventData: IMMessage?) {
        // The event must be non-null, because the cast throws on null.
        val changedMessage = eventData as IMMessage
        val messageId = changedMessage.uuid

        val contactList = RecentContactsManager.getContacts()
        var foundIndex = -1
        for ((index, contact) in contactList.withIndex()) {
            if (contact.recentMessageId == messageId) {
                foundIndex = index
                break
            }
        }

        // getOrNull(-1) yields null when no contact matched, so an unmatched message changes
        // nothing and nothing is passed on.
        val updatedContact = contactList.getOrNull(foundIndex)
        if (updatedContact != null) {
            updatedContact.setMsgStatus(changedMessage.status)
            kotlin.jvm.internal.kg_2.aHC(
                RecentContactsManager.getContacts(),
                RecentContactsManager.getPendingContacts()
            )
        }
    }
}
