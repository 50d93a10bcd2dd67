/*
 * Models a private room call as a Wire proto3 message of seventeen fields: string and int64
 * scalars, a role enum, and embedded messages for three RoomUserPackage entries, the room, its
 * status and the price and specie settings. The companion ADAPTER is the codec. decode fills
 * locals that start at proto3 defaults and builds an immutable instance. encode and encodedSize
 * share one presence rule per field, so the written length matches the bytes. An unrecognized role
 * number is kept in unknownFields instead of being lost, and redact passes the embedded messages
 * through their adapters while keeping every scalar. equals, hashCode, toString and copy cover all
 * fields.
 */
package app.publish

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A private room call as the server sends it (CallNotice.call_info, RoomCallInfoMessage.callInfo): its id,
 * chat room, RTC channel and token, the user's role, the three users, the room, its status, duration and
 * prices. PrivateRoomMapper.toCallInfo turns it into the app's PrivateRoomCallInfo.
 * The tags are not seen: the fields are numbered in the order PrivateRoomMapper.toCallInfo reads them.
 */
class PrivateRoomCall(
    val roomCallId: String = "",
    val chatroomId: Long = 0L,
    val establishedAt: Long = 0L,
    val channel: String = "",
    val token: String = "",
    val role: PrivateRoomCallRole = PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_NONE,
    val callerUid: Long = 0L,
    val calleeUid: Long = 0L,
    val robotUid: Long = 0L,
    val callerInfo: RoomUserPackage? = null,
    val calleeInfo: RoomUserPackage? = null,
    val robotInfo: RoomUserPackage? = null,
    val roomInfo: PrivateRoomInfo2? = null,
    val statusIno: PrivateRoomStatusMessage? = null,
    val durationSec: Long = 0L,
    val priceSetting: TariffRate? = null,
    val specieSetting: PrivateRoomSpecie? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomCall, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Every field and the unknown bytes must match. A call carrying an unrecognized role number
     * differs from one whose role was simply unset, even though both hold role NONE.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomCall) return false
        if (unknownFields != other.unknownFields) return false
        if (roomCallId != other.roomCallId) return false
        if (chatroomId != other.chatroomId) return false
        if (establishedAt != other.establishedAt) return false
        if (channel != other.channel) return false
        if (token != other.token) return false
        if (role != other.role) return false
        if (callerUid != other.callerUid) return false
        if (calleeUid != other.calleeUid) return false
        if (robotUid != other.robotUid) return false
        if (callerInfo != other.callerInfo) return false
        if (calleeInfo != other.calleeInfo) return false
        if (robotInfo != other.robotInfo) return false
        if (roomInfo != other.roomInfo) return false
        if (statusIno != other.statusIno) return false
        if (durationSec != other.durationSec) return false
        if (priceSetting != other.priceSetting) return false
        if (specieSetting != other.specieSetting) return false
        return true
    }

    /**
     * The result is cached in the Message base, with 0 meaning not yet computed; a real hash of 0
     * is recomputed each call. Long fields use their boxed hashCode, which folds the high and low
     * 32 bits. Null embedded messages add 0 before the next multiply by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + roomCallId.hashCode()
            result = result * 37 + chatroomId.hashCode()
            result = result * 37 + establishedAt.hashCode()
            result = result * 37 + channel.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + role.hashCode()
            result = result * 37 + callerUid.hashCode()
            result = result * 37 + calleeUid.hashCode()
            result = result * 37 + robotUid.hashCode()
            result = result * 37 + (callerInfo?.hashCode() ?: 0)
            result = result * 37 + (calleeInfo?.hashCode() ?: 0)
            result = result * 37 + (robotInfo?.hashCode() ?: 0)
            result = result * 37 + (roomInfo?.hashCode() ?: 0)
            result = result * 37 + (statusIno?.hashCode() ?: 0)
            result = result * 37 + durationSec.hashCode()
            result = result * 37 + (priceSetting?.hashCode() ?: 0)
            result = result * 37 + (specieSetting?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Scalars are listed even at their defaults, so a default call shows chatroomId=0 and
     * role=PRIVATE_ROOM_CALL_ROLE_NONE. Embedded messages appear only when set.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "roomCallId=" + roomCallId
        result += "chatroomId=" + chatroomId
        result += "establishedAt=" + establishedAt
        result += "channel=" + channel
        result += "token=" + token
        result += "role=" + role
        result += "callerUid=" + callerUid
        result += "calleeUid=" + calleeUid
        result += "robotUid=" + robotUid
        if (callerInfo != null) result += "callerInfo=" + callerInfo
        if (calleeInfo != null) result += "calleeInfo=" + calleeInfo
        if (robotInfo != null) result += "robotInfo=" + robotInfo
        if (roomInfo != null) result += "roomInfo=" + roomInfo
        if (statusIno != null) result += "statusIno=" + statusIno
        result += "durationSec=" + durationSec
        if (priceSetting != null) result += "priceSetting=" + priceSetting
        if (specieSetting != null) result += "specieSetting=" + specieSetting
        return result.joinToString(", ", "PrivateRoomCall{", "}")
    }

    /**
     * Arguments default to the current values, so copy(durationSec = 30) changes one field and
     * keeps the other sixteen and the unknown bytes. redact depends on this to keep the scalars.
     */
    fun copy(roomCallId: String = this.roomCallId, chatroomId: Long = this.chatroomId, establishedAt: Long = this.establishedAt, channel: String = this.channel, token: String = this.token, role: PrivateRoomCallRole = this.role, callerUid: Long = this.callerUid, calleeUid: Long = this.calleeUid, robotUid: Long = this.robotUid, callerInfo: RoomUserPackage? = this.callerInfo, calleeInfo: RoomUserPackage? = this.calleeInfo, robotInfo: RoomUserPackage? = this.robotInfo, roomInfo: PrivateRoomInfo2? = this.roomInfo, statusIno: PrivateRoomStatusMessage? = this.statusIno, durationSec: Long = this.durationSec, priceSetting: TariffRate? = this.priceSetting, specieSetting: PrivateRoomSpecie? = this.specieSetting, unknownFields: ByteString = this.unknownFields): PrivateRoomCall =
        PrivateRoomCall(roomCallId, chatroomId, establishedAt, channel, token, role, callerUid, calleeUid, robotUid, callerInfo, calleeInfo, robotInfo, roomInfo, statusIno, durationSec, priceSetting, specieSetting, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomCall> = object : ProtoAdapter<PrivateRoomCall>(
            FieldEncoding.LENGTH_DELIMITED, PrivateRoomCall::class, null, Syntax.PROTO_3, null, null
        ) {
            // This must equal the byte count encode produces, because an enclosing message such as
            // a notice writes it as this call's length prefix. Each field uses the same condition
            // as in encode.
            override fun encodedSize(value: PrivateRoomCall): Int {
                var size = value.unknownFields.size
                if (value.roomCallId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.roomCallId)
                // For an int64 the cost is a one-byte key plus a varint. chatroomId 1234 needs 2
                // varint bytes (1234 is below 16384), 3 bytes in all. A negative value takes the
                // full 10 varint bytes, 11 in all.
                if (value.chatroomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.chatroomId)
                if (value.establishedAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.establishedAt)
                if (value.channel != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.channel)
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.token)
                // The enum is skipped at NONE, its zero value, just like the scalar defaults;
                // otherwise it is sized as a varint of its number through the enum's adapter.
                if (value.role != PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_NONE) size += PrivateRoomCallRole.ADAPTER.encodedSizeWithTag(6, value.role)
                if (value.callerUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.callerUid)
                if (value.calleeUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.calleeUid)
                if (value.robotUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.robotUid)
                if (value.callerInfo != null) size += RoomUserPackage.ADAPTER.encodedSizeWithTag(10, value.callerInfo)
                if (value.calleeInfo != null) size += RoomUserPackage.ADAPTER.encodedSizeWithTag(11, value.calleeInfo)
                if (value.robotInfo != null) size += RoomUserPackage.ADAPTER.encodedSizeWithTag(12, value.robotInfo)
                if (value.roomInfo != null) size += PrivateRoomInfo2.ADAPTER.encodedSizeWithTag(13, value.roomInfo)
                if (value.statusIno != null) size += PrivateRoomStatusMessage.ADAPTER.encodedSizeWithTag(14, value.statusIno)
                if (value.durationSec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.durationSec)
                // Tags 16 and 17 need a two-byte key, since (16 shl 3) or 2 is 130, above 127. A
                // 5-byte price setting therefore costs 2 + 1 + 5 = 8 bytes, while tags 1 to 15
                // need only one key byte.
                if (value.priceSetting != null) size += TariffRate.ADAPTER.encodedSizeWithTag(16, value.priceSetting)
                if (value.specieSetting != null) size += PrivateRoomSpecie.ADAPTER.encodedSizeWithTag(17, value.specieSetting)
                return size
            }

            // Fields are written in tag order, each under the same condition as in encodedSize.
            // Adding a field means touching this method, encodedSize, decode, redact, equals,
            // hashCode, toString and copy together.
            override fun encode(writer: ProtoWriter, value: PrivateRoomCall) {
                if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.roomCallId)
                if (value.chatroomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.chatroomId)
                if (value.establishedAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.establishedAt)
                if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.channel)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.token)
                if (value.role != PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_NONE) PrivateRoomCallRole.ADAPTER.encodeWithTag(writer, 6, value.role)
                if (value.callerUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.callerUid)
                if (value.calleeUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.calleeUid)
                if (value.robotUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.robotUid)
                if (value.callerInfo != null) RoomUserPackage.ADAPTER.encodeWithTag(writer, 10, value.callerInfo)
                if (value.calleeInfo != null) RoomUserPackage.ADAPTER.encodeWithTag(writer, 11, value.calleeInfo)
                if (value.robotInfo != null) RoomUserPackage.ADAPTER.encodeWithTag(writer, 12, value.robotInfo)
                if (value.roomInfo != null) PrivateRoomInfo2.ADAPTER.encodeWithTag(writer, 13, value.roomInfo)
                if (value.statusIno != null) PrivateRoomStatusMessage.ADAPTER.encodeWithTag(writer, 14, value.statusIno)
                if (value.durationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.durationSec)
                if (value.priceSetting != null) TariffRate.ADAPTER.encodeWithTag(writer, 16, value.priceSetting)
                if (value.specieSetting != null) PrivateRoomSpecie.ADAPTER.encodeWithTag(writer, 17, value.specieSetting)
                // Unknown bytes are written last. A role number kept there by decode is re-emitted
                // under tag 6, so the value survives a round trip.
                writer.writeBytes(value.unknownFields)
            }

            // Locals start at the proto3 defaults (empty strings, 0L, role NONE, null messages),
            // which is what an absent field decodes to.
            override fun decode(reader: ProtoReader): PrivateRoomCall {
                var roomCallId: String = ""
                var chatroomId: Long = 0L
                var establishedAt: Long = 0L
                var channel: String = ""
                var token: String = ""
                var role: PrivateRoomCallRole = PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_NONE
                var callerUid: Long = 0L
                var calleeUid: Long = 0L
                var robotUid: Long = 0L
                var callerInfo: RoomUserPackage? = null
                var calleeInfo: RoomUserPackage? = null
                var robotInfo: RoomUserPackage? = null
                var roomInfo: PrivateRoomInfo2? = null
                var statusIno: PrivateRoomStatusMessage? = null
                var durationSec: Long = 0L
                var priceSetting: TariffRate? = null
                var specieSetting: PrivateRoomSpecie? = null
                // forEachTag calls the block once for each field until the message ends and
                // returns the bytes gathered for fields outside tags 1 to 17. A repeated tag keeps
                // its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> roomCallId = ProtoAdapter.STRING.decode(reader)
                        2 -> chatroomId = ProtoAdapter.INT64.decode(reader)
                        3 -> establishedAt = ProtoAdapter.INT64.decode(reader)
                        4 -> channel = ProtoAdapter.STRING.decode(reader)
                        5 -> token = ProtoAdapter.STRING.decode(reader)
                        // For a number the enum does not define, the adapter throws; that number
                        // is stored as a varint unknown field under tag 6 and role keeps its
                        // previous value. For example, role 7 leaves role at NONE, with tag 6 and
                        // value 7 in unknownFields, and encode later writes them back.
                        6 -> try { role = PrivateRoomCallRole.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        7 -> callerUid = ProtoAdapter.INT64.decode(reader)
                        8 -> calleeUid = ProtoAdapter.INT64.decode(reader)
                        9 -> robotUid = ProtoAdapter.INT64.decode(reader)
                        10 -> callerInfo = RoomUserPackage.ADAPTER.decode(reader)
                        11 -> calleeInfo = RoomUserPackage.ADAPTER.decode(reader)
                        12 -> robotInfo = RoomUserPackage.ADAPTER.decode(reader)
                        13 -> roomInfo = PrivateRoomInfo2.ADAPTER.decode(reader)
                        14 -> statusIno = PrivateRoomStatusMessage.ADAPTER.decode(reader)
                        15 -> durationSec = ProtoAdapter.INT64.decode(reader)
                        16 -> priceSetting = TariffRate.ADAPTER.decode(reader)
                        17 -> specieSetting = PrivateRoomSpecie.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep the many same-typed Long and String locals tied to the
                // right fields.
                return PrivateRoomCall(roomCallId = roomCallId, chatroomId = chatroomId, establishedAt = establishedAt, channel = channel, token = token, role = role, callerUid = callerUid, calleeUid = calleeUid, robotUid = robotUid, callerInfo = callerInfo, calleeInfo = calleeInfo, robotInfo = robotInfo, roomInfo = roomInfo, statusIno = statusIno, durationSec = durationSec, priceSetting = priceSetting, specieSetting = specieSetting, unknownFields = unknownFields)
            }

            // Only the seven embedded messages are redacted, each through its own adapter, and
            // null stays null. The scalar fields, role included, are kept unchanged, and unknown
            // bytes are cleared, which also drops any kept role number.
            override fun redact(value: PrivateRoomCall): PrivateRoomCall = value.copy(
                callerInfo = value.callerInfo?.let { RoomUserPackage.ADAPTER.redact(it) },
                calleeInfo = value.calleeInfo?.let { RoomUserPackage.ADAPTER.redact(it) },
                robotInfo = value.robotInfo?.let { RoomUserPackage.ADAPTER.redact(it) },
                roomInfo = value.roomInfo?.let { PrivateRoomInfo2.ADAPTER.redact(it) },
                statusIno = value.statusIno?.let { PrivateRoomStatusMessage.ADAPTER.redact(it) },
                priceSetting = value.priceSetting?.let { TariffRate.ADAPTER.redact(it) },
                specieSetting = value.specieSetting?.let { PrivateRoomSpecie.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
