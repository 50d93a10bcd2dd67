package app.live.ui3

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Click listener of the game-win share dialog's check button: hands the chosen gift count (count,
 * which the dialog's radio group updates) to onClicked, and ignores further taps on the button for
 * 600 ms, so one tap sends once.
 */
class DebounceClickListener(
    private val button: View,
    private val onClicked: (Int) -> Unit,
    private val count: Ref.IntRef,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        button.isClickable = false
        onClicked(count.element)
        button.postDelayed({ button.isClickable = true }, 600L)
    }
}
