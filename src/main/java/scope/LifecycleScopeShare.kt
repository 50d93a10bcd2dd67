package scope

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The scope of this owner's lifecycle, shared by every caller on the same owner. */
fun LifecycleOwner.getLifecycleScopeShare(): LifecycleCoroutineScope = lifecycleScope
