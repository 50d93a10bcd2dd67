/*
 * After a send succeeds, this code polls the message's callback extension as JSON and shows the
 * inner text as a toast when the target uid matches the current user.
 */
package app.chatroom

import app.activity.ToastUtils
import app.strings.ReviewConfig
import app.user.UserRepository
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * 轮询消息的回调扩展，找到与当前用户匹配的文本并提示
 * 最多轮询 3 次，每次 500ms
 */
internal suspend fun pollCallback(message: ChatRoomMessage) {
    var found = false
    // There are at most three rounds, each after a 500 ms delay, so about 1.5 s in all; the loop
    // stops early once a toast was shown.
    for (i in 0 until 3) {
        if (found) break
        delay(500)
        // The extension is read again each round, so a value set after the send is still seen.
        val extension = message.callbackExtension
        if (extension != null) {
            // Malformed JSON is swallowed here, and the next round tries again.
            runCatching {
                val root = JSONObject(extension)
                val inner = root.optJSONObject(ReviewConfig.decode("xsewx"))
                if (inner != null) {
                    val targetUid = inner.optString(ReviewConfig.decode("ymh"))
                    val text = inner.optString(ReviewConfig.decode("xi|x"))
                    if (targetUid == UserRepository.getUid() && text.isNotEmpty()) {
                        ToastUtils.showShortToast(text)
                        found = true
                    }
                }
            }
        }
    }
}
