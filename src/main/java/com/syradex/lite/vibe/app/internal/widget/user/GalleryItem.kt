/*
 * Sealed model of gallery entries: each has an id used for diffing and a nullable url, and only
 * videos carry a media type.
 */
package com.syradex.lite.vibe.app.internal.widget.user

sealed interface GalleryItem {
    val id: String
    val url: String?

    data class VideoItem(
        override val id: String,
        override val url: String?,
        val type: GalleryItemView.MediaType2
    ) : GalleryItem

    data class ImageItem(
        override val id: String,
        override val url: String?
    ) : GalleryItem
}
