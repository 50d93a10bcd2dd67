/*
 * Dismisses the dialog held in TabbedFragment.instance, if any, and clears that reference.
 */
package app.clicks

import app.ui5.BaseBottomDialog

object DialogReleaser : () -> Unit {
    override fun invoke() {
        val dialog: BaseBottomDialog? = TabbedFragment.instance
        dialog?.dismiss()
        TabbedFragment.instance = null
    }
}
