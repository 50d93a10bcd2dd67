/*
 * Builds a record pairing an IM message with a session entry, a notification channel and a parsed
 * attachment. When a message is given, the constructor reads a type value from the message's
 * remote extension and maps it to a NotificationType2 through a hash-then-check switch whose keys
 * come from decodeChars, falling back to IM on any miss. It then parses the message's push payload
 * into an attachment. Equality, hashing and the string form all use the same four fields.
 */
package app.push.channel

import androidx.appcompat.widget.N1_2
import app.message.attachment.MessageAttachment
import app.model8.NotificationType2
import app.model8.SessionEntry
import app.strings.StringDecoder
import com.netease.nimlib.sdk.msg.model.IMMessage
import unnamed.CharKeyMap

/**
 * IM 消息及其所属推送渠道和解析出的推送负载
 */
class PushChannelInfo {

    val message: IMMessage?
    val target: SessionEntry?
    var payload: MessageAttachment? = null
    /**
     * Assigned from the argument first, but overwritten below whenever a message is present, so a
     * caller's channel survives only when message is null.
     */
    var channel: NotificationType2

    /**
     * With no message, channel stays IM and payload stays null.
     */
    constructor() : this(null, null)
    constructor(
        message: IMMessage? = null,
        target: SessionEntry? = null,
        channel: NotificationType2 = NotificationType2.IM
    ) {
        this.message = message
        this.target = target
        this.channel = channel

        // 根据远程扩展中的类型字段确定推送渠道
        if (message != null) {
            val remoteExtension = message.remoteExtension
            val value = if (remoteExtension != null) {
                // The lookup key is decoded on every construction; with no remote extension the
                // value is null.
                CharKeyMap.get(decodeChars("qwkcjvsq"), remoteExtension)
            } else {
                null
            }
            // A missing or non-String value yields null here, which leads to IM.
            val type = value as? String

            this.channel = if (type != null) {
                // The hash only picks a candidate branch; the N1_2.fg call with the decoded key
                // then chooses between that branch's channel and IM, and any unlisted hash gives
                // IM.
                when (type.hashCode()) {
                    -1974583876 -> if (N1_2.fg(decodeChars("glexcvssqcqmgcxeoi"), type)) NotificationType2.RECOMMEND_CHATROOM else NotificationType2.IM
                    -1924876050 -> if (N1_2.fg(decodeChars("gsqqsrctywl"), type)) NotificationType2.COMMON_PUSH else NotificationType2.IM
                    -1790840415 -> if (N1_2.fg(decodeChars("wyqqsrcfipp"), type)) NotificationType2.SUMMON_BELL else NotificationType2.IM
                    -1530327797 -> if (N1_2.fg(decodeChars("wxevxcpmzicerglsv"), type)) NotificationType2.ANCHOR_LIVE else NotificationType2.IM
                    -809832562 -> if (N1_2.fg(decodeChars("srpmrictywlcerglsv"), type)) NotificationType2.ANCHOR_ONLINE else NotificationType2.IM
                    -720252425 -> if (N1_2.fg(decodeChars("qsqirxcrsxmgi"), type)) NotificationType2.MOMENT_NOTICE else NotificationType2.IM
                    405973656 -> if (N1_2.fg(decodeChars("wlevicvssqw"), type)) NotificationType2.SHARE_LIVE_ROOM else NotificationType2.IM
                    424122408 -> if (N1_2.fg(decodeChars("lucerglsvcvigsqqirh"), type)) NotificationType2.RECOMMEND_ANCHOR else NotificationType2.IM
                    903877602 -> if (N1_2.fg(decodeChars("qsrxlp}cgevhcviqmrh"), type)) NotificationType2.VIP_CARD else NotificationType2.IM
                    976092754 -> if (N1_2.fg(decodeChars("vigsckeqi"), type)) NotificationType2.RECOMMEND_GAME else NotificationType2.IM
                    976249676 -> if (N1_2.fg(decodeChars("vigscpmzi"), type)) NotificationType2.RECOMMEND_LIVE else NotificationType2.IM
                    1316657339 -> if (N1_2.fg(decodeChars("gligocmrcrsxmgi"), type)) NotificationType2.SIGN_IN else NotificationType2.IM
                    1358628810 -> if (N1_2.fg(decodeChars("wytivc{mrcgsyrxhs{r"), type)) NotificationType2.SUPER_WIN else NotificationType2.IM
                    1799169262 -> if (N1_2.fg(decodeChars("vywlclsyvctywl"), type)) NotificationType2.ANCHOR_RUSH_HOUR_PUSH else NotificationType2.IM
                    else -> NotificationType2.IM
                }
            } else {
                NotificationType2.IM
            }
        }

        message?.let {
            // A null push payload is replaced by an empty map, so the factory is called whenever a
            // message exists.
            payload = MessageAttachment.FACTORY.parse(it.pushPayload ?: emptyMap<String, Any>(), it)
        }
    }

    // 将混淆字符串逐字符还原为字符数组
    private fun decodeChars(encoded: String): CharArray {
        // Characters with codes 33 to 127 are shifted back by 37 modulo 94 into the range 33 to
        // 126, and all other characters are copied unchanged. For example, code 50 becomes 13 and
        // ends as 46, while code 35 becomes -2, is corrected to 92 and ends as 125.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's remainder keeps the sign of the dividend, so codes below 37 give a
                // negative value that needs this correction.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return chars
    }

    /**
     * Payload and channel are var, so changing either after construction changes both equality and
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushChannelInfo) return false

        if (message != other.message) return false
        if (target != other.target) return false
        if (payload != other.payload) return false
        if (channel != other.channel) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the multiply-by-31 scheme, counting a null
     * field as 0.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + channel.hashCode()
        return result
    }

    /**
     * The labels are decoded on each call and joined with the field values.
     */
    override fun toString(): String {
        return StringDecoder.decode("RsxmjmgexmsrQiwwekiIzirx,qwkA") + message +
            StringDecoder.decode("0 gywxsqMrjsA") + target +
            StringDecoder.decode("0 tywlTe}psehEgxmsrHexeA") + payload +
            StringDecoder.decode("0 x}tiA") + channel + ")"
    }
}
