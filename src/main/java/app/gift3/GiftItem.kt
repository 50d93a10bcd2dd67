/*
 * Gift entry value type whose gift may be null, with zero count and empty name by default.
 */
package app.gift3

import com.syradex.lite.vibe.app.data.model.gift.Gift

data class GiftItem(val id: Int = 0, val gift: Gift? = null,
    val count: Int = 0,
    val name: String = "")
