/*
 * Builds the room content for LiveRoomFragment: unless the flag check lets the body be skipped, it
 * reuses or rebuilds a cached RalraTiaCallbackLambda and passes it, with the fragment's
 * roomViewModel4, to RoomPanel.RoomContent.
 */
package app.liveroom.ui

import androidx.compose.foundation.layout.eI
import androidx.compose.runtime.g2

class ContentComposableLambda(
    private val fragment: LiveRoomFragment,
) : (g2, Int) -> Unit {
    override fun invoke(composer: g2, changedFlags: Int) {
        // The body is skipped only when changedFlags and 3 equals 2 and jY() returns true. For
        // example, flags 2 with jY() true goes to xK(), while flags 3 always runs the body.
        if ((changedFlags and 3) != 2 || !composer.jY()) {
            val vmOption = fragment.roomViewModel4
            composer.Ge(-289379737)
            val changed = composer.tl(fragment)
            var callback = composer.sc()
            // A new callback is built only when tl reports a change for the fragment or sc()
            // returns g2.g.u. Otherwise the stored instance is reused.
            if (changed || callback == g2.g.u) {
                callback = RalraTiaCallbackLambda(fragment)
                composer.pw(callback)
            }
            val cb = callback as () -> Unit
            composer.uZ()
            RoomPanel.RoomContent(
                eI.fg,
                cb,
                vmOption,
                composer,
                6, 0
            )
        } else {
            composer.xK()
        }
    }
}
