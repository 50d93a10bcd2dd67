/*
 * Click handler for the input screen's action view. It submits the trimmed text if it differs from
 * originalText, finishes the screen if it is unchanged, and does nothing with empty text. Each
 * click disables further clicks for 600 ms.
 */
package app.input2

import android.view.View
import android.widget.TextView
import app.text.TextTools

class SubmitClickListener(
    view: TextView,
    val host: BaseInputActivity
) : View.OnClickListener {

    val view: View = view

    override fun onClick(clicked: View) {
        view.isClickable = false
        val entered = host.binding.inputField.text?.let { TextTools.trimmed(it) }.toString()
        if (entered.isNotEmpty()) {
            if (host.originalText != entered) {
                host.progressDialog.show()
                host.submitInput(entered)
            } else {
                host.finish()
            }
        }
        // The restore is scheduled on every path, empty input included, so clicks are not left
        // disabled.
        view.postDelayed(ClickRestoreTask(view), 600L)
    }

    // Makes the view clickable again once the delay has passed
    class ClickRestoreTask(val target: View) : Runnable {
        override fun run() {
            target.isClickable = true
        }
    }
}
