/*
 * Click listener that applies the pending selections in the panel's adapter, reports how many
 * songs were picked, and passes the selected songs on with a SendPlaylistContinuation. If the
 * current song is not among the selection, it is cleared and playback is paused. The visible list
 * is then emptied.
 */
package app.live.ui4

import android.view.View
import app.databinding2.PlayerPanelBinding
import app.report2.ReportSender

class AddSelectedSongsAction(private val binding: PlayerPanelBinding, private val panel: MusicPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        // Does nothing when getSelectedMusic() returns an empty list, so nothing is reported or
        // cleared.
        if (panel.adapter.getSelectedMusic().isNotEmpty()) {
            // Applies each song's pending selection state
            panel.adapter.musicList.map { song ->
                song.isSelect = song.tempSelect
                song
            }
            val songs = panel.adapter.selectedItems
            // Shifts each printable character back to recover the stored text
            ReportSender.sendAlertWithDetails("ehhcqywmg".map { c -> if (c.code in 33..127) ((c.code - 37).mod(94) + 33).toChar() else c }.joinToString(""), songs.size.toString(), (panel.roomParams?.roomType ?: -1).toString(), panel.roomTypeName)

            val current = panel.adapter.currentMusic
            // commonInfo decides the match. For example, if three songs are selected and the
            // current song matches none of them, the current song is dropped.
            if (current != null && songs.none { current.commonInfo(it) }) {
                // Clearing the art tag makes ReportPlayClickAction take its empty-tag branch on
                // the next play click.
                binding.artImage.tag = null
                panel.adapter.currentMusic = null
                panel.pauseMusic()
            }

            panel.showEmptyList()

            qOz.gK.fg(aNI.al_2.nu(panel.host), app.utils.Q5.fg, null, SendPlaylistContinuation(panel, songs, null), 2)
        }
    }
}
