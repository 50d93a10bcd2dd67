package app.scope

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The scope of [owner]'s lifecycle: its jobs are cancelled when the lifecycle is destroyed. */
fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

/** The lifecycle scope of [owner]. */
fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
