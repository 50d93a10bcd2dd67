package app.dispatch2

import app.utils.Functions
import kotlin.jvm.internal.Lambda

/**
 * Invoking it forwards to reportFullyDrawn on the held activity.
 */
class FullyDrawnCallback(val activity: ActivityRef) : Lambda<Unit>(0), Functions.Function0<Unit> {
    override fun invoke() {
        activity.reportFullyDrawn()
    }
}
