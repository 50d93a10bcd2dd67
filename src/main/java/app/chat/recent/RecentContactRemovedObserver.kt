/*
 * Handles deletion events on the shared contact list. It removes the entry with the same id and
 * session type, or clears the whole list when the event is null. It then passes both lists to
 * kg_2.aHC.
 */
package app.chat.recent

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.RecentContact
import java.io.Serializable

class RecentContactRemovedObserver : Observer<RecentContact>, Serializable {
    override fun onEvent(eventData: RecentContact?) {
        val deletedContact = eventData
        val contacts = RecentContactsManager.getContacts()
        if (deletedContact != null) {
            RecentContactsManager.removeContact(contacts, deletedContact)
        } else {
            // A null event is treated as every recent contact being removed.
            contacts.clear()
        }
        kotlin.jvm.internal.kg_2.aHC(contacts, RecentContactsManager.getPendingContacts())
    }
}
