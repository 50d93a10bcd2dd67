/*
 * Wraps a user's room entry for a live wall list and reports which of three item types it is,
 * through the getItemType override from AppEntry.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import dpw.eI as AppEntry

public class LiveWallItemInfo(
    public var isCmsBanner: Boolean = false,
    public var userInfo: UserInfo = UserInfo()
) :AppEntry {
    public var tagWidth: Int = 0
    public var operationPos: OperationPos? = null


    public fun isGameLive(): Boolean {
        // Room type 1 counts as game and 2 as party; any other value counts as neither.
        return userInfo.getRoomType() == 1
    }

    public fun isPartyLive(): Boolean {
        return userInfo.getRoomType() == 2
    }

    override fun getItemType(): Int {
        // The checks run in priority order, so an item with operationPos set is an operation slot
        // even when isCmsBanner is also true.
        return if (operationPos != null) {  // 运营位
            TYPE_OPERATION_POS
        } else if (isCmsBanner) { // CmsBanner
            TYPE_CMS_BANNER
        } else { // 普通的直播间
            TYPE_NORMAL
        }
    }

    public companion object {
        public const val TYPE_NORMAL = 0
        public const val TYPE_CMS_BANNER = 1
        public const val TYPE_OPERATION_POS = 2

    }
}
