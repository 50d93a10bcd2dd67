/*
 * Shows a floating card tied to a LiveRoomInfoCmd. On a throttled click it reports the anchor id
 * and a key/GameRoomInfo pair to onGameFloatAnimClick. data is set by the caller, and the click
 * does nothing while it is null.
 */
package com.syradex.lite.vibe.app.live.view

import android.content.Context
import android.util.AttributeSet
import app.live.cmd.LiveRoomInfoCmd
import com.syradex.lib.images.layoutInflater
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import app.databinding2.TextItemBinding8
import app.live.model2.GameRoomInfo
import app.live.model2.NamedValue
import app.user.UserRepository
import common.setThrottledClickListener

class GameWonFloatAnimView(context: Context, attrs: AttributeSet?): FrameLayoutWrapper(context, attrs) {
    val binding = TextItemBinding8.inflate(context.layoutInflater, this, true)
    var onGameFloatAnimClick: ((anchorId: String, data: NamedValue<*>) -> Unit)? = null
    var data: LiveRoomInfoCmd? = null
    init {
        // Fires only when data and its anchor uid are both non-null and either the room type is 2
        // or the user is neither a party agency leader nor a party anchor. For example, with room
        // type 1 and isPartyAnchorUser true, nothing is sent.
        setThrottledClickListener(binding.root) {
            data?.let {
                val anchorId = it.getAnchorUid() ?: return@setThrottledClickListener
                if(it.getRoomType() == 2 ||
                    !(UserRepository.isPartyAgencyLeader() || UserRepository.isPartyAnchorUser())) {
                    onGameFloatAnimClick?.let { callback ->
                        // Shifts each character in the 33..127 range by 37 modulo 94
                        val encoded = "jvsqckeqicjpsex"
                        // The key is rebuilt on every click by mapping exactly 15 characters.
                        // Characters outside 33..127 are copied unchanged.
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
                        // The payload pairs the key with a GameRoomInfo built from the anchor id,
                        // the live id and the fixed value 12.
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
