package app.gift6

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.GiftResultInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * Gift service resolved through RalraTia (route "ccettcnsmrxchijeypx"); app.userlist.GiftPresenter
 * implements it. Rooms, chat and the IM gift panel show, send and animate gifts through it.
 */
interface GiftController {

    /** Shows a sent gift's result (effect, message) in [activity]. */
    fun showGift(
        activity: FragmentActivity,
        giftInfo: GiftInfo,
        giftResult: GiftResultInfo,
        fromId: String?,
        targetId: String?,
        giftScene: String?,
        userInfo: UserInfo?,
        receiverSrc: String?,
        comboLuckyGift: ComboLuckyGift?,
        scene: String?,
        enabled: Boolean
    )

    /** Stops the gift effect shown over [activity]'s content. */
    fun dismissGift(activity: FragmentActivity?)

    /** Checks the balance for a send and starts a payment when it falls short; true lets the send go on. */
    suspend fun sendGift(
        giftMessage: String,
        giftInfo: GiftInfo,
        unitCoins: Int,
        giftCount: Int,
        requestId: String?,
        roomType: Int,
        sessionId: String?,
        uid: String,
        context: Context,
        liveRoomMode: Int,
        tab: String
    ): Boolean

    /** The payment scene of a gift send key. */
    fun findScene(giftKey: String): EventScene

    /** Plays the gift's animation in [container]. */
    fun checkAnim(activity: FragmentActivity?, giftInfo: GiftInfo, count: Int, container: ViewGroup?, enabled: Boolean)

    /** Shows the gift tip (the recharge prompt) with a title and content. */
    fun showGiftTip(activity: FragmentActivity?, title: String?, content: String?)
}
