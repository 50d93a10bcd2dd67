package giftpanel

import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo

/**
 * What the gift panel is opened with (AppNavigator.showGiftPanel): the container it goes into and
 * the view it anchors to, who the gifts go to (target and mic seat; a micPosition below 0 means no
 * seat), the panel type, the tab to select, and where the panel was opened from.
 */
data class GiftPanelParams(
    val containerId: Int,
    val anchorViewId: Int,
    val source: String? = null,
    val targetId: String? = null,
    val micUser: MicGiftUserInfo? = null,
    val micPosition: Int = -1,
    val panelType: Int = 0,
    val tabTag: String? = null,
    val extraData: String? = null,
    val selectDefaultTab: Boolean = false,
)
