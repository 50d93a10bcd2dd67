package scope

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

object CoroutineSupervisorJobs {
    /**
     * The owner's lifecycle scope: its supervisor job keeps one failed child from cancelling the
     * others, and all are cancelled when the lifecycle is destroyed.
     */
    @JvmStatic
    fun combine(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
