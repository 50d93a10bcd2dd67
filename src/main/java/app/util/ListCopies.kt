package app.util

import com.squareup.wire.internal.immutableCopyOf

/** Read-only copies of message fields, as Wire keeps them. */
object ListCopies {

    /** A read-only copy of [list]; [name] names the field in the error when an item is null. */
    @JvmStatic
    fun <T> copyOf(name: CharArray, list: List<T>): List<T> = immutableCopyOf(String(name), list)

    @JvmStatic
    fun <T> immutableCopy(name: CharArray, list: List<T>): List<T> = copyOf(name, list)
}
