/*
 * Defines an immutable proto3 message with one string field, plus the Wire ProtoAdapter in its
 * companion that sizes, writes, reads and redacts it. The field is left off the wire when it is
 * empty. Decoding keeps any tags it does not recognize as unknownFields, so they come back out
 * when the message is encoded again. equals and hashCode both cover unknownFields and category,
 * and the hash is computed once and cached. newBuilder throws, so new instances come from the
 * constructors or copyCategory.
 */
package game.proto

import app.builders.CharArrayAppender
import app.collections.ListJoiner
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
 * Tag 1 uses OMIT_IDENTITY, so an empty category is the same as an absent one and is never
 * written.
 */
class GameCategory(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val category: String,
    unknownFields: ByteString
) : Message<GameCategory, Nothing>(ADAPTER, unknownFields) {

    /**
     * This is the identity value: an empty category and no unknown fields.
     */
    constructor() : this(category = String(), ByteString.EMPTY)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameCategory) return false
        val string = unknownFields
        // Two messages with the same category but different retained unknown bytes are not equal.
        return string == other.unknownFields &&
                category == other.category
    }

    override fun hashCode(): Int {
        var hashCode = this.hashCode
        // Zero means "not yet computed", so a message whose hash really is 0 recomputes it on each
        // call and gets the same result.
        if (hashCode == 0) {
            hashCode = unknownFields.hashCode() * 37 + category.hashCode()
            this.hashCode = hashCode
        }
        return hashCode
    }

    /**
     * This always throws an AssertionError, and the return type Nothing means no builder is ever
     * produced.
     */
    override fun newBuilder(): Nothing {
        // Rotates the printable ASCII characters of the literal
        val cs = CharArray(122)
        for (i in 0 until 122) {
            var charAt = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Only codes 33 to 127 are shifted. For example, 33 gives 33-37 = -4, and Kotlin's %
            // keeps that negative, so 94 is added to get 90, then 33 is added to get 123.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var i1 = charAt % 94
                if (i1 < 0) {
                    i1 += 94
                }
                charAt = i1 + 33
            }
            cs[i] = charAt.toChar()
        }
        val s = String(cs)
        throw AssertionError(s)
    }

    /**
     * Field text is gathered into list through CharArrayAppender, and ListJoiner.join then
     * combines it with three StringTable strings, null and 56.
     */
    override fun toString(): String {
        val list = mutableListOf<Any?>()
        val builder = StringBuilder().append(StringTable.decodeString("gexiksv}A"))
        return ListJoiner.join(
            list,
            CharArrayAppender.appendString(category, builder, list, "0 "),
            StringTable.decodeString("Gexiksv}Mrjs!"),
            StringTable.decodeString("#"),
            null,
            56
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameCategory> = object : ProtoAdapter<GameCategory>(FieldEncoding.LENGTH_DELIMITED, GameCategory::class, StringTable.decodeString("x}ti2ksskpietmw2gsq3etm2keqi2Gexiksv}Mrjs"), Syntax.PROTO_3, null, StringTable.decodeString("etm3keqi2tvsxs")) {
            override fun encodedSize(value: GameCategory): Int {
                val size = value.unknownFields.size
                // The size must match encode: unknown bytes, plus the tagged string only when it
                // is non-empty.
                return if (value.category != "") size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.category) else size
            }

            override fun encode(writer: ProtoWriter, value: GameCategory) {
                if (value.category != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
                }
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills the output from back to front. Writing the unknown bytes
            // first here puts them last, giving the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GameCategory) {
                writer.writeBytes(value.unknownFields)
                if (value.category != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
                }
            }

            override fun decode(reader: ProtoReader): GameCategory {
                var category = ""
                val token = reader.beginMessage()
                var tag = -1
                // nextTag returns -1 at the end of the message. If tag 1 appears more than once,
                // the last value is kept.
                while (reader.nextTag().also { tag = it } != -1) {
                    when (tag) {
                        1 -> category = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage must be handed back here to close the message and
                // collect the skipped fields.
                return GameCategory(category, reader.endMessageAndGetUnknownFields(token))
            }

            override fun redact(value: GameCategory): GameCategory {
                // Redaction keeps category and drops only the unknown fields.
                return copyCategory(value, ByteString.EMPTY)
            }
        }
        private const val serialVersionUID: Long = 0L

        @JvmStatic
        fun copyCategory(source: GameCategory, unknownFields: ByteString): GameCategory {
            return GameCategory(source.category, unknownFields)
        }
    }
}
