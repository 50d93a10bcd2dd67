package app.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** Scope factories. */
object Ax_2 {
    /** A new scope on the main thread with its own supervisor job. */
    @JvmStatic
    fun aK(): Cs = MainScope().asCs()

    /** A new scope over [context] (a job is added when it has none). */
    @JvmStatic
    fun u(context: CoroutineContext): Cs = CoroutineScope(context).asCs()
}
