@file:JvmName("LifecycleScopes")

package app.fields

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of the fragment's view lifecycle; null while the fragment has no view. */
fun lifecycleScopeOrNull(fragment: Fragment): LifecycleCoroutineScope? =
    fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope
