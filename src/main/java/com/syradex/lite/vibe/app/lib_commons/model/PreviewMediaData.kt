/*
 * Describes one media item to preview; only width and height can change after construction.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import java.io.Serializable

class PreviewMediaData(
    val mediaName: String,
    val mediaType: String,
    val mediaUrl: String = "",
    val coverUrl: String = "",
    val itemId: String = "",
    var width: Int = 0,
    var height: Int = 0,
) : Serializable
