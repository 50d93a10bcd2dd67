/*
 * Adds a custom card message to the front of the chat list and keeps its attachment in step with
 * the user info and the activity's error state. sendCustomMessage waits for idle and for a
 * non-null user info, then builds the card. It inserts the card only when the first message lacks
 * a MessageAttachment, then passes the shared Ref to refreshAttachment. That method keeps
 * collecting and, whenever the card it builds differs from the one in the Ref, swaps the first
 * message's attachment and redraws row 0.
 */
package app.chat7

import logging.Logger
import app.call.controller.events.LiveRoomActivity
import app.message.MessageAttachment
import app.strings.StringTable
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import coroutine.awaitIdle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.isActive
import logging.FlagLogger

class CustomMessageSender(private val host: ChatFragment) {

    companion object {
        /**
         * resultRef is shared with sendCustomMessage and holds the last card built. If the host
         * activity is not a LiveRoomActivity, the error side is flowOf(null), which emits null
         * once. This suspends until the collecting coroutine is cancelled.
         */
        private suspend fun refreshAttachment(host: ChatFragment, resultRef: Ref.ObjectRef<MessageAttachment>) {
            val k = host
            combine(
                (host.activity as? LiveRoomActivity)?.errorFlow ?: flowOf(null),
                k.chatViewModel.userInfoFlow.filterNotNull()
            ) { errorText, userInfo ->
                val card = ChatFragment.buildCardData(k, userInfo, errorText)
                Logger.debug(StringTable.ReviewConfig.decodeString("GlexJvekqirx"), StringTable.ReviewConfig.decodeString("ythexi ri{ ywiv mrjsvqexmsr ") + card)
                // The comparison uses equals, so an equal card leaves the list untouched.
                if (card == resultRef.element) return@combine
                resultRef.element = ChatFragment.buildCardData(k, userInfo, errorText)
                val firstMessage = k.messageListPanel?.firstMessage
                // The attachment is swapped only when row 0 already holds a card, so other
                // messages are never overwritten.
                if (firstMessage?.attachment is MessageAttachment) {
                    firstMessage?.attachment = resultRef.element
                }
                k.messageListPanel?.notifyItemChanged(0)
            }.collect()
        }
    }

    suspend fun sendCustomMessage(cs: CoroutineScope) {
        val k = host
        awaitIdle()

        // The current value is used if it is set; otherwise this suspends until the first non-null
        // user info arrives.
        val userInfo = k.chatViewModel.userInfoFlow.value ?: k.chatViewModel.userInfoFlow.filterNotNull().first()

        // If the scope was cancelled during the waits above, return before touching the message
        // list.
        if (!cs.isActive) return
        val resultRef = Ref.ObjectRef<MessageAttachment>()
        resultRef.element = ChatFragment.buildCardData(k, userInfo, (k.activity as? LiveRoomActivity)?.errorFlow?.value)

        // A MessageAttachment on the first message means the card is already there, so a second
        // one is not added.
        val isCardShown = k.messageListPanel?.firstMessage?.attachment is MessageAttachment
        FlagLogger.logFlag("mwXstQiwwekiYwivMrjsvqexmsr ", StringBuilder(), isCardShown, Logger, StringTable.ReviewConfig.decodeString("GlexJvekqirx"))
        if (!isCardShown) {
            Logger.debug(StringTable.ReviewConfig.decodeString("GlexJvekqirx"), StringTable.ReviewConfig.decodeString("exxeglqirx ") + resultRef.element)
            val customMsg = MessageBuilder.createCustomMessage(userInfo.uid, SessionTypeEnum.P2P, resultRef.element as MsgAttachment)
            // The message is built locally with MessageBuilder and only placed at the front of the
            // panel.
            customMsg.status = MsgStatusEnum.success
            k.messageListPanel?.appendMessageFront(customMsg)
        }
        // This runs whether or not a card was inserted, so an existing card still receives
        // updates.
        refreshAttachment(k, resultRef)
    }
}
