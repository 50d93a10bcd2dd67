/*
 * Renders one row of a lazy list of LiveModeItem entries. It builds the same merged flag mask as
 * ItemListComposable and draws a Panel marked selected when the row equals the value held in
 * state. Clicking runs a cached SelectionToggleAction on the view model's selectedMic, and
 * TitleTextComposable supplies the row's name.
 */
package app.liveroom.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.eI
import androidx.compose.runtime.a2G
import androidx.compose.runtime.g2
import app.bag3.LiveRoomViewModel3
import app.game.ui.Panel
import androidx.compose.foundation.lazy.LazyItemScope
import app.live.model2.LiveModeItem
import lambda.ComposeLambdaFactory

class StatefulItemListComposable(
    private val items: List<LiveModeItem>,
    private val selected: LiveRoomViewModel3,
    private val state: a2G<LiveModeItem?>,
) : (LazyItemScope?, Int, g2, Int) -> Unit {
    override fun invoke(scope: LazyItemScope?, index: Int, composer: g2, changedFlags: Int) {
        var mask = changedFlags
        // When bits 6 are clear, 4 or 2 is added depending on Bh(scope). Index bits 48 get 32 or
        // 16 from dx(index) when clear.
        if ((mask and 6) == 0) {
            mask = mask or if (composer.Bh(scope)) 4 else 2
        }
        if ((mask and 48) == 0) {
            mask = mask or if (composer.dx(index)) 32 else 16
        }
        // Example: flags 0 with Bh true and dx true gives 4|32 = 36, and 36 and 147 is 0, which
        // differs from 146, so nu gets true.
        if (composer.nu(mask and 1, (mask and 147) != 146)) {
            val item = items[index]
            composer.Ge(782291349)
            val fill: FillElement = eI.u
            // The highlight reads state, while the click below writes selectedMic on the view
            // model. Rows highlight from whatever value state holds.
            val selectedOption = item == state.getValue()
            composer.Ge(1410709539)
            val changedSel = composer.tl(selected)
            val changedItem = composer.tl(item)
            var action = composer.sc()
            // Unlike ItemListComposable, the item's change check uses tl rather than Bh. The
            // action is rebuilt when either check is true or sc() returns g2.g.u.
            if (changedSel || changedItem || action == g2.g.u) {
                action = SelectionToggleAction(selected, item)
                composer.pw(action)
            }
            val callback = action as () -> Unit
            composer.uZ()

            Panel(
                fill,
                callback,
                selectedOption,
                ComposeLambdaFactory.create(
                    -1506086020,
                    TitleTextComposable(item),
                    composer
                ),
                composer,
                3078,
                0
            )
            // Closes the outer Ge call opened before the item lookup; the inner one was closed
            // after caching the action.
            composer.uZ()
        } else {
            composer.xK()
        }
    }
}
