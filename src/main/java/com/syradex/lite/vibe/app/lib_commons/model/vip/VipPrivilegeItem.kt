/*
 * Describes one VIP privilege through integer IDs for its image, title, description, tab icon and
 * tab text.
 */
package com.syradex.lite.vibe.app.lib_commons.model.vip

import app.strings.ReviewConfig
import java.io.Serializable

data class VipPrivilegeItem(
    val imgId: Int,
    val titleStrId: Int,
    val desStrId: Int,
    val tabIconId: Int,
    val tabStrId: Int,
) : Serializable {
    /**
     * Body properties stay out of the generated equals, hashCode and toString.
     */
    var anchorAvatarUrl: String = ReviewConfig.decode("")
    var anchorNickname: String = ReviewConfig.decode("")
}
