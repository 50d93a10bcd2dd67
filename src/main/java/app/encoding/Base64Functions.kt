@file:JvmName("Base64Functions")

package app.encoding

import android.util.Base64

/** The UTF-8 bytes of the text in Base64, on one line. */
fun base64EncodeString(text: String): String =
    Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/** These bytes in Base64, on one line. */
fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)
