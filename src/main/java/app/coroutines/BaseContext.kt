package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

object BaseContext {
    /** A new base context: a supervisor job, so one failed child does not cancel the others. */
    @JvmStatic
    fun create(): CoroutineContext = SupervisorJob()
}
