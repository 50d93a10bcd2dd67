package app.scope

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The scope of a fragment's lifecycle. */
object FragmentScopes {
    @JvmStatic
    fun of(fragment: Fragment): LifecycleCoroutineScope = fragment.lifecycleScope
}
