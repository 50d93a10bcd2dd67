package app.account

import android.view.View
import android.widget.TextView
import app.account.view.LanguageSelectActivity
import app.avatar2.PublishViewModel

/**
 * Confirm button of the language screen: submits the chosen languages as the profile's language
 * field. An empty choice does nothing and an unchanged one just closes the screen.
 */
class ClickHandler(
    private val view: TextView,
    private val host: LanguageSelectActivity,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Disabled for 600 ms on every tap so a double tap sends one request.
        view.isClickable = false
        val selected = host.adapter.getSelectedText()
        if (selected.isNotEmpty()) {
            if (selected == host.settingsViewModel.findOption(4)?.value) {
                host.finish()
            } else {
                host.loadingDialog.show()
                PublishViewModel.submitForm(host.userViewModel, null, null, null, null, null, null, null, null, selected, null, 0)
            }
        }
        view.postDelayed({ view.isClickable = true }, 600)
    }
}
