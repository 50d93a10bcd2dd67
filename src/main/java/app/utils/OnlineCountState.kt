package app.utils

import kotlinx.coroutines.Deferred

/** The pending result of a block started with [CoroutineLauncher.async]. */
interface OnlineCountState<T> : Deferred<T>

/** The [OnlineCountState] over a running [Deferred]. */
internal class DeferredRef<T>(private val deferred: Deferred<T>) : OnlineCountState<T>, Deferred<T> by deferred {
    override fun toString(): String = deferred.toString()
}
