/*
 * Consumes one repeat of a combo gift. It reads the count stored on the view under gift.comboId,
 * using 1 when none is stored, and logs it when the flag is set. If one less is still positive, it
 * stores that value and shows the gift again, so 3 becomes 2 and the gift replays; at 1 or below
 * nothing is stored or shown.
 */
package app.live.overlay

import cipher.StringDecoder
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.syradex.lite.vibe.app.live.view.MicMagicAnimView
import logging.Logger
import app.prefs.PrefsAccess

class ComboCountLambda(
    val animView: MicMagicAnimView,
    val gift: StreamerGift
) : () -> Unit {
    override fun invoke() {
        val number = animView.comboCounts[gift.comboId] ?: 1
        val next = number - 1
        if (PrefsAccess.readFlagN()) {
            Logger.d(
                StringDecoder.decode("QmgQekmgErmq"),
                StringDecoder.decode("xvezivwiQmg gsqfsMhA") + gift.comboId + StringDecoder.decode(" ryqA") + number
            )
        }
        if (next > 0) {
            animView.comboCounts[gift.comboId] = next
            animView.showGift(gift)
        }
    }
}
