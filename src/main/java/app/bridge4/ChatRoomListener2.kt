/*
 * Passes chat room events from the chat SDK listener on to the page through the WebBridge, but
 * only for the room whose id is held in SocialGameRoom.chatRoomId. GameCallHandler sets that id
 * and installs this listener when the page asks to join a room. Room traffic flows message by
 * message through onMessageReceived, while onStatusChanged forwards every status change without a
 * room check.
 */
package app.bridge4

import FormatUtil.CharLoopHelper
import android.text.TextUtils
import logging.Logger
import app.chatroom.RoomData
import app.device.JsonUtil
import app.strings.ReviewConfig
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import push.notify.PushDispatcher
import java.util.HashMap

/**
 * Forwards chat room events to the page, but only for the room whose id is held in
 * SocialGameRoom.chatRoomId.
 */
class ChatRoomListener2(val bridge: WebBridge) : ChatRoomListener {
    /**
     * The code picks the path: 0 handles a received message, 2 handles the result of entering a
     * room, and any other code does nothing.
     */
    override fun onMessageReceived(p: ChatRoomMessage?, code: Int, r: EnterChatRoomResultData?) {
        if (code == 0 && p != null) {
            // Messages from any other room are dropped before anything is logged or dispatched.
            if (SocialGameRoom.chatRoomId != p.sessionId) {
                return
            }
            val map = HashMap<String, Any?>()

            // Custom messages of subtype 10000 carry a JSON payload in their attachment
            val request = p.msgType == MsgTypeEnum.custom && p.subtype == 10000
            // These messages never reach the page. Their attachment is parsed as RoomData and its
            // data is handed to PushDispatcher.subscribe, or an empty string if data is null. A
            // parse failure is logged and swallowed, and an empty attachment is skipped.
            if (request) {
                val p0 = p.attachStr
                if (!TextUtils.isEmpty(p0)) {
                    try {
                        val roomData = JsonUtil.gson.fromJson(p0, RoomData::class.java)
                        val r1 = roomData.data ?: ""
                        PushDispatcher.subscribe(r1)
                    } catch (e: Exception) {
                        CharLoopHelper.logError("Higshi qiwweki ivvsv> ", StringBuilder(), e, ReviewConfig.decode("tevwi tf"))
                    }
                }
            }

            // Every other message type is forwarded whole, under a single key in the event map.
            if (!request) {
                Logger.debug(ReviewConfig.decode("WsgmepKeqiFywwQerekiv"), ReviewConfig.decode("keqi glexvssq qwk> ") + p)
                map[ReviewConfig.decode("qwk")] = p
                bridge.dispatchEvent(ReviewConfig.decode("rsxmj}VigimzihSxlivw"), map)
            }
        } else if (code == 2) {
            if (SocialGameRoom.chatRoomId != r?.roomId) {
                return
            }
            Logger.debug(ReviewConfig.decode("WsgmepKeqiFywwQerekiv"), ReviewConfig.decode("keqi irxiv vssq> ") + r)
            val map1 = HashMap<String, Any?>()
            map1[ReviewConfig.decode("irxivcvssq")] = r
            bridge.dispatchEvent(ReviewConfig.decode("rsxmj}IrxivVssq"), map1)
            Logger.debug(ReviewConfig.decode("WsgmepKeqiFywwQerekiv"), ReviewConfig.decode("irxivVssqHexeA") + r)
        }
    }

    /**
     * No room filter applies here, and a null data is forwarded as-is.
     */
    override fun onStatusChanged(data: ChatRoomStatusChangeData?) {
        val map = HashMap<String, Any?>()
        map[ReviewConfig.decode("rmqcsrpmricwxexyw")] = data
        bridge.dispatchEvent(ReviewConfig.decode("srpmriWxexywGlerkih"), map)
    }
}
