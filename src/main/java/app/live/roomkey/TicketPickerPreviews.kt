/*
 * Renders showTicketSelection for the IDE preview with a message built by shifting character
 * codes. The toggle starts on, and the first of the sample tickets is highlighted.
 */
package app.live.roomkey

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syradex.lite.vibe.app.lib_commons.model.TicketInfo

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun TicketListPreview() {
    // Rotates each printable ASCII character of the stored sample message
    val encoded = "Lipps [svph%"
    val chars = CharArray(12)
    // The loop bound is fixed at 12, so the encoded string must have at least 12 characters. Codes
    // outside 33..127, such as a space, are copied unchanged.
    for (i in 0 until 12) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Maps codes back by 4 within a 94-wide ring, for example 33 gives -4, then 90, then
            // 123.
            val shifted = (code - 37) % 94
            code = (if (shifted < 0) shifted + 94 else shifted) + 33
        }
        chars[i] = code.toChar()
    }
    val defaultTicketName = String(chars)
    // Preview with ten sample tickets and no default ticket
    val sampleTickets =
        List(10) { index ->
            TicketInfo(
                ticketCoins= 123,
                ticketBeans= index,
                ticketId= 1234,
                type= ""
            )
        }
    val selected = true
    // Null makes showTicketSelection fall back to the first sample ticket.
    val defaultTicket =null
    showTicketSelection(
        selected = selected,
        mess = defaultTicketName,
        ticketList = sampleTickets,
        ticketDeafult = defaultTicket,
        onSelect = { selectedState, ticket -> }
    )
}
