/*
 * On dialog dismissal, notifies listeners through an EmptyProbe event when needed, closes a
 * PayRedirectActivity host, and reports an analytics event describing the dismissed purchase page.
 */
package app.welvobex

import android.content.DialogInterface
import analytics.AnalyticsTracker
import app.experience.PayRedirectActivity
import app.model6.EmptyProbe
import app.strings.StringCodec
import eventbus.AppEventBus as EventDispatcher
import app.di.EventReporter
import eventparams.TrackerParams

class PageDismissListener(private val fragment: CoinPurchaseDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // EmptyProbe is posted only when the dialog was opened with a source page of exactly
        // "vip_page".
        if (fragment.sourcePage == "vip_page") {
            EventDispatcher.post(EmptyProbe())
        }
        if (fragment.activity is PayRedirectActivity){
            fragment.activity?.finish()
        }

        val pagetype = StringCodec.decode("gpswi")
        // The page value reported depends on fromPromotion; the fragment's card type is sent
        // alongside it.
        val page1 = StringCodec.decode(if (fragment.fromPromotion) "qsrxlp}cgevhcviglevki" else "rsvqepcviglevki")
        val cardType = fragment.cardType
        AnalyticsTracker(StringCodec.decode("qsrxlp}cgevhctstyt")).apply {
            TrackerParams.putTwoMappings("izirxcegxmsr", this, pagetype, "jvsq", page1)
            putParam(StringCodec.decode("qsrxlp}cgevhcx}ti"), cardType)
            EventReporter.report(this, false, 3)
        }
    }
}
