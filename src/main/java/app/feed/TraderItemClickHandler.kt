/*
 * Click handler for a trader row that chooses how to reach the trader from the trader's status.
 * Nothing happens when the tag's position is past the list, when the current user is a trader, or
 * when TrackingState is active. A Party trader with a liveId gets a confirm dialog whose confirm
 * runs LiveJoinAction. Every other case launches CoroutineHelper with MatchType.Trader. Each path
 * also sends a trace event with the trader's uid.
 */
package app.feed

import app.binding2.BaseLayoutBinding2
import app.bootstrap2.UserStatus2
import app.report2.ReportSender
import app.util.AppUtils
import app.activity.AppResources
import app.activation.CoroutineHelper
import app.diag.MatchType
import app.strings.ReviewConfig
import app.core2.TrackingState
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties

class TraderItemClickHandler(
    private val view: BaseLayoutBinding2,
    private val owner: TraderListAdapter
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        val traderListAdapter = owner
        val position = view.mainLayout.tag as Int
        traderListAdapter.traders.run position@{
            if (size <= position) {
                return
            }
            val traderInfo = traderListAdapter.traders[position]
            val userStatus = UserProperties.getUserStatus(traderInfo.userStatus)

            // Only an exact true stops the click; a null currentUser or false lets it through.
            if (traderListAdapter.currentUser?.isTrader == true) {
                return
            }

            if (TrackingState.instance.isActive) {
                return
            }

            if (userStatus == UserStatus2.Party) {
                // isNullOrEmpty treats both a null and an empty liveId as absent, so such a Party
                // trader takes the same launch path as other statuses.
                if (traderInfo.liveId.isNullOrEmpty()) {
                    CoroutineHelper.launchWithContext(
                        traderListAdapter.context,
                        traderInfo.uid,
                        MatchType.Trader
                    )

                    // On the launch paths the trace is sent after the launch call.
                    ReportSender.sendOptionalTrace(
                        ReviewConfig.decode("gpmgo"),
                        ReviewConfig.decode("tivwsrep"),
                        traderInfo.uid,
                        8
                    )
                } else {
                    // Here the trace goes out before the dialog is shown, so it is sent whatever
                    // the user then chooses.
                    ReportSender.sendOptionalTrace(
                        ReviewConfig.decode("gpmgo"),
                        ReviewConfig.decode("tevx}"),
                        traderInfo.uid,
                        8
                    )

                    AppUtils.showConfirmDialog(
                        traderListAdapter.context,
                        AppResources.getStringById(R.string.net),
                        onConfirmClick = LiveJoinAction(
                            traderListAdapter,
                            userStatus,
                            traderInfo
                        )
                    )
                }
            } else {
                CoroutineHelper.launchWithContext(
                    traderListAdapter.context,
                    traderInfo.uid, MatchType.Trader
                )

                ReportSender.sendOptionalTrace(
                    ReviewConfig.decode("gpmgo"),
                    ReviewConfig.decode("tivwsrep"),
                    traderInfo.uid,
                    8
                )
            }
        }
    }
}
