/*
 * Models a proto3 message holding a RoomType enum, a string id, a 64-bit id at tag 10 and an
 * optional ChatMessage at tag 11, together with the companion ADAPTER that serialises it. Callers
 * build instances with the constructor or copy, since newBuilder only throws. The size, forward
 * encode and reverse encode paths all leave out fields at their defaults (ROOM_TYPE_COMMON, "", 0,
 * null), and decode starts from those defaults. Tags 3 to 9 and any other tags this class does not
 * declare go down the unknown-field path, and those bytes are carried through re-encoding.
 */
package app.publish

import app.live.message.RoomType
import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class LiveChatroomInfo(
    @field:WireField(tag = 1, adapter = "com.syradex.lib.api.live.RoomType#ADAPTER", label = WireField.Label.OMIT_IDENTITY,
                     jsonName = "roomType", schemaIndex = 0)
    val roomType: RoomType = RoomType.ROOM_TYPE_COMMON,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY,
                     jsonName = "liveId", schemaIndex = 1)
    val liveId: String = "",

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY,
                     jsonName = "chatroomId", schemaIndex = 2)
    val chatroomId: Long = 0,

    @field:WireField(tag = 11, adapter = "com.syradex.lib.api.hiiu.Message#ADAPTER", label = WireField.Label.OMIT_IDENTITY,
                     schemaIndex = 3)
    val message: ChatMessage? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveChatroomInfo, Nothing>(ADAPTER, unknownFields) {

    /**
     * There is no builder type, so this always throws an AssertionError built character by
     * character below.
     */
    override fun newBuilder(): Nothing {
        // Shifts each printable character back before building the error text
        val chars = CharArray(122)
        // Walks indices 0 to 121 of the literal and writes each mapped character into chars.
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Codes from 33 to 127 rotate within a 94-wide range; codes outside it, such as
            // spaces, are kept as they are.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // A negative remainder is possible because % follows the dividend's sign: 36
                // becomes -1, then 93, then 126.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveChatroomInfo) return false
        // Preserved unknown bytes take part in equality, as do all four declared fields.
        if (unknownFields != other.unknownFields) return false
        if (roomType != other.roomType) return false
        if (liveId != other.liveId) return false
        if (chatroomId != other.chatroomId) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 counts as "not computed"; a hash that is truly 0 is just recomputed on each
        // call, which gives the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + roomType.hashCode()
            result = result * 37 + liveId.hashCode()
            // A Long's hashCode folds both halves of its 64 bits, and a missing message adds 0.
            result = result * 37 + chatroomId.hashCode()
            result = result * 37 + (message?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each entry pairs a decoded label with its value; liveId is sanitized, and message
        // appears only when it is not null.
        result += StringTable.decode("vssqcx}tiA") + roomType
        result += StringTable.decode("pmzicmhA") + sanitize(liveId)
        result += StringTable.decode("glexvssqcmhA") + chatroomId
        if (message != null) result += StringTable.decode("qiwwekiA") + message
        return result.joinToString(StringTable.decode("0 "), StringTable.decode("WirhVssqQiwwekiViu!"), StringTable.decode("#"))
    }

    /**
     * Unnamed arguments keep the current values; redact uses this to swap only message and
     * unknownFields.
     */
    fun copy(
        roomType: RoomType = this.roomType,
        liveId: String = this.liveId,
        chatroomId: Long = this.chatroomId,
        message: ChatMessage? = this.message,
        unknownFields: ByteString = this.unknownFields
    ): LiveChatroomInfo = LiveChatroomInfo(roomType, liveId, chatroomId, message, unknownFields)

    companion object {
        // Wire finds this static field through @JvmField, and the LENGTH_DELIMITED encoding fits a
        // message nested inside another.
        @JvmField
        val ADAPTER: ProtoAdapter<LiveChatroomInfo> = object : ProtoAdapter<LiveChatroomInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveChatroomInfo::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2WirhVssqQiwwekiViu"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3vssqcqwk2tvsxs")
        ) {
            // Mirrors encode's skip rules so that the reported size matches the bytes actually
            // written.
            override fun encodedSize(value: LiveChatroomInfo): Int {
                var size = value.unknownFields.size
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) size += RoomType.ADAPTER.encodedSizeWithTag(1, value.roomType)
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.liveId)
                // For example, chatroomId 300 adds three bytes: tag byte 80 (10 shl 3) and a
                // two-byte varint; a negative id takes ten varint bytes.
                if (value.chatroomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.chatroomId)
                if (value.message != null) size += ChatMessage.ADAPTER.encodedSizeWithTag(11, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveChatroomInfo) {
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.roomType)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
                if (value.chatroomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.chatroomId)
                if (value.message != null) ChatMessage.ADAPTER.encodeWithTag(writer, 11, value.message)
                // Unknown bytes are appended after the declared fields.
                writer.writeBytes(value.unknownFields)
            }

            // Writes the same fields as the forward encode in reverse order, because this writer
            // prepends each chunk.
            override fun encode(writer: ReverseProtoWriter, value: LiveChatroomInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.message != null) ChatMessage.ADAPTER.encodeWithTag(writer, 11, value.message)
                if (value.chatroomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.chatroomId)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.roomType)
            }

            override fun decode(reader: ProtoReader): LiveChatroomInfo {
                var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
                var liveId: String = ""
                var chatroomId: Long = 0L
                var message: ChatMessage? = null
                // The token marks where this message began and is needed to finish it.
                val token = reader.beginMessage()
                while (true) {
                    // -1 marks the end of the message; when a tag repeats, the later value
                    // replaces the earlier one.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // An enum number with no RoomType constant leaves roomType at
                        // ROOM_TYPE_COMMON and is kept as a VARINT unknown field instead of
                        // failing the decode.
                        1 -> try { roomType = RoomType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> liveId = ProtoAdapter.STRING.decode(reader)
                        10 -> chatroomId = ProtoAdapter.INT64.decode(reader)
                        11 -> message = ChatMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags never appeared keep their defaults.
                return LiveChatroomInfo(roomType, liveId, chatroomId, message, reader.endMessageAndGetUnknownFields(token))
            }

            // Only the nested message is redacted, and unknown bytes are cleared; the ids and room
            // type are kept.
            override fun redact(value: LiveChatroomInfo): LiveChatroomInfo = value.copy(
                message = value.message?.let(ChatMessage.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
