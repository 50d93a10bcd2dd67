/*
 * Holds a repeated field of GiftAction messages under tag 1 for the Wire runtime, along with any
 * unrecognised fields. The companion ADAPTER encodes each list element as its own tag-1 record.
 * When decoding, it appends each tag-1 record in arrival order and keeps every other tag as
 * unknown bytes, so both the list and the unknown fields round-trip.
 */
package app.live.message

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import app.live.message.GiftMessage as GiftAction
import okio.ByteString
import strings.StringDecoder

public class GiftActionList(
    list: List<GiftAction> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftActionList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(tag = 1, adapter = "com.syradex.lib.api.live.GiftAction#ADAPTER", label = WireField.Label.REPEATED,
            schemaIndex = 0)
    /**
     * Stores an immutable copy, so later changes to the caller's list do not reach this message.
     */
    val list: List<GiftAction> = immutableCopyOf(unshift("pmwx"), list)

    /**
     * Always throws; build new instances through the constructor instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(unshift("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftActionList) return false
        if (unknownFields != other.unknownFields) return false
        // List equality is element by element and in order, so the same actions in a different
        // order make the messages unequal.
        if (list != other.list) return false
        return true
    }

    public override fun hashCode(): Int {
        // Caches the hash in the base class, with 0 meaning "not yet computed". A message whose
        // real hash is 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty message prints only the prefix and postfix.
        if (list.isNotEmpty()) result += unshift("pmwxA") + list
        return result.joinToString(prefix = StringDecoder.decode("YthexiKmjxEgxmsrVwt!"), separator = StringDecoder.decode("0 "),
                postfix = StringDecoder.decode("#"))
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GiftActionList> = object : ProtoAdapter<GiftActionList>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftActionList::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2pmzi2YthexiKmjxEgxmsrVwt"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("etm3pmzi2tvsxs"),
        ) {
            public override fun encodedSize(`value`: GiftActionList): Int {
                var size = value.unknownFields.size
                // Adds the tag and length overhead of each element to the unknown bytes. This must
                // equal the byte count written by the encode overloads.
                size += GiftAction.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: GiftActionList) {
                // The forward writer emits the list first and the unknown bytes after it.
                GiftAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: GiftActionList) {
                // The reverse writer builds output from the end backwards. Writing the unknown
                // bytes first here puts them last in the result, matching the forward encoding.
                writer.writeBytes(value.unknownFields)
                GiftAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            public override fun decode(reader: ProtoReader): GiftActionList {
                // Collects elements in arrival order. Five tag-1 records, even if not contiguous,
                // give a five-element list.
                val list = mutableListOf<GiftAction>()
                val unknownFields = reader.forEachTag { tag ->
                when(tag) {
                    // Each element is decoded by GiftAction's own adapter from that record's
                    // length-delimited bytes.
                    1 -> list.add(GiftAction.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
                }
                return GiftActionList(
                  list = list,
                  unknownFields = unknownFields
                )
            }

            public override fun redact(`value`: GiftActionList): GiftActionList = GiftActionList(
              list = value.list.redactElements(GiftAction.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

// Rotates each printable ASCII character four places back within that range; other characters pass through.
private fun unshift(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            // The remainder can be negative when the shifted code is below zero, hence the
            // correction that follows.
            var rotated = code % 94
            if (rotated < 0) {
                rotated += 94
            }
            code = rotated + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
