@file:JvmName("ThrottledClicks")

package common

import android.view.View
import app.activity.ClickUtils

/**
 * Runs [action] on a click of this view, except within 800 ms of the last throttled click of
 * any view (see [ClickUtils.setThrottledClickListener]). A null view is left alone.
 */
fun View?.setThrottledClickListener(action: (View) -> Unit) = ClickUtils.setThrottledClickListener(this, action)

/** The same for [view]. */
@JvmName("setThrottledClickListenerOf")
fun setThrottledClickListener(view: View?, action: (View) -> Unit) = ClickUtils.setThrottledClickListener(view, action)

/** [setThrottledClickListener] under the names other callers use. */
fun View?.setOnThrottledClickListener(action: (View) -> Unit) = setThrottledClickListener(action)

fun View?.roomThrottledClickListener(action: (View) -> Unit) = setThrottledClickListener(action)

fun View?.onThrottleClick(action: (View) -> Unit) = setThrottledClickListener(action)

fun View?.setOnEffectiveClickListener(action: (View) -> Unit) = setThrottledClickListener(action)

/**
 * Runs [action] on a click of this view unless it follows this listener's last click too closely
 * (see [app.ui3.ViewUtils.setDebouncedClickListener]). A null view is left alone.
 */
fun View?.setDebouncedClickListener(action: (View) -> Unit) = app.ui3.ViewUtils.setDebouncedClickListener(this, action)

/** The same for a click listener. */
fun View?.setDebouncedClickListener(listener: View.OnClickListener) = setDebouncedClickListener { listener.onClick(it) }
