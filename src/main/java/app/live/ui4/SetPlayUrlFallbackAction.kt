/*
 * Sets the host's endReason from the same character sequence that CameraController uses, and then
 * calls trackLiveEnd, so the reason is set before tracking runs.
 */
package app.live.ui4

class SetPlayUrlFallbackAction(private val host: LiveEndController) : () -> Unit {
    override fun invoke() {
        // Shift each printable character back to recover the value
        val chars = CharArray(13)
        for (i in 0 until 13) {
            var ch = "irhcf}cerglsv"[i].code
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
        host.endReason = String(chars)
        host.trackLiveEnd()
    }
}
