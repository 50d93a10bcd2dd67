package app.evnotor

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import logging.Logger
import app.compose.ComposeLambda
import app.compose.ComposeLambdaContent
import app.strings.ReviewConfig
import unnamed.StringHelper
import app.di.EventReporter
import app.ui5.BaseBottomDialog

class AuditPopupFragment : BaseBottomDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // -2 is WRAP_CONTENT in both directions, so the view sizes to its content.
        composeView.setLayoutParams(ViewGroup.LayoutParams(-2, -2))
        // Wall-clock creation time in milliseconds, later passed on as the audit's showTime.
        val duration = System.currentTimeMillis()
        val g1 = AuditPopupContent(view = composeView, time = duration, fragment = this)
        val marker = ComposeLambda.marker
        composeView.setContent(ComposeLambdaContent(-1741830779, g1, true))
        return composeView
    }

    override fun setupView() {
        val value = StringHelper.sendPair("wls{", Logger.instance, ReviewConfig.decodeString("WytivEhqmrEyhmxRsxmj}Hmepsk"), "wls{")
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("vizmi{ctstyt"))
        tracker.putParam(ReviewConfig.decodeString("x}ti"), value)
        EventReporter.report(tracker, false, 3)
        // The back key cannot close the dialog.
        setCancelable(false)
    }

    /**
     * Touches outside the dialog do not close it either.
     */
    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    companion object {
        const val VERSION = 0
    }
}
