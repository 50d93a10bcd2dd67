/*
 * Holds one row of a party list, where the view type is whatever was stored in type. isPartyType
 * selects the user-backed row kinds.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import dpw.eI as AppEntry

class TelsaRenItemInfo(
    var type: Int = TYPE_NORMAL,
    var userInfo: UserInfo? = null
) : AppEntry {

    var tagWidth : Int = 0 //party每个标签View的宽度

    override fun getItemType(): Int = type

    /**
     * Banner, empty and title rows return false.
     */
    fun isPartyType(): Boolean = type == TYPE_NORMAL || type == TYPE_MAY_LIKE

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_CMS_BANNER = 1
        const val TYPE_EMPTY = 2
        const val TYPE_MAY_LIKE = 3
        const val TYPE_MAY_LIKE_TITLE = 4
    }
}
