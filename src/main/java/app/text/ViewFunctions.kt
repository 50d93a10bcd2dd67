@file:JvmName("ViewFunctions")

package app.text

import android.view.View
import android.view.ViewGroup

/** Appends the value and logs the whole text under the tag, as [ViewLogHelper.appendAndLogInfo]. */
fun StringBuilder.appendAndLogInfo(value: String?, tag: String): Unit =
    ViewLogHelper.appendAndLogInfo(this, value, tag)

/** Inflates a layout with this view's context, as [ViewLogHelper.inflateView]. */
fun ViewGroup.inflateView(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    ViewLogHelper.inflateView(this, resource, root, attachToRoot)
