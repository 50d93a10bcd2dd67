/*
 * Checks RTC engine volume reports against the current mic list. For each reporting uid that holds
 * no seat it posts an event, plus an extra one when that uid is the local user.
 */
package app.live.room4

import app.live.model.StatusEvent
import app.room.LogUtils
import app.strings.StringDecoder
import app.user.UserRepository
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import eventbus.EventBus
import io.agora.rtc2.IRtcEngineEventHandler.AudioVolumeInfo

class SpeakerVolumeHandler(volumeInfos: ArrayList<AudioVolumeInfo>) : (List<LiveMicUserInfo>?) -> Unit {
    val volumeInfos: List<AudioVolumeInfo> = volumeInfos

    override fun invoke(micList: List<LiveMicUserInfo>?) {
        volumeInfos.forEach { volumeInfo ->
            val speaker = micList?.find { it.uid == volumeInfo.uid.toString() }
            if (speaker == null) {
                // A speaker reported by the engine that no longer holds a mic seat
                LogUtils.logInt(
                    StringBuilder().append(StringDecoder.decode("omgo syx rs qmg wiex wtieoiv ymhA")),
                    volumeInfo.uid,
                    StringDecoder.decode("|lw1KpsfepPmziGsrxvsppiv")
                )
                EventBus.postEvent(StatusEvent(77837, volumeInfo.uid))
                if (volumeInfo.uid == UserRepository.getUidInt()) {
                    EventBus.postEvent(StatusEvent(77826, null))
                }
            }
        }
    }
}
