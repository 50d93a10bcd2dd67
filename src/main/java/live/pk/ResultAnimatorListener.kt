/*
 * Takes over once the 500 ms pop-in from showResultBadge ends. When meRst is 1 it makes badgeView
 * visible; in every case it records centerIcon's screen position at that moment and posts
 * SlideBackRunnable 2000 ms later with that position and the container's earlier one.
 */
package live.pk

import android.animation.Animator
import app.ext.setVisible

internal class ResultAnimatorListener(
        private val meRst: Int?,
        private val resultView: PkResultView,
        private val frameSrc: IntArray) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        if(meRst == 1) resultView.badgeView.setVisible()

        val iconLocation = intArrayOf(0, 0)
        resultView.centerIcon.getLocationOnScreen(iconLocation)
        resultView.centerIcon.postDelayed(
                SlideBackRunnable(
                        resultView,
                        iconLocation,
                        frameSrc
                ), 2000)
    }
}
