/*
 * Holds a proto3 message made of a live ID string and a MelraRaAction enum, together with the Wire
 * ProtoAdapter that sizes, writes and reads it. An empty liveId or PICK_ME_ACTION_NONE is left off
 * the wire, and decode restores those defaults when a tag is absent. Bytes for unrecognised tags
 * are kept in unknownFields and written after the known fields, so they survive a decode and
 * re-encode. Changed instances come only from copy, because newBuilder always throws.
 */
package app.moment

import app.strings.StringDecoder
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

class MelraRaLiveAction(
    @field:WireField(1,adapter = "com.squareup.wire.ProtoAdapter#STRING",label = WireField.Label.OMIT_IDENTITY,jsonName = "liveId", schemaIndex = 0
    )
    val liveId: String = "",
    @field:WireField(2,adapter = "com.syradex.lib.api.moment.MelraRaAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1
    )
    val action: MelraRaAction = MelraRaAction.PICK_ME_ACTION_NONE,
    unknown: ByteString = ByteString.EMPTY
) : Message<MelraRaLiveAction, Nothing>(ADAPTER, unknown)
{
    /**
     * Always throws, so this message has no builder and changed instances come from copy. The
     * error text is produced at run time by decodeShifted.
     */
    override fun newBuilder(): Message.Builder<MelraRaLiveAction, Nothing> = throw AssertionError(
        decodeShifted("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MelraRaLiveAction) return false
        // Preserved unknown bytes take part in equality, so two messages with the same liveId and
        // action but different unknownFields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (liveId != other.liveId) return false
        return action == other.action
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means it has not been computed yet, so a hash
        // that really is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + liveId.hashCode()
            result = result * 37 + action.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result.add(StringDecoder.decodeString("pmzicmhA") + sanitize(liveId))
        result.add(StringDecoder.decodeString("egxmsrA") + action)
        return result.joinToString(
            separator = StringDecoder.decodeString("0 "),
            prefix = StringDecoder.decodeString("TmgoQiEgxmsrViu!"),
            postfix = StringDecoder.decodeString("#")
        )
    }

    fun copy(
        liveId: String = this.liveId,
        action: MelraRaAction = this.action,
        unknownFields: ByteString = this.unknownFields
    ): MelraRaLiveAction = MelraRaLiveAction(liveId, action, unknownFields)

    // Rotates each printable ASCII character (33..127) within the 94-character printable range.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Only codes 33 to 127 change, while space, control characters and codes above 127
            // pass through unchanged. Example: 34 - 37 = -3, and Kotlin's % keeps that sign, so -3
            // % 94 is -3. Adding 94 gives 91, and 91 + 33 yields 124.
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MelraRaLiveAction> = object : ProtoAdapter<MelraRaLiveAction>(
            FieldEncoding.LENGTH_DELIMITED,
            MelraRaLiveAction::class,
                                    StringDecoder.decodeString("x}ti2ksskpietmw2gsq3etm2tmgoqi2TmgoQiEgxmsrViu"),
            Syntax.PROTO_3,
            null,
                                           StringDecoder.decodeString("etm3tmgoqi2tvsxs")
        ) {
            override fun encodedSize(value: MelraRaLiveAction): Int {
                var size = value.unknownFields.size
                // This must skip exactly the fields that encode skips, or the size would not match
                // the written bytes. Example: liveId "abc" adds 5 bytes, made of one key byte, one
                // length byte and three data bytes.
                if (value.liveId != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
                if (value.action != MelraRaAction.PICK_ME_ACTION_NONE) size +=
                    MelraRaAction.ADAPTER.encodedSizeWithTag(2, value.action)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MelraRaLiveAction) {
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
                if (value.action != MelraRaAction.PICK_ME_ACTION_NONE) MelraRaAction.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.action
                )
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MelraRaLiveAction) {
                // The reverse writer fills its buffer from the end, so these steps run in the
                // mirror order of the forward encode and yield the same bytes: tag 1 comes first
                // and the unknown fields come last.
                writer.writeBytes(value.unknownFields)
                if (value.action != MelraRaAction.PICK_ME_ACTION_NONE) MelraRaAction.ADAPTER.encodeWithTag(
                    writer, 2, value.action)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
            }

            override fun decode(reader: ProtoReader): MelraRaLiveAction {
                var liveId = ""
                var action = MelraRaAction.PICK_ME_ACTION_NONE
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        // An action number with no matching enum constant is stored as an unknown
                        // varint under tag 2, and action keeps its earlier value, so re-encoding
                        // writes the number back. A repeated tag keeps its last value.
                        2 -> try {
                            action = MelraRaAction.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MelraRaLiveAction(
                    liveId = liveId,
                    action = action,
                    unknown = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clears only unknownFields, so liveId and action stay as they are.
            override fun redact(value: MelraRaLiveAction): MelraRaLiveAction =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
