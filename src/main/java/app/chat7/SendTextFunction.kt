/*
 * Sends typed text through the bound ChatFragment. It returns early when there is no activity or
 * chat id, and shows a toast and stops when the cached peer is deleted. When canStartCall rejects
 * a text message, it tracks an analytics event with the text and the loaded flag instead of
 * sending. Otherwise it builds a text message for the session, fills its extension map and sends
 * it.
 */
package app.chat7

import analytics.AnalyticsTracker
import app.activity.ToastUtils
import app.block.UserInfoRepository
import app.core2.LogSettings
import app.diag.MessageType
import keys.KeyProvider as ExtensionKey
import app.strings.StringTable
import eventparams.TrackerParams as EventHelper
import com.syradex.lite.vibe.app.R
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlin.jvm.internal.FunctionReference

// Sends a text message to the current chat session.
class SendTextFunction(o: Any?) : FunctionReference(
    1,
    o,
    ChatFragment::class.java,
    StringTable.decodeString("wirhUymgoQiwweki"),
    StringTable.decodeString("wirhUymgoQiwweki,Pneze3perk3Wxvmrk?-Z"),
    0,
), (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val text = p1 as String
        with(this.receiver as ChatFragment) {
            val activity = activity
            val otherId = chatViewModel.chatId
            if (activity == null || otherId == null) return
            // Any listed message whose KeyMsgFrom extension equals KeySayHi, ignoring case, makes
            // this true. A missing message list gives false.
            val initialized: Boolean =
                (messageListPanel?.msgList?.any { item: IMMessage ->
                    item.remoteExtension?.get(ExtensionKey.KeyMsgFrom.key()).toString().equals(
                        ExtensionKey.KeySayHi.key(),
                        ignoreCase = true
                    )
                } ?: false)

            // loaded is stored before the later checks so the analytics event below can read it.
            loaded = initialized
            val userInfo = UserInfoRepository.getCachedUser(otherId)
            // Only an explicit true blocks sending. A user missing from the cache passes.
            if (userInfo?.isDeleted == true) {
                ToastUtils.showLongToast(
                    activity.getString(R.string.sdl)
                )
                return
            }
            LogSettings.setTags(tag2 = StringTable.decodeString("glexcuymgocqwk"))

            if (!canStartCall(MessageType.Text, true)) {
                val event =
                    AnalyticsTracker(StringTable.decodeString("glexcuymgocqwk"))
                EventHelper.putDecoded("7", event, StringTable.decodeString("egxmsrcx}ti"), "uymgocqwkcgsrxirx", text)
                event.putParam(
                    StringTable.decodeString("uymgocqwkclewcwe}clm"),
                    loaded.toString()
                )
                AnalyticsTracker.track(event)
                return
            }
            val message = MessageBuilder.createTextMessage(otherId, sessionType, text)
            // Extension entries are added only when the new message has none. In that case the
            // fallback always yields a fresh HashMap, which fillMsgExtras then fills.
            if (message.remoteExtension == null) {
                val remoteExtension: MutableMap<String, Any?> = message.remoteExtension ?: HashMap()
                remoteExtension[StringTable.decodeString("glexcuymgocqwk")] = 1
                fillMsgExtras(remoteExtension)
                message.remoteExtension = remoteExtension
            }
            // The message is sent with false as the second argument.
            sendMessage(message, false)
        }
    }
}
