package app.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/** The app's dispatchers, under the names the callers use; each is one of kotlinx's own. */
object Dispatchers {
    /** The IO pool. */
    @JvmField
    val IO: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    @JvmField
    val io: CoroutineDispatcher = IO

    @JvmField
    val fg: CoroutineDispatcher = Q5.fg

    @JvmField
    val aK_4: CoroutineDispatcher = Q5.aK_4

    /** The pool of computation threads. */
    @JvmField
    val DEFAULT: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default

    @JvmField
    val Default: CoroutineDispatcher = DEFAULT

    @JvmField
    val defaultDispatcher: CoroutineDispatcher = DEFAULT

    /** Background work off the main thread: the IO pool. */
    @JvmField
    val BACKGROUND: CoroutineDispatcher = IO

    @JvmField
    val background: CoroutineDispatcher = IO

    /** The main thread. */
    @JvmField
    val MAIN: MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main

    @JvmField
    val PRIMARY: MainCoroutineDispatcher = MAIN

    @JvmField
    val dispatcher: MainCoroutineDispatcher = MAIN
}
