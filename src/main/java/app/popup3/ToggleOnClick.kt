/*
 * Runs the owner's dismissCallback if set, then calls updateIcon with the inverse of selected.
 */
package app.popup3

import android.view.View

internal class ToggleOnClick(private val owner: FilterPopup) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val popup = owner
        popup.dismissCallback?.invoke()
        popup.updateIcon(isSelected = !popup.selected)
    }
}
