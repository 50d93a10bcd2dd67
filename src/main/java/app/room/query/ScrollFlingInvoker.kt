package app.room.query

import androidx.compose.foundation.gestures.mi
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch

class ScrollFlingInvoker(
    private val receiver: Any,
) {
    /**
     * The continuation is ignored. The casts throw ClassCastException unless velocity is a
     * Velocity and receiver an mi.
     */
    operator fun invoke(
        velocity: Any,
        continuation: Any,
    ): Unit {
        val flingVelocity = velocity as Velocity
        val node = receiver as mi
        // runs in its own coroutine, the caller does not wait for it
        node.Ax.fg().launch(block = FlingTask(node, flingVelocity, null))
    }
}
