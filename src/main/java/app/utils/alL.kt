/*
 * Forwards immediate, the dispatch check and every dispatch to Dispatchers.Main, so blocks run
 * where Dispatchers.Main runs them.
 */
package app.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher; it dispatches through [Dispatchers.Main]. */
open class alL : MainCoroutineDispatcher() {
    override val immediate: MainCoroutineDispatcher
        get() = Dispatchers.Main.immediate

    /**
     * False lets a resuming coroutine continue on the current thread without dispatch.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = Dispatchers.Main.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Main.dispatch(context, block)
}
