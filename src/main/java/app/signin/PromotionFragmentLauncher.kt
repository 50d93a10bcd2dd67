package app.signin

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.vipcard.VipCardDialog
import com.syradex.lite.vibe.app.lib_commons.model.VipCardPromotion

/**
 * When the received [VipCardPromotion] has a non-empty total list, shows the
 * tagged [VipCardDialog] if it already exists, or adds a new one carrying the
 * promotion in its arguments.
 */
class PromotionFragmentLauncher(val host: SignInFragment) : (VipCardPromotion?) -> Unit {
    override fun invoke(promotion: VipCardPromotion?) {
        val totalList = promotion?.totalList
        // A null promotion or an empty total list shows nothing.
        if (!totalList.isNullOrEmpty()) {
            val activity = host.hostActivity
            // A transaction on a finishing or destroyed activity would fail, so no dialog is shown
            // then.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val fm = activity.supportFragmentManager
                val transaction = fm.beginTransaction()
                // Reusing the tagged fragment keeps repeated promotions from stacking several
                // dialogs.
                var fragment: Fragment? = fm.findFragmentByTag(decodeString("ZmtTvsqsxmsrHmepsk"))
                if (fragment != null) {
                    transaction.show(fragment)
                } else {
                    fragment = VipCardDialog()
                    val bundle = Bundle()
                    // Only a new dialog gets this promotion. An existing dialog is shown with its
                    // earlier arguments.
                    bundle.putParcelable(decodeString("hexe"), promotion)
                    fragment.arguments = bundle
                    transaction.add(fragment, decodeString("ZmtTvsqsxmsrHmepsk"))
                }
                // This avoids an exception after state is saved, but the change may then be lost
                // on restore.
                transaction.commitAllowingStateLoss()
            }
        }
    }
}

/** Shifts each printable ASCII character back by 37 within the 94-character range. */
private fun decodeString(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            c -= 37
            var r = c % 94
            // Codes 33..36 give a negative remainder, which this step wraps back into 0..93.
            if (r < 0) {
                r += 94
            }
            c = r + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
