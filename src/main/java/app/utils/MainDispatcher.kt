package app.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope on the main thread; a failing child does not cancel the others. */
object MainDispatcher : Cs {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    @JvmField
    val instance: MainDispatcher = this

    @JvmField
    val mainScope: Cs = this
}
