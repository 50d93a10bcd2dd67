@file:JvmName("Visibility")

package app.ext

import android.view.View

/** Shows this view. A null view is left alone, here and below. */
fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

/** Shows this view when [visible], else removes it from the layout. */
fun View?.setVisible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Removes this view from the layout. */
fun View?.setGone() {
    this?.visibility = View.GONE
}

fun View?.makeVisible() = setVisible()

fun View?.visible(visible: Boolean) = setVisible(visible)

fun View?.showIf(visible: Boolean) = setVisible(visible)

/** Hides this view, keeping its space, when [invisible]; else shows it. */
fun View?.setInvisible(invisible: Boolean) {
    this?.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/** Shows [view] when [visible], else removes it from the layout. */
@JvmName("setVisibleOf")
fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

@JvmName("makeVisibleOf")
fun makeVisible(view: View?) = view.setVisible()
