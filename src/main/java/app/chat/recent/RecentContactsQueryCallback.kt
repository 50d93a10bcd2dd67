/*
 * Completes the suspended fetchRecentContacts call. When the SDK returns a list, it replaces the
 * shared contact list with the entries that are neither the current user nor a customer seat. It
 * then passes that list and the pending list to kg_2.aHC. The caller is resumed afterwards in
 * every case.
 */
package app.chat.recent

import app.activity.ActivityState
import logging.Logger
import app.strings.StringTable.ReviewConfig
import app.user.UserRepository
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RecentContactsQueryCallback(
    private val continuation: Continuation<List<RecentContact>?>
) : RequestCallbackWrapper<List<RecentContact>>() {

    /**
     * The exception is only logged; a failure arrives as a null result and leaves the shared list
     * unchanged.
     */
    override fun onResult(callbackCode: Int, result: List<RecentContact>?, exception: Throwable?) {
        val recentContacts = result
        Logger.info(
            ReviewConfig.decodeString("VigirxGsrxegxGegli"),
            "${ReviewConfig.decodeString("sr kix ri{ vigirxGsrxegx ")}${recentContacts?.size}${ReviewConfig.decodeString("  ")}$exception"
        )
        if (recentContacts != null) {
            val filteredContacts = ArrayList<RecentContact>()
            val currentUid = UserRepository.getUid()
            for (recentContact in recentContacts) {
                if (recentContact.contactId != currentUid && !ActivityState.isCustomerSeat(recentContact.contactId)) {
                    filteredContacts.add(recentContact)
                }
            }
            val contactsList = RecentContactsManager.getContacts()
            // Clearing before addAll makes the query result replace the list rather than merge
            // with entries the observers added.
            contactsList.clear()
            contactsList.addAll(filteredContacts)
            kotlin.jvm.internal.kg_2.aHC(contactsList, RecentContactsManager.getPendingContacts())
        }
        // Resumes with the raw, unfiltered result, so callers may still see the current user and
        // customer seats.
        continuation.resume(recentContacts)
    }
}
