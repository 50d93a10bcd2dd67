/*
 * Receives each new search result list and stores it in the activity's history state. It may show
 * a guide dialog for the first PGC anchor it finds, and it switches between the empty layout and
 * the result recycler. The dialog's two views get debounced click actions, and its dismiss
 * listener shares the same stage object as the join action.
 */
package app.share.ui

import common.DialogFactory
import app.binding2.CardItemBinding2
import app.dialog3.DismissDialogOnClick as DismissDialogAction2
import app.dialog3.GuideDismissListener
import app.dialog3.JoinNewUserRoomAction
import app.image3.ImageLoader
import app.offline.GarveFenHelper
import app.report2.ReportSender
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.search.NewUserInfo
import debounce.setDebouncedClickListener
import extensions.isActivityDestroyed
import extensions.visibleOrGone
import kotlin.jvm.internal.xs

class UserListObserver(
    private val activity: SearchActivity
) : Function1<List<NewUserInfo>, Unit> {

    override fun invoke(users: List<NewUserInfo>) {
        activity.historyState.items = users

        // Shows a dialog for the first PGC anchor in the results
        val pgcAnchor = users.find { it.isPgcAnchor() }
        // The dialog appears only when an anchor exists, its status is non-zero and
        // GarveFenHelper.isInterviewee() is false; otherwise only the visibility switch below
        // runs.
        if (pgcAnchor != null && pgcAnchor.status != 0 && !GarveFenHelper.isInterviewee()) {
            val root = LayoutInflaters.from(activity).inflate(R.layout.op_, null)
            val dialog = DialogFactory.showCenterDialog(activity, root, cornerRadius = 30f)
            val binding = CardItemBinding2.bind(root)
            // Outside touches do not cancel the dialog.
            dialog.setCanceledOnTouchOutside(false)

            binding.rootLayout.visibleOrGone(true)
            binding.captionView.text = pgcAnchor.nickname ?: ""

            val stage = xs()
            ImageLoader.loadWithTransforms(
                activity, binding.iconView, pgcAnchor.avatar ?: "", iconRadius = 16f
            )
            dialog.setOnDismissListener(GuideDismissListener(binding, stage, pgcAnchor))

            val call1 = JoinNewUserRoomAction(pgcAnchor, stage, dialog, activity)
            binding.countView.setDebouncedClickListener(call = call1)

            val dismissAction = DismissDialogAction2(dialog)
            binding.avatarView.setDebouncedClickListener(call = dismissAction)

            // The dialog is built even if the activity is destroyed, but it is shown and reported
            // only while the activity is alive.
            if (!activity.isActivityDestroyed()) {
                dialog.show()
                ReportSender.sentMessage(
                    eventCode = ReviewConfig.decodeString("wls{"),
                    showType = "${pgcAnchor.roomType}",
                    roomId = pgcAnchor.uid ?: ReviewConfig.decodeString("")
                )
            }
        }

        // An empty list shows the empty-state layout in place of the recycler.
        if (users.isEmpty()) {
            ViewUtils.setVisible(activity.binding.layout)
            ViewUtils.setGone(activity.binding.recycler)
        }else {
            ViewUtils.setGone(activity.binding.layout)
            ViewUtils.setVisible(activity.binding.recycler)
        }
    }

}
