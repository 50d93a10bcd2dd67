package app.ui6

import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView

/** Fades the view in from transparent over 300 ms; clearAnimation stops it. */
fun View.startFadeInAnimation() {
    startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300L })
}

/** Sets the margins given (in px); a null margin keeps its old value. */
fun View?.setMargins(
    leftMargin: Int? = null,
    topMargin: Int? = null,
    rightMargin: Int? = null,
    bottomMargin: Int? = null
) = ViewUtils.setMargins(this, leftMargin, topMargin, rightMargin, bottomMargin)

/** Sets the layout width (in px). */
fun View?.setWidth(width: Int) = ViewUtils.setWidth(width, this)

/** Paints the text with a gradient between two colour resources (see ViewUtils.setGradient). */
fun TextView?.setGradient(startColorRes: Int, endColorRes: Int, horizontal: Boolean) =
    ViewUtils.setGradient(this, startColorRes, endColorRes, horizontal)

/** Sets the top margin (in px). */
fun View?.setTopMargin(margin: Int) = ViewUtils.setTopMargin(this, margin)

/** Shows [drawableRes] at the text's start and [backgroundRes] behind it. */
fun TextView.setDrawableAndBackground(drawableRes: Int, backgroundRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
    setBackgroundResource(backgroundRes)
}
