/*
 * Shows a ticket icon that, when tapped, copies the game's current odds and ticket info into a
 * TicketOrder and opens TicketOrderDialog for it. The pending order lives in remembered state, and
 * setting it back to null on dismiss hides the dialog. On confirm, the dialog's pool flag and
 * TicketInfo are written back into the game's state holders.
 */
package app.game.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.TicketInfo

import model.Game

import order.TicketOrder
import order.TicketOrderDialog

object TicketSection {
    @Composable
    fun Ticket(
        modifier: Modifier = Modifier,
        game: Game,
        isPool: Boolean,
    ) {
        // The order survives recomposition but not recreation, since it is held by remember rather
        // than rememberSaveable.
        val ticketState = remember { mutableStateOf<TicketOrder?>(null) }
        ClickableImage(
            onClick = {
                val odds = game.oddsInfo.value?.odds()
                val col = game.ticketInfo.value
                ticketState.value = TicketOrder(odds, isPool, col)
            },
            modifier = modifier,
            iconRes = if (isPool) R.mipmap.mdq else R.mipmap.mdk,
        )
        val order = ticketState.value
        if (order != null) {
            TicketOrderDialog(
                {
                    ticketState.value = null
                },
                { poolFlag: Boolean, spinner: TicketInfo ->
                    game.ticketChecked.value = poolFlag
                    game.ticketInfo.value = spinner
                    // ticketToggle receives the inverse of poolFlag, while ticketChecked above
                    // receives it unchanged.
                    game.ticketToggle.update(!poolFlag)
                },
                order,
            )
        }
    }
}
