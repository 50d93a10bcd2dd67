/*
 * Merges batches of changed recent contacts into the list held by RecentContactsManager. Each
 * incoming contact, unless it is the current user or a customer seat, replaces any entry with the
 * same id and session type and is appended at the end. When GarveFenHelper.isInterviewee() is
 * true, the contact's latest message is looked up by uuid first. If that message carries a
 * matching remote-extension value, the P2P unread count is cleared before the append. After the
 * batch, the shared list and the pending list go to kg_2.aHC.
 */
package app.chat.recent

import app.activity.ActivityState
import logging.Logger
import app.offline.GarveFenHelper
import app.share.util.ShareUtil
import app.strings.StringTable.ReviewConfig
import app.user.UserRepository
import unnamed.TextHelper
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import java.io.Serializable

class RecentContactsListObserver : Observer<List<RecentContact>>, Serializable {

    override fun onEvent(eventData: List<RecentContact>?) {
        // A null batch makes this cast throw.
        val recentList = eventData as List<RecentContact>
        Logger.info(ReviewConfig.decodeString("vigirxGsrxegx"), "${ReviewConfig.decodeString("vigirxGsrxegx ")}${recentList.size}")

        val currentUid = UserRepository.getUid()

        for (recentContact in recentList) {
            if (ActivityState.isCustomerSeat(recentContact.contactId) || currentUid == recentContact.contactId) {
                continue
            }

            // getContacts returns the same shared instance each time, so removal and append mutate
            // the manager's list directly.
            val contactsList = RecentContactsManager.getContacts()
            // Removing before appending keeps one entry per id and session type; an updated
            // contact moves to the end, and no sorting happens here.
            RecentContactsManager.removeContact(contactsList, recentContact)

            if (!GarveFenHelper.isInterviewee()) {
                contactsList.add(recentContact)
                continue
            }

            var targetMessage: IMMessage? = null
            val msgService = RecentContactsManager.getMsgService()
            // When the service is null or the query yields null, msgMap stays null and
            // targetMessage stays null.
            val msgList = msgService?.queryMessageListByUuidBlock(
                ShareUtil.newArrayListFromArray(arrayOf(recentContact.recentMessageId))
            )
            val msgMap = if (msgService != null && msgList != null) {
                msgList.associateBy { it.uuid }
            } else null

            if (msgMap != null) {
                targetMessage = msgMap[recentContact.recentMessageId]
            }

            // Without a found message, control skips the unread handling and the contact is
            // appended at the end of the loop body.
            if (targetMessage != null) {
                var remoteExt: Any? = if (targetMessage.remoteExtension != null) {
                    TextHelper.lookupKey(decodeChars("womtcwsvx"), targetMessage.remoteExtension)
                } else null

                // The first key equal to "1" leads straight to clearing unread; otherwise the
                // second key must equal "AI", or the contact is appended with its unread count
                // untouched.
                if (remoteExt != "1") {
                    remoteExt = if (targetMessage.remoteExtension != null) {
                        TextHelper.lookupKey(decodeChars("qwkcpefip"), targetMessage.remoteExtension)
                    } else null

                    if (remoteExt != "AI") {
                        contactsList.add(recentContact)
                        continue
                    }
                }

                RecentContactsManager.getMsgService()?.clearUnreadCount(
                    recentContact.contactId,
                    SessionTypeEnum.P2P
                )
            }

            // Every contact not skipped at the top is appended exactly once, either here or in one
            // of the earlier continue branches.
            contactsList.add(recentContact)
        }

        kotlin.jvm.internal.kg_2.aHC(
            RecentContactsManager.getContacts(),
            RecentContactsManager.getPendingContacts()
        )
    }
}

// Reverses the rotation applied to printable ASCII characters of an obfuscated text.
private fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33..127 are shifted back by 37 modulo 94 into 33..126; for example '!' (33)
        // gives -4, then 90, then 123. Other characters pass through unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var rotated = code % 94
            if (rotated < 0) {
                rotated += 94
            }
            code = rotated + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
