/*
 * Shows one lucky-gift win as a card with the sender's nickname, the won coin count, two images
 * and an SVGA background animation parsed from the gift's background URL. bindGift stores the gift
 * and fills every view. The click handler registered in init reads that stored gift when a click
 * happens, so clicks before the first bindGift do nothing. The title's visibility and whether a
 * click is accepted both depend on the party leader and anchor role checks combined with roomType
 * 2.
 */
package com.syradex.lite.vibe.app.live.view

import android.content.Context
import android.util.AttributeSet
import common.setThrottledClickListener
import app.databinding2.SvgaCardLayoutBinding
import app.dispatch3.CallbackRunnable2
import app.fragment.AppUtils
import app.image3.ImageLoader
import app.live.cmd.LuckyGiftCmd
import app.live.model2.GameRoomInfo
import app.live.model2.NamedValue
import app.user.UserRepository
import com.syradex.lib.images.layoutInflater
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.cD
import java.net.URL

class GiftWonFloatAnimView(context: Context, attr: AttributeSet) :
    FrameLayoutWrapper(context, attr) {

    private val binding = SvgaCardLayoutBinding.inflate(context.layoutInflater(), this, true)
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the parser is built on first use and
     * should only be touched from one thread.
     */
    private val parserLazy = lazy(LazyThreadSafetyMode.NONE) { cD(context) }
    private val parser by parserLazy

    var onGiftFloatAnimClick: ((anchorUid: String, goRoom: NamedValue) -> Unit)? =
        null

    private var gift: LuckyGiftCmd? = null

    fun bindGift(gift: LuckyGiftCmd, isFullScreenDialogShow: Boolean, liveId: String) {
        this.gift = gift
        binding.run {
            svgaView.clearAnimation()
            captionView.text = gift.userInfo?.nickname
            subtitleView.text = gift.luckyGiftWonCoins.toString()
            // avatarView is given the gift icon URL, and iconView below is given the user's avatar
            // URL.
            ImageLoader.loadGiftImage(context, avatarView, gift.giftIconUrl)
            ImageLoader.loadUrl(
                context, iconView, gift.userInfo?.avatarUrl,
                placeholderRes = R.mipmap.px5
            )
            // URL(...) throws MalformedURLException for an unparsable spec, and the exception
            // propagates out of bindGift before the title visibility is set.
            cD.fg(
                parser,
                URL(gift.backgroundAniUrl),
                object : cD.aK {
                    override fun onError() {
                    }

                    override fun aK(): cD.aK.g? {
                        return null
                    }

                    override fun u(videoItem: SVGAVideoEntity) {
                        // The parsed entity is posted to svgaView, so it is applied on that view's
                        // message queue rather than inside the parser callback.
                        binding.svgaView.post(CallbackRunnable2(5, videoItem, this@GiftWonFloatAnimView))
                    }
                })
            // Example: gift in room "A", viewer in "B", no full-screen dialog. An ordinary user
            // sees the title, and a leader or anchor sees it only when roomType is 2. Same room or
            // an open dialog hides it.
            val inSameRoom = gift.liveId == liveId
            if (!inSameRoom && !isFullScreenDialogShow) {
                if (!UserRepository.isPartyAgencyLeader() && !UserRepository.isPartyAnchorUser()) {
                    AppUtils.setVisible(titleView, true)
                } else {
                    AppUtils.setVisible(titleView, gift.roomType == 2)
                }
            } else {
                AppUtils.setVisible(titleView, false)
            }
        }
    }

    init {
        binding.clickView.setThrottledClickListener {
            val gift = this.gift ?: return@setThrottledClickListener
            val anchorUid = gift.anchorUid ?: return@setThrottledClickListener
            // This mirrors the title rule: leaders and anchors can only act on roomType 2 gifts.
            if (gift.roomType != 2 && (UserRepository.isPartyAgencyLeader() || UserRepository.isPartyAnchorUser())) {
                return@setThrottledClickListener
            }
            val listener = onGiftFloatAnimClick ?: return@setThrottledClickListener
            // Rotate printable ASCII characters
            val chars = CharArray(21)
            // Each character in the printable range 33..126 is shifted down by 37 and wrapped
            // modulo 94 back into that range to form the label. Characters outside the range pass
            // through unchanged.
            for (i in 0 until 21) {
                var code = "jvsqcpygo}ckmjxcjpsex"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            listener.invoke(
                anchorUid,
                NamedValue(
                    String(chars),
                    GameRoomInfo(
                        roomId = anchorUid,
                        liveId = gift.liveId
                    )
                )
            )
        }
    }
}
