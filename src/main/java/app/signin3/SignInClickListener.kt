/*
 * Handles a tap on the sign-in text. If the view model allows signing in, it hides the guide,
 * shows a dialog, builds a checkIn request and sends its result to reward and error handlers.
 * Otherwise it may add the notification permission dialog, and then it dismisses the owner. The
 * tapped view is disabled at once and becomes clickable again 600 ms later.
 */
package app.signin3

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.avatar2.SignInRewardCallback
import logging.LogHelper
import app.api3.UserApi
import app.event2.FlowResourceModel
import app.net5.GsonFactory
import app.result.LiveValue
import app.utils.DB
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignRewardData
import app.response.ServiceLocator
import app.strings.ReviewConfig
import kotlinx.coroutines.CoroutineStart

internal class SignInClickListener(
    private val clickedView: View,
    private val owner: SignInDialogFragment
) : View.OnClickListener {
    /**
     * Runs from the postDelayed at the end of onClick to undo the disabling done at its start.
     */
    private class ClickReenableTask(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }

    override fun onClick(v: View) {
        // Disabled first so that a quick second tap cannot start a second check-in before the
        // first has finished.
        clickedView.isClickable = false
        val vm = owner.viewModel
        // A null view model counts as not allowed and takes the else branch.
        if (vm?.canSignIn() == true) {
            // Hide guide if visible
            owner.guide?.takeIf { it.visibility != View.GONE }?.let { g ->
                if (g.visibility != View.GONE) {
                    // Removal, GONE and the guide callback run only for a guide that is still
                    // visible, so a hidden guide's callback is not invoked again.
                    g.removeFromParent()
                    g.visibility = View.GONE
                    g.callback?.invoke()
                }
            }
            owner.dialogInstance?.show()

            // SignInRewardCallback is registered with a null owner before collection starts in
            // viewModelScope. The reward and error handlers below are bound to the fragment as
            // lifecycle owner.
            owner.viewModel?.let { vm2 ->
                val cli = GsonFactory.getInstance(UserApi::class.java, true, true).checkIn(ServiceLocator.getFormBody())
                val src = FlowResourceModel(cli, LiveValue<SignRewardData?>(null))
                src.dataEvent.observe(null, SignInRewardCallback(vm2))
                src.collectInScope(vm2.viewModelScope, DB.DEFAULT)
                src.dataEvent.observe(owner, RewardHandler(owner))
                src.observeError(owner, ResultDismissHandler(owner))
            }

            // Reported only on the allowed path, once per tap.
            owner.reportSignIn(decodeText("xet"))
        } else {
            // Offer the notification guide before dismissing
            if (!ReviewConfig.checkTertiaryFlag()) {
                val ctx = owner.activity
                if (ctx != null && !ctx.isFinishing && !ctx.isDestroyed) {
                    val granted = NotificationManagerCompat.from(ctx).areNotificationsEnabled()
                    LogHelper.logWithFlag(
                        "wls{Hmepsk mwRsxmjmgexmsrIrefpihA",
                        StringBuilder(),
                        granted,
                        Logger,
                        ReviewConfig.decodeString("RsxmjmgexmsrKymhiHmepsk")
                    )
                    if (!granted) {
                        val fm = ctx.supportFragmentManager
                        val ft = fm.beginTransaction()
                        // An existing fragment under the tag is removed rather than added again,
                        // so a second denied tap takes the dialog away instead of stacking a copy.
                        var d = fm.findFragmentByTag(ReviewConfig.decodeString("RsxmjmgexmsrKymhiHmepsk"))
                        if (d != null) {
                            ft.remove(d)
                        } else {
                            d = NotificationPermissionDialog()
                            ft.add(0, d, ReviewConfig.decodeString("RsxmjmgexmsrKymhiHmepsk"))
                        }
                        // Commits even if the activity has already saved its state; the change may
                        // then be lost on restore.
                        ft.commitAllowingStateLoss()
                        d as? NotificationPermissionDialog
                    }
                }
            }
            // The owner is dismissed whether or not the permission dialog was added.
            owner.dismiss()
        }
        // Posted on every path, so any tap leaves the view clickable again after 600 ms.
        clickedView.postDelayed(ClickReenableTask(clickedView), 600L)
    }
}
