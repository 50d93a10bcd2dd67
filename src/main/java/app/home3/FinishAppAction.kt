/*
 * On click, finishes the host activity if there is one, then resolves the follow-call controller
 * from RalraTia and releases it. A missing controller raises IllegalStateException after the
 * activity has already been finished.
 */
package app.home3

import aEW.FormatUtil
import android.view.View
import app.audit.FollowCallController
import app.core3.AppApplication
import com.syradex.lib.ralratia.RalraTia

internal class FinishAppAction(
    val owner: SettleFragment
) : (View) -> Unit {
    override fun invoke(p1: View) {
        owner.activity.let {
            it?.finish()
        }
        val controller = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
            ?: throw IllegalStateException(
                FormatUtil.describeClass("Riih mqtp ", StringBuilder(), FollowCallController::class.java, " mrxivjegi")
            )
        controller.apply {
            val application = AppApplication.instance
            release()
        }
    }
}
