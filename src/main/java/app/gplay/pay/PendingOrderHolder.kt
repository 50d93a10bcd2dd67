/*
 * Holds the TranManager entry and validated order reply for one pending Google Play payment. reset
 * releases that payment's cache entry after the base reset.
 */
package app.gplay.pay

import com.renvero.gptran.googleplay.network.GPTranOdrResponse
import app.core5.Logger
import yap.callback.YapPayCallbackBase
import app.transaction.TranManager

class PendingOrderHolder : YapPayCallbackBase() {

    var tran: TranManager? = null
    var response: GPTranOdrResponse? = null

    /**
     * Finds the entry through the reply's mOdrId, clears its listener so it no longer calls back,
     * and removes it by its own order's mOdrId.
     */
    override fun reset() {
        super.reset()

        val cache = TranManager.cache
        val key = cache[response?.mOdrId]
        key?.let {
            Logger.log(TranManager.logger, shiftText("vipiewi pmwxiriv erh qet"))
            it.listener = null
            cache.remove(it.order?.mOdrId)
        }

        // The size is logged whether or not an entry was found.
        Logger.log(TranManager.logger, shiftText("Qet wm~i> ") + cache.size)
    }

    // Undoes the character shift applied to the literal text.
    private fun shiftText(text: String): String {
        // Applies the same character mapping as the controller's shiftText.
        val chars = CharArray(text.length)
        for (i in text.indices) {
            var code = text[i].code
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
        return String(chars)
    }
}
