/*
 * A callback that takes a new mic user list for the room held by the given LiveAudioController. It
 * stores the list on the room info and logs its size, then walks each entry. For a taken seat that
 * belongs to the current user, it leaves the mic when sound is off, or takes it when a permission
 * check passes. Every taken seat then gets a muteRemoteAudio call with false.
 */
package app.live.ui5

import android.app.Application
import app.common.isSameUser
import app.core3.AppApplication
import logging.Logger
import androidx.core.content.ContextCompat as Permissions
import app.strings.StringTable
import app.user.UserRepository
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import kotlin.jvm.internal.Lambda

class MicUsersHandler(val roomController: LiveAudioController) : Lambda<Unit>(1), Function1<List<LiveMicUserInfo>?, Unit> {
    override fun invoke(micUsers: List<LiveMicUserInfo>?) {
        // A null list sets micList to null. A non-null list is copied by toMutableList, so later
        // changes to micList do not touch the list the caller passed.
        roomController.roomState?.roomInfo?.micList = micUsers?.toMutableList()
        Logger.AppLogger.d(
            StringTable.decode("|lw1KpsfepPmziGsrxvsppiv"),
            StringTable.decode("qmg pmwx ") + roomController.roomState?.roomInfo?.micList?.size
        )
        if (micUsers != null) {
            for (micUser in micUsers) {
                if (micUser.isMicTaken) {
                    val uid = micUser.uid
                    if (UserRepository.isSameUser(uid)) {
                        if (!micUser.isSoundOn) {
                            // The seat is held but its sound is off, so false is passed to
                            // takeOrLeaveMic.
                            roomController.takeOrLeaveMic(false)
                        } else {
                            val application: Application = AppApplication.instance
                            // Rebuild the permission name from its shifted form
                            val chars = CharArray(31)
                            // Each code in 33..127 is moved back by 4 and wrapped into the 94-code
                            // range that starts at 33. For example, code 33 gives 33-37=-4, then
                            // -4%94=-4, then -4+94=90, then 90+33=123, so low codes wrap to the
                            // top. Codes outside that range are copied unchanged.
                            for (index in 0 until 31) {
                                var code = "erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"[index].code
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
                            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the
                            // permission is held. If it is denied, no mic call is made and the
                            // loop goes on to the next entry.
                            if (Permissions.checkSelfPermission(application, String(chars)) == 0) {
                                roomController.takeOrLeaveMic(true)
                            }
                        }
                    }
                    // This runs for every taken seat, whether or not it belongs to the current
                    // user. Seats that are not taken are skipped.
                    LiveAudioController.muteRemoteAudio(micUser.uidAsInt, false)
                }
            }
        }
    }
}
