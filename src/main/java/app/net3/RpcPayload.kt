package app.net3

import com.syradex.lib.scommon.CompressType

/**
 * A push that arrived on a connection: the message [key] (a type name such as "cproxy.Notify"),
 * the url it was pushed on ([checksum], under which its decryption key is kept), its [data], how
 * that is compressed and the format it is written in ([meta]); its place in the push stream
 * ([offset], by which each hub drops a repeat), and the session and name it was pushed under.
 */
data class RpcPayload(
    val key: String,
    val checksum: String,
    val data: ByteArray,
    val compression: CompressType,
    val meta: PayloadFormat,
    val offset: Long,
    val sessionId: Long?,
    val name: String?,
)
