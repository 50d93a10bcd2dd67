/*
 * Defines the contract for push-intent handlers. handleIntent reports whether an Intent from a
 * given push channel was handled, and transformBundle maps optional Bundle parameters plus an
 * optional attachment to a possibly null Bundle. The companion gathers eleven concrete handlers
 * into one shared list.
 */
package app.bridge5

import android.content.Intent
import android.os.Bundle
import app.gamelaunch.ActivationRewardIntentHandler
import app.gamelaunch.CommonPushIntentHandler
import app.gamelaunch.MomentNoticeIntentHandler
import app.gamelaunch.NimMessageIntentHandler
import app.gamelaunch.RecommendChatroomIntentHandler
import app.gamelaunch.RecommendGameBundler
import app.gamelaunch.RecommendLiveIntentHandler
import app.gamelaunch.ShareLiveRoomIntentHandler
import app.gamelaunch.SignInIntentHandler
import app.gamelaunch.SuperWinIntentHandler
import app.gamelaunch.VipCardIntentHandler
import app.message.attachment.MessageAttachment
import app.push.channel.PushChannelInfo

/**
 * 推送意图处理器接口
 * 伴生对象中持有所有已注册的处理器
 */
interface ActivityBridge {

    /**
     * 处理推送意图
     * @param intent Intent对象
     * @param pushChannel 推送渠道信息
     * @return 是否处理成功
     */
    fun handleIntent(intent: Intent, pushChannel: PushChannelInfo): Boolean

    /**
     * 转换Bundle参数
     * @param params Bundle参数
     * @param attachment 消息附件
     * @return 转换后的Bundle参数
     */
    fun transformBundle(params: Bundle?, attachment: MessageAttachment?): Bundle?

    companion object {

        // Built once on first access, and by lazy is synchronized by default, so every caller
        // shares these instances in this fixed order.
        val handlers by lazy {
            listOf<ActivityBridge>(
                CommonPushIntentHandler(),
                RecommendLiveIntentHandler(),
                RecommendGameBundler(),
                RecommendChatroomIntentHandler(),
                SuperWinIntentHandler(),
                MomentNoticeIntentHandler(),
                ShareLiveRoomIntentHandler(),
                SignInIntentHandler(),
                VipCardIntentHandler(),
                ActivationRewardIntentHandler(),
                NimMessageIntentHandler()
            )
        }
    }
}
