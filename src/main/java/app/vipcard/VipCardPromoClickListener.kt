package app.vipcard

import android.view.View
import com.syradex.lite.vibe.app.internal.activity.VipCardActivity
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * Lambda implementation for clicking the promotional text in the VIP card dialog.
 * Opens the VIP card page and closes the dialog.
 */
class VipCardPromoClickListener(val dialog: VipCardDialog) : (View) -> Unit {
    /**
     * dialog.context is read for the navigation before dismiss() runs; the dialog closes after
     * every tap.
     */
    override fun invoke(v: View) {
        // Navigate to VIP card page with promotional event
        VipCardActivity.start(
            dialog.context,
            String(decodeShifted(";")),
            EventScene.VipPROMOTION  // Promotion event scene
        )
        // Close dialog after navigation
        dialog.dismiss()
    }
}

// Shifts printable ASCII characters of an encoded literal back to their plain form
private fun decodeShifted(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code in 33..127) {
            // Codes 33..127 move back four places, wrapping within 94 values: 40 gives 36, 34
            // gives -3+94+33 = 124. Other codes pass through unchanged.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
