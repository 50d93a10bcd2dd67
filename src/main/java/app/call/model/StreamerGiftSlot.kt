/*
 * Ties a streamer gift to a position index and an integer array.
 */
package app.call.model

import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift

data class StreamerGiftSlot(val index: Int, val intArray: IntArray, val streamerGift: StreamerGift)
