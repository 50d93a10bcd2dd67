/*
 * Confirm callback that starts a room request with a fixed encoded second argument. If the
 * fragment is still attached, it shows the fragment's dialog and wraps the unfollowRoom call in a
 * flow. That flow is collected on the view model's scope. Success goes to ResetSettingAction and
 * failure to DismissOnEventAction, and both of them dismiss the same dialog.
 */
package app.room.ui

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import app.live.api.LiveApi
import app.net5.GsonFactory
import app.ui6.DialogHelper
import app.util.AppUtils
import app.utils.Coroutines

class CancelRequestDialogAction(private val host: RoomTabFragment) : (Dialog) -> Unit {
    override fun invoke(_c: Dialog) {
        // A fragment that is detached or being removed gets no dialog and no request.
        if (host.isDetached || host.isRemoving) return
        host.dialogInstance?.show()
        val viewModel = host.viewModel
        val liveApi = GsonFactory.getInstance(LiveApi::class.java, true, true)
        val flow =
            AppUtils.wrapFlow(liveApi.unfollowRoom(host.roomId, decodeShifted("jspps{iv")))
        // Collection runs on the DEFAULT dispatcher in viewModelScope, so it is cancelled when the
        // view model is cleared, not when the dialog closes.
        flow.collectInScope(viewModel.viewModelScope, Coroutines.CoroutineDispatchers.DEFAULT)
        // Handlers are registered after collection starts; both take the fragment so they can
        // reach its dialog and state.
        flow.dataEvent.observe(null, ResetSettingAction(host))
        flow.errorEvent.observe(null, DismissOnEventAction(host))
        DialogHelper.dismissCallback(flow)
    }

    // Rotates printable ASCII characters (33..127) within a 94-character range.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Codes 33..127 become ((c - 37) mod 94) + 33. For example, 65 gives 28 + 33 = 61.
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
