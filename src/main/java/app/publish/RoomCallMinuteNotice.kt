/*
 * Carries a room call identifier and a long count as a proto3 message, converted to and from wire
 * bytes by the companion ADAPTER. Encoding skips default values (an empty id or a zero count).
 * Decoding rebuilds an instance from tags 1 and 2 and keeps every other tag as unknown bytes, so
 * those tags survive a later re-encode. Instances are immutable, so any change goes through copy.
 * Equality and hashing cover both fields plus the unknown bytes, and newBuilder never returns
 * because builders are not supported.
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
import java.io.IOException
import okio.ByteString

/**
 * 通话分钟不足通知
 */
class RoomCallMinuteNotice(@field:WireField(tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY,
        jsonName = "notEnoughMinute", schemaIndex = 1) val notEnoughMinute: Long,
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomCallId", schemaIndex = 0) val roomCallId: String,
        unknownFields: ByteString) : Message<RoomCallMinuteNotice,
        Nothing>(ADAPTER, unknownFields) {
    /**
     * The no-argument form gives the proto3 default instance: empty id, zero count and no unknown
     * bytes, which is exactly what the adapter encodes as zero field bytes.
     */
    constructor() : this(0L, "", ByteString.EMPTY)

    /**
     * The builder type is Nothing, so this never returns. It rebuilds a message text by rotating
     * each character code in 33..127 back by 37 places within a 94-wide cycle starting at 33, then
     * throws AssertionError with that text.
     */
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var ch = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                    .get(i).code
            // Shift printable ASCII characters back within the 33..126 range
            if (ch <= 127 && ch >= 33) {
                ch -= 37
                // Kotlin's % keeps the sign of the dividend, so codes below 70 come out negative
                // here and need the +94 step below.
                var wrapped = ch % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                // Example: code 40 becomes 3, stays 3 after the wrap and ends as 36; code 33
                // becomes -4, wraps to 90 and ends as 123.
                ch = wrapped + 33
            }
            chars[i] = ch.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * This takes id then count, while the primary constructor takes count first; the body swaps
     * them back, so positional calls must follow each signature's own order.
     */
    fun copy(roomCallId: String = this.roomCallId, notEnoughMinute: Long = this.notEnoughMinute,
            unknownFields: ByteString = this.unknownFields): RoomCallMinuteNotice =
            RoomCallMinuteNotice(notEnoughMinute, roomCallId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomCallMinuteNotice) return false
        // Unknown bytes take part in equality, so two messages with the same id and count but
        // different preserved extra tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (roomCallId != other.roomCallId) return false
        if (notEnoughMinute != other.notEnoughMinute) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed; a hash that really
        // works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + roomCallId.hashCode()
            result = result * 37 + notEnoughMinute.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each entry joins a decoded label to the raw value; the entries are then joined with a
        // decoded separator between a decoded prefix and postfix.
        result += StringTable.decode("vssqcgeppcmhA") + roomCallId
        result += StringTable.decode("rsxcirsyklcqmryxiA") + notEnoughMinute
        return result.joinToString(prefix = StringTable.decode("TvmzexiVssqGsmrwRsxIrsykl!"),
                postfix = StringTable.decode("#"), separator = StringTable.decode("0 "))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RoomCallMinuteNotice> = object :
                ProtoAdapter<RoomCallMinuteNotice>(FieldEncoding.LENGTH_DELIMITED,
                RoomCallMinuteNotice::class,
                StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2TvmzexiVssqGsmrwRsxIrsykl"), Syntax.PROTO_3, null,
                StringTable.decode("etm3rsxmj}2tvsxs")) {
            override fun encodedSize(value: RoomCallMinuteNotice): Int {
                // The size starts from the preserved unknown bytes and adds each field only under
                // the same non-default test that encode uses, so the total matches what encode
                // writes.
                var size = value.unknownFields.size
                if (value.roomCallId != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.roomCallId)
                }
                if (value.notEnoughMinute != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.notEnoughMinute)
                }
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: RoomCallMinuteNotice) {
                // Fields are written in tag order, then the unknown bytes; an empty id or a zero
                // count writes nothing and decodes back as the default.
                if (value.roomCallId != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.roomCallId)
                }
                if (value.notEnoughMinute != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.notEnoughMinute)
                }
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: RoomCallMinuteNotice) {
                // The reverse writer fills its buffer from the end, so writing unknown bytes first
                // and tag 2 before tag 1 gives the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.notEnoughMinute != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.notEnoughMinute)
                }
                if (value.roomCallId != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.roomCallId)
                }
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): RoomCallMinuteNotice {
                var roomCallId: String = ""
                var notEnoughMinute: Long = 0L
                // The token must be passed to endMessageAndGetUnknownFields to close this message
                // and collect the tags it skipped.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 marks the end of this message's bytes; any field never seen keeps its
                    // default.
                    if (tag == -1) {
                        return RoomCallMinuteNotice(roomCallId = roomCallId, notEnoughMinute =
                        notEnoughMinute, unknownFields = reader.endMessageAndGetUnknownFields(token))
                    }
                    when (tag) {
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> roomCallId = ProtoAdapter.STRING.decode(reader)
                        2 -> notEnoughMinute = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
            }

            // Redaction only drops the unknown bytes; the id and count are kept as they are.
            override fun redact(value: RoomCallMinuteNotice): RoomCallMinuteNotice =
                    value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
