/*
 * Handles the confirm-play click by taking one of two paths. If the selected list is non-empty and
 * the title view is visible, it records an analytics event with the selection count, room type,
 * room type name and room params id, then shows the play icon and merges the selection into the
 * music list. Otherwise it stops the music if the sessionTag permission is already held. If it is
 * not, it shows a cancelable centered dialog whose confirm button is wired to
 * RequestPermissionAction.
 */
package app.live.ui4

import android.view.View
import android.widget.TextView
import app.activity.AppInfo
import app.activity.AppResources
import app.activity.ClickUtils
import common.DialogFactory
import analytics.AnalyticsTracker
import app.di.FlagHelpers
import app.fragment.DeviceUtils
import app.ext.isViewVisible
import app.live.ui3.DismissDialogAction
import app.live.ui3.DismissWithCallbackListener
import app.permission.PermissionRequester
import app.strings.StringTable
import eventparams.TrackerParams
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import unnamed.MediaExtractorFactory as RoomParamsUtils

class ConfirmPlayClickAction(private val panel: MusicPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        // While canPlay is set the whole click is skipped, so the track count below is not reset.
        if (panel.canPlay) return

        // Without a binding there is no title view to check, so the click is ignored.
        val binding = panel.binding ?: return
        // The track count is reset to 0 before either branch runs.
        panel.setTrackCount(0)
        // Despite its name, this is true when the title view is hidden. The merge branch needs it
        // to be false.
        val isListVisible = !binding.titleView.isViewVisible()
        val selectedList = panel.selectedList

        if (selectedList.isNotEmpty() && !isListVisible) {
            val eventValue = StringTable.ReviewConfig.decodeString("gpmgocytpseh")
            val countValue = panel.adapter.selectedItems.size.toString()
            val roomTypeValue = (panel.roomParams?.roomType ?: -1).toString()
            val roomTypeName = panel.roomTypeName
            val paramsValue = panel.roomParams?.let { RoomParamsUtils.roomParamsId(it) } ?: StringTable.ReviewConfig.decodeString("")
            val d = AnalyticsTracker(StringTable.ReviewConfig.decodeString("qywmgcterip"))
            TrackerParams.putPair("izirxcegxmsr", d, eventValue, "qywmgcuyerxmx}", countValue)
            TrackerParams.putPair("vssqcx}ti", d, roomTypeValue, "vspi", roomTypeName)
            d.putParam(StringTable.ReviewConfig.decodeString("qshicx}ti"), paramsValue)
            FlagHelpers.DefaultFlags.applyFlag(d)
            panel.showPlayIcon()
            panel.mergeMusicList(selectedList)
        } else {
            val activity = panel.host
            // The check uses panel.sessionTag as the permission name, which is the same value
            // RequestPermissionAction asks for.
            if (PermissionRequester.hasPermissions(activity, panel.sessionTag)) {
                panel.stopMusic()
            } else {
                val onPermissionGranted = RequestPermissionAction(panel)
                val dialogView = LayoutInflaters.from(activity).inflate(R.layout.oln, null)
                val dialog = DialogFactory.showCenterDialog(activity, dialogView)
                // Tapping outside or pressing back closes the dialog without asking for the
                // permission.
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)

                dialogView.findViewById<TextView>(R.id.i1o).text = AppResources.getFormattedString(R.string.n53, AppInfo.getAppName(activity))
                val cancelBtn = dialogView.findViewById<TextView>(R.id.tvCancel)
                val confirmBtn = dialogView.findViewById<TextView>(R.id.tvConfirm)

                ClickUtils.setThrottledClickListener(cancelBtn, DismissDialogAction(dialog))
                // Only the confirm button is given the permission-request action. Cancel is given
                // just the dialog.
                ClickUtils.setThrottledClickListener(confirmBtn, DismissWithCallbackListener(dialog, onPermissionGranted))

                // The dialog is always built but is only shown while the activity is alive, so it
                // is never shown over a destroyed window.
                if (!DeviceUtils.isActivityDestroyed(activity)) {
                    dialog.show()
                }
            }
        }
    }
}
