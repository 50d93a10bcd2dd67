package coroutines

import app.utils.CoroutineScopeKt
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object ScopeFactory {
    /** A new scope over [context] (a job is added when it has none). */
    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScopeKt.createScope(context)
}
