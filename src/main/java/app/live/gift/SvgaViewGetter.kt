/*
 * Returns the SVGA animation view from the presenter's activity, or null when the layout lacks it.
 */
package app.live.gift

import com.syradex.lite.vibe.app.R
import com.opensource.svgaplayer.SVGAImageView

class SvgaViewGetter(private val presenter: GiftPanelPresenter) : () -> SVGAImageView? {
    override fun invoke(): SVGAImageView? {
        return presenter.activity.findViewById(R.id.fcl)
    }
}
