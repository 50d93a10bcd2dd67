/*
 * Sets an ActionItem's icon from host.isSpeakerOn and marks the item new only while
 * FeatureFlags.rankFlag is disabled.
 */
package app.live.ui4

import app.flags2.FeatureFlags
import app.live.model2.ActionItem
import com.syradex.lite.vibe.app.R

class InputFragment(private val host: LiveToolboxFragment) : (ActionItem) -> Unit {
    override fun invoke(item: ActionItem) {
        val iconRes = if (host.isSpeakerOn) {
            R.mipmap.mka
        } else {
            R.mipmap.mk5
        }
        item.resId = iconRes

        val isBeautyEnabled = FeatureFlags.rankFlag.isEnabled()
        item.isNew = !isBeautyEnabled
    }
}
