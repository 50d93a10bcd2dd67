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
