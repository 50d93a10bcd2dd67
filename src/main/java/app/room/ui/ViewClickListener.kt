/*
 * Click handler that passes its GuideDialogFragment to GuideDialogFragment.submitAndDismiss on
 * every click.
 */
package app.room.ui

import android.view.View

class ViewClickListener(private val target: GuideDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        GuideDialogFragment.submitAndDismiss(target)
    }
}
