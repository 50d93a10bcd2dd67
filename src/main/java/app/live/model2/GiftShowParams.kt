package app.live.model2

import android.view.ViewGroup
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * giftInfo, giftIcon, giftUrl and sequence have no defaults and must always be given;
 * count defaults to -1 and comboCount to 1.
 */
data class GiftShowParams(
    val container: ViewGroup? = null,
    val senderName: String = "",
    val receiverName: String = "",
    val roomId: String = "",
    val count: Int = -1,
    val giftInfo: GiftInfo,
    val giftIcon: String,
    val giftUrl: String,
    val sequence: Int,
    val text: String? = null,
    val effectUrl: String? = null,
    val userInfo: UserInfo? = null,
    val targetId: String? = null,
    val duration: Int = 1,
    val extra: String? = null,
    val priority: Int? = null,
    val comboCount: Int = 1
)
