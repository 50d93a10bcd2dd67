/*
 * Opens the session dialog for the user at the tapped position in the fragment's adapter,
 * resolving SessionManager through RalraTia.
 */
package app.live.mic

import android.view.View
import app.collections.CollectionUtil
import com.syradex.lib.ralratia.RalraTia
import session.SessionManager

class TabSelectListener(
    private val fragment: MicUserFragment
) : Function2<View, Int, Unit> {

    override fun invoke(anchor: View, itemPosition: Int) {
        val items = fragment.adapter.items ?: return

        // Returns without action when the adapter has no items or the position yields no item.
        val itemAt = CollectionUtil.getItemAt(itemPosition, items)

        if (itemAt == null) {
            return
        }

        // SessionManager must be registered with RalraTia; otherwise this throws
        // IllegalStateException.
        val sessionManager = (RalraTia.RalraTiaCompanion.resolveInstance(SessionManager::class.java)
            ?: throw IllegalStateException("Riih mqtp ${SessionManager::class.java} mrxivjegi")) as SessionManager
        val activity = fragment.activity
        // A null uid is passed as an empty string, and both flags are always false.
        val uid = itemAt.uid.orEmpty()
        sessionManager.showDialog(activity, uid, false, false)
    }
}
