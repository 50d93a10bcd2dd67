/*
 * Builds the panel's MusicListAdapter with two lambdas. The first supplies the room mode type,
 * falling back to MODE_NONE's value when there are no room params. The second routes list events
 * by type code: 1 starts the given song, 2 acts as a play-button click, 3 sets the track count to
 * the index, and 4 checks a song with MusicCheckTask. Any other code is ignored.
 */
package app.live.ui4

import app.home.gamelist.MusicListAdapter
import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType

class PlayerStateFactory(private val panel: MusicPanel) : () -> MusicListAdapter {
    override fun invoke(): MusicListAdapter {
        return MusicListAdapter(panel.activity, {
            panel.roomParams?.modeType ?: RoomModeType.MODE_NONE.value
        }, { type: Int, music: MusicInfo?, index: Int ->
            when (type) {
                1 -> music?.let { panel.startMusic(it) }
                2 -> panel.onPlayButtonClick()
                3 -> panel.setTrackCount(index)
                4 -> {
                    // If the list is already empty, loading is shown and playback is paused before
                    // the check starts.
                    if (panel.adapter.musicList.isEmpty()) {
                        panel.setLoading(true)
                        panel.pauseMusic()
                    }
                    if (music != null) {
                        qOz.gK.fg(aNI.al_2.nu(panel.activity), app.utils.Q5.fg, null, MusicCheckTask(music, panel, null), 2)
                    }
                }
            }
        })
    }
}
