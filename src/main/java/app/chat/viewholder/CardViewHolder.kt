/*
 * Renders a custom card message in the chat list and wires a click on its link text that opens or
 * starts a room and then sends an analytics event. inflateContentView fills the view fields and
 * sets up rounded clipping. bindContentView reads the CallInfoMessage data into those fields and
 * chooses between two looks. A plain look with fixed mipmap backgrounds is used when any of five
 * colour or cover fields is empty. Otherwise it builds gradients from colour strings parsed
 * through parseColorSafe. Every view field is nullable and reached with safe calls, so a view
 * missing from the layout is skipped rather than failing the bind.
 */
package app.chat.viewholder

import android.app.Activity
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import app.account.isOwner
import app.activity.ToastUtils
import common.setThrottledClickListener
import app.audit.LiveRoomController
import app.lazy.CommonUtils
import app.di.FlagHelpers
import eventbus.AppEventBus as EventDispatcher
import app.image3.ImageLoader
import app.live.model2.GameRoomInfo
import app.live.model2.NamedValue
import app.message.CallInfoMessage
import app.strings.StringTable
import app.text.EventSender
import app.ext.setGone
import app.ext.setVisible
import app.ui6.ViewUtils
import app.user.UserRepository
import app.utils.CommonUtils as FragmentScopeUtil
import analytics.AnalyticsTracker
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import java.util.Collections

class CardViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    var clipContainer: ViewGroup? = null
    var badgeImage: ImageView? = null
    var typeView: View? = null
    var pinView: View? = null
    var nameText: TextView? = null
    var subtitleText: TextView? = null
    var avatarImage: ImageView? = null
    var coverImage: ImageView? = null
    var bubbleView: View? = null
    var linkText: TextView? = null

    override fun bindContentView() {
        // Returns before touching any view when the attachment is not a CallInfoMessage or carries
        // no data, so the views keep whatever state they had before.
        val customMessage = message?.attachment as? CallInfoMessage ?: return
        val card = customMessage.data ?: return
        // Passes true for incoming messages and false for outgoing ones, so the link's visibility
        // follows the message direction.
        linkText?.setGone(message.direct == MsgDirectionEnum.In)
        // The card captured here is the one from this bind. The click does nothing unless
        // subtitle, used as the room id, is non-null and the view's context is an Activity.
        linkText?.setThrottledClickListener { view ->
            val roomId = card.subtitle
            val activity = view.context as? Activity
            if (roomId != null && activity != null) {
                // Only the Default and LiveDialog screen types navigate. Any other type skips
                // navigation, but the analytics event below is still sent.
                when (msgAdapter.getChatScreenType()) {
                    ChatScreenType.Default -> {
                        val lrc = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
                        // The room's owner starts their own live session, and everyone else opens
                        // the room by id.
                        if (UserRepository.isOwner(roomId)) {
                            lrc.startLiveWithDefaults(
                                context = activity,
                                source = decodeRotated("wlevicvssqw"),
                                isVoiceOnly = UserRepository.getUserInfo2()?.isUser == true
                            )
                        } else {
                            lrc.openRoomWithDefaults(
                                activity,
                                null,
                                decodeRotated("wlevicvssqw"),
                                card.likeCount,
                                Collections.singletonList(roomId),
                                category = card.category
                            )
                        }
                    }

                    is ChatScreenType.LiveDialog -> {
                        // Once sharedIndex reaches 2 or more, a toast is shown instead of opening
                        // the room.
                        if (CommonUtils.sharedIndex >= 2) {
                            ToastUtils.showShortRes(R.string.nph)
                        } else {
                            val roomInfo = GameRoomInfo(
                                roomId,
                                card.category,
                                12
                            )
                            // The pending value is handed over first and event 4117 is dispatched
                            // after it.
                            FragmentScopeUtil.dispatchPending(
                                activity,
                                NamedValue(decodeRotated("wlevicvssqw"), roomInfo),
                                false
                            )
                            EventDispatcher.dispatch(4117, null)
                        }
                    }

                    else -> {}
                }

                // The tracker gets six values through three calls that each add two key/value
                // mappings. A null footer, subtitle or category falls back to StringTable.decode
                // of an empty string.
                val firstValue = StringTable.decode("gpmgo")
                val secondValue = StringTable.decode("nsmrcrs{")
                val likeCountText = card.likeCount.toString()
                val footerText = card.footer ?: StringTable.decode("")
                val roomIdText = card.subtitle ?: StringTable.decode("")
                val categoryText = card.category ?: StringTable.decode("")
                val tracker = AnalyticsTracker(StringTable.decode("vigsqqirhihcmq"))
                EventSender.putTwoMappings("x}ti", tracker, firstValue, "izirxcegxmsr", secondValue)
                EventSender.putTwoMappings("vssqcx}ti", tracker, likeCountText, "vssqckeqicmh", footerText)
                EventSender.putTwoMappings("erglsvcymh", tracker, roomIdText, "pmzicmh", categoryText)

                // Applied only after all three putTwoMappings calls, so the tracker already
                // carries every mapping.
                FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
            }
        }

        coverImage?.let { iv ->
            ImageLoader.loadWithTransforms(context, iv, card.url, 8f)
        }

        nameText?.text = card.avatarUrl
        subtitleText?.text = card.author

        // likeCount doubles as a layout switch. A value of 0 or 1 hides typeView, 2 hides pinView,
        // and any other value, such as 3, leaves both shown.
        val layoutType = card.likeCount
        typeView?.setGone(layoutType == 0 || layoutType == 1)
        pinView?.setGone(layoutType == 2)

        val badgeVisible = card.sortKey == "super_win"
        // Each dp term is truncated to an int separately. At density 2, an incoming message with
        // the badge gets 278 + 28 = 306 px, and an outgoing one without the badge gets 174 px.
        val topAdjust = if (badgeVisible) dpToPx(14).toInt() else 0
        val totalHeight = dpToPx(
            if (message.direct == MsgDirectionEnum.In) 139 else 87
        ).toInt() + topAdjust

        // The clip container and the bubble share totalHeight, so the bubble's gradient ends
        // exactly at the container's bottom.
        clipContainer?.let { ViewUtils.setHeight(totalHeight, it) }
        badgeImage?.let { data ->
            data.setVisible(badgeVisible)
        }

        // If any one of the five fields is null or empty, the plain look is used. The return then
        // skips the gradient, avatar and link styling below.
        if (card.thumbUrl.isNullOrEmpty() || card.contentTitle.isNullOrEmpty() ||
            card.contentText.isNullOrEmpty() || card.contentUrl.isNullOrEmpty() ||
            card.coverUrl.isNullOrEmpty()
        ) {
            bubbleView?.let { ViewUtils.setHeight(totalHeight, it) }
            bubbleView?.setBackgroundResource(
                if (message.direct == MsgDirectionEnum.In) R.mipmap.p15 else R.mipmap.p1a
            )
            // Passes false here, while the gradient path below passes true, so avatarImage's
            // visibility differs between the two looks.
            avatarImage?.setGone(false)
            linkText?.setBackgroundResource(R.drawable.dqd)
            return
        }

        bubbleView?.let {
            // Eight radii, an x and a y for each of the four corners, each 8 dp.
            val gradient = ShapeDrawable(RoundRectShape(FloatArray(8) { dpToPx(8) }, null, null))
            // The gradient runs vertically from the top to totalHeight. thumbUrl's colour sits at
            // 0 and contentTitle's at 0.6, and CLAMP holds the second colour over the bottom 40%.
            gradient.paint.shader = LinearGradient(
                0f, 0f, 0f, totalHeight.toFloat(),
                intArrayOf(parseColorSafe(card.thumbUrl), parseColorSafe(card.contentTitle)),
                floatArrayOf(0f, 0.6f),
                Shader.TileMode.CLAMP
            )
            it.background = gradient
            ViewUtils.setHeight(totalHeight, it)
        }

        // Sized to 74 dp square for incoming messages and 52 dp for outgoing ones, then loaded
        // from coverUrl.
        avatarImage?.let {
            it.setGone(true)
            if (message.direct == MsgDirectionEnum.In) {
                ViewUtils.setSize(
                    it,
                    dpToPx(74).toInt(),
                    dpToPx(74).toInt()
                )
            } else {
                ViewUtils.setSize(
                    it,
                    dpToPx(52).toInt(),
                    dpToPx(52).toInt()
                )
            }

            ImageLoader.loadWithFallbackDefaults(context, it, card.coverUrl)
        }

        linkText?.let { tv ->
            val dir = if (tv.layoutDirection == 0) {
                GradientDrawable.Orientation.LEFT_RIGHT
            } else {
                GradientDrawable.Orientation.RIGHT_LEFT
            }
            val gradientColors = intArrayOf(
                parseColorSafe(card.contentText),
                parseColorSafe(card.contentUrl)
            )
            tv.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // A 26 dp radius on every corner.
                cornerRadii = FloatArray(8) { dpToPx(26) }
                colors = gradientColors
                orientation = dir
            }
        }
    }

    override fun getContentResId(): Int = R.layout.pfp

    override fun inflateContentView() {
        linkText = findViewById(R.id.fm4)
        bubbleView = findViewById(R.id.o_j)
        coverImage = findViewById(R.id.ll3)
        pinView = findViewById(R.id.lr7)
        typeView = findViewById(R.id.lus)
        nameText = findViewById(R.id.iud)
        subtitleText = findViewById(R.id.iu9)
        avatarImage = findViewById(R.id.lhg)
        badgeImage = findViewById(R.id.ibl)
        clipContainer = findViewById(R.id.lyo)

        // Children are clipped to the rounded outline. The provider reads the view's current width
        // and height each time, so the corners follow later height changes made in
        // bindContentView.
        clipContainer?.clipToOutline = true
        clipContainer?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View?, outline: Outline?) {
                if (v == null) return
                if (outline == null) return
                outline.setRoundRect(0, 0, v.width, v.height, dpToPx(8).toFloat())
            }
        }
    }

    /**
     * Returns 0f when there is no context, which makes every derived size 0. At density 3,
     * dpToPx(14) gives 42f.
     */
    fun dpToPx(dp: Int): Float {
        return context?.resources?.displayMetrics?.density?.times(dp) ?: 0f
    }

    // Undoes the character rotation applied to embedded string literals.
    private fun decodeRotated(encoded: String): String {
        // Each character from 33 to 127 is moved down by 4 within the 94-code range starting at
        // 33, and the result wraps around. For example, code 40 becomes 36, code 33 wraps to 123,
        // and characters outside the range are copied unchanged.
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }

    companion object {
        @JvmStatic
        fun parseColorSafe(color: String?): Int {
            // Any exception from Color.parseColor, including one for null or unrecognised text,
            // yields Color.WHITE. So "#FF0000" gives red and "abc" gives white.
            return runCatching { Color.parseColor(color) }.getOrDefault(Color.WHITE)
        }
    }
}
