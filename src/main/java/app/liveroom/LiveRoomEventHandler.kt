/*
 * Handles ErrorEvent posts on the main thread for a live room. For one event code it binds either
 * remote video or a camera preview described by a LayoutConfig, and for the preview it also
 * switches the camera and toggles local video. Nothing is done while TrackingState is active. The
 * room-info and view-binding overrides are no-ops. The file also holds the package's
 * character-shift helper, which UserJoinListener uses as well.
 */
package app.liveroom

import android.view.View
import androidx.lifecycle.LifecycleOwner as ue
import logging.Logger
import app.config8.LayoutConfig
import app.config8.VideoBinder
import app.config8.RtcManager
import app.core2.TrackingState
import app.live.model.ErrorEvent
import app.live.room.LiveRoomBase
import app.subscription.Subscribe
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode

// Reverses the rotation over the printable ASCII range (33..127) applied to obfuscated text.
internal fun decodeChars(text: String): CharArray {
    // Same mapping as the private copy in VideoViewHelper. It is internal so that other files in
    // this package can call it.
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

@Subscribable
class LiveRoomEventHandler(
    parentView: View,
    lifecycleOwner: ue,
    syncDirection: Boolean
) : LiveRoomBase(parentView, lifecycleOwner, syncDirection) {


    companion object {
        /**
         * Falls back to an empty tag if the class has no simple name. UserJoinListener uses this
         * tag too.
         */
        val logTag : String = LiveRoomEventHandler::class.simpleName ?: ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyVideoEvent(event: ErrorEvent) {
       // Only this code is handled. Other events are ignored, and so is data that is not a
       // LayoutConfig.
       if(event.code == 94208){
           if (TrackingState.getInstance().isActive()){
               Logger.info(logTag, String(decodeChars("eksve stivexmsr0mr gepp")))
               return
           }
           val data = event.data
           if(data is LayoutConfig){
               val config = data
                // Remote video only needs binding. Camera preview also adjusts the camera and
                // local video after binding.
                if(config.url == "remote_video"){
                    VideoBinder.bindVideo(
                        view = config
                    )
                }else  if(config.url == "camera_preview"){
                    var enabled: Boolean = config.enabled
                    if(enabled){
                        // The camera is switched only while the flag is false, and this handler
                        // never clears the flag, so repeated enables do not switch it back.
                        if (!RtcManager.cameraSwitched) {
                            RtcManager.cameraSwitched=true
                            RtcManager.switchCamera()
                        }
                    }
                    VideoBinder.bindVideo(
                        view = config
                    )
                    // The two calls move together: enabled=true turns local video on and unmutes
                    // the stream, and false turns it off and mutes it.
                    RtcManager.enableLocalVideo(enabled)
                    RtcManager.muteLocalVideoStream(!enabled)
                }
           }
       }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    override fun bindView(view: View) {
    }
}
