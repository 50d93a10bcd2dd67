/*
 * Emits one clickable ticket chip per list entry inside a FlowRow. Tapping a chip stores that
 * ticket as the current choice and turns the ticket toggle on. Each chip is highlighted while it
 * equals the stored choice.
 */
package app.live.roomkey

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.syradex.lite.vibe.app.lib_commons.model.TicketInfo

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.TicketListItems(
    ticketList:List<TicketInfo>,
    showTicketing: MutableState<Boolean>,
    ticketInfo: MutableState<TicketInfo>
) {
    ticketList.forEach { ticket ->
        val rowModifier = Modifier.wrapContentWidth()
        val updateSelection = remember(ticket) {
            {
                ticketInfo.value = ticket
                showTicketing.value = true
            }
        }
        // The highlight compares with ==, so any entry equal to the stored ticket is drawn as
        // selected.
        showTicketCounts(
            rowModifier.clickable(onClick = updateSelection),
            ticketInfo.value == ticket,
            ticketCoins = ticket.ticketCoins,
            ticketBeans = ticket.ticketBeans
        )
    }
}
