/*
 * Holds a protobuf message of two strings and four 64-bit numbers, together with the Wire
 * ProtoAdapter that reads and writes it. Decoding runs one loop that fills locals by tags 1 to 6
 * and keeps any other tag as unknown bytes. The forward encode, the reverse encode and encodedSize
 * all skip empty strings and zero numbers under the same conditions, so the size computed for a
 * length prefix matches what is written. Instances are immutable, equality and hashing include the
 * unknown bytes, and the hash is cached in the field inherited from Message.
 */
package app.publish

import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every property defaults to its proto3 identity value, which is both what an absent tag decodes
 * to and what the encoders omit, so a zero uid cannot be told apart from an unset one on the wire.
 */
class RoomCallStatus(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "roomCallId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val room_call_id: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "channelId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val channel_id: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val seconds: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "callerUid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
    val caller_uid: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "calleeUid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val callee_uid: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "agentUid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val agent_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomCallStatus, Nothing>(ADAPTER, unknownFields) {

    companion object {
        /**
         * A shared adapter is passed to Message's constructor, and all serialization of this type
         * runs through it.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RoomCallStatus> = object : ProtoAdapter<RoomCallStatus>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomCallStatus::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2TvmzexiVssqGeppWigsrhw"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3rsxmj}2tvsxs"),
        ) {
            // Loops until nextTag returns -1; a repeated tag keeps its last value, and any tag
            // other than 1 to 6 is buffered as unknown rather than rejected.
            override fun decode(reader: ProtoReader): RoomCallStatus {
                var room_call_id = StringTable.decode("")
                var channel_id = StringTable.decode("")
                // Numeric locals start at 0, so a tag missing from the input leaves the field at
                // the same default that encode would have omitted.
                var seconds: Long = 0
                var caller_uid: Long = 0
                var callee_uid: Long = 0
                var agent_uid: Long = 0
                // The token returned here must be passed to endMessageAndGetUnknownFields below to
                // close this message's read.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> room_call_id = ProtoAdapter.STRING.decode(reader)
                        2 -> channel_id = ProtoAdapter.STRING.decode(reader)
                        3 -> seconds = ProtoAdapter.INT64.decode(reader)
                        4 -> caller_uid = ProtoAdapter.INT64.decode(reader)
                        5 -> callee_uid = ProtoAdapter.INT64.decode(reader)
                        6 -> agent_uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Returns the raw bytes of every tag skipped in the loop, so they are written back
                // unchanged on re-encode.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return RoomCallStatus(
                    room_call_id = room_call_id,
                    channel_id = channel_id,
                    seconds = seconds,
                    caller_uid = caller_uid,
                    callee_uid = callee_uid,
                    agent_uid = agent_uid,
                    unknownFields = unknownFields
                )
            }

            // Writes tags 1 to 6 in ascending order, skipping empty strings and zero numbers, then
            // the unknown bytes; for example, seconds = 30 with everything else at its default
            // produces only tag 3 plus any kept unknown bytes.
            override fun encode(writer: ProtoWriter, value: RoomCallStatus) {
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
                if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel_id)
                // INT64 uses a plain varint, so a negative value in any of these four fields takes
                // ten bytes rather than being zigzag-encoded.
                if (value.seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seconds)
                if (value.caller_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.caller_uid)
                if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.callee_uid)
                if (value.agent_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.agent_uid)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors encode term by term: starting from the unknown bytes' length, it adds a
            // field's tagged size only when encode would write that field.
            override fun encodedSize(value: RoomCallStatus): Int {
                var size = value.unknownFields.size
                if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_call_id)
                if (value.channel_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.channel_id)
                if (value.seconds != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.seconds)
                if (value.caller_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.caller_uid)
                if (value.callee_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.callee_uid)
                if (value.agent_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.agent_uid)
                return size
            }

            // With no nested messages to redact, redaction only drops the unknown bytes, and all
            // six fields are copied unchanged.
            override fun redact(value: RoomCallStatus): RoomCallStatus {
                return value.copy(unknownFields = ByteString.EMPTY)
            }
            // ReverseProtoWriter fills its buffer back to front, so emitting the unknown bytes
            // first and then tags 6 down to 1 gives the same final order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RoomCallStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.agent_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.agent_uid)
                if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.callee_uid)
                if (value.caller_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.caller_uid)
                if (value.seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seconds)
                if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel_id)
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
            }
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Only the unknown bytes can be replaced; every field is carried over from this instance.
     */
    fun copy(unknownFields: ByteString): RoomCallStatus =
        RoomCallStatus(room_call_id, channel_id, seconds, caller_uid, callee_uid, agent_uid, unknownFields)

    /**
     * The return type is Nothing: the loop decodes the string below with the shift described in
     * its comment, and the method always ends by throwing AssertionError, so callers never receive
     * a builder.
     */
    override fun newBuilder(): Nothing {
        val message = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Printable characters are shifted back by 37 within the 94-character printable range.
            if (c <= 127 && c >= 33) {
                var shifted = (c - 37) % 94
                // This is needed because Kotlin's % keeps the dividend's sign: c = 34 gives (34 -
                // 37) % 94 = -3, which is raised to 91, so the final code is 124.
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            message[i] = c.toChar()
        }
        throw AssertionError(String(message))
    }

    /**
     * Checks identity, then type, then the unknown bytes and each field in tag order, returning
     * false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomCallStatus) return false
        if (unknownFields != other.unknownFields) return false
        if (room_call_id != other.room_call_id) return false
        if (channel_id != other.channel_id) return false
        if (seconds != other.seconds) return false
        if (caller_uid != other.caller_uid) return false
        if (callee_uid != other.callee_uid) return false
        if (agent_uid != other.agent_uid) return false
        return true
    }

    /**
     * The Message field hashCode stays 0 until computed; the result starts from the unknown bytes,
     * folds in each field with multiplier 37 in tag order, and is stored so later calls return it
     * directly. If the fold happens to yield 0, it is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + room_call_id.hashCode()
            result = result * 37 + channel_id.hashCode()
            result = result * 37 + seconds.hashCode()
            result = result * 37 + caller_uid.hashCode()
            result = result * 37 + callee_uid.hashCode()
            result = result * 37 + agent_uid.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Every field appears whatever its value, unlike encode, which omits defaults; the two strings
     * go through Wire's sanitize while the numbers are appended as they are, and the entries are
     * joined with the prefix, separator and postfix taken from StringTable.
     */
    override fun toString(): String {
        val arrayList = ArrayList<String>()
        arrayList.add(StringTable.decode("vssqcgeppcmhA") + sanitize(room_call_id))
        arrayList.add(StringTable.decode("glerripcmhA") + sanitize(channel_id))
        arrayList.add(StringTable.decode("wigsrhwA") + seconds)
        arrayList.add(StringTable.decode("geppivcymhA") + caller_uid)
        arrayList.add(StringTable.decode("geppiicymhA") + callee_uid)
        arrayList.add(StringTable.decode("ekirxcymhA") + agent_uid)
        return arrayList.joinToString(
            prefix = StringTable.decode("TvmzexiVssqGeppWigsrhw!"),
            separator = StringTable.decode("0 "),
            postfix = StringTable.decode("#")
        )
    }
}
