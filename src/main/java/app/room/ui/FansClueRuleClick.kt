/*
 * Handles a click on any view by opening the fans-clue rule page from CommonConstantsKt in the
 * LiveWebDialog that RalraTia resolves. The page opens over the given fragment's host activity.
 * Nothing opens when isChatroomNull reports true for that activity.
 */
package app.room.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.audit.LiveWebDialog
import app.fragment.isChatroomNull
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.CommonConstantsKt

internal class FansClueRuleClick(private val fragment: RoomPayListFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onPayClick(fragment)
    }

    /**
     * Although the parameter is named activity, it is a Fragment, and requireActivity throws if
     * the fragment is not attached to an activity.
     */
    internal fun onPayClick(activity: Fragment) {
        if (isChatroomNull(activity.activity)) return
        val linkHandler =
            RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java)
        // Fails loudly when no LiveWebDialog implementation is registered with RalraTia.
        if (linkHandler == null) throw IllegalStateException(
            decodeText("Riih mqtp ") + LiveWebDialog::class.java + decodeText(" mrxivjegi")
        )
        linkHandler.openUrl(activity.requireActivity(), CommonConstantsKt.getFANS_CLUE_RULE_URL())
    }
}
