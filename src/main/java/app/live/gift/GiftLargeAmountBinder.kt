/*
 * Fills the host's large-amount gift float view from a DataBundle: sender and receiver names and
 * avatars, gift icon, count and a looping gift animation. A subtitle shows or hides by the
 * same-room and party-role rules. Returns null when the host's view is not a
 * GiftLargeAmountFloatView.
 */
package app.live.gift

import app.image3.ImageLoader
import app.live.model2.DataBundle
import app.user.UserRepository
import app.ext.setVisible
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.view.GiftLargeAmountFloatView

class GiftLargeAmountBinder(val host: LiveFloatManager, val data: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        val view = (host.giftLargeView as? GiftLargeAmountFloatView) ?: return null
        val data = data as DataBundle
        val isSameRoom = host.isSameRoom()
        val bagRoomTitle = host.viewModel!!.getRoomTitle()

        view.data = data
        val viewBinding = view.binding

        val primaryUser = data.primary
        viewBinding.captionView.text = primaryUser?.nickname
        viewBinding.footerView.text = data.secondary?.nickname



        ImageLoader.loadWithFallbackDefaults(
            view.context, viewBinding.thumbView, data.meta?.iconUrl
        )
        // The count gets an x prefix, so a count of 5 shows as "x5".
        viewBinding.tightText.text = "x${data.count}"
        // A loop count of Int.MAX_VALUE keeps the animation repeating without a practical end.
        viewBinding.animView.loop = Int.MAX_VALUE
        // The giftId comes from the bundle's hashCode, and sound is turned off.
        viewBinding.animView.play(rank = 1, giftId = data.hashCode().toString(), data.detail, enableSound = false)
        ImageLoader.loadUrlWithDefaults(
            view.context, viewBinding.badgeView, primaryUser?.avatarUrl,
            placeholderRes = R.mipmap.px5
        )
        ImageLoader.loadUrlWithDefaults(
            view.context, viewBinding.avatarView, data.secondary?.avatarUrl,
            placeholderRes = R.mipmap.px5
        )

        // A null or blank liveId hides the subtitle just as the same room does. This includes a
        // bundle with no extra.
        val liveId = data.extra?.liveId

        // 同一直播间不显示；公会长或主播仅在房间类型为 2 时显示
        if (liveId.isNullOrBlank() || liveId == bagRoomTitle || isSameRoom) {
            viewBinding.subtitleView.setVisible(false)
        } else if (UserRepository.isPartyAgencyLeader() || UserRepository.isPartyAnchorUser()) {
            viewBinding.subtitleView.setVisible(data.extra?.roomType == 2)
        } else {
            viewBinding.subtitleView.setVisible(true)
        }
        return Unit
    }

}
