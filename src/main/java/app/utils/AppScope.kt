package app.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide scope: it lives as long as the process, runs on the main thread unless a launch
 * names another dispatcher, and a failing child does not cancel the others.
 */
object AppScope : Cs {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    @JvmField
    val instance: AppScope = this
}

/** The app-wide scope, [AppScope]. */
fun appScope(): Cs = AppScope

/** The app-wide scope, [AppScope]. */
fun scope(): Cs = AppScope
