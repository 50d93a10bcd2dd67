/*
 * Confirm callback with the same steps as CancelRequestDialogAction but a different encoded second
 * argument. Success goes to ShowResultDialogAction and failure to DismissDialogAction2. If the
 * fragment is still attached, it shows the fragment's dialog and runs unfollowRoom as a flow on
 * the view model's scope with the DEFAULT dispatcher.
 */
package app.room.ui

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import app.live.api.LiveApi
import app.net5.GsonFactory
import app.ui6.DialogHelper
import app.util.AppUtils
import app.utils.Coroutines

class MuteConfirmAction(private val host: RoomTabFragment) : (Dialog) -> Unit {
    override fun invoke(_c: Dialog) {
        // Stops before showing any dialog when the fragment is detached or being removed.
        if (host.isDetached || host.isRemoving) return
        host.dialogInstance?.show()
        val viewModel = host.viewModel
        val liveApi = GsonFactory.getInstance(LiveApi::class.java, true, true)
        val flow =
            AppUtils.wrapFlow(liveApi.unfollowRoom(host.roomId, decodeShifted("qiqfiv")))
        // Tied to viewModelScope, so clearing the view model cancels the request.
        flow.collectInScope(viewModel.viewModelScope, Coroutines.CoroutineDispatchers.DEFAULT)
        flow.dataEvent.observe(null, ShowResultDialogAction(host))
        flow.errorEvent.observe(null, DismissDialogAction2(host))
        // The flow is also passed to DialogHelper.dismissCallback after both handlers are
        // attached.
        DialogHelper.dismissCallback(flow)
    }

    // Rotates printable ASCII characters (33..127) within a 94-character range.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Same mapping as the other copies. For example, 127 gives 90 + 33 = 123.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
