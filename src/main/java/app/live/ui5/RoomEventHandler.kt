/*
 * A three-argument callback that routes room events for the given LiveAudioController by their
 * integer type. Type 0 posts a DetachRunnable to the controller's main handler. Type 5 copies the
 * room's mic list onto the controller's room info, then acts on the change type of the list's
 * change event. Each change type either sets the owner, takes the mic, resets state, or calls
 * muteRemoteAudio for the changed uid. Any other event type does nothing.
 */
package app.live.ui5

import androidx.appcompat.widget.N1_2
import app.common.isSameUser
import app.chat.info.RoomState
import app.dispatch3.DetachRunnable
import app.event.RoomEvent
import logging.Logger
import app.number.LongParser
import app.strings.StringTable
import app.user.UserRepository
import kotlin.jvm.internal.Lambda

class RoomEventHandler(val roomController: LiveAudioController) : Lambda<Unit>(3), Function3<Int, RoomEvent, RoomState?, Unit> {
    override fun invoke(eventType: Int, event: RoomEvent, room: RoomState?) {
        when (eventType) {
            0 -> {
                // The work is posted to mainHandler rather than run inline, so it runs later on
                // that handler's thread, with code 5, the event and the controller.
                roomController.mainHandler.post(DetachRunnable(5, event, roomController))
            }
            5 -> {
                // A null room does nothing at all for type 5, and the controller's micList is left
                // as it was.
                room?.let { state ->
                    val micList = state.micRepo
                    // If micRepo or its micList is null, the controller's micList becomes null.
                    // Otherwise it gets a fresh mutable copy.
                    roomController.roomState?.roomInfo?.micList = micList?.micList?.toMutableList()
                    val changeType = micList?.changeEvent?.changeType
                    // If there is no change type, only the micList update above takes effect.
                    if (changeType != null) {
                        // Change types are matched by hash first, then by value
                        when (changeType.hashCode()) {
                            97295 -> {
                                // A matching hash alone is not enough. The string must also be
                                // equal, so a different string that has the same hash falls
                                // through and nothing is done.
                                if (changeType == StringTable.decode("fer")) {
                                    Logger.AppLogger.d(StringTable.decode("|lw1KpsfepPmziGsrxvsppiv"), StringTable.decode("vigimzi ferA") + micList)
                                    val changeUid2 = micList?.changeEvent?.changeUid
                                    // setOwner(true) is called only when the changed uid is the
                                    // current user. A change for any other user is only logged.
                                    if (UserRepository.isSameUser(changeUid2)) {
                                        roomController.setOwner(true)
                                    }
                                }
                            }
                            3291718 -> {
                                // Rebuild the expected value from its shifted form
                                val chars = CharArray(4)
                                // The expected text is rebuilt with the same shift as the
                                // permission name in MicUsersHandler: codes 33..127 move back by
                                // 4, and those below 37 wrap up to the top of the range.
                                for (index in 0 until 4) {
                                    var code = "omgo"[index].code
                                    if (code <= 127 && code >= 33) {
                                        code -= 37
                                        var shifted = code % 94
                                        if (shifted < 0) {
                                            shifted += 94
                                        }
                                        code = shifted + 33
                                    }
                                    chars[index] = code.toChar()
                                }
                                // resetState runs only when N1_2.fg returns true for the rebuilt
                                // chars and changeType. Note that it does not look at the changed
                                // uid.
                                if (N1_2.fg(chars, changeType)) {
                                    roomController.resetState()
                                }
                            }
                            3552391 -> {
                                // Rebuild the expected value from its shifted form
                                val chars = CharArray(4)
                                for (index in 0 until 4) {
                                    var code = "xeoi"[index].code
                                    if (code <= 127 && code >= 33) {
                                        code -= 37
                                        var shifted = code % 94
                                        if (shifted < 0) {
                                            shifted += 94
                                        }
                                        code = shifted + 33
                                    }
                                    chars[index] = code.toChar()
                                }
                                if (N1_2.fg(chars, changeType)) {
                                    val changeUid4 = micList?.changeEvent?.changeUid
                                    // A null or empty uid is skipped before LongParser.parse is
                                    // called, so no mute call is made.
                                    if (!changeUid4.isNullOrEmpty()) {
                                        // This branch passes false to muteRemoteAudio; the
                                        // five-character branch below passes true.
                                        LiveAudioController.muteRemoteAudio(LongParser.parse(changeUid4).toInt(), false)
                                    }
                                }
                            }
                            102846135 -> {
                                // Rebuild the expected value from its shifted form
                                val chars = CharArray(5)
                                for (index in 0 until 5) {
                                    var code = "piezi"[index].code
                                    if (code <= 127 && code >= 33) {
                                        code -= 37
                                        var shifted = code % 94
                                        if (shifted < 0) {
                                            shifted += 94
                                        }
                                        code = shifted + 33
                                    }
                                    chars[index] = code.toChar()
                                }
                                if (N1_2.fg(chars, changeType)) {
                                    val changeUid3 = micList?.changeEvent?.changeUid
                                    if (!changeUid3.isNullOrEmpty()) {
                                        // Long.toInt keeps only the low 32 bits. A uid above
                                        // Int.MAX_VALUE therefore reaches muteRemoteAudio as a
                                        // different, possibly negative, Int.
                                        LiveAudioController.muteRemoteAudio(LongParser.parse(changeUid3).toInt(), true)
                                    }
                                }
                            }
                            1082600804 -> {
                                if (changeType == StringTable.decode("vigsziv")) {
                                    Logger.AppLogger.d(StringTable.decode("|lw1KpsfepPmziGsrxvsppiv"), StringTable.decode("vigimzi vigszivA") + micList)
                                    val changeUid = micList?.changeEvent?.changeUid
                                    // takeOrLeaveMic(true) is called only when the changed uid is
                                    // the current user. A change for any other user is only
                                    // logged.
                                    if (UserRepository.isSameUser(changeUid)) {
                                        roomController.takeOrLeaveMic(true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
