/*
 * Defines a Wire protobuf message holding one repeated field, a list of FreeCardStatus entries
 * under tag 1, plus any unknown fields kept for re-encoding. The companion adapter decodes each
 * tag-1 occurrence into one entry, appended in wire order, and routes every other tag to the
 * unknown bytes. On encoding it writes the list back under the same tag. Instances come only from
 * the constructor, since newBuilder throws. The constructor stores the list through ListCopier
 * before equals, hashCode and toString read it.
 */
package app.freecard

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import app.game.FieldFormatter
import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import app.util.ListCopies as ListCopier
import okio.ByteString

class FreeCardList(
    list: List<FreeCardStatus> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FreeCardList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.freecard.FreeCardDetail#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    val list: List<FreeCardStatus>

    /**
     * Runs at construction, before any other member can read list. The four characters produced by
     * the shift loop are passed to ListCopier.immutableCopy together with the input list, and
     * whatever that call returns becomes the stored list.
     */
    init {
        // Recover the field name with the shared character shift.
        val chars = CharArray(4)
        for (i in 0 until 4) {
            var code = "pmwx"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        this.list = ListCopier.immutableCopy(chars, list)
    }

    /**
     * Throws the same AssertionError as EmptyMessage; the loop changes only codes 33 to 127 and
     * leaves spaces and other characters as they are.
     */
    public override fun newBuilder(): Nothing {
        // Shift printable characters back to recover the message text.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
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
        throw AssertionError(String(chars))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FreeCardList) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return true
    }

    /**
     * Caches the hash in super.hashCode, using 0 as the not-yet-computed marker, so a message
     * whose computed hash is exactly 0 is recomputed on every call. The hash of the unknown bytes
     * is multiplied by 37 before the list hash is added.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Collects field descriptions in result and wraps them with a prefix and a suffix. With an
     * empty list nothing is added, so the output is only the prefix followed directly by the
     * suffix.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (list.isNotEmpty()) {
            val builder = StringBuilder()
            // Shift printable characters back to recover the field label.
            val chars = CharArray(5)
            for (i in 0 until 5) {
                var code = "pmwxA"[i].code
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
            CharArrayAppender.appendChars(chars, builder)
            FieldFormatter.appendValue(builder, list, result)
        }
        return result.joinToString(ReviewConfig.decodeString("0 "),
                ReviewConfig.decodeString("KixJeoiZmhisGevhMrjsVwt!"), ReviewConfig.decodeString("#"))
    }

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FreeCardList> = object : ProtoAdapter<FreeCardList>(
            FieldEncoding.LENGTH_DELIMITED,
            FreeCardList::class,
            ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2KixJeoiZmhisGevhMrjsVwt"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("etm3jviicgevh2tvsxs")
        ) {
            public override fun encodedSize(`value`: FreeCardList): Int {
                var size = 0
                // Each list element is sized with its own tag-1 key and length prefix, so an empty
                // list adds 0 bytes.
                size += FreeCardStatus.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                size += value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: FreeCardList) {
                FreeCardStatus.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the unknown bytes are written
            // first and the list last; the finished bytes then come out in the same order as from
            // the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: FreeCardList) {
                writer.writeBytes(value.unknownFields)
                FreeCardStatus.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            public override fun decode(reader: ProtoReader): FreeCardList {
                val list = mutableListOf<FreeCardStatus>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated field may appear many times, interleaved with other tags.
                        // Each occurrence decodes one entry and appends it, which keeps wire
                        // order.
                        1 -> list.add(FreeCardStatus.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FreeCardList(list, unknownFields)
            }

            // Unknown bytes are removed and each element is redacted through the FreeCardStatus
            // adapter; the list keeps its length.
            public override fun redact(`value`: FreeCardList): FreeCardList =
                FreeCardList(value.list.redactElements(FreeCardStatus.ADAPTER),
                        ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
