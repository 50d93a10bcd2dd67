/*
 * On click, opens the fans clue rule URL through a LiveWebDialog service looked up at runtime with
 * RalraTia. Nothing happens when the host activity is already invalid.
 */
package app.room.ui

import android.view.View
import app.audit.LiveWebDialog
import app.fragment.DeviceUtils as ActivityUtils
import app.text.ConcatUtil
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.CommonConstantsKt

class FansClueRuleClickHandler(
    private val fragment: RoomPayDialogFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!ActivityUtils.isInvalid(fragment.activity)) {
            // If no LiveWebDialog instance can be resolved, the click throws IllegalStateException
            // instead of being ignored.
            val service = RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java)
                ?: throw IllegalStateException(
                    ConcatUtil.concat("Riih mqtp ", StringBuilder(), LiveWebDialog::class.java, " mrxivjegi").toString()
                )
            service.openUrl(fragment.requireActivity(), CommonConstantsKt.getFANS_CLUE_RULE_URL())
        }
    }
}
