/*
 * Adapts gift-panel arguments into a composable lambda that calls ComposePanels.GiftPanel with
 * changedFlags ORed with 1 through Rf.agd.vq. The incoming flags argument is ignored.
 */
package app.live.ui3

import androidx.compose.runtime.Composer

class GiftPanelContent(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val gift: ahN.jY,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ComposePanels.GiftPanel(Rf.agd.vq(changedFlags or 1), defaultFlags, composer, gift, onDismiss, onConfirm)
    }
}
