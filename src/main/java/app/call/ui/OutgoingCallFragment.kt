/*
 * Outgoing-call counterpart of IncomingCallFragment. onCreateView reports the connecting ring
 * sound for two specific hang codes and sends the same analytics event with a different
 * incoming-flag value. shouldConsume hides the loading view on connect and emits the
 * preview-switch event.
 */
package app.call.ui

import app.strings.ReviewConfig
import app.ringer.RingerReporter
import analytics.AnalyticsTracker
import app.di.FlagHelpers
import com.syradex.lite.vibe.app.R
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import android.view.View

class OutgoingCallFragment : CallDetailFragment() {
    init {
        ReviewConfig.decodeString("ErglsvSyxksmrkGeppGsqtsrirx")
    }

    override fun onCreateView() {
        super.onCreateView()
        // The sound is reported only for hang codes 4130 and 4132. A null viewModel makes both
        // comparisons false, so no sound is reported.
        if (viewModel?.hangCode == 4130 || viewModel?.hangCode == 4132) {
            RingerReporter.reportRingerSound(callRecord?.phoneNumber, AVChatSoundPlayer.RingerTypeEnum.CONNECTING)
        }
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("fijsvicgsrrigxcgeppcgsqtsrirx"))
        tracker.putParam(ReviewConfig.decodeString("glexcmh"), callRecord?.phoneNumber)
        tracker.putParam(ReviewConfig.decodeString("geppcxekcmh"), callRecord?.extraInfo?.callTagId)
        // This is the only tracker parameter that differs from IncomingCallFragment, and unlike
        // there, no foreground flag is sent.
        tracker.putParam(ReviewConfig.decodeString("mwcmrgsqmrk"), ReviewConfig.decodeString("jepwi"))
        tracker.putParam(ReviewConfig.decodeString("mwcerglsv"), ReviewConfig.decodeString("xvyi"))

        FlagHelpers.DefaultFlags.applyFlag(tracker, false)
    }

    override fun shouldConsume(tag: String, event: String, data: Any?): Boolean {
        // Every event is logged before filtering; only these two events under the outgoing,
        // before_connect or all tags are consumed.
        logEvent(tag, event, data)
        if (tag == "outgoing" || tag == "before_connect" || tag == "all") {
            if (event == "connectSuccess") {
                loadingView?.setVisibility(View.GONE)
                return true
            } else if (event == "beforeConnectSwitchVideoPreviewView") {
                // The switch event is emitted unconditionally; this class has no showCallHint
                // check.
                notifyEvent(ReviewConfig.decodeString("zmhis"),ReviewConfig.decodeString("w{mxglZmhisTvizmi{Zmi{"),true)
                return true
            }
        }
        return false
    }

    override fun getType(): Int {
        return R.layout.ofm
    }
}
