/*
 * Reports whether the given activity is a HalfPaymentActivity, as an (Activity) -> Boolean
 * predicate.
 */
package app.account3

import android.app.Activity
import com.syradex.lite.vibe.app.internal.activity.pay.HalfPaymentActivity

object HalfPaymentCheck : (Activity) -> Boolean {

    override fun invoke(activity: Activity): Boolean {
        return activity is HalfPaymentActivity
    }
}
