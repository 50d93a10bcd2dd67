/*
 * Value holder pairing Gift models with TrackFormat entries, both defaulting to empty lists.
 */
package app.gift3

import unnamed.TrackFormat
import com.syradex.lite.vibe.app.data.model.gift.Gift

data class GiftBundle(
    val gifts: List<Gift> = emptyList(),
    val items: List<TrackFormat> = emptyList()
)
