/*
 * Builds a gift attachment from the gift result, the gift, the recipient, the current user and any
 * combo lucky-gift data, then delivers it according to sceneType. Live and private-room scenes
 * only post two local events. Every other scene wraps the attachment in a peer-to-peer custom IM
 * message addressed to the recipient uid. Some scenes send it through the open chat fragment on
 * the main thread. The rest tag it with way and channel extensions and send it through the message
 * service, and calling scenes run cleanup in every callback outcome.
 */
package app.diag

import androidx.fragment.app.FragmentActivity
import app.account.BuilderUtil
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.call.message.CallMessageSender
import app.call.model.OptionalConfig
import app.chat7.ChatFragment
import keys.KeyProvider
import msgkeys.PaymentSource as MessageSource
import app.guide.SummonManager
import app.im.model.MessageWrapper
import app.live.features.TaggedValue
import app.message.GiftMsgAttachment
import app.strings.ReviewConfig
import app.token.TokenEntry
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.GiftResultInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.CommonUtils
import unnamed.ImageProxyHelper

/**
 * Each instance holds one gift dispatch, and send only reads these fields.
 */
class GiftMessageSender(
    private val senderId: String,
    private val sceneType: String,
    private val giftResult: GiftResultInfo,
    private val gift: GiftInfo,
    private val user: UserInfo,
    private val comboGift: ComboLuckyGift?,
    private val withSound: Boolean,
    private val roomId: String,
    private val targetId: String,
    private val channelId: String,
    private val activity: FragmentActivity
) {

    /**
     * Suspends because one branch switches to the main dispatcher, so it must be called from a
     * coroutine. It returns without sending anything when the recipient uid is null or empty, or
     * when the decoded custom type is empty.
     */
    suspend fun send() {
        val logBuilder = StringBuilder()
        // The debug line is the decoded prefix, then the senderId and sceneType pairs, then
        // specieType.
        logBuilder.append(ReviewConfig.decodeString("wirh Kmjx Qwk pmziMhA"))
        ImageProxyHelper.appendPair(logBuilder, senderId, " wgiriA")
        ImageProxyHelper.appendPair(logBuilder, sceneType, " wtigmiX}tiA")
        Logger.debug(
            ReviewConfig.decodeString("KmjxLiptiv"),
            logBuilder.append(giftResult.specieType).toString()
        )

        // May be null, so its avatar, nickname and gender each fall back to the decoded default
        // string.
        val currentUser = UserRepository.getUserInfo2()
        // For example, isNewSpecieType true builds the attachment with type 17, and false builds
        // it with type 7.
        val messageType = if (giftResult.isNewSpecieType) 17 else 7

        val attachment = GiftMsgAttachment(messageType).apply {
            // Stays null when no decorations load, and then frame type and URL use the defaults.
            val avatarFrame = CommonUtils.loadDecorations()?.getAvatarFrame()
            // Arguments are positional, so their order must match populate's parameters, and one
            // shift misplaces everything after it. Without comboGift every lucky-gift flag is
            // false and every amount is 0. The sound URL is passed only when withSound is true.
            GiftMsgAttachment.populate(
                this,
                roomId,
                gift.giftName ?: ReviewConfig.decodeString(""),
                gift.coins,
                giftResult.getUnitPrice(),
                giftResult.specie,
                gift.iconUrl ?: ReviewConfig.decodeString(""),
                UserRepository.getUid(),
                user.uid,
                gift.animationFileUrl ?: ReviewConfig.decodeString(""),
                gift.animationDurationSec,
                gift.animationFileType ?: ReviewConfig.decodeString(""),
                gift.giftId ?: ReviewConfig.decodeString(""),
                currentUser?.avatarUrl ?: ReviewConfig.decodeString(""),
                currentUser?.nickName ?: ReviewConfig.decodeString(""),
                currentUser?.gender ?: ReviewConfig.decodeString(""),
                sceneType,
                avatarFrame?.rscType ?: ReviewConfig.decodeString(""),
                avatarFrame?.rscUrl ?: ReviewConfig.decodeString(""),
                giftResult.comboId ?: ReviewConfig.decodeString(""),
                giftResult.comboCount,
                giftResult.singleComboAmount,
                user.nickName ?: ReviewConfig.decodeString(""),
                comboGift?.isSmallReward ?: false,
                comboGift?.totalLuckyGiftWonMul ?: 0,
                comboGift?.totalLuckyGiftWonMulShow ?: 0,
                comboGift?.totalLuckyGiftWonCoins ?: 0,
                comboGift?.isBigReward ?: false,
                comboGift?.bigLuckyGiftWonMul ?: 0,
                comboGift?.bigLuckyGiftWonMulShow ?: 0,
                comboGift?.bigLuckyGiftWonCoins ?: 0,
                giftResult.getBatchGiftDetailsJson(user.uid) ?: ReviewConfig.decodeString(""),
                targetId,
                senderId,
                giftResult.specieType,
                giftResult.getSuperLuckyGiftListJson() ?: ReviewConfig.decodeString(""),
                (if (withSound) gift.soundUrl else null) ?: ReviewConfig.decodeString("")
            )
        }

        when (sceneType) {
            // Live and private room gifts are delivered through local events instead of IM
            "live", "private_room" -> {
                // Both events are always posted; the second is the want-gift refresh for the
                // recipient's room (title = recipient uid, subtitle = gift id).
                EventBus.post(TaggedValue(4104, attachment))
                // Built from the recipient uid, false, null and the gift id.
                EventBus.post(OptionalConfig(user.uid, false, null, gift.giftId))
            }
            else -> {
                val toUid = user.uid
                // If this decoded type is empty, the null branch below makes send return before
                // anything else happens.
                val customType = ReviewConfig.decodeString("kmjx")
                val customMessage = (if (toUid != null && toUid.isNotEmpty() && customType.isNotEmpty()) {
                    MessageBuilder.createCustomMessage(toUid, SessionTypeEnum.P2P, customType, attachment)
                } else {
                    null
                }) ?: return

                // The summon state is recorded before sending and replaces any entry already held
                // for the same uid, with 180L and the attachment's msgMark.
                if (sceneType == "summon_bell") {
                    val summonUid = user.uid
                    val msgMark = attachment.msgMark
                    SummonManager.summonStates[summonUid] = TokenEntry(summonUid, 180L, msgMark)
                    BuilderUtil.LongFieldAppender.log(
                        "ehh fipp qwkMh>",
                        msgMark,
                        ReviewConfig.decodeString("|lw1wyqqsr")
                    )
                }

                when (sceneType) {
                    // These scenes send through the open chat fragment on the main thread
                    ReviewConfig.decodeString("wyqqsrcfipp"), ReviewConfig.decodeString("gvywlcwirhckmjx"), ReviewConfig.decodeString("mq") -> {
                        withContext(Dispatchers.Main) {
                            ChatFragment.FragmentFinder.find(activity.supportFragmentManager)?.run {
                                // Reuses the existing extension map, so the keys added by
                                // fillMsgExtras sit beside any already present, and the map is
                                // then set back on the message.
                                val extension = customMessage.remoteExtension ?: mutableMapOf()
                                fillMsgExtras(extension)
                                customMessage.remoteExtension = extension
                                sendMessage(customMessage, false)
                            }
                        }
                    }
                    else -> {
                        // Adds the way key and then the channel key. Each step creates a map when
                        // none exists, or writes into the current one. For example, starting from
                        // null, the first step makes a map holding only the way key, and the
                        // second step takes its else branch to add channelId.
                        val wayKey = KeyProvider.KeyWay
                        val fromGift = MessageSource.FromGift.value
                        if (customMessage.remoteExtension == null) {
                            customMessage.remoteExtension = mapOf(wayKey.key to fromGift)
                        } else {
                            val extension = customMessage.remoteExtension
                            extension[wayKey.key] = fromGift
                            customMessage.remoteExtension = extension
                        }
                        val channelKey = KeyProvider.KeyChannelId
                        if (customMessage.remoteExtension == null) {
                            customMessage.remoteExtension = mapOf(channelKey.key to channelId)
                        } else {
                            val extension = customMessage.remoteExtension
                            extension[channelKey.key] = channelId
                            customMessage.remoteExtension = extension
                        }
                        // When this is null the safe calls skip both sending and the callback,
                        // with no error.
                        val msgService = NimHelper.msgService()
                        Logger.debug(
                            ReviewConfig.decodeString("KmjxLiptiv"),
                            ReviewConfig.decodeString("wirh kmjx pmziMhA") + attachment.liveId + ReviewConfig.decodeString(" qwkYYMH A ") + customMessage.uuid
                        )
                        msgService?.sendMessage(customMessage, true)?.setCallback(object : RequestCallback<Void?> {
                            override fun onException(throwable: Throwable?) {
                                // Calling scenes delete the message from chatting history and post
                                // a MessageWrapper after an exception, a failure or a success
                                // alike.
                                if (sceneType == "calling") {
                                    msgService.deleteChattingHistory(customMessage)
                                    EventBus.post(MessageWrapper(customMessage))
                                }
                                // Runs for every scene on an exception and passes the throwable's
                                // message, which may be null.
                                CallMessageSender.reportDbNotOpened(throwable?.message)
                            }

                            override fun onFailed(code: Int) {
                                // Code 408 is the only failure code that shows a toast, and other
                                // codes fail silently outside calling scenes.
                                if (code == 408) {
                                    ToastUtils.showShortToast(AppResources.getStringById(R.string.n70))
                                }
                                if (sceneType == "calling") {
                                    msgService.deleteChattingHistory(customMessage)
                                    EventBus.post(MessageWrapper(customMessage))
                                }
                            }

                            override fun onSuccess(aVoid: Void?) {
                                if (sceneType == "calling") {
                                    msgService.deleteChattingHistory(customMessage)
                                    EventBus.post(MessageWrapper(customMessage))
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}
