/*
 * Gives Java callers the owner's lifecycle scope, which is cancelled once that lifecycle is
 * destroyed.
 */
package scopes

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object LifecycleScopes {
    /** The scope of [owner]'s lifecycle. */
    @JvmStatic
    fun of(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
