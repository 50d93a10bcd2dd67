package app.rpc.client

import app.net3.RpcPayload
import app.notify3.NotifyDispatcher

internal class LookupResultHandler(
    private val onFailure: (String) -> Unit,
    private val onSuccess: (RpcPayload) -> Unit
) : (RpcPayload) -> Unit {

    override fun invoke(it: RpcPayload) {
        val payload = NotifyDispatcher.decompress(it)
        // When decompression yields null, onFailure gets fixed text and onSuccess is skipped, so
        // each call fires exactly one callback.
        if (payload == null) {
            // Undo the character shift applied to the printable ASCII text
            val chars = CharArray(16)
            // The loop bound must equal the string length of 16.
            for (i in 0 until 16) {
                var code = "Higsqtviww ivvsv"[i].code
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
            onFailure(String(chars))
            return
        }
        onSuccess(payload)
    }
}
