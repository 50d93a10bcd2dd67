/*
 * Only records a tracking event on the fragment when invoked; the event name is stored rotated and
 * restored by decode.
 */
package app.live.ui4

class ResetAction(private val fragment: LiveToolboxFragment) :
    Function0<Unit> {

    override fun invoke() {
        fragment.trackEvent(decode("ksxcmx"))
    }
}

// Reverses the character rotation applied to embedded strings.
private fun decode(encoded: String): String {
    // Same shift-by-four rotation within 33..127 as the other decode helpers.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
