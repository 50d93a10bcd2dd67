/*
 * Handles a tap on a list row. It reads the item at the tapped position from the dialog's
 * plainBinder and picks a branch by comparing the item's name with localized labels. Several
 * branches post an EventMessage code to EventBus and then dismiss the dialog. Two of them first
 * require settings.vibrateEnabled and show a toast instead when it is false. One branch also
 * records an analytics event, and another checks two runtime permissions before it either posts an
 * event or requests them through PermissionManager. Null items and names that match no label do
 * nothing.
 */
package app.pk.ui

import android.content.pm.PackageManager
import android.view.View
import analytics.AnalyticsTracker
import androidx.core.content.ContextCompat
import app.activity.AppResources
import app.activity.ToastUtils
import app.live.model2.ActionItem
import app.live.model2.TaggedValue as EventMessage
import app.permission.PermissionManager
import app.permission.PermissionRequestData
import app.permission.helper.FragmentPermissionHelper
import app.point.PointUtil
import eventparams.TrackerParams
import app.strings.decodeString
import com.syradex.lite.vibe.app.R
import eventbus.EventBus

/**
 * Implementing (View, Int) -> Unit lets an instance be passed straight in as an item-click
 * callback.
 */
class ItemClickAction(private val dialog: ListItemModel) : (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        val dialog = dialog
        val items = dialog.plainBinder.value.items
        // This yields null when items is null; an out-of-range position is not guarded here.
        val actionItem = if (items != null) items[position] as ActionItem? else null
        if (actionItem != null) {
            // Labels are resolved again on every click and compared in order, so if two resources
            // resolve to the same text, only the earlier branch runs.
            when (actionItem.name) {
                AppResources.getStringById(R.string.nup) -> {
                    // This branch does not dismiss, so the sheet stays open.
                    EventBus.postEvent(EventMessage(81940, null))
                }

                AppResources.getStringById(R.string.nre) -> {
                    // settings!! throws when settings is null; when the flag is false, only the
                    // toast appears and the sheet stays open.
                    if (!dialog.settings!!.vibrateEnabled) {
                        ToastUtils.showShortRes(R.string.n2j)
                    } else {
                        // This is the only branch that sends the tapped view as the payload.
                        EventBus.postEvent(EventMessage(81922, view))
                        dialog.dismiss()
                    }
                }

                AppResources.getStringById(R.string.n8o) -> {
                    EventBus.postEvent(EventMessage(81935, null))
                    // The tracker is filled by two putTwoMappings calls and then passed to
                    // PointUtil.applyFlag before the dismiss.
                    val tracker = AnalyticsTracker(decodeString("qywmgcirxvergi"))
                    TrackerParams.putTwoMappings("izirxcegxmsr", tracker, decodeString("wls{"), "vssqcx}ti", decodeString("7"))
                    TrackerParams.putTwoMappings("vspi", tracker, "", "qshicx}ti", "")
                    PointUtil.applyFlag(tracker, false, 3)
                    dialog.dismiss()
                }

                AppResources.getStringById(R.string.nc9) -> {
                    EventBus.postEvent(EventMessage(81937, null))
                    dialog.dismiss()
                }

                AppResources.getStringById(R.string.not) -> {
                    if (!dialog.settings!!.vibrateEnabled) {
                        ToastUtils.showShortRes(R.string.n2j)
                    } else {
                        EventBus.postEvent(EventMessage(81921, null))
                        dialog.dismiss()
                    }
                }

                AppResources.getStringById(R.string.slt) -> {

                    val context = dialog.requireActivity()
                    val requiredPermissions = arrayOf(
                        decodeString("erhvsmh2tivqmwwmsr2GEQIVE"), decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")
                    )
                    // Stops checking as soon as one permission is missing
                    val hasPermissions = requiredPermissions.all {
                        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                    }

                    // Neither outcome dismisses the dialog.
                    if (hasPermissions) {
                        EventBus.postEvent(EventMessage(81939, null))
                    } else {
                        val message = dialog.getString(R.string.nir)
                        val permissions = arrayOf(
                            decodeString("erhvsmh2tivqmwwmsr2GEQIVE"), decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")
                        )
                        // The helper wraps the dialog, and its context supplies the platform OK
                        // and Cancel labels shown with the message.
                        val helper = FragmentPermissionHelper(dialog)
                        val okText = helper.getContext().getString(android.R.string.ok)
                        val cancelText = helper.getContext().getString(android.R.string.cancel)
                        // 5001 is the request code; nothing in this method posts the event after
                        // the request, so the row must be tapped again once permission is granted.
                        PermissionManager.request(
                            PermissionRequestData(helper, permissions, 5001, message, okText, cancelText)
                        )
                    }

                }
            }
        }
    }


}
