/*
 * Titled group of operation-position items whose index, unlike the items and title, can change.
 */
package com.syradex.lite.vibe.app.lib_commons.model

data class OperationPos(
    val items: List<OperationPosItem>?,
    val title: String = "",
    var index: Int = 0
)
