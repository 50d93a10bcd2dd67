/*
 * Wraps one enum field, action, as a proto3 message and encodes and decodes it with the Wire
 * library through the companion ADAPTER. Tag 1 is written only when action differs from
 * PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE, and encodedSize follows the same rule. Unknown tags, and
 * enum numbers the enum's adapter cannot map, are kept in unknownFields and written back out on
 * re-encode. Equality and the cached hash cover action and unknownFields, and newBuilder always
 * throws.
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
import okio.ByteString

/**
 * With NONE as the default and OMIT_IDENTITY, a message holding NONE and no unknown bytes encodes
 * to zero bytes.
 */
class ReportActionMessage(
    @field:WireField(adapter = "com.syradex.lib.api.hiiu.PrivateRoomAgoraReportAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val action : PrivateRoomAgoraReportAction = PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE,
    unknownFields : ByteString = ByteString.EMPTY
) : com.squareup.wire.Message<ReportActionMessage, Nothing>(ADAPTER, unknownFields) {

    /** The form the Java caller uses: bit 1 of the default-argument mask leaves unknownFields empty. */
    constructor(action: PrivateRoomAgoraReportAction, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(action, ByteString.EMPTY)

    companion object {

        private const val serialVersionUID: Long = 0

        @JvmField val ADAPTER = object : ProtoAdapter<ReportActionMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            ReportActionMessage::class, 
            StringTable.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2EksveVitsvxViu"),
            Syntax.PROTO_3,
            null,
            StringTable.decodeString("etm3tvmzexicvssq2tvsxs")
        ) {
            // Writes the action field first and then the preserved unknown bytes, matching
            // ascending tag order.
            override fun encode(writer: ProtoWriter, value: ReportActionMessage) {
                if (value.action != PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE) {
                    PrivateRoomAgoraReportAction.ADAPTER.encodeWithTag(writer, 1, value.action)
                }
                writer.writeBytes(value.unknownFields)
            }

            // Steps mirror the forward encode because ReverseProtoWriter builds its output from
            // the end.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: ReportActionMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.action != PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE) {
                    PrivateRoomAgoraReportAction.ADAPTER.encodeWithTag(writer, 1, value.action)
                }
            }

            override fun decode(reader: ProtoReader): ReportActionMessage {
                var action : PrivateRoomAgoraReportAction = PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> {
                            // When the wire number has no matching constant, the catch records
                            // that number as a VARINT unknown field under tag 1 instead of
                            // failing, and action keeps its earlier value. For example, a lone
                            // tag-1 entry with an unmapped number leaves action at NONE, and the
                            // number is re-emitted from unknownFields on the next encode.
                            try {
                                action = PrivateRoomAgoraReportAction.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage closes the message and returns the collected unknown
                // bytes, including any unmapped enum numbers.
                return ReportActionMessage(action, reader.endMessageAndGetUnknownFields(token))
            }

            // Must skip NONE just as encode does, because the size is used as the length prefix
            // when nesting.
            override fun encodedSize(value: ReportActionMessage): Int {
                var size = value.unknownFields.size
                if (value.action != PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE) {
                    size += PrivateRoomAgoraReportAction.ADAPTER.encodedSizeWithTag(1, value.action)
                }
                return size
            }

            // Only the unknown bytes are dropped, and action is kept.
            override fun redact(value: ReportActionMessage): ReportActionMessage {
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }
    }

    fun copy(
        action : PrivateRoomAgoraReportAction = this.action,
        unknownFields : ByteString = this.unknownFields
    ): ReportActionMessage = ReportActionMessage(action, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportActionMessage) return false
        // Messages with the same action but different unknown bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (action != other.action) return false
        return true
    }

    /**
     * Cached in the inherited field with 0 meaning not computed, so a true hash of 0 is
     * recalculated each time. The enum's hash is combined with a multiplier of 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + action.hashCode()
        hashCode = result
        return result
    }

    override fun newBuilder(): Nothing {
        // 逐字符解码提示文本（在可打印字符范围内回移）后抛出
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        // Same shift as in AnchorReportInfo: codes 33 to 127 move back by 37 and wrap modulo 94
        // into 33..126, and other characters pass through. The text must hold at least 122
        // characters.
        for (i in 0 until 122) {
            var code = encoded[i].code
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
        // Thrown as an Error, so Exception handlers do not catch it.
        throw AssertionError(String(chars))
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // action is appended through its own toString without sanitize, under a label taken from
        // StringTable.
        result += StringTable.decodeString("egxmsrA") + action
        return result.joinToString(
            separator = StringTable.decodeString("0 "),
            prefix = StringTable.decodeString("EksveVitsvxViu!"),
            postfix = StringTable.decodeString("#")
        )
    }
}
