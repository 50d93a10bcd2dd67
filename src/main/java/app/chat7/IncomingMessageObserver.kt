package app.chat7

import logging.Logger
import app.call.report.CallInfoBuilder
import app.message.CallAttachment
import app.message.CallStatus
import app.message.GiftMsgAttachment
import app.strings.StringTable
import app.user.UserRepository
import app.collections.ListJoiner
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage
import keys.KeyProvider
import app.diag.AnchorEvents as EventReporter
import java.io.Serializable
import unnamed.LogHelper

/**
 * Handles each incoming batch. It updates the list, checks call and reward flags, plays peer gifts
 * and reports the first message.
 */
class IncomingMessageObserver(private val host: ChatFragment) : Observer<Any?>, Serializable {

    override fun onEvent(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        val messages = t as List<IMMessage?>
        val imMessage = messages[0]
        Logger.debug(StringTable.ReviewConfig.decodeString("GlexJvekqirx"), StringBuilder().append(StringTable.ReviewConfig.decodeString("hu1glex VigimziQiwweki\uff0cwm~iA")).append(messages.size).append(StringTable.ReviewConfig.decodeString("0qwkA")).append(imMessage?.content).toString())
        if (messages.isNotEmpty()) {
            if (messages.isNotEmpty()) {
                host.messageListPanel?.onIncomingMessage(messages)
                var hasDone = false
                var hasReward = false
                // The whole batch is scanned. One done call or one reward flag in any message is
                // enough to set the flag.
                for (msg in messages) {
                    val attachment = msg?.attachment as? CallAttachment
                    if (attachment?.status == CallStatus.Done) {
                        hasDone = true
                    }
                    // The value is compared as text, so both the number 1 and the string "1"
                    // match. A missing key gives "null".
                    if (msg?.remoteExtension?.get(KeyProvider.KeyRefreshImReplyReward.key).toString() == "1") {
                        hasReward = true
                    }
                }
                Logger.debug(StringTable.ReviewConfig.decodeString("GlexJvekqirx"), LogHelper.buildFlagString("qwkMrgsqmrk g> ", StringBuilder(), hasDone, "0 r> ", hasReward))
                if (hasReward) {
                    host.chatViewModel.markReplyRewarded()
                }
                if (hasDone) {
                    host.chatViewModel.clearRewardBadge()
                    // When any call is done, every row that still shows an active call is removed.
                    host.messageListPanel?.msgList?.filter { it?.attachment.let { (it as? CallAttachment)?.status }.let { it == CallStatus.Active } }?.let { list ->
                        host.messageListPanel?.deleteItems(ListJoiner.copyList(list), false)
                    }
                }
            }
            for (msg in messages) {
                val attachment = msg?.attachment
                // A gift plays only when its userId matches sessionId and the screen is not the
                // live dialog.
                if (attachment !is GiftMsgAttachment || attachment.userId != host.sessionId || host.chatViewModel.currentScreen() is ChatScreenType.LiveDialog) {
                    continue
                }
                // A summon_bell gift ends the loop, so no later gifts in the batch are played.
                if (attachment.scene == "summon_bell") {
                    break
                }
                val gift = StreamerGift()
                gift.giftInfo = GiftInfo(
                    giftId = attachment.giftId,
                    iconUrl = attachment.iconUrl,
                    giftName = attachment.giftName,
                    animationFileType = attachment.selriLioType,
                    animationFileUrl = attachment.selriLioUrl
                )
                gift.isSelf = false
                gift.singleComboGiftTotal = attachment.getComboCount()
                host.svgGiftView?.addGift(gift)
            }
            // Only the first message of the batch is reported.
            if (imMessage != null && imMessage.remoteExtension != null) {
                // A missing or non-string extension value becomes an empty string.
                val wayValue = imMessage.remoteExtension?.get(KeyProvider.KeyWay.key) as? String ?: ""
                val tagValue = imMessage.remoteExtension?.get(KeyProvider.KeyTag.key) as? String ?: ""
                val eventValue = imMessage.remoteExtension?.get(KeyProvider.KeyEvent.key) as? String ?: ""
                CallInfoBuilder.registry
                val fromAccount = imMessage.fromAccount
                UserRepository.getUid()
                imMessage.msgType.name
                imMessage.uuid
                EventReporter.recordEvent(imMessage.time, fromAccount, StringTable.ReviewConfig.decodeString("xcglex"), 0L, StringTable.ReviewConfig.decodeString("tewwmzi"))
            }
        }
    }
}
