/*
 * Updates an ActionItem from the host fragment: the icon follows host.isMicOn, and the item is
 * marked new only while FeatureFlags.giftFlag is disabled.
 */
package app.live.ui4

import app.flags2.FeatureFlags
import app.live.model2.ActionItem
import com.syradex.lite.vibe.app.R

class BeautyIconUpdater(private val host: LiveToolboxFragment) : (ActionItem) -> Unit {
    override fun invoke(item: ActionItem) {
        val iconRes = if (host.isMicOn) {
            R.mipmap.mix
        } else {
            R.mipmap.mir
        }
        item.resId = iconRes

        val isBeautyEnabled = FeatureFlags.giftFlag.isEnabled()
        item.isNew = !isBeautyEnabled
    }
}
