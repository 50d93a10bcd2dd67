/*
 * An internal click callback that stops the AVChat sound player, runs the supplied callback, and
 * only then dismisses the dialog, whichever view was clicked.
 */
package app.live.ui3

import android.view.View
import app.ui5.FullBleedDialog
import com.netease.nim.base.common.sound.AVChatSoundPlayer

internal class StopSoundRunDismissAction(
    private val dialog: FullBleedDialog,
    private val callback: () -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        AVChatSoundPlayer.stop()
        callback()
        dialog.dismiss()
    }
}
