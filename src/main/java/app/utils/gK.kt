package app.utils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine builders. Each block gets a [Cs] over the coroutine that runs it, and runs on the
 * dispatcher of the context it is given.
 */
object gK {
    /**
     * Launches [block] in [scope]. Bit 1 of [defaults] means no context was given and bit 2 no
     * start mode; null arguments count as not given too.
     */
    @JvmStatic
    fun fg(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): aiY =
        launchBlock(
            scope,
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block,
        )

    /** Launches [block] in [scope] with [context], started as [start] says. */
    @JvmStatic
    fun aK(scope: CoroutineScope, context: CoroutineContext, start: DB, block: Function2<*, *, *>): aiY =
        launchBlock(scope, context, start.start, block)

    /** Runs [block] on [context] and returns its result to the caller. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> eI(context: CoroutineContext, block: Function2<*, *, *>): T =
        withContext(context) { block.asScopeBlock().invoke(asCs()) as T }
}

@Suppress("UNCHECKED_CAST")
internal fun Function2<*, *, *>.asScopeBlock(): suspend Cs.() -> Any? = this as suspend Cs.() -> Any?

internal fun launchBlock(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: Function2<*, *, *>): aiY {
    val body = block.asScopeBlock()
    return scope.launch(context, start) { body.invoke(asCs()) }.asJobRef()
}
