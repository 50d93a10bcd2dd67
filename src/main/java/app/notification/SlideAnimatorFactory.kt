/*
 * Builds a linear ObjectAnimator for the notification view that animates a float property named by
 * a decoded string. The property runs from minus the view's measured height to the status bar
 * height over SLIDE_DURATION, and each call returns a new animator.
 */
package app.notification

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.syradex.lite.vibe.app.internal.widget.NotificationInnerView

class SlideAnimatorFactory(val view: NotificationInnerView) : Function0<ObjectAnimator> {
    override fun invoke(): ObjectAnimator {
        // Decode the obfuscated literal character by character.
        val chars = CharArray(12)
        // This uses the same shift as RecordErrorHandler: codes 33 to 127 move down 37 and wrap
        // into 33 to 126, and other codes stay as they are.
        for (i in 0 until 12) {
            var code = "xverwpexmsr]"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        val propName = String(chars)
        // measuredHeight is 0 until the view has been measured, which makes the start value 0; a
        // height of 120 starts the slide at -120.
        val startValue = -view.measuredHeight.toFloat()
        val endValue = NotificationInnerView.statusBarHeightOf(view)
        return ObjectAnimator.ofFloat(view, propName, startValue, endValue).apply {
            duration = view.SLIDE_DURATION
            interpolator = LinearInterpolator()
        }
    }
}
