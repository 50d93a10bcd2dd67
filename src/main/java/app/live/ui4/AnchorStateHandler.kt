package app.live.ui4

import app.live.features.PkLiveInfo
import app.flags2.StatsReporter
import strings.StringTable

internal class AnchorStateHandler(
    private val state: LiveVideoController
) : (PkLiveInfo?) -> Unit {
    /**
     * Null updates are ignored. pkActive is set before the pk-info check, so it changes even when
     * no pk info follows.
     */
    override fun invoke(data: PkLiveInfo?) {
        if (data == null) return

        state.pkActive = data.isInteractive

        val pk = data.pkInfo ?: return
        val localToken = pk.getSelfToken()
        val remoteToken = pk.getPkToken()

        // The remote uid is 0 whenever the token, anchor info or uid is missing. That 0 is still
        // recorded and, when active, published.
        val remoteUid = remoteToken?.let { token ->
            val anchor = token.getAnchorInfo() ?: return@let 0
            val uid = anchor.getAnchorUid() ?: return@let 0
            uid.toInt()
        } ?: 0

        val report = StatsReporter
        val statsKey = StringTable.decodeString("viuyiwxToXsoir")
        val stateKey = StringTable.decodeString("mwErglsvToA") + state.pkActive
        report.record(remoteUid, statsKey, stateKey)

        // Active: publish the remote uid, render, then relay the scores and remote room id into
        // the small container. Inactive: stop playback.
        if (state.pkActive) {
            state.roomViewModel.pkAnchorUid.update(remoteUid.toString())
            LiveVideoController.TAG3
            state.renderFailed(remoteUid)

            val localScore = localToken?.getScore() ?: StringTable.decodeString("")
            val roomId = remoteToken?.getRoomId() ?: StringTable.decodeString("")
            val remoteScore = remoteToken?.getScore() ?: StringTable.decodeString("")
            state.startChannelRelay(localScore, roomId, remoteScore, state.smallVideoContainer)
        } else {
            LiveVideoController.TAG3
            state.stopPlayback()
        }
    }
}
