package net

import app.model2.DataHandler
import app.model2.NotifyOptions
import app.model3.Options
import app.net3.PayloadFormat

/**
 * The RPC transport (the app's NetworkTransport is registered for it in RalraTia's router map).
 */
interface StorageClient {
    /**
     * Sends one envelope (common parameters [header], control block [body], business message
     * [payload]) over a short connection to [path], with the session token [target].
     */
    suspend fun readBlob(path: String?, target: String?, format: PayloadFormat, header: ByteArray, body: ByteArray, payload: ByteArray?): Blob

    /** Sends one envelope over the long connection at [url]. */
    suspend fun loadItems(url: String?, format: PayloadFormat, body: ByteArray, payload: ByteArray?): NotifyOptions

    /** Sets the handler that receives what the connections deliver. */
    fun addListener(handler: DataHandler)

    /**
     * The answer to a short-connection call: the HTTP status [kind] and its text [label], the
     * response envelope as Base64 text [data], the business message [salt] and the call's timings.
     */
    class Blob(
        @JvmField val kind: Int,
        @JvmField val label: String?,
        @JvmField val data: ByteArray?,
        @JvmField val salt: ByteArray?,
        @JvmField val extras: Options?,
    )
}
