package app.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

object RemoteConfigBootstrap {
    /**
     * Starts [target] pulsing in [set] (scaled up by a tenth and back, once a second, until the
     * set is cancelled), as ViewUtils.pulse does; the caller keeps the set to cancel it.
     */
    @JvmStatic
    fun startPulse(target: View, set: AnimatorSet) {
        val pulse = ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        )
        pulse.duration = 1000L
        pulse.repeatCount = ValueAnimator.INFINITE
        set.play(pulse)
        set.start()
    }
}
