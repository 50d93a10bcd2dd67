/*
 * Decides whether a gift can be paid for from the user's coin balance. When it cannot, it reports
 * the shortfall, opens payment through PaymentLauncher and waits for the result. sceneFromGiftKey
 * turns the caller's gift key into the EventScene passed to payment. After a successful payment,
 * sendGift calls itself again, so the balance is read again and rechecked. A true result means the
 * caller may go on sending; false means the flow stops here.
 */
package app.diag

import android.content.Context
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.model6.GiftStyles
import app.offline.GarveFenHelper
import app.report2.ReportSender
import app.room.util.AppUtils as VariantUtils
import app.strings.ReviewConfig
import app.user.UserRepository
import app.utils.CommonUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import eventbus.EventBus

/**
 * 礼物支付专用工具类
 */
object GiftPayer {

    @JvmStatic
    fun sceneFromGiftKey(giftKey: String): EventScene {
        Logger.info(ReviewConfig.decode("KmjxLiptiv"), ReviewConfig.decode("kixTe}Wgiri wgiriA") + giftKey)
        // Three different keys all map to LiveRoomSendGift, and any key not listed falls back to
        // the generic SendGift scene.
        return when (giftKey) {
            ReviewConfig.decode("gvywlcwirhckmjx") ->
                EventScene.CrushSendGift

            ReviewConfig.decode("mq") ->
                EventScene.IMSendGift

            ReviewConfig.decode("keqi") ->
                EventScene.LiveRoomSendGift

            ReviewConfig.decode("pmzi") ->
                EventScene.LiveRoomSendGift

            ReviewConfig.decode("tevx}") ->
                EventScene.LiveRoomSendGift

            ReviewConfig.decode("geppmrk") ->
                EventScene.CallVideoSendGift

            ReviewConfig.decode("tvmzexicvssq") ->
                EventScene.PrivateRoomSendGift

            else ->
                EventScene.SendGift

        }
    }

    /**
     * 礼物购买并发送
     *
     * @param giftInfo 礼物信息
     * @param giftCount 礼物数量
     * @param countIndex 连击序号
     * @param sessionId 连击会话id
     * @param context Context
     * @param giftKey 礼物发送场景
     * @param roomId 发送id
     * @param contentType 内容类型
     */
    /**
     * @return 是否可发出礼物，true：可正常走礼物发送，false：终止发送流程
     */
    suspend fun sendGift(
        giftKey: String, giftInfo: GiftInfo, giftCount: Int, countIndex: Int, sessionId: String?,
        fromToInfo: Int, uniqueId: String?, roomId: String, context: Context, contentType: Int,
        initialPayment: String
    ): Boolean {
        // 余额
        val coins = UserRepository.store.readInt()
        // 金币数量
        val totalCoins = giftInfo.displayCoins * giftCount * countIndex
        // This shortfall becomes the payment price. Example: displayCoins 10, giftCount 3 and
        // countIndex 2 give totalCoins 60; with a balance of 50 it is 10. It is only used in the
        // insufficient branch, where it is always positive.
        val skeletonCount = totalCoins - coins
        // A balance exactly equal to the total counts as enough, so that gift is sent without
        // payment.
        if (totalCoins <= coins) {
            // 说明余额充足，无需发起支付
            return true
        } else {
            // 金币不足，发起弹窗支付
            val eventScene = sceneFromGiftKey(giftKey)
            // The partial record is sent before either early return below, so the shortfall is
            // reported even when payment is never opened.
            ReportSender.sendPartialRecord(
                giftInfo.giftId,
                if (fromToInfo >= 0) CommonUtils.getTypeName(fromToInfo) else giftKey,
                if (sessionId != null && !qOg.m3_2.a7p(sessionId)) {
                    // sessionId is reported only when it is non-null and the a7p check on it is
                    // false; otherwise the room id is reported.
                    sessionId
                } else {
                    roomId
                },
                ReviewConfig.decode("6"),
                giftInfo.displayCoins.toString(),
                uniqueId,
                initialPayment,
                giftInfo.giftType,
                (giftCount * countIndex).toString(),
                ReviewConfig.decode(if (countIndex > 1) "qypxmtpi" else "wmrkpi"),
                if (sessionId != null && qOg.m3_2.aZt(sessionId, roomId, false)) {
                    ReviewConfig.decode("5")
                } else {
                    ReviewConfig.decode("6")
                },
                VariantUtils.selectVariantName(),
                ReviewConfig.decode("6"),
                contentType.toString()
            )
            // In this mode a toast is shown and the send stops without opening payment.
            if (GarveFenHelper.isInterviewee()) {
                ToastUtils.showShortToast(AppResources.getStringById(R.string.ssk))
                return false
            }
            ToastUtils.showShortToast(AppResources.getStringById(R.string.ssr))
            // For the calling key no payment screen is opened here; a GiftStyles event is posted
            // instead and the send stops.
            if (giftKey == "calling") {
                EventBus.post(GiftStyles())
                return false
            } else {
                // Only the shortfall is charged, not the full gift total.
                val extraInfo = PayExtraInfo(price = skeletonCount)
                val result = PaymentLauncher.payAndAwait(context, eventScene, roomId, extraInfo)
                // 用户成功付款后重新校验余额并继续发起礼物请求
                if (result) {
                    // The retry reads the balance again; if it is still short, another payment
                    // round starts, so one call can open payment more than once.
                    return sendGift(
                        giftKey, giftInfo, giftCount, countIndex, sessionId,
                        fromToInfo, uniqueId, roomId, context, contentType,
                        initialPayment
                    )
                }
            }
        }
        // Reached when payAndAwait reports false.
        return false
    }

}
