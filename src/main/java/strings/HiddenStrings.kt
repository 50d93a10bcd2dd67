@file:JvmName("HiddenStrings")

package strings

/** Lookup of a string that the code keeps hidden; the text is handed on unchanged. */
fun decodeString(text: String): String = text
