/*
 * Prepares a launch intent from push data. For an incoming IM message it writes two string extras
 * under the same decoded keys that AnchorRecommendIntentHandler and MomentNoticeIntentHandler2
 * test and read, so those handlers can only match after this bridge has filled the intent.
 * transformBundle returns the bundle unchanged.
 */
package app.gamelaunch

import android.content.Intent
import android.os.Bundle
import logging.Logger
import app.bridge5.ActivityBridge
import app.message.attachment.MessageAttachment
import app.push.channel.PushChannelInfo
import app.strings.ReviewConfig
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Copies the notification type and session id of an incoming IM message into the launch intent.
 */
class NimMessageIntentHandler : ActivityBridge {
    override fun transformBundle(bundle: Bundle, messageAttachment: MessageAttachment): Bundle {
        return bundle
    }

    override fun handleIntent(intent: Intent, pushInfo: PushChannelInfo): Boolean {
        val imMessage: IMMessage? = pushInfo.message
        // A push without a message, or an outgoing message, returns false and leaves the intent
        // untouched.
        if (imMessage != null && imMessage.direct == MsgDirectionEnum.In) {
            Logger.debug(ReviewConfig.decodeString("JeppfegoRsxmjmgexmsrMrxirx"), ReviewConfig.decodeString("tvsgiww"))
            // Messages from this reserved account are not handled
            if (imMessage.fromAccount == "99999999") {
                return false
            }
            // as? turns a missing extension map, a missing entry or a non-String value into null.
            // Null is then replaced by a fallback decoded string rather than skipped, so both
            // extras are written on every path that reaches here.
            val ext = imMessage.remoteExtension?.get(ReviewConfig.decodeString("qwkcjvsq")) as? String
            intent.putExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti"), ext ?: ReviewConfig.decodeString(""))
            intent.putExtra(ReviewConfig.decodeString("i|xvecxevkixcymh"), imMessage.sessionId)
            return true
        }
        return false
    }

}
