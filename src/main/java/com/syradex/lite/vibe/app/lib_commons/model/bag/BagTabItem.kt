/*
 * Describes one bag tab by icon id, string id and type, with the allowed type values kept as
 * constants in the companion object.
 */
package com.syradex.lite.vibe.app.lib_commons.model.bag

import androidx.appcompat.view.menu.al_2
import strings.StringDecoder
import unnamed.StringHelper

data class BagTabItem(
    val tabIconId: Int,
    val tabStrId: Int,
    val type: String,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("FekXefMxiq,xefMgsrMhA"))
        StringHelper.appendInt(builder, tabIconId, "0 xefWxvMhA")
        StringHelper.appendInt(builder, tabStrId, "0 x}tiA")
        // The builder, type and ')' are handed to al_2.al, and its result is returned as the text
        // form.
        return al_2.al(builder, type, ')')
    }

    /**
     * Fixed strings a tab's type can hold; only the recharge coupon value carries a bag_ prefix.
     */
    companion object{
        const val BAG_TYPE_AVATAR_FRAME="avatar_frame"
        const val BAG_TYPE_CHAT_FRAME="chat_frame"
        const val BAG_TYPE_ROOM_BACKGROUND="room_background"
        const val BAG_TYPE_ENTRY_BANNER="entry_banner"
        const val BAG_TYPE_ENTRY_CAR="entry_car"
        const val BAG_TYPE_RECHARGE_COUPON="bag_recharge_coupon"
        const val BAG_TYPE_PROFILE_FRAME="profile_frame"
    }
}
