package app.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart

/**
 * The coroutine helpers under one name: launches hand on to [app.utils.CoroutineLauncher], so
 * each block runs on the dispatcher of the context it is given and gets a [Cs].
 */
object Coroutines {

    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): aiY =
        app.utils.CoroutineLauncher.launch(scope, context, start, block, defaults)

    /** Launches a Kotlin block in [scope] on [context]. */
    @JvmStatic
    @JvmName("launchBlock")
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): aiY =
        app.utils.CoroutineLauncher.launch(scope, context, block as Function2<*, *, *>)

    /** The scope type of the app's coroutine bodies; every [Cs] is one. */
    interface CoroutineScope : kotlinx.coroutines.CoroutineScope

    /** A launched job; every job the launchers return is one. */
    interface Job : kotlinx.coroutines.Job

    object CoroutineLauncher {
        @JvmStatic
        fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): aiY =
            app.utils.CoroutineLauncher.launch(scope, context, start, block, defaults)

        /** Launches a Kotlin block in [scope]. */
        @JvmStatic
        @JvmName("launchBlock")
        fun launch(scope: kotlinx.coroutines.CoroutineScope, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): aiY =
            app.utils.CoroutineLauncher.launch(scope, block)
    }

    object CoroutineDelay {
        @JvmStatic
        suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
    }

    object CoroutineDispatchers {
        @JvmField
        val DEFAULT: DB = app.utils.CoroutineDispatchers.DEFAULT
    }
}
