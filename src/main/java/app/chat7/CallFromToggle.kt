package app.chat7

// Sets the call source; a non-zero type also starts the call.
class CallFromToggle(private val chatFragment: ChatFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a Number; a fraction is truncated, so 0.5 becomes 0 and only sets the source.
        val type = (p1 as Number).toInt()

        if (type == 0) {
            chatFragment.apply {
                setCallFrom()
            }
        } else {
            chatFragment.apply {
                // The source is set first in both branches, so it is already in place when
                // onRoomCallStart starts the call.
                setCallFrom()
                // Shifts each printable character to build the call source.
                val chars = CharArray(17)
                for (index in 0 until 17) {
                    var code = "mrtyxcteripcgpmgo"[index].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var wrapped = code % 94
                        if (wrapped < 0) {
                            wrapped += 94
                        }
                        code = wrapped + 33
                    }
                    chars[index] = code.toChar()
                }
                onRoomCallStart(String(chars))
            }
        }
    }
}
