/*
 * Hands a LuckyGiftCmd, the same-room flag and the room title to the gift-won view's bindGift;
 * returns null if that view is not a GiftWonFloatAnimView.
 */
package app.live.gift

import app.live.cmd.LuckyGiftCmd
import com.syradex.lite.vibe.app.live.view.GiftWonFloatAnimView

class GiftWonBinder(val host: LiveFloatManager, val data: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        val view = (host.giftWonView as? GiftWonFloatAnimView) ?: return null
        val data = data as LuckyGiftCmd
        val isSameRoom = host.isSameRoom()
        val bagRoomTitle = host.viewModel!!.getRoomTitle()

        view.bindGift(data, isSameRoom, bagRoomTitle)
        return Unit
    }

}
