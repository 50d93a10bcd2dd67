package scope

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

object ScopeUtils {
    /** The scope of the fragment's view lifecycle, or null while the fragment has no view. */
    @JvmStatic
    fun safeLifecycleScope(fragment: Fragment): LifecycleCoroutineScope? =
        fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope
}
