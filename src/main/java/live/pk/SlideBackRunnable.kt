/*
 * Animates centerIcon away from its current translationX and translationY values to targets
 * computed from the icon and container screen positions captured earlier, the container size and
 * the view's fixed offsets. It runs in one 666 ms AnimatorSet, and PulseAnimatorListener takes
 * over when that set finishes.
 */
package live.pk

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import app.strings.ReviewConfig
import app.prefs.PrefsAccess
import logging.Logger as AppLogger

internal class SlideBackRunnable(val resultView: PkResultView, val iconLocation: IntArray, val containerLocation: IntArray) : Runnable {

    override fun run() {
        val debugEnabled = PrefsAccess.readFlagP()
        if (debugEnabled) AppLogger.d(ReviewConfig.decode("VssqTOViwypxGsrxvsppiv"), "${ReviewConfig.decode("tpe}TOViwypxErmq srErmqexmsrIrh wxevxTswA")}${iconLocation[0]}-${iconLocation[1]}")
                // Target offset of the icon relative to the container, shifted by the fixed offsets
                val frameDest = containerLocation[0] - iconLocation[0] - resultView.container.width + resultView.xOffset
                val server = containerLocation[1] - iconLocation[1] - resultView.container.height + resultView.yOffset
                if (PrefsAccess.readFlagP()) AppLogger.d(ReviewConfig.decode("VssqTOViwypxGsrxvsppiv"), "${ReviewConfig.decode("tpe}QekmgErmq h|A")}$frameDest${ReviewConfig.decode(" h}A")}$server${ReviewConfig.decode(" wm~iA")}${resultView.container.width}-${resultView.container.height}${ReviewConfig.decode(" sjjwix]A")}${resultView.yOffset}")

                // The first two animators start from centerIcon's current translation values, so
                // any leftover offset is animated from; the last two go from 1 to 0.4.
                val droitsFromLeft = AnimatorSet()
                droitsFromLeft.duration = 666
                droitsFromLeft.playTogether(
                        ObjectAnimator.ofFloat(resultView.centerIcon, ReviewConfig.decode("xverwpexmsr\\"), resultView.centerIcon.translationX, frameDest.toFloat()),
                        ObjectAnimator.ofFloat(resultView.centerIcon, ReviewConfig.decode("xverwpexmsr]"), resultView.centerIcon.translationY, server.toFloat()),
                        ObjectAnimator.ofFloat(resultView.centerIcon, ReviewConfig.decode("wgepi\\"), 1f, 0.4f),
                        ObjectAnimator.ofFloat(resultView.centerIcon, ReviewConfig.decode("wgepi]"), 1f, 0.4f)
                )
                droitsFromLeft.addListener(PulseAnimatorListener(resultView))
                droitsFromLeft.start()

    }
}
