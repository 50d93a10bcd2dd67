/*
 * Immutable value carrying an integer status plus an optional file name and message.
 */
package com.syradex.lite.vibe.app.internal.debug

data class FileInfo(val status: Int, val filename: String?, val msg: String?)
