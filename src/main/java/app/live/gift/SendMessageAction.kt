/*
 * Serves as a String callback for LiveTabsFragment. In room-close mode it toasts the message;
 * otherwise it opens the room pay dialog.
 */
package app.live.gift

import app.activity.ToastUtils
import app.live.model2.EntranceType as SourceType
import app.room.ui.RoomPayDialogFragment

internal class SendMessageAction(val owner: LiveTabsFragment) : Function1<String, Unit> {
    override fun invoke(message: String) {
        val viewModel = owner.viewModel
        if (viewModel.isRoomCloseMode()) {
            ToastUtils.showShortToast(message)
        } else {
            // In this branch the message is not used; the dialog takes the room title, source,
            // switch state and mode, with -1 as the fallback.
            RoomPayDialogFragment.RoomPayLauncher.show(
                owner.host,
                viewModel.getRoomTitle(), SourceType.Other.value(), viewModel.isSwitchOn(),
                viewModel.modeLiveData.value ?: -1, viewModel.roomMode
            )
        }
    }
}
