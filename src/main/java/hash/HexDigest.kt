@file:JvmName("HexDigest")

package hash

/** These digest bytes as lower-case hex, two digits a byte. */
fun ByteArray.toHexDigest(): String = joinToString("") { "%02x".format(it.toInt() and 0xff) }
