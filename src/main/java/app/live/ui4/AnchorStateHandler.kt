package app.live.ui4

import app.live.features.PkLiveInfo
import app.flags2.StatsReporter
import strings.StringTable

internal class AnchorStateHandler(
    private val state: LiveVideoController
) : (PkLiveInfo?) -> Unit {
    /**
     * Null updates are ignored. pkMode is set before the pk-info check, so it changes even when
     * no pk info follows.
     */
    override fun invoke(data: PkLiveInfo?) {
        if (data == null) return

        state.pkMode = data.isInteractive

        val pk = data.pkInfo ?: return
        val localToken = pk.selfInfo
        val remoteToken = pk.pkTargetInfo

        // The remote uid is 0 whenever the token, anchor info or uid is missing. That 0 is still
        // recorded and, when active, published.
        val remoteUid = remoteToken?.let { token ->
            val anchor = token.anchorInfo ?: return@let 0
            val uid = anchor.anchorUid ?: return@let 0
            uid.toInt()
        } ?: 0

        val report = StatsReporter
        val statsKey = StringTable.decodeString("viuyiwxToXsoir")
        val stateKey = StringTable.decodeString("mwErglsvToA") + state.pkMode
        report.reportIndexed(remoteUid, statsKey, stateKey)

        // Active: publish the remote uid, render, then relay the two pk tokens and remote room id into
        // the small container. Inactive: stop playback.
        if (state.pkMode) {
            state.viewModel.pkAnchorUid.update(remoteUid.toString())
            LiveVideoController.TAG
            state.bindRemoteVideo(remoteUid)

            val localPkToken = localToken?.pkToken ?: StringTable.decodeString("")
            val roomId = remoteToken?.roomId ?: StringTable.decodeString("")
            val remotePkToken = remoteToken?.pkToken ?: StringTable.decodeString("")
            state.startChannelRelay(localPkToken, roomId, remotePkToken, state.smallVideoContainer!!)
        } else {
            LiveVideoController.TAG
            state.stopPlayback()
        }
    }
}
