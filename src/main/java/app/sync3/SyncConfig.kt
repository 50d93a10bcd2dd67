package app.sync3

import app.net3.Session

/**
 * The RPC client's settings, handed to RequestClient.configureEndpoints and kept in
 * app.config.GlobalHolder / KeyManager for the interceptors: the server's RSA public key [url]
 * (Base64 DER; each session key is encrypted with it) and that key's id [name], the largest body
 * a call may carry in bytes [ratio] (PayloadSizeGuard), [verbose] logging of pushes, the deadline
 * of a call that names none [timeoutMs], and the signed-in account [state] whose token goes with
 * each call (null while nobody is signed in).
 */
class SyncConfig(
    @JvmField val url: String,
    @JvmField val name: String,
    @JvmField val ratio: Double,
    @JvmField val verbose: Boolean,
    @JvmField val timeoutMs: Long,
) {
    @JvmField
    @Volatile
    var state: Session? = null
}
