/*
 * When GarveFenHelper.isInterviewee() is true, the tap only shows a short toast of R.string.sc1.
 * Otherwise the default payment flow starts with the GameLobby scene and a null third argument.
 */
package app.game4

import android.view.View
import app.activity.ToastUtils
import app.diag.PaymentLauncher
import app.offline.GarveFenHelper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene

class LobbyEntryHandler(val owner: GameWallFragment2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View
        if (GarveFenHelper.isInterviewee()) {
            ToastUtils.showShortToast(owner.getString(R.string.sc1))
        } else {
            PaymentLauncher.startDefaultPay(owner.requireActivity(), EventScene.GameLobby, null)
        }
    }
}
