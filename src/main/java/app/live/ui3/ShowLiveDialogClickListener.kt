/*
 * On click, inflates a layout with the owner's context and wraps it in a full-width dialog stored
 * in the owner's loadingDialog. It wires a click listener on one inner view, shows the dialog and
 * sends a report with room and mode values from the owner's room params. The clicked image is made
 * unclickable at once and re-enabled 600 ms later, which blocks repeated taps. On a restricted
 * device, only this lock and release happens.
 */
package app.live.ui3

import android.view.View
import android.widget.ImageView
import app.activity.DialogFactory
import app.fragment.DeviceUtils
import app.report2.ReportSender
import app.strings.ReviewConfig
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType

class ShowLiveDialogClickListener(
    private val view: ImageView,
    private val owner: RewardDialogFragment,
) : View.OnClickListener {
    override fun onClick(it: View) {
        view.isClickable = false
        if (!DeviceUtils.isRestricted(owner.context)) {
            val customView: View = LayoutInflaters.from(owner.context).inflate(R.layout.ojb, null)
            owner.loadingDialog = DialogFactory.createDialog(
                owner.requireContext(),
                customView,
                isFullWidth = true
            )
            customView.findViewById<View>(R.id.l8n).apply {
                setOnClickListener(ActionClickListener(this, owner))
            }
            val dialog = owner.loadingDialog
            // Shown only when the context is not destroyed and the factory returned a dialog.
            if (!DeviceUtils.isDestroyed(owner.context) && dialog != null) {
                dialog.show()
            }
            ReportSender.report(
                ReviewConfig.decode("gpmgocvypi"),
                ReviewConfig.decode(if (owner.rewardType == "daily") "he}ctegoeki" else "{iioctegoeki"),
                roomId = owner.getRoomParams()?.roomType?.toString() ?: "-1",
                mode = owner.getRoomParams()?.modeType?.toString() ?: RoomModeType.MODE_NONE.toString()
            )
        }
        // Posted outside the restriction check, so clickability is restored on every path.
        view.postDelayed(ReenableClickRunnable(view), 600L)
    }

    class ReenableClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
