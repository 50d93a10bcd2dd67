package app.chatroom

import app.data.store.EmptyMarker
import app.message.FollowMessage
import app.message.GiftMessage
import app.message.GiftMsgAttachment
import app.message.GiftRecord
import app.message.OwnerMessageAttachment
import app.message.UserCardAttachment

/**
 * One chat-room send as ChatRoomController.createHolder fills it from a ChatInfoBuilder: the room
 * id (title), the sender's nickname (firstText), the builder's title (secondText), the text body
 * (thirdText), the avatar (fourthText), the custom attachments and the remote extension (extras).
 */
class ChatRoomOptions : EmptyMarker {
    var title: String = ""
    var firstText: String = ""
    var secondText: String = ""
    var thirdText: String = ""
    var fourthText: String = ""
    var giftAttachment: GiftMsgAttachment? = null
    var followMessage: FollowMessage? = null
    var giftRecord: GiftRecord? = null
    var userCard: UserCardAttachment? = null
    var ownerMessage: OwnerMessageAttachment? = null
    var giftMessage: GiftMessage? = null
    var extras: Map<String, Any>? = null
}
