/*
 * Adapts the sheet callbacks and CardData into a composable lambda for ComposePanels.GiftSheet. It
 * passes changedFlags ORed with 1 through Rf.agd.vq and ignores the incoming flags.
 */
package app.live.ui3

import androidx.compose.runtime.Composer

class GiftSheetContent(
    private val onDismissRequest: () -> Unit,
    private val onResult: (Boolean) -> Unit,
    private val state: CardData,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ComposePanels.GiftSheet(onDismissRequest, onResult, state, composer, Rf.agd.vq(changedFlags or 1))
    }
}
