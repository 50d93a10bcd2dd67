/*
 * Passes the numeric remote uid to the owner's livePusher, with mute flag false.
 */
package app.live.ui4

class RemoteAudioMuteAction(
    val owner: PartyRoomFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The argument must be a Number, or the cast throws.
        val remoteUid = (p1 as Number).toInt()
        owner.livePusher?.muteRemoteAudioStream(remoteUid, false)
    }
}
