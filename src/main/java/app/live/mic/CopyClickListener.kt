package app.live.mic

import android.view.View
import app.activity.ToastUtils

class CopyClickListener(
    private val fragment: MicUserFragment
) : Function1<View, Unit> {

    override fun invoke(clickedView: View) {
        val itemJson = fragment.viewModel.content
        // Nothing is shown when content is null.
        if (itemJson != null) {
            ToastUtils.showShortToast(itemJson)
        }
    }
}
