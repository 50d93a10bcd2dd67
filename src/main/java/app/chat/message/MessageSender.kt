/*
 * Packs outgoing chat-layer data into three kinds of output: request parameters with a kind, a
 * detail and extra key/value pairs, call-invite custom messages sent through the NIM message
 * service, and a yes/no VPN check. sendToChannel and sendWithExtras only turn their vararg pairs
 * into a map and pass it to sendRequest, which fills a RequestParams obtained from ApiLocator for
 * the given url. sendCallInvite checks the session, the channel and the current user. It then
 * builds a CallInviteMessage wrapped in an IMMessage, writes the channel and agent ids into its
 * remote extension, and hands the send result to a DeleteMessageCallback. String constants are
 * held in encoded form and turned into text at the point of use by shiftChars or
 * ReviewConfig.decodeString.
 */
package app.chat.message

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.call.message.DeleteMessageCallback
import textformat.FlagLogger
import app.game3.GameType
import app.game3.Logger
import app.message.CallInviteMessage
import app.offline.GarveFenHelper
import app.service2.ApiLocator
import app.strings.ReviewConfig
import app.tracking3.RequestParams
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import com.syradex.lite.vibe.app.lib_commons.model.RoomInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.net.NetworkInterface
import java.net.URLEncoder
import keys.KeyProvider
import logging.EventLogger
import unnamed.ImageProxyHelper

/**
 * Holds no fields, so every member works only on its arguments and on global helpers, and calls
 * can come in any order.
 */
object MessageSender {


    fun sendToChannel(
        url: String,
        type: GameType,
        detail: String,
        vararg pair: Pair<String, Any?>
    ) {

        // An empty vararg gives an empty map, which is still passed on. When the same key appears
        // twice, mapOf keeps the later value.
        val extras: Map<String, Any?> = mapOf(*pair)

        // GameType.WEB selects one encoded label and every other GameType selects the other. Both
        // labels pass through shiftChars and are wrapped into a String to form the kind.
        val kind = if (type == GameType.WEB) {
            String(
                shiftChars(
                    "{if"
                )
            )
        } else {
            String(
                shiftChars(
                    "gsgsw"
                )
            )
        }

        sendRequest(extras, url, kind, detail)

    }

    /**
     * Always throws UnsupportedOperationException, so calling it is never a no-op.
     */
    fun preventInstantiation() {
        throw UnsupportedOperationException()
    }

    fun sendWithExtras(
        url: String,
        kind: String,
        detail: String,
        vararg pair: Pair<String, Any?>
    ) {

        // Same flow as sendToChannel, except the caller supplies kind directly instead of having
        // it derived from a GameType.
        val extras: Map<String, Any?> = mapOf(*pair)

        sendRequest(extras, url, kind, detail)

    }

    fun sendRequest(
        extras: Map<String, Any?>,
        url: String,
        kind: String,
        detail: String,
        ) {
        // An empty url means nothing is logged or sent, and the method returns without any signal
        // to the caller.
        if (url.isNotEmpty()) {
            Logger.i(
                "30d9560e",
                "f379f" + url + "e7968067b" + kind + "4dd139826" + detail + "e247a1c9e9" + extras.toString()
            )
            // The cast throws if the service returned for this url is not a RequestParams.
            val request: RequestParams = ApiLocator.getService(
                url
            ) as RequestParams
            // Three fixed entries (kind, detail and a constant pair) are put first, and the
            // caller's extras are added after them with putAll.
            request.put(
                ReviewConfig.decodeString(
                "x}ti"
            ), kind)
            request.put(
                ReviewConfig.decodeString(
                    "xekcmh"
                ), detail)
            request.put(
                ReviewConfig.decodeString(
                "gziv"
            ), ReviewConfig.decodeString(
                "528255"
            ))
            request.putAll(extras)
            request.clear()

        }
    }

    fun sendCallInvite(
        callType: Int,
        sessionId: String?,
        channelId: String?,
        content: String,
        extraInfo: CallExtraInfo,
        time: Long?,
        callback: Function2<*, *, *>,
    ) {
        // The user may be null here. It is only checked after the log below, so the log gets a
        // null uid in that case.
        val userInfo: UserInfo? = UserRepository.getUserInfo2()
        val logTag: String = ReviewConfig.decodeString(
            "GeppGlexQwkLiptiv"
        )
        // Logging happens before validation, so even rejected invites leave a record with every
        // input value.
        FlagLogger.appendAndLog(
            StringBuilder().append(
                ReviewConfig.decodeString(
                    "wirhGepp wxevx2 egxmsr A "
                )
            ).append(
                callType
            ).append(
                ReviewConfig.decodeString(
                    "0 eggsyrx A "
                )
            )
                .append(sessionId).append(
                    ReviewConfig.decodeString(
                        "0 glerripMh A "
                    )
                )
                .append(channelId).append(
                    ReviewConfig.decodeString(
                        "0 geppX}ti A "
                    )
                )
                .append(extraInfo).append(
                    ReviewConfig.decodeString(
                        "0 xmqi A "
                    )
                )
                .append(time)
                .append(
                    ReviewConfig.decodeString(
                        "0 ymh A "
                    )
                ),
            if (userInfo != null) userInfo.uid else null,
            logTag
        )
        // The invite is rejected when the session or channel id is null or empty, when there is no
        // current user, or when that user's uid is null or empty. Only an event log is written,
        // and the callback is never invoked.
        if (sessionId.isNullOrEmpty() || channelId.isNullOrEmpty() || userInfo == null || userInfo.uid.isNullOrEmpty()
        ) {
            EventLogger.log(
                ReviewConfig.decodeString(
                    "GeppGlexQwkLiptiv"
                ),
                ReviewConfig.decodeString(
                    "wirhGepp jemp2 hexe mrzepmh2"
                ))
        } else {
            // Starts as the session id and may be replaced below by an agent id.
            var target: String = sessionId
            val callInviteMessage: CallInviteMessage = CallInviteMessage()
            // The avatar URL is URL-encoded with the decoded charset name before it goes into
            // CallUser. The literal 0 fills a fixed constructor slot.
            val callUser: CallUser = CallUser(
                userInfo.uid,
                userInfo.nickName,
                URLEncoder.encode(
                    userInfo.avatarUrl,
                    ReviewConfig.decodeString("YXJ1<")),
                0,
                userInfo.gender,
                userInfo.age,
                userInfo.addressNew)
            callInviteMessage.setCallInfo(callType, content, callUser, RoomInfo(channelId), extraInfo)
            callInviteMessage.setTime(time)
            // The target is redirected only when GarveFenHelper.isInterviewee() is false, the
            // transfer reports an existing agent, and agentId is non-null. For example, session
            // "A" with agent "B" sends the message to "B".
            if (!(GarveFenHelper.isInterviewee()
            )
            ) {
                val transfer = extraInfo.transfer
                if (transfer != null && transfer.isAgentExist) {
                    val agentId = transfer.agentId
                    if (agentId != null) target = agentId
                }
            }
            // An empty target or empty content yields no message, and the method then returns
            // without sending or calling back.
            val message: IMMessage? =
                if (target.isEmpty() || SessionTypeEnum.P2P == null || content.isEmpty()) null
                else MessageBuilder.createCustomMessage(target, SessionTypeEnum.P2P, content, callInviteMessage)
            if (message == null) {
                return
            }
            // Every call invite carries the fixed subtype 5.
            message.setSubtype(5)
            val channelKey: KeyProvider = KeyProvider.KeyChannelId
            // With no existing extension, a new map holding only the channel id is set. Otherwise
            // the channel id is added to the existing map, so its other keys survive.
            if (message.getRemoteExtension() == null) {
                message.setRemoteExtension(
                    mapOf(
                        Pair(channelKey.key(), channelId)))
            } else {
                val remoteExtension: MutableMap<String, Any> =
                    message.getRemoteExtension()
                remoteExtension.put(channelKey.key(), channelId)
                message.setRemoteExtension(remoteExtension)
            }
            val agentKey: KeyProvider = KeyProvider.KeyAgentId
            val transfer = extraInfo.transfer
            // When there is no transfer or its agentId is null, the value stored comes from
            // ReviewConfig.decodeString instead.
            val agentId = transfer?.agentId ?: ReviewConfig.decodeString("")

            // Uses the same merge pattern as the channel id, so the agent id is stored alongside
            // the keys already present.
            if (message.getRemoteExtension() == null) {
                message.setRemoteExtension(
                    mapOf(
                        Pair(agentKey.key(), agentId)))
            } else {
                val map: MutableMap<String, Any> = message.getRemoteExtension()
                map.put(agentKey.key(), agentId)
                message.setRemoteExtension(map)
            }
            // If no message service is available, the message is dropped without notice and the
            // callback never runs.
            val service = NimHelper.msgService()
            if (service != null) {
                // The callback is force-cast to Function2<CallInviteMessage, IMMessage, Unit>, so
                // callers must pass a function with those parameter types. A mismatch surfaces
                // only when DeleteMessageCallback invokes it.
                service.sendMessage(message, true).setCallback(
                    DeleteMessageCallback(
                        callType, target, channelId, extraInfo, time, userInfo, service, message, callback as Function2<CallInviteMessage, IMMessage, Unit>, callInviteMessage)
                )
            }
        }
    }

    /**
     * Runs three checks in order and returns true at the first that matches. The first is VPN
     * transport on the active network, the second is an up interface named tun0 or ppp0, and the
     * third is two system properties that are both non-empty.
     */
    fun isUsingVpn(context: Context): Boolean {
        // The service name is decoded with shiftChars, and the cast throws if the returned object
        // is not a ConnectivityManager.
        val cm = ImageProxyHelper.getSystemService(
            shiftChars(
                "gsrrigxmzmx}"
            ),
            context
        ) as ConnectivityManager
        // 检查通过 NetworkCapabilities 检测 VPN
        val activeNetwork = cm.activeNetwork
        // With no active network, capabilities is null and the transport test below evaluates to
        // false.
        val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }

        // 检查是否使用 VPN
        val isVpnConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

        if (isVpnConnected) {
            return true
        }

        // 通过 NetworkInterface 检查 tun0 或 ppp0 接口
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                if (networkInterface.isUp &&
                    ( networkInterface.name == "tun0"
                      || networkInterface.name == "ppp0"
                    )
                ) {
                    return true
                }
            }
        } catch (e: Exception) {
            // Failures while listing interfaces are printed and ignored, and the method falls
            // through to the property check.
            e.printStackTrace()
        }


        // 检查系统属性
        val property = System.getProperty(ReviewConfig.decodeString("lxxt2tvs|}Lswx"))
        val otherProperty = System.getProperty(ReviewConfig.decodeString("lxxt2tvs|}Tsvx"))

        // Both properties must be non-empty; either one on its own returns false.
        return !property.isNullOrEmpty() && !otherProperty.isNullOrEmpty()
    }

    // Reverses a character shift over the printable ASCII range (33..127).
    private fun shiftChars(encoded: String): CharArray {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Only codes 33..127 are mapped, and the result always falls in 33..126. Any other
            // character, such as a space (32), is copied unchanged. For example, 'a' (97) gives
            // 97-37=60, then 60%94=60, then 60+33=93, which is ']'.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder is moved into
                // 0..93. For example, '!' (33) gives 33-37=-4, then -4+94=90, then 90+33=123,
                // which is '{'.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return chars
    }
}
