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

/** Removes this view from the layout when [gone], else shows it. */
fun View?.setGone(gone: Boolean) {
    this?.visibility = if (gone) View.GONE else View.VISIBLE
}

/** Removes [view] from the layout when [gone], else shows it. */
@JvmName("setGoneOf")
fun setGone(view: View?, gone: Boolean) = view.setGone(gone)

fun View?.gone() = setGone()

fun View?.gone(gone: Boolean) = setGone(gone)

fun View?.makeGone() = setGone()

fun View?.hide() = setGone()

fun View?.hideView() = setGone()

fun View?.visible() = setVisible()

fun View?.show() = setVisible()

fun View?.showView() = setVisible()

fun View?.visibleIf(visible: Boolean) = setVisible(visible)

fun View?.setVisibleOrGone(visible: Boolean) = setVisible(visible)

fun View?.setViewVisibility(visible: Boolean) = setVisible(visible)

fun View?.setShown(visible: Boolean) = setVisible(visible)

fun View?.applyVisibility(visible: Boolean) = setVisible(visible)

/** Hides this view, keeping its space. */
fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.invisible() = setInvisible()

/** Shows [view] when [visible], else hides it keeping its space. */
fun setVisibleOrInvisible(view: View?, visible: Boolean) = view.setInvisible(!visible)

/** Whether this view's own visibility is VISIBLE; false for no view. */
fun View?.isViewVisible(): Boolean = this?.visibility == View.VISIBLE

@get:JvmName("isViewVisibleProperty")
val View?.isViewVisible: Boolean
    get() = isViewVisible()
