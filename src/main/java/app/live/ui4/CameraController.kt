/*
 * Builds a reason string from a fixed character sequence, stores it as the host's endReason, and
 * then calls trackLiveEnd, so the reason is already set when tracking runs.
 */
package app.live.ui4

class CameraController(private val host: LiveEndController) : () -> Unit {
    override fun invoke() {
        // Shift each printable character back to recover the value
        val chars = CharArray(13)
        for (i in 0 until 13) {
            var ch = "irhcf}cerglsv"[i].code
            // Only codes 33 to 127 are shifted and wrapped into that range; other characters are
            // copied unchanged.
            if (ch <= 127 && ch >= 33) {
                ch -= 37
                var wrapped = ch % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                ch = wrapped + 33
            }
            chars[i] = ch.toChar()
        }
        val reason = String(chars)
        host.endReason = reason
        host.trackLiveEnd()
    }
}
