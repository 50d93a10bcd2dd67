package app.chat.input

import android.view.View

/**
 * The expand button's click: switches the panel to text input (onInputReady), then blocks clicks
 * on the view for 600 ms, as the other throttled listeners do.
 */
class ThrottledClickListener(private val view: View?, private val panel: ChatInputPanel) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Blocked before the action runs, so a fast second tap cannot start it again.
        view?.isClickable = false
        panel.onInputReady()
        view?.postDelayed({ view.isClickable = true }, 600L)
    }
}
