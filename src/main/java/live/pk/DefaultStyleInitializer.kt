/*
 * Sets a style's defaults: width of 4 dip in whole pixels, disabled, not visible, paint color 0.
 */
package live.pk

import app.ui6.ViewUtils as DisplayUtils
import app.style.StyleParams

object DefaultStyleInitializer :
    (StyleParams) -> Unit {

  override fun invoke(style: StyleParams) {
    style.width = DisplayUtils.dipToPxFloat(4).toInt()
    style.isEnabled = false
    style.isVisible = false
    style.paint.color = 0
  }

}
