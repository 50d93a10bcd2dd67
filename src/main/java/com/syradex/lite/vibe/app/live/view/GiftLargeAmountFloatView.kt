/*
 * Shows a floating card for a DataBundle whose extra field carries room details. On a throttled
 * click it reports that uid and a key/GameRoomInfo pair to onGiftFloatAnimClick. data is set by
 * the caller, and nothing fires while data or data.extra is null.
 */
package com.syradex.lite.vibe.app.live.view

import android.content.Context
import android.util.AttributeSet
import com.syradex.lib.images.layoutInflater
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import app.databinding2.MediaCardBinding
import app.live.model2.DataBundle
import app.live.model2.GameRoomInfo
import app.live.model2.NamedValue
import app.user.UserRepository
import common.setThrottledClickListener

class GiftLargeAmountFloatView(context: Context, attrs: AttributeSet?): FrameLayoutWrapper(context, attrs) {

    val binding = MediaCardBinding.inflate(context.layoutInflater, this, true)
    var onGiftFloatAnimClick: ((anchorId: String, data: NamedValue<*>)->Unit)? = null
    var data: DataBundle? = null
    init {
        // Fires only when extra and its uid are non-null and either the room type is 2 or the user
        // is neither a party agency leader nor a party anchor. For example, with room type 3 and
        // isPartyAgencyLeader true, the click is dropped.
        setThrottledClickListener(binding.root) {
            data?.extra?.let {
                val anchorId = it.getUid() ?: return@setThrottledClickListener
                if(it.getRoomType() == 2 ||
                    !(UserRepository.isPartyAgencyLeader() || UserRepository.isPartyAnchorUser())) {
                    onGiftFloatAnimClick?.let { callback ->
                        // Shifts each character in the 33..127 range by 37 modulo 94
                        val encoded = "jvsqckmjxcjpsex"
                        // The key is built from a different fixed string than in
                        // GameWonFloatAnimView, so the two cards send different keys. Exactly 15
                        // characters are mapped, and any outside 33..127 stay unchanged.
                        val chars = CharArray(15)
                        for (i in 0 until 15) {
                            var code = encoded[i].code
                            if (code <= 127 && code >= 33) {
                                var shifted = (code - 37) % 94
                                if (shifted < 0) {
                                    shifted += 94
                                }
                                code = shifted + 33
                            }
                            chars[i] = code.toChar()
                        }
                        val key = String(chars)
                        // The uid serves both as the callback's anchor id and as the first
                        // GameRoomInfo field, alongside the live id and the fixed value 12.
                        callback.invoke(
                            anchorId,
                            NamedValue(
                                key,
                                GameRoomInfo(anchorId, it.getLiveId(), 12)
                            )
                        )
                    }
                }

            }

        }
    }
}
