/*
 * Handles a click on a rank guide entry. It records an analytics event that carries the label,
 * then opens the guide's deeplink through a FollowCallController that is resolved at click time.
 * The dialog is dismissed only after the page is opened. If no controller can be resolved, an
 * IllegalStateException is thrown and the dialog stays open.
 */
package app.live.ui3

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import app.audit.FollowCallController
import app.di.FlagHelpers
import app.format.FormatUtil
import unnamed.MediaExtractorFactory
import app.strings.StringUtil
import app.ui5.FullBleedDialog
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.GameRankGuideInfo

internal class RankGuideClickListener(
    private val label: String,
    activity: FragmentActivity,
    private val guideInfo: GameRankGuideInfo,
    private val dialog: FullBleedDialog,
) : Function1<View, Unit> {
    /**
     * The activity is kept only as a Context and is held for as long as this listener lives.
     */
    private val context: Context = activity

    override fun invoke(view: View) {
        val str = decodeKey("gpmgo")
        val tracker = AnalyticsTracker(StringUtil.decode("keqicveromrkctstyt"))
        tracker.putParam(MediaExtractorFactory.appendMessage("izirxcegxmsr", tracker, str, "xeti"), label)
        FlagHelpers.applyFlag(tracker, false, 3)

        val service = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
            ?: throw IllegalStateException(
                FormatUtil.buildMessage("Riih mqtp ", StringBuilder(), FollowCallController::class.java, " mrxivjegi")
                    .toString()
            )
        (service as FollowCallController).openPage(context, guideInfo.deeplink)
        dialog.dismiss()
    }
}
