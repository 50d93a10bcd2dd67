/*
 * Callback that takes a load flag and an optional TraderModel and refreshes a PayDialogFragment's
 * trader list. After a successful load it appends the model's traders to the fragment's adapter,
 * redraws the list and sends a trace through ReportSender if the list is non-empty. It then sets
 * the empty-state text and hides the list view when the adapter or its list is missing or empty.
 * The fragment's binding must already exist when this runs.
 */
package app.account3

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.pay.PayDialogFragment
import com.syradex.lite.vibe.app.lib_commons.model.TraderModel
import app.report2.ReportSender
import utils.ResUtils.getStringById
import app.ext.setGone

class TraderListUpdater(val activity: PayDialogFragment) : (Boolean, TraderModel?) -> Unit {
    override fun invoke(
        loaded: Boolean,
        model: TraderModel?
    ) {
        // Traders are appended, not replaced, so repeated successful calls add to the list.
        if (loaded && model != null) {
            activity.traderAdapter?.traders?.addAll(model.list)
            activity.traderAdapter?.notifyDataSetChanged()
            val traders = activity.traderAdapter?.traders
            if (traders != null && traders.isNotEmpty()) {
                // decode the obfuscated trace key
                val keyChars = CharArray(4)
                // Each code from 33 to 126 is moved back 37 places cyclically within that 94-code
                // range. For example, 33 gives -4, which wraps to 90 and becomes 123. Codes
                // outside the range are kept as they are.
                for (i in 0 until 4) {
                    var code = "wls{"[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    keyChars[i] = code.toChar()
                }
                ReportSender.sendOptionalTrace(String(keyChars))
            }
        }
        // A failed load shows one message. A successful load that leaves the list empty shows
        // another. A non-empty list leaves the text unchanged.
        if (!loaded) {
            activity.binding.noTraderText.text = getStringById(R.string.n8y)
        } else {
            val emptyTraders = activity.traderAdapter?.traders
            if (emptyTraders == null || emptyTraders.isEmpty()) {
                activity.binding.noTraderText.text = getStringById(R.string.n98)
            }
        }
        activity.binding.traderListView.setGone(
            activity.traderAdapter?.traders == null || activity.traderAdapter?.traders.isNullOrEmpty()
        )
    }
}
