package app.scope

import kotlinx.coroutines.CoroutineScope

/** The application-wide scope ([app.utils.AppScope]) for callers that read it as a field. */
object AppScope {
    @JvmField
    val scope: CoroutineScope = app.utils.AppScope
}
