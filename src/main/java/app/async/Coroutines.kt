package app.async

import app.utils.CoroutineLauncher
import app.utils.MainDispatcher

object Coroutines {
    /** Launches a coroutine body in the app-wide main-thread scope. */
    @JvmStatic
    fun launchOnMain(block: Function2<*, *, *>) = CoroutineLauncher.launch(MainDispatcher, block)
}
