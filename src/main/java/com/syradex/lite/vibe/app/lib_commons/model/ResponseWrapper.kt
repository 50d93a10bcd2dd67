/*
 * Pairs a result with a success flag and a message.
 */
package com.syradex.lite.vibe.app.lib_commons.model

data class ResponseWrapper<out T>(
    val data: T,
    val isSuccess: Boolean,
    val msg: String
)
