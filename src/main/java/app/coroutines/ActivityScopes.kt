/*
 * Hands out an activity's lifecycle-bound coroutine scope, whose coroutines are cancelled when
 * that lifecycle is destroyed.
 */
package app.coroutines

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object ActivityScopes {
    /** The scope of the activity's lifecycle. */
    @JvmStatic
    fun scope(activity: LifecycleOwner): LifecycleCoroutineScope = activity.lifecycleScope
}
