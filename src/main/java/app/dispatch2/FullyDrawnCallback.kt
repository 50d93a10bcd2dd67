/*
 * Wraps an activity's reportFullyDrawn call in a no-argument Function0 callback so it can be
 * invoked later.
 */
package app.dispatch2

import androidx.activity.ComponentActivity
import app.utils.Functions
import kotlin.jvm.internal.Lambda

class FullyDrawnCallback(val activity: ComponentActivity) : Lambda<Unit>(0), Functions.Function0<Unit> {
    override fun invoke() {
        activity.reportFullyDrawn()
    }
}
