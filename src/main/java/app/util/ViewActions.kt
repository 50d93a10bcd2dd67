@file:JvmName("ViewActions")

package app.util

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.annotation.AnimRes
import common.setThrottledClickListener

/** Plays the animation [animRes] on this view at a constant rate. */
fun View.startLinearAnimation(@AnimRes animRes: Int) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    animation.interpolator = LinearInterpolator()
    startAnimation(animation)
}

/** Runs [listener] on a click of this view, except right after another throttled click. */
fun View.safeClick(listener: View.OnClickListener) = setThrottledClickListener { listener.onClick(it) }
