/*
 * Supplies the gift fly-animation layout from the presenter's activity, or null when the current
 * layout lacks it.
 */
package app.live.gift

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.widget.GiftFlyLayout

class GiftFlyLayoutGetter(private val presenter: GiftPanelPresenter) : () -> GiftFlyLayout? {
    override fun invoke(): GiftFlyLayout? {
        return presenter.activity.findViewById(R.id.l_3)
    }
}
