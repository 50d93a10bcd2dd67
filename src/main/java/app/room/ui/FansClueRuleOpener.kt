/*
 * Click handler that, as long as the fragment's activity is not destroyed, resolves the
 * LiveWebDialog service through RalraTia and opens the fans clue rule URL in it, hosted by the
 * fragment's activity.
 */
package app.room.ui

import android.view.View
import app.audit.LiveWebDialog
import app.fragment.DeviceUtils
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.CommonConstantsKt

class FansClueRuleOpener(private val fragment: RoomTaskFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Does nothing once the activity is destroyed. Throws IllegalStateException when RalraTia
        // returns no LiveWebDialog service.
        if (!DeviceUtils.isActivityDestroyed(fragment.activity)) {
            val webDialog = RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java)
                ?: throw IllegalStateException("Riih mqtp ${LiveWebDialog::class.java} mrxivjegi")
            // requireActivity throws if the fragment is no longer attached, so the destroyed check
            // above only covers the activity state.
            webDialog.openUrl(fragment.requireActivity(), CommonConstantsKt.getFANS_CLUE_RULE_URL())
        }
    }
}
