/*
 * Logs one event on PayResultDialog. The event name is rebuilt by shifting each printable
 * character back 37 places and wrapping within the 94 printable codes 33 to 126.
 */
package app.signin3

internal class ShowToastAction(private val host: PayResultDialog) : () -> Unit {
    override fun invoke() {
        // Shift each printable character back by 37 within the printable ASCII range
        val chars = CharArray(5)
        for (i in 0 until 5) {
            var code = "gpswi"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        PayResultDialog.logEvent(String(chars))
    }
}
