/*
 * Builds the localized gift message text and plays gift animations in an SvgGiftView kept per
 * activity. showGiftAnimation drops calls with an empty image URL or a type other than SVGA or
 * MP4, packs its arguments into a StreamerGift and queues it on the view returned by
 * getOrCreateGiftView. That lookup shares the giftViewIds map, keyed by the activity's
 * localClassName, so later calls for the same activity class find the view by the id stored when
 * it was created.
 */
package app.gift.ui

import app.activity.AppResources
import logging.Logger
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.syradex.lib.gift.view.SvgGiftView
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.SelriLioType
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import app.screen.ScreenMetrics
import app.strings.ReviewConfig
import app.user.UserRepository
import app.utils.StringUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 礼物动画辅助对象
 *
 * 提供送礼消息文本构建和礼物动画播放的逻辑。
 */
object SelriLioHelper {

    /** 礼物动画视图 ID 集合 */
    @JvmField
    val giftViewIds = ConcurrentHashMap<String, Int>()

    /**
     * 构建送礼消息文本
     *
     * 根据是否为本人送礼、接收者性别构建不同的送礼文案。
     *
     * @param giver 送礼者 ID
     * @param showName 显示名称
     * @param toSex 接收者性别
     * @return 可本地化的送礼消息
     */
    @JvmStatic
    fun buildGiftMessage(giver: String, showName: String, toSex: String): String {
        // The sender check comes first, so a gift from the current user takes sf3 whatever the
        // receiver's sex; only the exact string "F" selects sf6, and anything else, including an
        // empty string, falls to sf2.
        return if (giver == UserRepository.getUid()) {
            AppResources.getFormattedString(R.string.sf3, showName)
        } else if (toSex == "F") {
            AppResources.getFormattedString(R.string.sf6, showName)
        } else {
            AppResources.getFormattedString(R.string.sf2, showName)
        }
    }

    /**
     * 显示礼物动画
     *
     * 构造 [StreamerGift] 并提交到对应 Activity 的礼物动画视图播放。
     *
     * @param activity 目标 Activity
     * @param senderId 送礼者 ID
     * @param giftId 礼物 ID
     * @param senderName 送礼者名称
     * @param giftImageUrl 礼物图片 URL
     * @param animType 动画类型（[SelriLioType.value]）
     * @param comboTotal 连击总数
     * @param container 礼物动画容器
     * @param isSelf 是否为本人送礼
     */
    @JvmStatic
    fun showGiftAnimation(
        activity: FragmentActivity,
        senderId: String,
        giftId: Int,
        senderName: String,
        giftImageUrl: String,
        animType: String,
        comboTotal: Int,
        container: ViewGroup?,
        isSelf: Boolean
    ) {
        // Returns before any logging or view creation.
        if (StringUtils.isEmpty(giftImageUrl)) return
        // Any other type is ignored without a log line.
        if (animType == SelriLioType.SVGA.value || animType == SelriLioType.MP4.value) {
            Logger.debug(ReviewConfig.decodeString("KmjxYxmp"), ReviewConfig.decodeString("wls{KmjxErmq wzk"))
            // With no container given, uses the window's content frame; the cast throws if the
            // decor view is not a FrameLayout, and the !! throws if no content view is found.
            val parentView = container
                ?: (activity.window.decorView as FrameLayout).findViewById<FrameLayout>(android.R.id.content)!!

            val info = StreamerGift().apply {
                giftInfo = GiftInfo(
                    giftId = giftId.toString(),
                    animationFileUrl = giftImageUrl,
                    animationFileType = animType
                )
                senderUid = senderId
                userNickname = senderName
                this.isSelf = isSelf
                singleComboGiftTotal = comboTotal
            }

            val giftView = getOrCreateGiftView(parentView, activity)
            Logger.debug(
                ReviewConfig.decodeString("KmjxYxmp"),
                "${ReviewConfig.decodeString("wls{Wzk glmphGsyrxA")}${giftView.childCount}${ReviewConfig.decodeString(" wzkZmi{A")}$giftView"
            )
            giftView.addGift(info)
        }
    }

    /**
     * 获取或创建礼物动画视图
     *
     * 使用 Activity 类名作为缓存 key，确保不同 Activity 有独立的动画视图。
     *
     * @param parentView 父容器
     * @param activity 目标 Activity
     * @return 礼物动画视图
     */
    @JvmStatic
    fun getOrCreateGiftView(parentView: ViewGroup, activity: FragmentActivity): SvgGiftView {
        // An activity class not yet in the map looks up View.NO_ID, for which findViewById returns
        // null, leading to creation below.
        var giftView = parentView.findViewById<SvgGiftView>(
            giftViewIds[activity.localClassName] ?: View.NO_ID
        )
        if (null == giftView) {
            giftView = SvgGiftView(activity, null)
            // A freshly built view normally has no id, so it gets a generated one that replaces
            // the map entry for this activity class before being attached.
            if (giftView.id == View.NO_ID) {
                giftView.id = View.generateViewId()
                giftViewIds[activity.localClassName] = giftView.id
                // Sized to the stored screen dimensions in pixels rather than to the parent's
                // size.
                parentView.addView(
                    giftView,
                    FrameLayout.LayoutParams(
                        ScreenMetrics.screenWidth,
                        ScreenMetrics.screenHeight
                    )
                )
            }
        }
        return giftView
    }
}
