/*
 * Invoked with an anchor and a flag, it shows the summon dialog over the top activity, passing the
 * anchor's uid as a string, and then logs; the flag is not read.
 */
package app.guide

import androidx.fragment.app.FragmentActivity
import app.activity.ActivityTracker2
import logging.Logger
import app.publish.AnchorInfo
import app.text.StringDecoder

object ActivityDialogHandler : (AnchorInfo, Boolean) -> Unit {
    override fun invoke(anchorInfo: AnchorInfo, requestMic: Boolean) {
        val activity = ActivityTracker2.getTopActivity()
        // With no top activity, or one that is not a FragmentActivity, nothing is shown or logged.
        if (activity != null && activity is FragmentActivity) {
            SummonManager.showSummonDialog(activity, false, anchorInfo.anchorUid.toString(), "")
            Logger.info(StringDecoder.decode("|lw1wyqqsr"), StringDecoder.decode("wls{ fipp kmjx"))
        }
    }
}
