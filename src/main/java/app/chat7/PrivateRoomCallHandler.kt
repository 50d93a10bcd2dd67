package app.chat7

import app.publish.CallScene
import app.core2.TrackingState
import app.fragment.PrefsStore
import app.strings.StringTable

// Stores the private room flag and requests a private room call with the chat user.
class PrivateRoomCallHandler(private val chatFragment: ChatFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a non-null Boolean; anything else throws.
        val isValid = p1 as Boolean
        val key = StringTable.decodeString("tvmzexicgeppchmepskcwls{")
        // The flag is stored before the call request, so it is already saved when the request
        // runs.
        PrefsStore.put(isValid, key)
        TrackingState.instance.paused.set(true)
        val cv = chatFragment.callViewModel
        cv.requestCall(
            chatFragment.userInfo?.uid ?: StringTable.decodeString(""),
            CallScene.PRIVATE_ROOM_CALL_SCENE_IM,
            StringTable.decodeString("jvsqcglex")
        )
    }
}
