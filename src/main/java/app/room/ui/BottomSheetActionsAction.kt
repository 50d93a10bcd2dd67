/*
 * Click handler that branches on whether the tab fragment's room is followed. For a followed room
 * it opens a bottom list sheet with two actions, each holding the fragment and the sheet, plus a
 * close callback. For any other room, including one whose room info is null, it launches the room
 * pay dialog with the room id, a fixed entrance value, the guest flag and two mode numbers, and
 * then dismisses the fragment.
 */
package app.room.ui

import android.view.View
import app.activity.AppResources
import app.fragment.DeviceUtils
import app.live.model2.EntranceType as ReferrerClientHolder
import app.livedata.SafeLiveData
import app.ui.dialog3.BottomListDialogFragment
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.dialog.BottomListAction

class BottomSheetActionsAction(private val viewModel: RoomTabFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (viewModel.roomInfo?.isFollowed == true) {
            // The sheet opens only when isActivityValid returns false and the fragment is neither
            // detached nor being removed; otherwise the click does nothing.
            if (!DeviceUtils.isActivityValid(viewModel.activity) && !viewModel.isDetached && !viewModel.isRemoving) {
                val sheetFragment = BottomListDialogFragment.show(
                    viewModel.activity,
                    0.7f
                )
                // show may return null, and in that case no actions or close callback are set.
                if (sheetFragment != null) {
                    sheetFragment.actions = arrayListOf(
                        BottomListAction(
                            AppResources.getStringById(R.string.sh0),
                            SafeLiveData(true),
                            action = LeaveDialogAction(viewModel, sheetFragment)
                        ),
                        BottomListAction(
                            AppResources.getStringById(R.string.sc6),
                            SafeLiveData(true),
                            action = RoomExitDialogAction(viewModel, sheetFragment)
                        )
                    )
                    sheetFragment.onCloseClick = DismissDialogAction(sheetFragment)
                }
            }
        } else {
            // Both providers must hold a Number, or the casts throw before the dialog opens and
            // before the fragment is dismissed.
            RoomPayDialogFragment.RoomPayLauncher.show(
                viewModel.activity,
                viewModel.roomId,
                ReferrerClientHolder.RoomInformation.value(),
                viewModel.isGuest,
                (viewModel.roomModeProvider.value as Number).toInt(),
                (viewModel.modeTypeProvider.value as Number).toInt()
            )
            viewModel.dismiss()
        }
    }
}
