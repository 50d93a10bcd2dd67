/*
 * Handles the result of a session history query by keeping only call messages with action 3 whose
 * remote extension holds the call channel key equal to the id given at construction. Each match is
 * flagged in its local extension, posted on the event bus as a MessagePair and then saved through
 * the message service. Failures and exceptions are only logged.
 */
package app.call.message

import logging.Logger
import app.api5.MessagePair
import keys.KeyProvider
import app.message.CallMessage
import app.strings.StringTable.ReviewConfig
import app.text.ViewLogHelper
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import eventbus.EventBus

/**
 * sessionId is compared against each message's remote extension, not used as a session account;
 * MessageHelper passes its extInfo here.
 */
class HistoryQueryCallback(
	private val sessionId: String,
	private val channelId: Int?,
) : RequestCallback<Any?> {
	override fun onException(throwable: Throwable?) {
		ViewLogHelper.appendAndLogInfo(
			StringBuilder(ReviewConfig.decodeString("uyiv}QiwwekiPmwx I|gitxmsr> ")).apply {
				append(sessionId)
				append("0 ")
			},
			throwable?.message,
			ReviewConfig.decodeString("QiwwekiLiptiv"),
		)
	}

	override fun onFailed(statusCode: Int) {
		Logger.error(
			ReviewConfig.decodeString("QiwwekiLiptiv"),
			ReviewConfig.decodeString("uyiv}QiwwekiPmwx Jemp> ") + sessionId + ReviewConfig.decodeString("0 ") + statusCode
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun onSuccess(messages: Any?) {
		// A null result list turns into an empty match list, which the next check logs before
		// stopping.
		val matchedMessages = (messages as List<IMMessage>?)?.filter { candidate ->
			val attachment = candidate.attachment
			attachment is CallMessage &&
				attachment.action == 3 &&
				candidate.remoteExtension[KeyProvider.KeyCallChannelId.key()] == sessionId
		}.orEmpty()

		if (matchedMessages.isEmpty()) {
			Logger.error(ReviewConfig.decodeString("QiwwekiLiptiv"), ReviewConfig.decodeString("ger rsx jmrh ") + sessionId)
			return
		}

		matchedMessages.forEach { message ->
			Logger.info(
				ReviewConfig.decodeString("QiwwekiLiptiv"),
				StringBuilder(ReviewConfig.decodeString("ythexi hyvexmsr i|x ")).apply {
					append(sessionId)
					append("  ")
					append(channelId)
				}.toString()
			)

			// Reuses the existing local extension map or starts an empty one, so earlier local
			// keys survive; the channel value is written only when channelId is non-null.
			val ext: MutableMap<String, Any> = message.localExtension ?: LinkedHashMap()
			ext[ReviewConfig.decodeString("wls{c{emx")] = true
			channelId?.let { ext[ReviewConfig.decodeString("jm|chyvexmsr")] = it }
			message.localExtension = ext
			EventBus.post(MessagePair(null, message))
			MessageHelper.getMsgService()?.updateIMMessage(message)
		}
	}
}
