/*
 * Holds a nullable list of RankItem entries plus AvatarDisplayInfo for slfAnchor and targetAnchor.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class AnchorLinkList (
    @SerializedName("list")
    val list: List<RankItem>? = null,
    @SerializedName("slf_anchor")
    val slfAnchor: AvatarDisplayInfo? = null,
    @SerializedName("target_anchor")
    val targetAnchor: AvatarDisplayInfo? = null,
)
