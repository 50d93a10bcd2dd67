/*
 * Fills an OverlayConfig with four resource strings and two button callbacks for a two-button
 * dialog. Each callback builds an action label with EventLabels.compose from the current PageInfo
 * and sends it as the single property of an analytics event through EventReporter. It then hands
 * the dialog held in the shared Ref to its own action. The Ref is read only when a button fires,
 * not when invoke runs, so it may be filled after configuration.
 */
package app.dialog2

import android.app.Dialog
import EventLabels
import analytics.AnalyticsTracker as AnalyticsEvent
import app.account2.DismissDialogAction
import app.account2.UsedAccountDialogAction
import androidx.activity.ComponentActivity
import app.overlay3.OverlayConfig
import unnamed.StringHelper
import com.syradex.lite.vibe.app.R
import kotlin.jvm.internal.Ref
import app.di.EventReporter
import tracking.PageInfo

/**
 * As a function type, an instance can be passed directly wherever an OverlayConfig setup lambda is
 * expected.
 */
class BlockReportDialogConfigurator(
    private val context: ComponentActivity,
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val onBlock: DismissDialogAction,
    private val onReport: UsedAccountDialogAction
) : (OverlayConfig) -> Unit {

    override fun invoke(config: OverlayConfig) {
        config.title = context.getString(R.string.mzd)
        config.message = context.getString(R.string.mz8)
        config.buttonText = context.getString(R.string.mz5)
        config.secondaryText = context.getString(R.string.mza)

        // Confirm reports first, then passes the dialog to onBlock; if the Ref is still null, the
        // event is still sent but onBlock is skipped.
        config.onConfirm = {
            val action = EventLabels.compose(
                "vitsvxTivqerirxp}HipixiHmepskGsrwmhivEkemrGpmgo",
                PageInfo.current,
                StringHelper.decode("HipixiEggsyrxVitsvxiv"),
                "gsrwmhivcekemr"
            )
            val event = AnalyticsEvent(StringHelper.decode("hipixiceggsyrxctivqerirxp}chipixi"))
            event.put(StringHelper.decode("izirxcegxmsr"), action)
            EventReporter.report(event)
            dialog.element?.let(onBlock)
        }

        // Cancel follows the same order and reuses confirm's event name, but with a different
        // composed label and onReport as the handler.
        config.onCancel = {
            val action = EventLabels.compose(
                "vitsvxTivqerirxp}HipixiHmepskHipixiGpmgo",
                PageInfo.current,
                StringHelper.decode("HipixiEggsyrxVitsvxiv"),
                "tivqerirxp}chiegxmzexi"
            )
            val event = AnalyticsEvent(StringHelper.decode("hipixiceggsyrxctivqerirxp}chipixi"))
            event.put(StringHelper.decode("izirxcegxmsr"), action)
            EventReporter.report(event)
            dialog.element?.let(onReport)
        }
    }
}
