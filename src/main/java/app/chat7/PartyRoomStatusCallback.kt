/*
 * Handles a party room status passed in as Any?. A null value does nothing. When UserRepository
 * says the anchor uid is the current user, LiveRoomController is resolved from RalraTia and a live
 * session starts. Otherwise the anchor's room opens, using a UserInfo that carries the uid and
 * live id together with the room type. Both branches build the same channel key and need the
 * fragment attached to an activity.
 */
package app.chat7

import app.audit.LiveRoomController
import app.common.isSameUser
import app.user.UserRepository
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.user.PartyRoomStatusInfo

// Starts a live session when the anchor is the current user, otherwise opens the anchor's room.
class PartyRoomStatusCallback(private val chatFragment: ChatFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The nullable cast plus elvis returns on null. A non-null value of another type throws
        // ClassCastException.
        val info = p1 as PartyRoomStatusInfo? ?: return
        val anchorUid = info.anchorUid
        val isSelf = UserRepository.isSameUser(anchorUid)
        if (isSelf) {
            // The current user is the anchor.
            val liveRoomController = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
                ?: throw IllegalStateException("Riih mqtp ${LiveRoomController::class.java} mrxivjegi")
            // requireActivity throws if the fragment is not attached.
            val activity = chatFragment.requireActivity()
            // Shifts each printable character to build the channel key.
            val chars = CharArray(12)
            for (index in 0 until 12) {
                var code = "jvsqcmqcglex"[index].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[index] = code.toChar()
            }
            val channelProfileKey = String(chars)
            val guest = chatFragment.cachedState.value
            // This is true only when cachedState holds a value whose isUser is true. A null state
            // gives false.
            val liveAssistant = guest?.isUser == true
            liveRoomController.startLiveWithDefaults(activity, channelProfileKey, liveAssistant)
        } else {
            val liveRoomController = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
                ?: throw IllegalStateException("Riih mqtp ${LiveRoomController::class.java} mrxivjegi")
            val activity = chatFragment.requireActivity()
            val userInfo = UserInfo().apply {
                // A missing anchor uid or live id becomes an empty string, so UserInfo never gets
                // null here.
                uid = info.anchorUid ?: ""
                liveId = info.liveId ?: ""
            }
            // Shifts each printable character to build the channel key.
            val chars = CharArray(12)
            for (index in 0 until 12) {
                var code = "jvsqcmqcglex"[index].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[index] = code.toChar()
            }
            // The room type is passed on unchanged from the status info.
            liveRoomController.openRoomWithDefaults(
                activity,
                userInfo,
                String(chars),
                info.roomType,
            )
        }
    }
}
