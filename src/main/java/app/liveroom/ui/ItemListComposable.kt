/*
 * Renders one row of a lazy list of RoomModeOption entries. It builds a merged flag mask, decides
 * through nu whether to draw, and shows a Panel that is marked selected when the row equals the
 * given option. Clicking the Panel runs a cached SelectItemAction that calls selectTab on the view
 * model, and DetailTextComposable supplies the label.
 */
package app.liveroom.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.eI
import androidx.compose.runtime.g2
import app.bag3.LiveRoomViewModel3
import app.game.ui.Panel
import androidx.compose.foundation.lazy.LazyItemScope
import lambda.ComposeLambdaFactory

class ItemListComposable(
    private val items: List<RoomModeOption>,
    private val selected: RoomModeOption,
    private val state: LiveRoomViewModel3,
) : (LazyItemScope?, Int, g2, Int) -> Unit {
    override fun invoke(scope: LazyItemScope?, index: Int, composer: g2, changedFlags: Int) {
        var mask = changedFlags
        // Only when the caller left bits 6 clear is the scope bit filled in: 4 if Bh(scope) is
        // true, else 2. Index bits 48 are handled the same way with 32 or 16.
        if ((mask and 6) == 0) {
            mask = mask or if (composer.Bh(scope)) 4 else 2
        }
        if ((mask and 48) == 0) {
            mask = mask or if (composer.dx(index)) 32 else 16
        }
        // Example: flags 128 with Bh and dx both false gives 128|2|16 = 146, so nu gets false as
        // its second argument. Flags 0 with Bh true gives 20, and 20 and 147 is 16, so it gets
        // true.
        if (composer.nu(mask and 1, (mask and 147) != 146)) {
            val item = items[index]
            composer.Ge(-1781352592)
            // Selection uses equals, so an option equal to the selected one highlights even if it
            // is a different instance.
            val selectedOption = selected == item
            val fill: FillElement = eI.u
            composer.Ge(2020747779)
            val changedSel = composer.tl(state)
            val changedItem = composer.Bh(item)
            var action = composer.sc()
            // The action is rebuilt only when the view model or the item reports a change, or when
            // sc() returns g2.g.u, so each row keeps one stable click lambda.
            if (changedSel || changedItem || action == g2.g.u) {
                action = SelectItemAction(state, item)
                composer.pw(action)
            }
            val callback = action as () -> Unit
            composer.uZ()

            Panel(
                fill,
                callback,
                selectedOption,
                ComposeLambdaFactory.create(
                    -1044760081,
                    DetailTextComposable(item),
                    composer
                ),
                composer,
                3078,
                0
            )
            // Each Ge call in this branch is matched by a uZ call: the inner pair wraps the
            // callback caching and this one closes the outer pair.
            composer.uZ()
        } else {
            composer.xK()
        }
    }
}
