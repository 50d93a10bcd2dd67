package app.banner2

import app.avatar2.PrivateRoomViewModel
import app.fragment.PrefsStore
import app.publish.CallScene

/**
 * The price dialog's confirm button on the private-room list: with its box ticked the choice is
 * stored, so the next request skips the dialog, and the call is started.
 */
internal class OnPrivateRoomToggleAction(private val fragment: PrivateRoomListFragment) : (Boolean) -> Unit {
    override fun invoke(remember: Boolean) {
        if (remember) {
            PrefsStore.put(true, PrivateRoomListFragment.directCallKey)
        }
        PrivateRoomViewModel.startCall(
            fragment.viewModel,
            fragment.sourceTag,
            CallScene.PRIVATE_ROOM_CALL_SCENE_PRIVATE_ROOM_LIST
        )
    }
}
