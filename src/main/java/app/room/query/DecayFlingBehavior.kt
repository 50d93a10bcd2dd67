package app.room.query

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

/** The decay a fling runs on; DownloadDiagnostics.rememberDecayBehavior builds one per density. */
typealias DecaySpec = DecayAnimationSpec<Float>

/** A float decay spec (such as the density's spline decay) used for Float values. */
class DecaySpecWrapper(spec: FloatDecayAnimationSpec) : DecaySpec by spec.generateDecayAnimationSpec()

/**
 * Lets the release velocity decay along flingDecay and scrolls by each step. The fling stops at
 * an edge (when the scrollable takes clearly less than the step) and returns the velocity left.
 */
class DecayFlingBehavior(private val flingDecay: DecaySpec) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        if (abs(initialVelocity) <= 1f) {
            return initialVelocity
        }
        var velocityLeft = initialVelocity
        var lastValue = 0f
        AnimationState(initialValue = 0f, initialVelocity = initialVelocity).animateDecay(flingDecay) {
            val delta = value - lastValue
            val consumed = scrollBy(delta)
            lastValue = value
            velocityLeft = velocity
            if (abs(delta - consumed) > 0.5f) {
                cancelAnimation()
            }
        }
        return velocityLeft
    }
}
