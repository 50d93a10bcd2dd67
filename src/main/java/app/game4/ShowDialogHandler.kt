/*
 * When a View is tapped, opens the owning fragment's rankUrl through ChatLinkOpener and reports no
 * event.
 */
package app.game4

import android.view.View
import app.guide.ChatLinkOpener

class ShowDialogHandler(val owner: GameWallFragment2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View
        ChatLinkOpener.openLink(owner.requireActivity(), owner.rankUrl)
    }
}
