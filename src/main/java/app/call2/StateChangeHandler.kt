/*
 * Acts as a two-argument callback: it logs the Boolean and the set of strings, and only when the
 * Boolean is false it starts PrivateCallCoroutine with both values in the view model owner's
 * lifecycle scope.
 */
package app.call2

import logging.Logger
import app.share.util2.ShareUtils
import app.strings.StringTable.ReviewConfig
import kotlinx.coroutines.launch
import app.utils.Q5

class StateChangeHandler(
    val viewModel: LiveRoomHeaderView
) : (Boolean, Set<String>) -> Unit {

    override fun invoke(isAccepted: Boolean, activeCalls: Set<String>) {
        Logger.info(
            ReviewConfig.decodeString("TvmzexiJmrkivKyiwwmrkKeqiGsrxvsppiv"),
            buildString {
                append(ReviewConfig.decodeString("GlsswiUyiwxmsrHmepsk srHmepskHmwqmww mwWipigxUyiwxmsrGpswiA"))
                append(isAccepted)
                append(ReviewConfig.decodeString("0 epvieh}MhWixA"))
                append(activeCalls)
            }
        )
        // When the flag is true, the log line is the only effect.
        if (!isAccepted) {
            ShareUtils.getLifecycleScope(viewModel.lifecycleOwner).launch(Q5.fg) {
                PrivateCallCoroutine(viewModel, activeCalls)
            }
        }
    }
}
