/*
 * Holds a host, a path and an SSL flag as a Parcelable connection address; the scheme text is
 * picked by the flag and rebuilt on each call by the file-private decoded extension. Parcel writes
 * go host, path, flag, and createFromParcel reads them back in that same order.
 */
package com.syradex.lite.vibe.app.repository.network

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.DB

data class HttpUri(private val host: String, private val path: String, private val enableSsl: Boolean) : ConnectionUri() {

    /**
     * Nothing is cached; each call re-runs decoded on the chosen literal.
     */
    override fun getScheme(): String = if (enableSsl) "lxxtw".decoded() else "lxxt".decoded()

    override fun getHost(): String = host

    override fun getPath(): String = path

    override fun toString(): String = super.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(host)
            writeString(path)
            // The flag travels as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (enableSsl) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<HttpUri> {

        override fun createFromParcel(parcel: Parcel): HttpUri = parcel.run {
            // Named arguments are evaluated left to right, so the reads match the write order; a
            // null string makes !! throw.
            HttpUri(host = readString()!!, path = readString()!!, enableSsl = readInt() != 0)
        }

        override fun newArray(size: Int): Array<HttpUri?> {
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
        // Characters outside 33..127, such as space, are copied unchanged.
        if (charAt <= 127 && charAt >= 33) {
            var shifted = DB.hW(charAt, 33, 4, 94)
            // A negative result is raised once by 94, the width of the 33..126 range, before 33 is
            // added back.
            if (shifted < 0) {
                shifted += 94
            }
            charAt = shifted + 33
        }
        chars[i] = charAt.toChar()
    }
    return String(chars)
}
