package app.live.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.country.CountryCodeActivity

/**
 * Watches the phone number input of [activity]: the clear button shows while there is text (its
 * click empties the input and hides it again) and the submit button is enabled only then.
 */
class InputValidationWatcher(private val activity: CountryCodeActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val hasText = !s.isNullOrBlank()
        activity.clearButton?.visibility = if (hasText) View.VISIBLE else View.INVISIBLE
        activity.submitButton?.isEnabled = hasText
    }
}
