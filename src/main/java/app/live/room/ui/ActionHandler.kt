/*
 * Dispatches on the first argument only, ignoring the reason: "call" rebuilds a tracking id from a
 * fixed string and hands it to the owner's trackEvent, while "close" marks live calls blocked and
 * asks the owner to refresh.
 */
package app.live.room.ui

class ActionHandler(private val owner: LiveRoomActivity) : (String, String) -> Unit {
    override fun invoke(timer: String, reason: String) {
        when (timer) {
            "call" -> {
                val text = "ywivctvsczmhiscgepp"
                // Shift every printable character back by 37 within the 94-character printable range
                val chars = CharArray(19)
                for (i in 0 until 19) {
                    var code = text[i].code
                    // Codes outside 33..127 are copied unchanged.
                    if (code <= 127 && code >= 33) {
                        var shifted = (code - 37) % 94
                        // Kotlin's % keeps the dividend's sign, so codes 33..36 go negative and
                        // wrap, e.g. 34 gives -3, then 91, then 124.
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                val trackingId = String(chars)
                owner.trackEvent(trackingId)
            }
            "close" -> {
                // Set before the refresh so anything read during it sees true.
                owner.liveCallBlocked = true
                owner.refreshLiveState()
            }
        }
    }
}
