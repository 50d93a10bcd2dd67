package ui.scopes

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

object FragmentScopes {
    /** The scope of the fragment's view lifecycle, or null while the fragment has no view. */
    @JvmStatic
    fun viewScope(fragment: Fragment): LifecycleCoroutineScope? =
        fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope
}
