/*
 * On invoke, posts a TaggedValue with tag 81929 and no value on the event bus, then records a
 * tracking event on the fragment.
 */
package app.live.ui4

import app.live.model2.TaggedValue
import eventbus.EventBus

class RefreshAction(private val fragment: LiveToolboxFragment) :
    Function0<Unit> {

    override fun invoke() {
        EventBus.post(TaggedValue(81929, null))
        fragment.trackEvent(decode("ihmx"))
    }
}

// Reverses the character rotation applied to embedded strings.
private fun decode(encoded: String): String {
    // Shifts each character in 33..127 down by four, wrapping within 94 codes, and leaves the
    // others unchanged.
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
