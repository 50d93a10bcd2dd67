/*
 * Shows the fragment view model's text as a short toast when the bound view is clicked.
 */
package app.live.mic

import android.view.View
import app.activity.ToastUtils

class CopyClickListener(
    private val fragment: MicUserFragment
) : Function1<View, Unit> {

    override fun invoke(clickedView: View) {
        val itemJson = fragment.viewModel.text
        // Nothing is shown when text is null.
        if (itemJson != null) {
            ToastUtils.showShortToast(itemJson)
        }
    }
}
