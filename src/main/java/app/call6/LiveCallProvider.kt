/*
 * Payment fragment that builds a coin store panel for a video call, logs a tag and a message that
 * are both assembled character by character from literals, and keeps the panel in the inherited
 * panel field. Panel callbacks are forwarded through notifyEvent.
 */
package app.call6

import androidx.appcompat.widget.DB
import logging.Logger
import app.bootstrap2.CallType
import app.call.card.CoinStoreView
import app.strings.StringTable

class LiveCallProvider : BasePaymentFragment() {

    // Printable characters are shifted back within the printable ASCII range
    private val TAG = run {
        // Characters outside the range 33 to 127 are copied unchanged; only the others are
        // remapped.
        val chars = CharArray(21)
        for (i in 0 until 21) {
            var c = "ZmhisGeppTe}Gsqtsrirx"[i].code
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                // A negative result is wrapped into the range 0 to 93 before the offset of 33 is
                // added back.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        String(chars)
    }

    override fun createPanel(): CoinStoreView {
        // Printable characters are shifted back within the printable ASCII range
        val messageChars = CharArray(10)
        for (i in 0 until 10) {
            var c = "mrmxTe}YM "[i].code
            if (c <= 127 && c >= 33) {
                // Subtract 37, reduce modulo 94, wrap negatives and add 33. For example, a code of
                // 34 becomes -3, wraps to 91 and ends as 124, so every remapped code lands in 33
                // to 126.
                c -= 37
                var shifted = c % 94
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            messageChars[i] = c.toChar()
        }
        Logger.info(TAG, String(messageChars))
        // Built from the call record's contact name and phone number with VIDEO as the call type.
        // The trailing lambda passes whatever the view hands it to notifyEvent.
        val cardView = CoinStoreView(
            callRecord?.contactName,
            rootView6,
            CallType.VIDEO,
            callRecord?.phoneNumber,
            {
                notifyEvent(StringTable.ReviewConfig.decodeString("zmhis"), StringTable.ReviewConfig.decodeString("te}Teki"), it)
                Unit
            }
        ).also {
            // Assigned to panel before returning, so the fragment holds the same instance it hands
            // back. onDataLoaded then forwards the loaded data through notifyEvent under a
            // separate key.
            panel = it
            it.onDataLoaded = {
                notifyEvent(
                    StringTable.ReviewConfig.decodeString("ywiv"),
                    StringTable.ReviewConfig.decodeString("te}TvshygxPmwx"),
                    it
                )
            }
        }
        return cardView
    }

    override val type: Int
        get() = throw NullPointerException()
}
