package app.utils

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers the app's repositories and uploads run on. */
object AppDispatchers {
    @JvmField
    val IO: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    /** Background work off the main thread: the IO pool. */
    @JvmField
    val background: CoroutineDispatcher = IO

    @JvmField
    val Default: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default

    /** The main thread. */
    @JvmField
    val primary: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}
