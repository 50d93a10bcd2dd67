/*
 * Holds one content item read by Gson, with string getters that turn a stored null into an empty
 * string. toPreviewMediaData builds a PreviewMediaData from the first attachment, and the
 * attachment type decides which URL becomes the main media URL. The companion constants hold the
 * values that the fields are compared with.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

class ContentData : Serializable {

    @SerializedName("item_id")
    var itemId: String? = null
        get() = field ?: ""

    var uid: String? = null
        get() = field ?: ""

    var tag: String? = null

    var visibility: Int = 0

    var isSelect: Boolean = false

    var isFooter: Boolean = false

    var isLocal: Boolean = false

    @SerializedName("attachment_type")
    var attachmentType: String? = null
        get() = field ?: ""

    @SerializedName("is_online")
    var isOnline: String? = null
        get() = field ?: ""

    @SerializedName("review_status")
    var reviewStatus: String? = null
        get() = field ?: ""

    var attachment: ArrayList<ContentAttach>? = null

    fun toPreviewMediaData(): PreviewMediaData {
        // A non-null attachment list must hold at least one element, because get(0) on an empty
        // list throws. A null list leaves attachObj null, so every attachment argument falls back
        // to an empty string or 0.
        val attachObj = attachment?.get(0)

        return when {
            attachmentType == CONTENT_TYPE_PICTURE -> {
                PreviewMediaData(
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString("tmgxyvi"),
                    attachObj?.imgBigUrl ?: "",
                    attachObj?.imgBigUrl ?: "",
                    itemId ?: "",
                    attachObj?.width ?: 0,
                    attachObj?.height ?: 0
                )
            }
            attachmentType == CONTENT_TYPE_VIDEO -> {
                // A non-empty hls wins; for example, hls = "" with url set gives url.
                val videoUrl = if (!attachObj?.hls.isNullOrEmpty()) {
                    attachObj?.hls
                } else {
                    attachObj?.url
                }
                PreviewMediaData(
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString("zmhis"),
                    videoUrl ?: "",
                    attachObj?.imgBigUrl ?: "",
                    itemId ?: "",
                    attachObj?.width ?: 0,
                    attachObj?.height ?: 0
                )
            }
            else -> {
                // Any other type, including the empty string the getter returns for null, gets the
                // same arguments as the picture branch.
                PreviewMediaData(
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString("tmgxyvi"),
                    attachObj?.imgBigUrl ?: "",
                    attachObj?.imgBigUrl ?: "",
                    itemId ?: "",
                    attachObj?.width ?: 0,
                    attachObj?.height ?: 0
                )
            }
        }
    }

    /**
     * Lowercasing makes the check case-insensitive, so "Popular" matches; a null tag gives false.
     */
    fun isPopularVideo() = tag?.lowercase(Locale.getDefault()) == "popular"

    companion object {

        const val CONTENT_TYPE_PICTURE = "picture"

        const val CONTENT_TYPE_VIDEO = "video"

        /**
         * Review statuses are strings, so they are compared as text, not as numbers.
         */
        const val REVIEW_STATUS_UNDER_REVIEW = "0"

        const val REVIEW_STATUS_PASS = "1"

        const val REVIEW_STATUS_NOT_PASS = "-1"
    }

}
