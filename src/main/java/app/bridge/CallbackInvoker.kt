package app.bridge

import app.game3.Logger
import com.syradex.lib.game.model.bridge.CallBackEntity
import strings.StringDecoder

class CallbackInvoker(
    bridge: GameBridge,
    private val callback: ((CallBackEntity) -> Unit)?
) : Function1<Map<String, Any?>?, Unit> {

    override fun invoke(p1: Map<String, Any?>?) {
        val number: Int
        val firstText: String
        val secondText: String
        val timestamp: Long
        val payload: Map<String, Any?>?

        try {
            // Shift every printable character back to restore the key
            val chars = CharArray(4)
            for (i in 0 until 4) {
                var c = "gshi"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            // This is a hard cast. A missing or non-Long value throws, the error is logged and the
            // callback is skipped.
            number = (p1?.get(String(chars)) as Long).toInt()
            // Missing or non-string text fields fall back to defaults instead of failing.
            firstText = p1?.get(StringDecoder.decode("qwk")) as? String ?: StringDecoder.decode("")
            secondText = p1?.get(StringDecoder.decode("keqiMh")) as? String ?: StringDecoder.decode("")
            val rawTs = p1?.get(StringDecoder.decode("xmqiwxeqt"))
            // The timestamp becomes 0 when it is absent or not a Long.
            timestamp = rawTs as? Long ?: 0L
            payload = p1?.get(StringDecoder.decode("hexe")) as? Map<String, Any?>
        } catch (t: Throwable) {
            Logger.e("9a6272b24b8", "668d58a3ef${t.message}", t)
            return
        }

        // Parsing runs even without a callback, so malformed input is still logged.
        val cb = callback ?: return
        try {
            val entity = CallBackEntity(number, firstText, secondText, timestamp, payload)
            // Exceptions from the callback are logged and never propagated.
            cb(entity)
        } catch (t: Throwable) {
            Logger.e("9a6272b24b8", "668d58a3ef${t.message}", t)
        }
    }
}
