/*
 * Adapts a selection callback into a function object that reports the toggle and ticket first and
 * only afterwards runs onConfirm.
 */
package app.live.roomkey

import com.syradex.lite.vibe.app.lib_commons.model.TicketInfo

// Forwards the selection, then closes the dialog
class ConfirmSelection(val onSelect: (Boolean, TicketInfo) -> Unit, val onConfirm: () -> Unit) :
    (Boolean,TicketInfo) -> Unit {
    override fun invoke(selected:Boolean, ticketSelected:TicketInfo) {
        onSelect(selected, ticketSelected)
        onConfirm()
    }
}
