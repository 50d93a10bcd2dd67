package app.dialog3

import android.view.View

/**
 * Click handler that dismisses the fragment with dismissAllowingStateLoss and does nothing else.
 */
class DismissDialogAction4(
    private val dialog: SummonDialogFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
