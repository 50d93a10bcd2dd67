/*
 * Holds a host, a path and an SSL flag as a Parcelable WebSocket address; the flag chooses between
 * two encoded scheme literals, which the file-private decoded extension turns back into text on
 * every getScheme call. The parcel layout is host, path, then the flag as an int, and the creator
 * must read in that order.
 */
package com.syradex.lite.vibe.app.repository.network

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.DB

data class WebSocketUri(private val host: String, private val path: String, private val enableSsl: Boolean) : ConnectionUri() {

    /**
     * The decoded text is not stored, so each call repeats the work.
     */
    override fun getScheme(): String = if (enableSsl) "{ww".decoded() else "{w".decoded()

    override fun getHost(): String = host

    override fun getPath(): String = path

    override fun toString(): String = super.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(host)
            writeString(path)
            // Written as 1 or 0; on read, any non-zero value means SSL is enabled.
            writeInt(if (enableSsl) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WebSocketUri> {

        override fun createFromParcel(parcel: Parcel): WebSocketUri = parcel.run {
            // Arguments run in source order, which keeps host, path and flag aligned with
            // writeToParcel; a null string throws through !!.
            WebSocketUri(host = readString()!!, path = readString()!!, enableSsl = readInt() != 0)
        }

        override fun newArray(size: Int): Array<WebSocketUri?> {
            return arrayOfNulls(size)
        }

    }

}

/**
 * Maps every printable ASCII character through [DB.hW] back into the 33..126 range.
 */
private fun String.decoded(): String {
    val chars = CharArray(length)
    for (i in indices) {
        var charAt = this[i].code
        // Only codes 33..127 are transformed; anything else, including space, passes through as
        // is.
        if (charAt <= 127 && charAt >= 33) {
            var shifted = DB.hW(charAt, 33, 4, 94)
            // One addition of 94, the size of the 33..126 range, lifts a negative result before
            // the 33 offset is restored.
            if (shifted < 0) {
                shifted += 94
            }
            charAt = shifted + 33
        }
        chars[i] = charAt.toChar()
    }
    return String(chars)
}
