/*
 * Supplies the composable content of a gift dialog. It reads the current gift from
 * GiftDialogFragment, derives the total price, count and icon, and passes them with two remembered
 * callbacks to ComposePanels. The whole body is skipped when nothing changed and the composer
 * allows skipping.
 */
package app.live.ui3

import androidx.compose.runtime.Composer

class MicGiftContent(
    private val viewModel: GiftDialogFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The body runs unless the low two bits of p2 equal 2 and the composer is skipping;
        // otherwise skipToGroupEnd keeps the previous output.
        if ((p2 and 3) != 2 || !p1.skipping) {
            val giftItem = viewModel.gift.value
            // total is the coin price times the gift amount, so 10 coins × 3 gives 30. It is 0
            // when there is no gift.
            val total = giftItem?.let { it.giftDisplayCoins * it.amount } ?: 0
            // Count and icon default to 0 and an empty string when there is no gift.
            val count = viewModel.gift.value?.amount ?: 0
            val icon = viewModel.gift.value?.giftIcon ?: ""

            // Callbacks are remembered and recreated only when the fragment instance changes.
            p1.startReplaceGroup(-2083657978)
            val arg0 = p1.changedInstance(viewModel)
            var arg1 = p1.rememberedValue()

            // A new DismissGiftAction is stored on first composition, which Composer.Empty marks,
            // or when the fragment instance changes.
            if (arg0 || arg1 === Composer.Empty) {
                arg1 = DismissGiftAction(viewModel)
                p1.updateRememberedValue(arg1)
            }

            val dismissAction = arg1 as () -> Unit
            p1.endReplaceGroup()

            p1.startReplaceGroup(-2083682564)
            val arg0b = p1.changedInstance(viewModel)
            var arg1b = p1.rememberedValue()

            // The Boolean result handler follows the same rule, with its own replace group.
            if (arg0b || arg1b === Composer.Empty) {
                arg1b = GiftResultHandler(viewModel)
                p1.updateRememberedValue(arg1b)
            }

            val resultHandler = arg1b as (Boolean) -> Unit
            p1.endReplaceGroup()

            val modeInfo = ModeInfo(total, count, icon)
            ComposePanels(dismissAction, resultHandler, modeInfo)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
