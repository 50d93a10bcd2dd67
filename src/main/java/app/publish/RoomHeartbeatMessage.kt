/*
 * Carries an optional PrivateRoomCall under tag 1 and a 64-bit nextHeartbeatTime under tag 2 as a
 * proto3 message, and keeps unrecognised fields as raw bytes. The companion ADAPTER does all wire
 * work. A null callInfo and a zero nextHeartbeatTime both count as unset, so they are skipped when
 * sizing and encoding, and decode returns those same defaults. The hash is cached in the hashCode
 * field from Message. toString lists the call only when present and passes the time through
 * FieldFormatter2. copy builds the modified instance that redact returns.
 */
package app.publish

import fieldtext.FieldFormatter2
import app.strings.StringTable
import app.text.CharAppender
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Both properties are immutable and default to their proto3 identity values, null and 0, which is
 * what makes the cached hash and the omit-when-default encoding consistent.
 */
class RoomHeartbeatMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callInfo"
    )
    val callInfo: PrivateRoomCall? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nextHeartbeatTime"
    )
    val nextHeartbeatTime: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomHeartbeatMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError built from the shifted text, so new instances come only from
     * the constructor or copy.
     */
    override fun newBuilder(): Nothing {
        // Shifts each printable character back by 37 within the 94-character printable range
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    // Example: a code of 40 drops to 3 after subtracting 37, 3 % 94 stays 3, and
                    // the final code is 36.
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
        if (other !is RoomHeartbeatMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (callInfo != other.callInfo) return false
        // Every declared field and unknownFields take part, the same set that is folded into
        // hashCode.
        if (nextHeartbeatTime != other.nextHeartbeatTime) return false
        return true
    }

    override fun hashCode(): Int {
        // The cache is reused for the instance's lifetime because every property is a val; a
        // computed 0 is treated as not cached.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (callInfo?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits with xor, so a time of 5 adds 5: with
        // hashes 1 and 2 above, 39 * 37 + 5 = 1448.
        result = result * 37 + nextHeartbeatTime.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (callInfo != null) {
            val builder = StringBuilder()
            // Same character shift as in newBuilder, applied to the field label
            val chars = CharArray(10)
            for (i in 0 until 10) {
                var code = "geppcmrjsA"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            CharAppender.appendChars(chars, builder)
            result += builder.append(callInfo).toString()
        }
        // Adds the heartbeat entry to the list and yields the separator
        val separator = FieldFormatter2.appendLastLongEntry(
            StringBuilder().append(StringTable.decode("ri|xclievxfiexcxmqiA")),
            nextHeartbeatTime,
            result,
            "0 "
        )
        // result is read only after appendLastLongEntry has run, and the separator returned by
        // that call is what goes between entries.
        return result.joinToString(
            prefix = StringTable.decode("LievxfiexVwt!"),
            separator = separator,
            postfix = StringTable.decode("#")
        )
    }

    /**
     * Each argument defaults to this instance's value, so callers pass only what changes; redact
     * relies on this to keep nextHeartbeatTime.
     */
    fun copy(
        callInfo: PrivateRoomCall? = this.callInfo,
        nextHeartbeatTime: Long = this.nextHeartbeatTime,
        unknownFields: ByteString = this.unknownFields
    ): RoomHeartbeatMessage = RoomHeartbeatMessage(callInfo, nextHeartbeatTime, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomHeartbeatMessage> = object :
            ProtoAdapter<RoomHeartbeatMessage>(
                FieldEncoding.LENGTH_DELIMITED,
                RoomHeartbeatMessage::class,
                StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2LievxfiexVwt"),
                Syntax.PROTO_3,
                null,
                StringTable.decode("etm3tvmzexicvssq2tvsxs")
            ) {
            override fun encodedSize(`value`: RoomHeartbeatMessage): Int {
                var size = value.unknownFields.size
                if (value.callInfo != null) size += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.callInfo)
                // A zero time is not written and costs no bytes, matching the check in both encode
                // methods; decode maps its absence back to 0.
                if (value.nextHeartbeatTime != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.nextHeartbeatTime)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: RoomHeartbeatMessage) {
                if (value.callInfo != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
                if (value.nextHeartbeatTime != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    2,
                    value.nextHeartbeatTime
                )
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: RoomHeartbeatMessage) {
                // Written back to front (unknown bytes, then tag 2, then tag 1), so the finished
                // buffer reads tag 1, tag 2, unknown bytes, the same as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.nextHeartbeatTime != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    2,
                    value.nextHeartbeatTime
                )
                if (value.callInfo != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
            }

            override fun decode(reader: ProtoReader): RoomHeartbeatMessage {
                var callInfo: PrivateRoomCall? = null
                var nextHeartbeatTime: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later occurrence of either tag overwrites the earlier one; missing
                        // tags leave null and 0, the same values the encoder omits.
                        1 -> callInfo = PrivateRoomCall.ADAPTER.decode(reader)
                        2 -> nextHeartbeatTime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomHeartbeatMessage(
                    callInfo = callInfo,
                    nextHeartbeatTime = nextHeartbeatTime,
                    unknownFields = unknownFields
                )
            }

            // Only callInfo and unknownFields change; nextHeartbeatTime is kept as is through
            // copy.
            override fun redact(`value`: RoomHeartbeatMessage): RoomHeartbeatMessage = value.copy(
                callInfo = value.callInfo?.let { PrivateRoomCall.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serial version used when the message goes through Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
