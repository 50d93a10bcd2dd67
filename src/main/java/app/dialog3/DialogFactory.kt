/*
 * Builds three kinds of dialog. Each one inflates a layout, passes the view to the DialogUtils
 * center or bottom helpers, wires click listeners and returns the FullBleedDialog. Required views
 * are looked up with !!, so a layout without one of those ids throws at build time. In the reward
 * dialog, a single BooleanRef is shared by the confirm, secondary and dismiss listeners along with
 * the caller's DialogResultCallback.
 */
package app.dialog3

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.activity.ClickUtils
import common.DialogFactory as DialogUtils
import app.feed.ItemClickListener2
import app.home2.ClickDispatcher
import app.home2.ViewClickDispatcher
import app.offline.GarveFenHelper as VipStatus
import app.guide.ResourceHolder
import app.profile.avatar.WebActivity
import app.ui5.FullBleedDialog
import app.ui6.ViewUtils
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import kotlin.jvm.internal.Ref

object DialogFactory {

    @JvmStatic
    fun createCloseableDialog(
        context: Context,
        isHost: Boolean
    ): FullBleedDialog {
        // isHost only chooses which layout to inflate. The close-view id is the same for both
        // layouts.
        val layoutId = if (isHost) R.layout.opu else R.layout.opt
        val dialogView = LayoutInflaters.getInflater(context).inflate(layoutId, null)
        val dialog = DialogUtils.showCenterDialog(context, dialogView)
        dialogView.findViewById<View>(R.id.irg)!!.setOnClickListener(ClickDispatcher(dialog, 2))
        return dialog
    }

    @JvmStatic
    fun createRewardDialog(
        roomId: String,
        context: Context,
        isVisitor: Boolean,
        resultCallback: DialogResultCallback
    ): FullBleedDialog {
        // Visitors get layout opo and everyone else gets opn. Most of the later branches also
        // apply only to visitors.
        val layoutId = if (isVisitor) R.layout.opo else R.layout.opn
        val dialogView = LayoutInflaters.getInflater(context).inflate(layoutId, null)
        val dialog = DialogUtils.showBottomDialog(context, dialogView, true, 24)

        val btnConfirm = dialogView.findViewById<View>(R.id.izk)!!
        val tvDescription = dialogView.findViewById<TextView>(R.id.tvDes)!!
        if (isVisitor) {
            tvDescription.text = ResourceHolder.formatStringById(R.string.nmw, 15, 30)
        }

        // Visitors do not see the confirm button when VipStatus reports an interviewee or when the
        // context is a WebActivity.
        if (isVisitor && (VipStatus.isInterviewee() || context is WebActivity)) {
            btnConfirm.visibility = View.GONE
        }

        // A roomId equal to "from_web_jsb" hides the description for visitors, and hides the
        // recharge view too if the layout has one.
        if (isVisitor && "from_web_jsb" == roomId) {
            ViewUtils.setGone(tvDescription)
            val rechargeView = dialogView.findViewById<View>(R.id.ipl)
            if (rechargeView != null) {
                ViewUtils.setGone(rechargeView)
            }
        }

        // One mutable flag is shared by the confirm, secondary and dismiss listeners, so all three
        // see each other's updates.
        val isConfirmed = Ref.BooleanRef()
        btnConfirm.setOnClickListener(ConfirmClickListener3(isConfirmed, resultCallback, dialog, isVisitor))

        if (isVisitor) {
            dialogView.findViewById<View>(R.id.izn)!!
                .setOnClickListener(ItemClickListener2(isConfirmed, resultCallback, dialog, 1))
        }

        // The close button is optional, so it is null-checked here instead of using !!.
        val closeButton = dialogView.findViewById<View>(R.id.len)
        if (closeButton != null) {
            closeButton.setOnClickListener(DismissClickListener3(closeButton, dialog))
        }

        // The dismiss listener gets the same flag and callback as the buttons.
        dialog.setOnDismissListener(CancelOnDismissListener(isConfirmed, resultCallback))
        return dialog
    }

    @JvmStatic
    fun createCoinDialog(
        context: Context,
        amount: Long,
        label: String,
        onDismiss: () -> Unit
    ): FullBleedDialog {
        val dialogView = LayoutInflaters.getInflater(context)
            .inflate(R.layout.oj6, null)

        dialogView.findViewById<TextView>(R.id.o3b)!!.text = amount.toString()
        val labelView = dialogView.findViewById<TextView>(R.id.o3h)!!
        val iconView = dialogView.findViewById<ImageView>(R.id.fyw)!!
        // The threshold is exclusive: an amount of 74 shows icon mii, and 75 or more shows mif.
        if (amount < 75L) {
            iconView.setImageResource(R.mipmap.mii)
        } else {
            iconView.setImageResource(R.mipmap.mif)
        }
        labelView.setText(label)

        val dialog = DialogUtils.showCenterDialog(context, dialogView)
        // Throttled, so quick repeated taps on o28 do not run the action more than once in a row.
        ClickUtils.setThrottledClickListener(dialogView.findViewById(R.id.o28), ActionAndDismissClick(dialog, onDismiss))
        dialogView.findViewById<View>(R.id.lju)!!.setOnClickListener(ViewClickDispatcher(dialog, 2))
        return dialog
    }
}
