package app.utils

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope type that the app's coroutine bodies receive. The launchers of this
 * package hand each block a Cs over the coroutine that runs it (see [asCs]).
 */
interface Cs : Coroutines.CoroutineScope, utils.TaskScope

/** This scope as a [Cs]: itself when it is one, else a Cs over the same context. */
internal fun CoroutineScope.asCs(): Cs = this as? Cs ?: ScopeRef(this)

private class ScopeRef(private val scope: CoroutineScope) : Cs, CoroutineScope by scope {
    override fun toString(): String = scope.toString()
}
