package app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

/**
 * Starts the app's coroutine bodies. Each block runs on the dispatcher of the context it is
 * given (the scope's own when none is given) and gets a [Cs] over its coroutine. In the
 * five-argument forms, bit 1 of `defaults` means no context was given and bit 2 no start mode.
 */
object CoroutineLauncher {

    @JvmStatic
    fun launch(lifecycleOwner: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): aiY =
        launchBlock(lifecycleOwner, contextOf(context, defaults), startOf(start, defaults), block)

    @JvmStatic
    fun launch(lifecycleOwner: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, defaults: Int): aiY =
        launchBlock(lifecycleOwner, contextOf(context, defaults), CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun launch(lifecycleOwner: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>): aiY =
        launchBlock(lifecycleOwner, context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun launch(lifecycleOwner: CoroutineScope, block: Function2<*, *, *>): aiY =
        launchBlock(lifecycleOwner, EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

    /** Launches a Kotlin block in [lifecycleOwner]. */
    @JvmStatic
    @JvmName("launchBlock")
    fun launch(lifecycleOwner: CoroutineScope, block: suspend CoroutineScope.() -> Unit): aiY =
        launchBlock(lifecycleOwner, EmptyCoroutineContext, CoroutineStart.DEFAULT, block as Function2<*, *, *>)

    /** Runs [block] on [context] and hands its result to the suspended caller. */
    @JvmStatic
    suspend fun <T> launch(context: CoroutineContext, block: Function2<*, *, *>): T = withContext(context, block)

    @JvmStatic
    @JvmName("launch\$default")
    fun launchWithDefaults(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): aiY =
        launch(scope, context, start, block, defaults)

    @JvmStatic
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): aiY =
        launch(scope, context, start, block, defaults)

    @JvmStatic
    fun launchIn(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): aiY =
        launch(scope, context, start, block, defaults)

    @JvmStatic
    fun start(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): aiY =
        launch(scope, context, start, block, defaults)

    /** Starts [block] in [scope] and returns the deferred result. */
    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, defaults: Int): OnlineCountState<Any?> {
        val body = block.asScopeBlock()
        return DeferredRef(scope.async(contextOf(context, defaults)) { body.invoke(asCs()) })
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> withContext(context: Any, block: Function2<*, *, *>): T =
        kotlinx.coroutines.withContext(context as CoroutineContext) { block.asScopeBlock().invoke(asCs()) as T }

    /** Runs a Kotlin block on [context]. */
    @JvmStatic
    @JvmName("withContextBlock")
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block as Function2<*, *, *>)

    @JvmStatic
    suspend fun <T> withDispatcher(context: CoroutineContext, block: Function2<*, *, *>): T = withContext(context, block)

    @JvmStatic
    suspend fun <T> runWith(context: CoroutineContext, block: Function2<*, *, *>): T = withContext(context, block)

    /** The scope of [owner]'s lifecycle: cancelled when the owner is destroyed. */
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): Cs = owner.lifecycleScope.asCs()

    private fun contextOf(context: CoroutineContext?, defaults: Int): CoroutineContext =
        if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context

    private fun startOf(start: CoroutineStart?, defaults: Int): CoroutineStart =
        if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
}
