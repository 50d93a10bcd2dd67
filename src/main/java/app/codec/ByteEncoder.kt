package app.codec

import app.room.query.DownloadDiagnostics

/**
 * Turns binary (protobuf) payloads into text that can travel where only text goes: Base64 on
 * one line.
 */
object ByteEncoder {
    fun encode(bytes: ByteArray): String = DownloadDiagnostics.base64EncodeBytes(bytes)
}

/** This payload as one line of Base64; an empty string for null. */
fun ByteArray?.base64EncodeBytes(): String = DownloadDiagnostics.base64EncodeBytes(this)
