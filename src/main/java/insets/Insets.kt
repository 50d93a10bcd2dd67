package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui5.EdgeToEdgeUtils

/** Pads the view by the window insets asked for (status bar, navigation bar, keyboard); see EdgeToEdgeUtils. */
fun View.applyInsetsPadding(applyTopInset: Boolean, includeBottomInset: Boolean, useImeInset: Boolean) =
    EdgeToEdgeUtils.applyInsetsPadding(this, applyTopInset, includeBottomInset, useImeInset)

/** Moves the view's content below a status bar [statusBarHeight] px high, keeping its other padding. */
fun applyStatusBarPadding(view: View, statusBarHeight: Int) {
    view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
}

object InsetsHelper {
    /** Hands the status bar's height to [block] each time the window insets reach the view. */
    @JvmStatic
    fun doOnStatusBarInset(view: View, block: (Int) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            block(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
    }
}
