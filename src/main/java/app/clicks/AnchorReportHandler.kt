/*
 * Closes the nested dialog, rebuilds a five-character label from a stored string, reports it with
 * the anchor's uid, and then dismisses the profile dialog.
 */
package app.clicks

import app.flags2.Reporter

class AnchorReportHandler(
    private val dialog: AnchorProfileDialog
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        dialog.dialogInstance?.dismiss()
        // Rotate printable ASCII characters to recover the stored text
        val chars = CharArray(5)
        for (i in 0 until 5) {
            var code = "jmvwx"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign, so a code below 37 gives a negative remainder, which
                // is wrapped back into 0..93.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        val decoded = String(chars)
        Reporter.reportSimple(decoded, 0, dialog.anchorInfo?.anchorUid)
        dialog.dismiss()
    }
}
