/*
 * Fills the host's game-won float view from a LiveRoomInfoCmd payload: background and avatar
 * images, nickname, coin count, and a title whose visibility depends on whether the win is in the
 * current room and on the user's party role. The game-won image then loads into the view through a
 * Glide target. Returns null when the host's view is not a GameWonFloatAnimView, otherwise Unit.
 */
package app.live.gift

import android.graphics.drawable.Drawable
import app.image3.ImageLoader
import app.live.cmd.LiveRoomInfoCmd
import app.live.overlay.GameWonImageTarget
import app.user.UserRepository
import app.ext.setVisible
import com.bumptech.glide.Glide
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import com.syradex.lite.vibe.app.live.view.GameWonFloatAnimView

class GameWonBinder(val host: LiveFloatManager, val data: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        val view = (host.gameWonView as? GameWonFloatAnimView) ?: return null

        // The cast throws ClassCastException if the payload isn't a LiveRoomInfoCmd.
        val data = data as LiveRoomInfoCmd

        val isSameRoom = host.isSameRoom()
        // viewModel is asserted non-null, so a null view model throws here.
        val bagRoomTitle = host.viewModel!!.getRoomTitle()

        view.data = data
        val viewBinding = view.binding
        ImageLoader.loadWithFallbackDefaults(
            view.context,
            viewBinding.iconView,
            data.bgUrl
        )
        ImageLoader.loadUrlWithDefaults(
            view.context,
            viewBinding.arrowView,
            data.userInfo?.avatarUrl,
            placeholderRes = R.mipmap.px5
        )
        viewBinding.tightText.text = data.userInfo?.nickname
        viewBinding.subtitleText.text = data.displayCoins.toString()
        val titleView = viewBinding.titleText
        // The payload counts as the same room if its liveId equals the room title or the host
        // reports the same room.
        val isSameRoomCommon = data.liveId == bagRoomTitle || isSameRoom
        if (isSameRoomCommon) {
            titleView.setVisible(false)
        } else if (UserRepository.isPartyAgencyLeader() || UserRepository.isPartyAnchorUser()) {
            titleView.setVisible(data.roomType == 2)
        } else {
            titleView.setVisible(true)
        }

        Glide.with(view.context).`as`(Drawable::class.java)
            .load(AppResourceUtils.gameWonImage())
            .into(GameWonImageTarget(view))
        return Unit
    }

}
