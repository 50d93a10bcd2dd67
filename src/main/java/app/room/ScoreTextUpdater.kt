/*
 * Updates the splash skip button each countdown tick. It shows a label followed by the remaining
 * count and a closing parenthesis. It also records how much of the show time has passed.
 */
package app.room

import app.experience.SplashActivity
import app.proto.splash.SplashScreen

class ScoreTextUpdater(
    private val host: SplashActivity,
    private val room: SplashScreen,
) : Function1<Int, Unit> {

    override fun invoke(countdown: Int) {
        host.skipView.text = "${shiftDecode("Womt,")}$countdown)"
        // The counter is the show time minus the remaining count. For example, a show time of 5
        // with countdown 3 gives 2. Other handlers report this counter as the elapsed time.
        host.counter = room.showTime.toInt() - countdown
    }
}

// Rotates printable ASCII characters back by four positions.
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Brings a negative remainder back into range, so characters below the shift wrap to
            // the top of 33..126.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
