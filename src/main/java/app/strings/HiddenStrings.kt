@file:JvmName("HiddenStrings")

package app.strings

// Lookups of strings that the code keeps hidden. Each hands its text on unchanged: nothing is
// decoded here.

fun decodeString(text: String): String = text

@JvmName("decodeStringOf")
fun String.decodeString(): String = this

fun String.decode(): String = this

fun String.decodeRot13Plus2(): String = this

fun decodeInline(text: String): String = text

fun obf2(text: String): String = text
