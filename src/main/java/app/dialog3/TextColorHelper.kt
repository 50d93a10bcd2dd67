package app.dialog3

import android.widget.TextView

/**
 * Marks which of two option texts holds the chosen value: the matching one is selected and fully
 * opaque, the other unselected and dimmed.
 */
object TextColorHelper {
    @JvmStatic
    fun updateTextColors(first: TextView, second: TextView, value: String?) {
        mark(first, value)
        mark(second, value)
    }

    private fun mark(view: TextView, value: String?) {
        val chosen = value != null && view.text?.toString() == value
        view.isSelected = chosen
        view.alpha = if (chosen) 1f else 0.5f
    }
}
