package app.coroutine2

import kotlinx.coroutines.CoroutineScope

/** The application-wide scope ([app.utils.AppScope]). */
object AppScope {
    @JvmField
    val scope: CoroutineScope = app.utils.AppScope
}
