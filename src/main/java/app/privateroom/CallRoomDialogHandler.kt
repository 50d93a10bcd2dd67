/*
 * Takes a gift action and a count, shows the fragment's loading dialog, then launches a
 * GuessSubmitJob for the room call id in the mic view model's scope.
 */
package app.privateroom

import app.feed.items.GiftAction
import app.guess.GuessSubmitJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CallRoomDialogHandler(private val fragment: PrivateRoomFragment) : (GiftAction, Int) -> Unit {
    override fun invoke(giftAction: GiftAction, count: Int) {
        PrivateRoomFragment.DEFAULT_INDEX3
        fragment.loadingDialog.value?.show()
        // Without a mic view model the loading dialog stays shown and no job starts.
        val vm = fragment.micViewModel ?: return
        vm.viewModelScope.launch(block = GuessSubmitJob(fragment.getPrivateCallInfo()?.roomCallId.orEmpty(), vm, count, giftAction))
    }
}
