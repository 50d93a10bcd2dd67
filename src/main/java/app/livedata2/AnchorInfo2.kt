/*
 * Describes a room owner as read from JSON through Gson's SerializedName keys; uid defaults to an
 * empty string, and every other field defaults to null.
 */
package app.livedata2

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem

import java.io.Serializable

data class AnchorInfo2(
    @SerializedName("uid") var uid: String? = "",
    @SerializedName("avatar_frame") var avatarFrame: BagResItem? = null,
    @SerializedName("anchor_type") var anchorType: String? = null,
    @SerializedName("interest_tag") var interestTag: String? = null,
    @SerializedName("anchor_label_icon") var anchorLabelIcon: String? = null
) : Serializable
