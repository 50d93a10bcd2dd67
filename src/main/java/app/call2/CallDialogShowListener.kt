package app.call2

import analytics.AnalyticsTracker
import android.content.DialogInterface
import call.CallInfo
import app.core2.CallRecordApi
import app.di.FlagHelpers
import app.game.FieldFormatter
import app.live.room.LiveRoomBase
import app.live.ui4.CallHandlerFragment
import app.report.reportOnKibana
import app.strings.ReviewConfig
import kotlin.jvm.internal.Ref

class CallDialogShowListener(
    private val callInfo: CallInfo,
    private val startTime: Ref.LongRef,
    private val fragment: LiveRoomBase,
    private val mode: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // the host must be of the type that matches the mode
        when (mode) {
            // Mode 0 requires an IncomingCallPresenter and any other mode a CallHandlerFragment; a
            // mismatch throws ClassCastException before anything is reported.
            0 -> fragment as IncomingCallPresenter
            else -> fragment as CallHandlerFragment
        }
        fragment.let {
            val isV2 = callInfo.callData.newProcess == "v2"
            val extraInfo = callInfo.extraInfo
            val user = callInfo.user
            val callData = callInfo.callData
            // The call is reported here only outside the v2 process; a null newProcess counts as
            // non-v2. Null channel, user or tag ids are sent as empty strings.
            if (!isV2) {
                CallRecordApi.reportCall(
                    callData.channelId ?: "",
                    user.uid ?: "",
                    extraInfo.callTagId ?: ""
                )
            }
            // The shared ref lets the owner of startTime read when the dialog appeared; every show
            // overwrites it.
            startTime.element = System.currentTimeMillis()
            AnalyticsTracker(ReviewConfig.decode("geppcri{ctekicpeyrgl")).apply {
                putParam(ReviewConfig.decode("glexcmh"), callData.channelId)
                putParam(ReviewConfig.decode("xevkixcymh"), user.uid)
                putParam(
                    FieldFormatter.putValue(
                        "xvyi",
                        this,
                        FlagHelpers.putExtraInfo(extraInfo, this, ReviewConfig.decode("geppcxekcmh"), "mwcmrgsqmrk"),
                        "mwctomrk"
                    ),
                    fragment.pkMode.toString()
                )
            }.reportOnKibana()

        }
    }
}
