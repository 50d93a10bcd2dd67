package app.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Scope helpers. */
object CoroutineScopeKt {
    /** A new scope over [context] (a job is added when it has none). */
    @JvmStatic
    fun createScope(context: CoroutineContext): Cs = CoroutineScope(context).asCs()

    @JvmStatic
    fun create(context: CoroutineContext): Cs = createScope(context)

    /** A scope with [scope]'s context plus [context]. */
    @JvmStatic
    fun plusContext(scope: CoroutineScope, context: CoroutineContext): Cs = createScope(scope.coroutineContext + context)

    /** True while [scope]'s job is neither finished nor cancelled. */
    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}
