/*
 * Applies a coin-product load result to a WelvoBexDialog: with content it may show a discount hint
 * and hides the empty view; without content it shows the empty view.
 */
package app.welvobex

import android.view.View
import androidx.core.view.isVisible
import com.syradex.lite.vibe.app.lib_commons.model.TraderModel

class DiscountVisibilityHandler(private val fragment: WelvoBexDialog) : (Boolean, TraderModel?) -> Unit {
    override fun invoke(hasContent: Boolean, discountInfo: TraderModel?) {
        if (hasContent) {
            // The hint is set only when the discount text is non-empty and tabFirst is visible;
            // otherwise hintText keeps its current state.
            discountInfo?.takeIf { it.discount.length > 0 }?.let {
                val shouldShow = if (fragment.tabFirst?.isVisible ?: false) true else false
                if (shouldShow) {
                    fragment.hintText?.visibility = View.VISIBLE
                    fragment.hintText?.text = it.discount
                }
            }
            fragment.rechargeButton?.apply {
                if (visibility != View.VISIBLE) {

                }
            }
            fragment.updateEmptyView(false)
        } else {
            fragment.updateEmptyView(true)
        }
    }
}
