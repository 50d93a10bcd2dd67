/*
 * When clicked, stops the call sound and emits a StringPair event to the fragment's view model.
 */
package app.live.room3

import android.view.View
import app.call.model.StringPair
import com.netease.nim.base.common.sound.AVChatSoundPlayer

class CallStopClickListener(val fragment: PrivateRoomCallFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        AVChatSoundPlayer.stop()
        val viewModel = fragment.viewModel
        viewModel.emitEvent(StringPair(decodeText("izirxcgeppiicvinigx")))
    }
}
