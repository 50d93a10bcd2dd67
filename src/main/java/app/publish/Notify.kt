/*
 * Wraps a server push as a Wire proto3 message with a string key at tag 1 and nine optional
 * embedded messages at tags 2 through 10, each handled by its own nested adapter. The companion
 * ADAPTER decodes tags into locals and builds an immutable Notify. encode and encodedSize apply
 * identical presence rules, so the length an enclosing writer records matches the bytes that
 * follow. get-prefixed getters return the embedded parts, and redact passes each set part through
 * its adapter. equals, hashCode and toString cover the key, every part and the unknown bytes.
 */
package app.publish

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A server push of the api.hiiu topic (PushDispatcher, NotifyDispatcher): its key (notify_ent_key, by which
 * the dispatcher keys its listeners) and the one room message it carries, which each push converter
 * (NodeConverters) takes out. It is read from protobuf or from Gson JSON. The tags are not seen: after the
 * key, the parts are numbered in the order NodeConverters declares them.
 */
class Notify(
    val notify_ent_key: String = "",
    val gameRewardMessage: app.notify.GameRewardMessage? = null,
    val user_id_message: UserIdMessage? = null,
    val ticket_info: LiveTicketInfo? = null,
    val gift_action_list: GiftActionList? = null,
    val toolbox_switch: app.live.message.LiveToolboxSwitch? = null,
    val gift_tips: app.live.message.LiveGiftTips? = null,
    val live_sidebar_use: app.live.message.LiveSidebarUse? = null,
    val live_gift_info: LiveGiftInfo? = null,
    val room_ranking: RoomRankingWrapper? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Notify, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * All ten fields and the unknown bytes must match. Two pushes with the same key but different
     * parts, or with different unrecognized content, are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Notify) return false
        if (unknownFields != other.unknownFields) return false
        if (notify_ent_key != other.notify_ent_key) return false
        if (gameRewardMessage != other.gameRewardMessage) return false
        if (user_id_message != other.user_id_message) return false
        if (ticket_info != other.ticket_info) return false
        if (gift_action_list != other.gift_action_list) return false
        if (toolbox_switch != other.toolbox_switch) return false
        if (gift_tips != other.gift_tips) return false
        if (live_sidebar_use != other.live_sidebar_use) return false
        if (live_gift_info != other.live_gift_info) return false
        if (room_ranking != other.room_ranking) return false
        return true
    }

    /**
     * The result is cached in the Message base, with 0 meaning not computed yet, so a true hash of
     * 0 is recomputed each call. The key is hashed directly because it is never null. Each null
     * part contributes 0 before the next multiply by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + notify_ent_key.hashCode()
            result = result * 37 + (gameRewardMessage?.hashCode() ?: 0)
            result = result * 37 + (user_id_message?.hashCode() ?: 0)
            result = result * 37 + (ticket_info?.hashCode() ?: 0)
            result = result * 37 + (gift_action_list?.hashCode() ?: 0)
            result = result * 37 + (toolbox_switch?.hashCode() ?: 0)
            result = result * 37 + (gift_tips?.hashCode() ?: 0)
            result = result * 37 + (live_sidebar_use?.hashCode() ?: 0)
            result = result * 37 + (live_gift_info?.hashCode() ?: 0)
            result = result * 37 + (room_ranking?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The key is printed even when empty, so a default instance reads Notify{notify_ent_key=}. The
     * other parts appear only when set.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "notify_ent_key=" + notify_ent_key
        if (gameRewardMessage != null) result += "gameRewardMessage=" + gameRewardMessage
        if (user_id_message != null) result += "user_id_message=" + user_id_message
        if (ticket_info != null) result += "ticket_info=" + ticket_info
        if (gift_action_list != null) result += "gift_action_list=" + gift_action_list
        if (toolbox_switch != null) result += "toolbox_switch=" + toolbox_switch
        if (gift_tips != null) result += "gift_tips=" + gift_tips
        if (live_sidebar_use != null) result += "live_sidebar_use=" + live_sidebar_use
        if (live_gift_info != null) result += "live_gift_info=" + live_gift_info
        if (room_ranking != null) result += "room_ranking=" + room_ranking
        return result.joinToString(", ", "Notify{", "}")
    }

    /**
     * Each argument defaults to the current value. copy(ticket_info = null) therefore clears one
     * part and keeps the rest, unknown bytes included, and redact builds on this.
     */
    fun copy(notify_ent_key: String = this.notify_ent_key, gameRewardMessage: app.notify.GameRewardMessage? = this.gameRewardMessage, user_id_message: UserIdMessage? = this.user_id_message, ticket_info: LiveTicketInfo? = this.ticket_info, gift_action_list: GiftActionList? = this.gift_action_list, toolbox_switch: app.live.message.LiveToolboxSwitch? = this.toolbox_switch, gift_tips: app.live.message.LiveGiftTips? = this.gift_tips, live_sidebar_use: app.live.message.LiveSidebarUse? = this.live_sidebar_use, live_gift_info: LiveGiftInfo? = this.live_gift_info, room_ranking: RoomRankingWrapper? = this.room_ranking, unknownFields: ByteString = this.unknownFields): Notify =
        Notify(notify_ent_key, gameRewardMessage, user_id_message, ticket_info, gift_action_list, toolbox_switch, gift_tips, live_sidebar_use, live_gift_info, room_ranking, unknownFields)

    /** The parts under the names the push converters (NodeConverters) call. */
    fun getUserIdMessage(): UserIdMessage? = user_id_message
    fun getTicketInfo(): LiveTicketInfo? = ticket_info
    fun getGiftActionList(): GiftActionList? = gift_action_list
    fun getToolboxSwitch(): app.live.message.LiveToolboxSwitch? = toolbox_switch
    fun getGiftTips(): app.live.message.LiveGiftTips? = gift_tips
    fun getLiveSidebarUse(): app.live.message.LiveSidebarUse? = live_sidebar_use
    fun getLiveGiftInfo(): LiveGiftInfo? = live_gift_info
    fun getRoomRanking(): RoomRankingWrapper? = room_ranking

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Notify> = object : ProtoAdapter<Notify>(
            FieldEncoding.LENGTH_DELIMITED, Notify::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: Notify): Int {
                var size = value.unknownFields.size
                // In proto3 a default scalar is not written, so an empty key costs nothing and
                // decodes back as empty; absent and empty cannot be told apart. The key "abc"
                // costs 5 bytes: one key byte (field 1, length-delimited, value 10), one length
                // byte and three bytes of text.
                if (value.notify_ent_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.notify_ent_key)
                // Each embedded part is counted only when non-null, as its tag, a length prefix
                // and its body. Tags 2 to 10 all fit a one-byte key, since (10 shl 3) or 2 is 82,
                // below 128.
                if (value.gameRewardMessage != null) size += app.notify.GameRewardMessage.ADAPTER.encodedSizeWithTag(2, value.gameRewardMessage)
                if (value.user_id_message != null) size += UserIdMessage.ADAPTER.encodedSizeWithTag(3, value.user_id_message)
                if (value.ticket_info != null) size += LiveTicketInfo.ADAPTER.encodedSizeWithTag(4, value.ticket_info)
                if (value.gift_action_list != null) size += GiftActionList.ADAPTER.encodedSizeWithTag(5, value.gift_action_list)
                if (value.toolbox_switch != null) size += app.live.message.LiveToolboxSwitch.ADAPTER.encodedSizeWithTag(6, value.toolbox_switch)
                if (value.gift_tips != null) size += app.live.message.LiveGiftTips.ADAPTER.encodedSizeWithTag(7, value.gift_tips)
                if (value.live_sidebar_use != null) size += app.live.message.LiveSidebarUse.ADAPTER.encodedSizeWithTag(8, value.live_sidebar_use)
                if (value.live_gift_info != null) size += LiveGiftInfo.ADAPTER.encodedSizeWithTag(9, value.live_gift_info)
                if (value.room_ranking != null) size += RoomRankingWrapper.ADAPTER.encodedSizeWithTag(10, value.room_ranking)
                return size
            }

            // Fields are written in tag order, and each condition matches its counterpart in
            // encodedSize. A new part needs the same rule here, in encodedSize, in decode and in
            // redact.
            override fun encode(writer: ProtoWriter, value: Notify) {
                if (value.notify_ent_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.notify_ent_key)
                if (value.gameRewardMessage != null) app.notify.GameRewardMessage.ADAPTER.encodeWithTag(writer, 2, value.gameRewardMessage)
                if (value.user_id_message != null) UserIdMessage.ADAPTER.encodeWithTag(writer, 3, value.user_id_message)
                if (value.ticket_info != null) LiveTicketInfo.ADAPTER.encodeWithTag(writer, 4, value.ticket_info)
                if (value.gift_action_list != null) GiftActionList.ADAPTER.encodeWithTag(writer, 5, value.gift_action_list)
                if (value.toolbox_switch != null) app.live.message.LiveToolboxSwitch.ADAPTER.encodeWithTag(writer, 6, value.toolbox_switch)
                if (value.gift_tips != null) app.live.message.LiveGiftTips.ADAPTER.encodeWithTag(writer, 7, value.gift_tips)
                if (value.live_sidebar_use != null) app.live.message.LiveSidebarUse.ADAPTER.encodeWithTag(writer, 8, value.live_sidebar_use)
                if (value.live_gift_info != null) LiveGiftInfo.ADAPTER.encodeWithTag(writer, 9, value.live_gift_info)
                if (value.room_ranking != null) RoomRankingWrapper.ADAPTER.encodeWithTag(writer, 10, value.room_ranking)
                // Unrecognized bytes go after the known fields, so a push relayed by this build
                // keeps content it cannot read.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Notify {
                // The locals start at the proto3 defaults, so a part absent from the input stays
                // null and a missing key stays empty.
                var notify_ent_key: String = ""
                var gameRewardMessage: app.notify.GameRewardMessage? = null
                var user_id_message: UserIdMessage? = null
                var ticket_info: LiveTicketInfo? = null
                var gift_action_list: GiftActionList? = null
                var toolbox_switch: app.live.message.LiveToolboxSwitch? = null
                var gift_tips: app.live.message.LiveGiftTips? = null
                var live_sidebar_use: app.live.message.LiveSidebarUse? = null
                var live_gift_info: LiveGiftInfo? = null
                var room_ranking: RoomRankingWrapper? = null
                // forEachTag reads the message up to its end, calls the block once for each field,
                // and returns the bytes gathered by readUnknownField for tags outside 1 to 10.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag occurs twice, the later value replaces the earlier one;
                        // embedded parts are replaced, not merged.
                        1 -> notify_ent_key = ProtoAdapter.STRING.decode(reader)
                        2 -> gameRewardMessage = app.notify.GameRewardMessage.ADAPTER.decode(reader)
                        3 -> user_id_message = UserIdMessage.ADAPTER.decode(reader)
                        4 -> ticket_info = LiveTicketInfo.ADAPTER.decode(reader)
                        5 -> gift_action_list = GiftActionList.ADAPTER.decode(reader)
                        6 -> toolbox_switch = app.live.message.LiveToolboxSwitch.ADAPTER.decode(reader)
                        7 -> gift_tips = app.live.message.LiveGiftTips.ADAPTER.decode(reader)
                        8 -> live_sidebar_use = app.live.message.LiveSidebarUse.ADAPTER.decode(reader)
                        9 -> live_gift_info = LiveGiftInfo.ADAPTER.decode(reader)
                        10 -> room_ranking = RoomRankingWrapper.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments tie each local to its field, so reordering the constructor
                // parameters cannot mix parts of the same type.
                return Notify(notify_ent_key = notify_ent_key, gameRewardMessage = gameRewardMessage, user_id_message = user_id_message, ticket_info = ticket_info, gift_action_list = gift_action_list, toolbox_switch = toolbox_switch, gift_tips = gift_tips, live_sidebar_use = live_sidebar_use, live_gift_info = live_gift_info, room_ranking = room_ranking, unknownFields = unknownFields)
            }

            // The key is kept unchanged, each non-null part goes through its own adapter's redact,
            // null parts stay null, and unknown bytes are cleared.
            override fun redact(value: Notify): Notify = value.copy(
                gameRewardMessage = value.gameRewardMessage?.let { app.notify.GameRewardMessage.ADAPTER.redact(it) },
                user_id_message = value.user_id_message?.let { UserIdMessage.ADAPTER.redact(it) },
                ticket_info = value.ticket_info?.let { LiveTicketInfo.ADAPTER.redact(it) },
                gift_action_list = value.gift_action_list?.let { GiftActionList.ADAPTER.redact(it) },
                toolbox_switch = value.toolbox_switch?.let { app.live.message.LiveToolboxSwitch.ADAPTER.redact(it) },
                gift_tips = value.gift_tips?.let { app.live.message.LiveGiftTips.ADAPTER.redact(it) },
                live_sidebar_use = value.live_sidebar_use?.let { app.live.message.LiveSidebarUse.ADAPTER.redact(it) },
                live_gift_info = value.live_gift_info?.let { LiveGiftInfo.ADAPTER.redact(it) },
                room_ranking = value.room_ranking?.let { RoomRankingWrapper.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
