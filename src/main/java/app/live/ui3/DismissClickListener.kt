/*
 * Forwards a click on a view to dismissing the owning dialog.
 */
package app.live.ui3

import android.view.View

class DismissClickListener(private val owner: ProgressDialogFragment) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        owner.dismiss()
    }
}
