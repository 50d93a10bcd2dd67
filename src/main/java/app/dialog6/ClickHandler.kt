/*
 * Sends a share request for the dialog's friendId when the subtitle is tapped, collecting the
 * wrapped flow in the view model's scope on the default dispatcher. Errors go to SlotBinding, a
 * data event runs ToastAction with the dialog, and the wrapper is then handed to
 * DialogHelper.dismissCallback.
 */
package app.dialog6

import android.view.View
import androidx.lifecycle.viewModelScope
import app.bag3.SlotBinding
import app.live.api.LiveApi
import app.net5.GsonFactory
import app.ui6.DialogHelper
import app.util.AppUtils
import app.utils.CoroutineDispatchers

/**
 * Handles clicking the subtitle view: calls the share API with
 * [RoomDialogFragment.friendId] and observes the result.
 */
internal class ClickHandler(
    private val dialogFragment: RoomDialogFragment
) : Function1<View, Unit> {

    override fun invoke(clickedView: View) {
        val viewModel = dialogFragment.viewModel

        val shareApi = GsonFactory.getInstance(LiveApi::class.java, true, true)

        // friendId is the fragment's lazy argument, so it is an empty string when the argument is
        // missing and the request is still sent.
        val friendId = dialogFragment.friendId
        val shareCallFlow = shareApi.shareMsgToRoomMember(friendId, decodeKey("wytivc{mr"))
        val flowWrapper = AppUtils.wrapFlow(shareCallFlow)

        // Both observers are registered on the same wrapper around the collect call; the data
        // observer receives the dialog itself as its first argument.
        flowWrapper.errorEvent.observeError(null, SlotBinding)
        flowWrapper.collectInScope(viewModel.viewModelScope, CoroutineDispatchers.DEFAULT)
        val closeDialog = ToastAction(dialogFragment)
        flowWrapper.dataEvent.observeEvent(dialogFragment, closeDialog)

        DialogHelper.dismissCallback(flowWrapper)
    }
}
