@file:JvmName("HiddenStrings")

package codec

/** Lookup of a string that the code keeps hidden; the text is handed on unchanged. */
fun String.decode(): String = this
