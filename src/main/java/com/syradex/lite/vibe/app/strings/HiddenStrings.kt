@file:JvmName("HiddenStrings")

package com.syradex.lite.vibe.app.strings

/** Lookup of a string that the code keeps hidden; the text is handed on unchanged. */
fun String.decoded(): String = this
