package concurrent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object Scopes {
    /** A new scope on the main thread with a supervisor job. */
    @JvmStatic
    fun create(): CoroutineScope = MainScope()
}
