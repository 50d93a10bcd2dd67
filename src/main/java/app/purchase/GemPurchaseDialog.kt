package app.purchase

import androidx.fragment.app.FragmentActivity
import app.activity.ToastUtils
import app.bootstrap2.GameMode
import app.diag.PaymentLauncher
import app.ext.compiledBlock
import app.offline.GarveFenHelper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The app's side of a web game (GameRoomActivity, GameRoomFragment, RoomGameJsImp): it knows the
 * game's mode ([callback]) and how the page was entered ([purchaseType]; 2 is a game page of its
 * own, which the game may close), runs its work in [lifecycleOwner], and hands what the app has
 * for the page (the user, gem requests, page results, scene results, refreshes) to the mode's
 * [bridge].
 */
class GemPurchaseDialog(
    val activity: FragmentActivity,
    val purchaseType: Int,
    val callback: GameMode,
    private val bridge: BridgeCallback,
    val lifecycleOwner: CoroutineScope,
) {
    /** Set once the game page reports it has loaded. */
    var dismissed = false

    /** Tells the page who the current user is. */
    fun onMessage(uid: String?) {
        bridge.onMessage(uid)
    }

    /** Asks the page to recharge the given kind of gems. */
    fun notifyGem(type: GemType) {
        bridge.onRequest(type)
    }

    /** Asks the page to reload its balances. */
    fun refresh() {
        bridge.onRefresh()
    }

    /** Hands the page the result of a scene it asked for. */
    fun notifyResult(type: Int, data: String?) {
        bridge.onResult(type, data)
    }

    /** Hands the page the response of a request it had the app make, under the page's key. */
    fun onPageResult(key: String?, response: String?) {
        bridge.onPageResult(key, response)
    }

    /**
     * Opens the app's recharge for the game (the page's recharge link), as the game wall's lobby
     * entry does: interviewees get a notice instead of the payment flow.
     */
    fun openRechargeSheet() {
        if (GarveFenHelper.isInterviewee()) {
            ToastUtils.showShortToast(activity.getString(R.string.sc1))
        } else {
            PaymentLauncher.startDefaultPay(activity, EventScene.GameLobby, null)
        }
    }

    /** Posts the page's request to [url] for it (PageFetchContinuation) and answers under [key]. */
    suspend fun handlePageFetchWeb(url: String, key: String) {
        coroutineScope { compiledBlock<Unit>(PageFetchContinuation(url, this@GemPurchaseDialog, key, null))(this) }
    }
}
