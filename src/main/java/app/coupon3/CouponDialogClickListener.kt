/*
 * A view click handler that runs the dialog's optional onAction callback, or does nothing when it
 * is null.
 */
package app.coupon3

import android.view.View

class CouponDialogClickListener(private val dialog: CouponItem) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.onAction?.invoke()
    }
}
