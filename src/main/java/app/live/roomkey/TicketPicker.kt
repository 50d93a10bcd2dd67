/*
 * Builds a bottom-sheet ticket picker. showTicketPickerDialog reads a TicketPickerState, formats
 * the duration message and wraps onSelect so that confirming also dismisses. showTicketSelection
 * keeps the toggle and the chosen ticket in remembered state and lays the tickets out in a FlowRow
 * through TicketListItems. On confirm it passes both values out. showTicketCounts draws a single
 * ticket chip and tints it when it is the current choice.
 */
package app.live.roomkey

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widget.BottomSheetDialog
import app.widget.PrimaryButton
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.TicketInfo

/**
 * Selection state lives here, so the caller learns the toggle and ticket only when the button is
 * pressed. Tapping a chip also forces the toggle on.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showTicketSelection(
    selected:Boolean,
    mess: String,
    ticketList: List<TicketInfo>,
    ticketDeafult: TicketInfo?,
    onSelect: (Boolean, TicketInfo) -> Unit
) {
    // Not keyed, so a later change to selected after the first composition does not reset the
    // toggle.
    val showTicketing = remember { mutableStateOf(selected) }
    // With no default ticket, the list must hold at least one item, since first() throws
    // NoSuchElementException on an empty list. The initial choice is then the first entry.
    val ticketInfo = remember { mutableStateOf(ticketDeafult ?: ticketList.first()) }

    Column(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(id = R.string.naa),
                fontSize = 15.sp,
                color = Color(0xFF161824),
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Toggles whether a ticket is used
            Image(
                painter = painterResource(id = if (showTicketing.value) R.mipmap.miq else R.mipmap.mik),
                contentDescription = null,
                modifier = Modifier.size(42.dp, 20.dp)
                    .clickable { showTicketing.value = !showTicketing.value }
            )
        }
        Spacer(modifier = Modifier.height(9.dp))
        Text(
            text = mess,
            fontSize = 13.sp,
            color = Color(0xFF9098A4)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.ne8),
            fontSize = 15.sp,
            color = Color(0xFF161824),
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(12.dp))
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            // Passes both state holders down, so each chip can write the choice and read it back
            // to draw its highlight.
            TicketListItems(ticketList, showTicketing, ticketInfo)
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.ne_),
            fontSize = 13.sp,
            color = Color(0xFF9098A4)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Keyed only on onSelect, but the lambda reads .value at click time. It therefore sends
        // the latest toggle and ticket, not the values from when it was remembered.
        val onConfirm = remember(onSelect) {
            { onSelect(showTicketing.value, ticketInfo.value) }
        }
        PrimaryButton(
            onConfirm,
            Modifier.align(Alignment.CenterHorizontally).size(260.dp, 52.dp)
        ) {
            Text(
                text = stringResource(id = R.string.n7f),
                color = Color.White
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}


/**
 * When showTicketing is true, the text, border and background switch to red tints. Otherwise the
 * chip shows dark text on a grey border.
 */
@Composable
fun showTicketCounts(
    modifier: Modifier = Modifier,
    showTicketing:Boolean = false,
    ticketCoins: Int = 0, ticketBeans: Int = 0
) {

    val color = if (showTicketing) Color(0xFFFF515C) else Color(0xFF161824)
    Row(
        modifier = modifier
            .background(if (showTicketing) Color(0x1AFF515C) else Color.Transparent, RoundedCornerShape(16.dp))
            .border(1.dp, Color(if (showTicketing) 0x80FF515C else 0xFFE1E1E1), RoundedCornerShape(16.dp))
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.mipmap.m4t),
            contentDescription = null,
            modifier = Modifier.size(11.dp)
        )
        // Coins and beans are split across two Text items, each with its own icon. Coins 123 and
        // beans 4 render as 123( followed by 4).
        Text(
            text = "$ticketCoins(",
            fontSize = 14.sp,
            color = color,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        Image(
            painter = painterResource(id = R.mipmap.m6b),
            contentDescription = null,
            modifier = Modifier.size(11.dp)
        )
        Text(
            text = "$ticketBeans)",
            fontSize = 14.sp,
            color = color,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Sheet content is rebuilt from state on each recomposition. The wrapped callback makes a confirm
 * both report the choice and dismiss the sheet.
 */
@Composable
fun showTicketPickerDialog(
    onDismiss: () -> Unit,
    onSelect: (Boolean, TicketInfo) -> Unit,
    state: TicketPickerState
) {
    BottomSheetDialog(onDismiss) {
        val selected = state.selected
        val ticketResponse = state.ticketResponse
        // Falls back to 10 when there is no response, so a null ticketResponse gives the argument
        // 10s, while a duration of 30 gives 30s.
        val message = stringResource(R.string.ne9, "${ticketResponse?.getDuration() ?: 10}s")
        val ticketList = ticketResponse?.getTicketList().orEmpty()
        // Remembered per onSelect and onDismiss pair, so the same ConfirmSelection instance is
        // reused across recompositions.
        val confirmSelection = remember(onSelect, onDismiss) { ConfirmSelection(onSelect, onDismiss) }
        showTicketSelection(
            selected = selected,
            mess = message,
            ticketList = ticketList,
            ticketDeafult = state.defaultTicket,
            onSelect = confirmSelection
        )
        LaunchedEffect(Unit) { }
    }
}
