/*
 * Saves a new nickname from the editor screen. Trimmed input of at least 3 characters closes the
 * screen when unchanged. Otherwise it shows loading, submits the nickname and reports it as an
 * analytics parameter.
 */
package app.account

import app.avatar2.PublishViewModel
import android.view.View
import android.widget.TextView
import app.account.view.NicknameActivity
import app.di.EventReporter
import app.strings.StringTable
import analytics.AnalyticsTracker

class SubmitTextClickListener(
    private val view: TextView,
    private val editor: NicknameActivity,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        view.isClickable = false
        val text = editor.nicknameInput?.text?.toString().orEmpty().trim()
        if (text.isNotEmpty() && text.length >= 3) {
            if (text == editor.currentNickname) {
                editor.finish()
            } else {
                editor.loadingDialog.show()
                PublishViewModel.submitForm(editor.userViewModel, text, null, null, null, null, null, null, null, null, null, 0)
                AnalyticsTracker(StringTable.decode("glerkicrmgoreqicegx")).apply {
                    putParam(StringTable.decode("rmgocreqi"), text)
                    EventReporter.report(this)
                }
            }
        }
        // Clicks are re-enabled 600 ms later in every case, so input like " ab " (trimmed to 2
        // characters) only blocks the button briefly.
        view.postDelayed({ view.isClickable = true }, 600)
    }
}
