/*
 * Carries the outcome of a gift send: status, identifiers, sender, display text and image, plus
 * optional combo details and extra text that defaults to null.
 */
package app.call.model

import com.syradex.lite.vibe.app.lib_commons.model.GiftResultInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift

data class GiftResult(
    val status: GiftResultInfo,
    val uniqueId: String,
    val name: String,
    val giftKind: String,
    val sender: UserInfo,
    val message: String,
    val imageUrl: String?,
    val comboInfo: ComboLuckyGift?,
    val extra: String? = null
)
