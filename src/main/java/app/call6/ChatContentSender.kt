/*
 * Forwards a video chat content's text to the host dialog helper's joinNext, together with the
 * host's room info and frame and a random integer from 1 to 3 inclusive.
 */
package app.call6

import com.syradex.lite.vibe.app.lib_commons.model.chat.VideoChatContent
import kotlin.random.Random
import kotlin.random.nextInt

class ChatContentSender(private val host: CallPayFragment) : Function1<VideoChatContent, Unit> {
    override fun invoke(content: VideoChatContent) {
        host.dialogHelper.joinNext(
            Random.nextInt(1..3),
            content.content,
            host.roomInfo,
            host.frame
        )
    }
}
