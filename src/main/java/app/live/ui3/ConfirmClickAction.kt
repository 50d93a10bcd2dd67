/*
 * Click handler that publishes the host's selected item to its view model, reports one of two
 * events depending on the stage, then closes the host dialog.
 */
package app.live.ui3

import android.view.View
import app.strings.ReviewConfig

class ConfirmClickAction(private val host: ProgressDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        host.viewModel.events.value = host.selectedItem.value
        val stage = host.viewModel.stage.value
        // Any stage other than 2, including an unset one, takes this first report branch.
        if (stage == null || stage != 2) {
            host.reportEvent(host.selectedItem.value, ReviewConfig.decodeString("tpe}ckeqi"), ReviewConfig.decodeString("4"))
        } else {
            host.reportEvent(host.selectedItem.value, ReviewConfig.decodeString("tpe}cxskixliv"), ReviewConfig.decodeString("5"))
        }
        host.dismiss()
    }
}
