/*
 * Pairs an integer row type with an optional UserInfo. Helpers classify the user's room type and
 * decide whether a row accepts taps, based on the type constants.
 */
package com.syradex.lite.vibe.app.lib_commons.model.followtab

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

class FollowItemInfo(
    var type: Int = TYPE_NORMAL, var userInfo: UserInfo? = null
) {
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_MAY_LIKE_TITLE = 1
        const val TYPE_MAY_LIKE = 2
        const val TYPE_EMPTY = 4
        const val TYPE_LOADING = 5
    }

    // Room types: 0 = show, 1 = game, 2 = party
    fun isShowLive() = userInfo?.getRoomType() == 0
    fun isGameLive() = userInfo?.getRoomType() == 1
    fun isPartyLive() = userInfo?.getRoomType() == 2
    /**
     * Of the named constants, only TYPE_NORMAL and TYPE_MAY_LIKE pass; an unlisted value such as 3
     * also passes.
     */
    fun canClick() = type != TYPE_MAY_LIKE_TITLE && type != TYPE_LOADING && type != TYPE_EMPTY
}
