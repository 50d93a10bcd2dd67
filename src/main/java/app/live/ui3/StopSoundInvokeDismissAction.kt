/*
 * A click callback that stops the AVChat sound player, runs the supplied callback, then dismisses
 * the dialog. The callback always runs before the dismissal.
 */
package app.live.ui3

import android.view.View
import app.ui5.FullBleedDialog
import com.netease.nim.base.common.sound.AVChatSoundPlayer

class StopSoundInvokeDismissAction(
    private val dialog: FullBleedDialog,
    private val callback: () -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        AVChatSoundPlayer.stop()
        callback()
        dialog.dismiss()
    }
}
