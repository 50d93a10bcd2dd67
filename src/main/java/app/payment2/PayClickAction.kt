/*
 * Opens the coin purchase dialog when a view on the video tab is clicked. A dialog already
 * registered under the tag in the activity's fragment manager is reused. Otherwise a new one is
 * built whose arguments carry the VideoTab event scene, a null string and a new PayExtraInfo. In
 * both cases the transaction is finished with i5(true, true).
 */
package app.payment2

import android.os.Bundle
import android.view.View

import androidx.fragment.app.BackStackRecord

import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene

import app.welvobex.CoinPurchaseDialog2

import app.strings.StringDecoder

import app.fragment.DeviceUtils

class PayClickAction(private val fragment: VideoTabFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val context = fragment.activity
        val eventScene = EventScene.VideoTab
        val payExtra = PayExtraInfo()
        // Stops here when DeviceUtils reports the activity unusable; the `!!` on the next line
        // throws if the activity is null and this check lets it through.
        if (DeviceUtils.isActivityInvalid(context)) return
        val fm = context!!.supportFragmentManager
        val ft = BackStackRecord(fm)
        val existing = fm.findFragmentByTag(StringDecoder.decodeString("ZmhisYrpsgoTe}Hmepsk"))
        // The tag looked up here is the same one passed to doAddOp below, so a dialog added by an
        // earlier click is found again; a fragment under that tag of any other type counts as
        // absent.
        val dialog = if (existing is CoinPurchaseDialog2) existing else null
        if (dialog != null) {
            ft.kJ(dialog)
        } else {
            val instance = CoinPurchaseDialog2()
            val bundle = Bundle()
            bundle.putSerializable(StringDecoder.decodeString("te}cwgiri"), eventScene)
            bundle.putString(StringDecoder.decodeString("te}cxevkixcymh"), null)
            bundle.putParcelable(StringDecoder.decodeString("te}ci|xvecmrjs"), payExtra)
            instance.setArguments(bundle)
            // Container id 0 attaches the dialog to no view container; the final argument is the
            // operation code handed to the transaction.
            ft.doAddOp(0, instance, StringDecoder.decodeString("ZmhisYrpsgoTe}Hmepsk"), 1)
        }
        ft.i5(true, true)
    }
}
