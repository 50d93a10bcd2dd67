/*
 * Passes the given Int and false to RtcManager.muteRemoteAudioStream.
 */
package app.live.ui5

import app.config8.RtcManager

internal object MuteRemoteAudioLambda : (Int) -> Unit {
    override fun invoke(arg: Int) {
        RtcManager.muteRemoteAudioStream(arg, false)
    }
}
