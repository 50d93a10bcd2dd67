/*
 * Holds an optional GameFunctionEntrance and a show flag as an immutable proto3 message, and
 * supplies the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding fills local
 * variables tag by tag and builds one instance at the end. Any unrecognised tags are kept as raw
 * bytes in unknownFields, so re-encoding writes them back. Fields at their proto3 default (null
 * entrance, false show) are skipped alike by encodedSize and both encode paths, so those three
 * methods must stay in step. There is no builder; instances come from the constructor, decode or
 * copy.
 */
package game.proto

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
import text.CharArrays
import unnamed.MessageText

/**
 * The tag numbers in these annotations are the same ones ADAPTER writes and matches in decode, so
 * changing one means changing the other.
 */
class EntranceSetting(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.game.GameFunctionEntrance#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val entrance: GameFunctionEntrance? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val show: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EntranceSetting, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because this message offers no builder; callers construct instances directly
     * or use copy. The error text is produced at call time by decodeChars.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        String(decodeChars("""Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"""))
    )

    /**
     * Replaces only entrance and unknownFields and carries show over from this instance, which is
     * what lets redact keep show unchanged.
     */
    fun copy(entrance: GameFunctionEntrance?, unknownFields: ByteString): EntranceSetting =
        EntranceSetting(entrance, show, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EntranceSetting) return false
        // unknownFields is compared first, so two messages with equal known fields but different
        // retained bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (entrance != other.entrance) return false
        return show == other.show
    }

    override fun hashCode(): Int {
        // hashCode here is a cache field inherited from Message, and 0 means not yet computed, so
        // a message whose hash really is 0 recomputes it on every call. Each step multiplies by 37
        // before adding the next field, and a null entrance adds 0 through Kotlin's null-safe
        // hashCode.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + entrance.hashCode()
            result = result * 37 + show.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Only a non-null entrance gets a labelled entry; its label text comes from fieldLabel.
        if (entrance != null) result += fieldLabel("""irxvergiA""").append(entrance).toString()
        // Prefix and postfix come from StringTable; show is handed to the separator built by
        // MessageText.addField rather than added to result.
        return result.joinToString(
            separator = MessageText.addField(
                StringBuilder().append(StringTable.decode("""wls{A""")), show, result, """0 """
            ),
            prefix = StringTable.decode("""JpsexmrkKeqiJyrgxmsrIrxvergi!"""),
            postfix = StringTable.decode("""#""")
        )
    }

    companion object {
        /**
         * The same instance is passed to the Message constructor above, so every EntranceSetting
         * shares this one adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EntranceSetting> = object : ProtoAdapter<EntranceSetting>(
            FieldEncoding.LENGTH_DELIMITED,
            EntranceSetting::class,
            StringTable.decode("""x}ti2ksskpietmw2gsq3etm2keqi2JpsexmrkKeqiJyrgxmsrIrxvergi"""),
            Syntax.PROTO_3,
            null,
            StringTable.decode("""etm3keqi2tvsxs""")
        ) {
            override fun encodedSize(value: EntranceSetting): Int {
                // Starts from the retained unknown bytes and adds each present field with its tag.
                // For example, show = true adds 2 bytes (one key byte for tag 2, one varint byte
                // for the value 1), and show = false adds nothing.
                var size = value.unknownFields.size
                if (value.entrance != null) size += GameFunctionEntrance.ADAPTER.encodedSizeWithTag(1,
                    value.entrance)
                if (value.show) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EntranceSetting) {
                // Writes fields in ascending tag order and then the unknown bytes.
                if (value.entrance != null) GameFunctionEntrance.ADAPTER.encodeWithTag(writer, 1, value.entrance)
                if (value.show) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EntranceSetting) {
                // A ReverseProtoWriter fills its buffer from the end, so the steps run in the
                // opposite order: unknown bytes, then tag 2, then tag 1. The result is the same
                // byte layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.show) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show)
                if (value.entrance != null) GameFunctionEntrance.ADAPTER.encodeWithTag(writer, 1, value.entrance)
            }

            override fun decode(reader: ProtoReader): EntranceSetting {
                var entrance: GameFunctionEntrance? = null
                var show = false
                // forEachTag visits every tag and returns the bytes collected by readUnknownField;
                // a repeated tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> entrance = GameFunctionEntrance.ADAPTER.decode(reader)
                        2 -> show = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields absent from the input keep their defaults, null and false.
                return EntranceSetting(
                    entrance = entrance,
                    show = show,
                    unknownFields = unknownFields
                )
            }

            // Drops the retained unknown bytes and redacts the nested entrance through its own
            // adapter.
            override fun redact(value: EntranceSetting): EntranceSetting = value.copy(
                entrance = value.entrance?.let(GameFunctionEntrance.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /** Shifts each printable ASCII character back by 37 within the 94-character range. */
        private fun decodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                // Only codes 33 to 127 are rotated; any other character passes through unchanged.
                // For code 33, (33 − 37) % 94 is −4 in Kotlin, so 94 is added to get 90, and the
                // result is 123.
                if (c <= 127 && c >= 33) {
                    var shifted = (c - 37) % 94
                    if (shifted < 0) shifted += 94
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            return chars
        }

        private fun fieldLabel(encoded: String): StringBuilder {
            // Returns the decoded label in a fresh StringBuilder so toString can append the field
            // value to it directly.
            val builder = StringBuilder()
            CharArrays.appendTo(decodeChars(encoded), builder)
            return builder
        }
    }
}
