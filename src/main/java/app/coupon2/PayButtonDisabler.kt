/*
 * On success it shows a short toast and disables the caption view. A null binding skips the
 * disable.
 */
package app.coupon2

import app.activity.ToastUtils
import com.syradex.lite.vibe.app.R

class PayButtonDisabler(private val host: BagItemsFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        ToastUtils.showShortRes(R.string.sav)
        val view = host.binding?.caption
        view?.isEnabled = false
    }
}
