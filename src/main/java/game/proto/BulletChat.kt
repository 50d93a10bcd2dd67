/*
 * Holds one chat entry made of an id, a text and an INT64 timestamp, and converts it to and from
 * proto3 bytes through the companion ADAPTER. The adapter writes a field only when it differs from
 * its default, so an empty string or 0L never reaches the wire and decodes back to the same
 * default. Bytes under tags the adapter does not know are kept in unknownFields, written back on
 * encode and counted in equals and hashCode, so entries with equal fields but different unknown
 * bytes are not equal.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The constructor takes timestamp, id, text, which is not tag order 1, 2, 3; positional calls must
 * follow the constructor order, while decode passes named arguments.
 */
class BulletChat(
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bulletChatTs",
        schemaIndex = 2
    )
    val bulletChatTs: Long = 0L,
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bulletChatId",
        schemaIndex = 0
    )
    val bulletChatId: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bulletChatText",
        schemaIndex = 1
    )
    val bulletChatText: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BulletChat, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances are built through the constructor or copy instead; the message
     * text is produced by decodeShifted.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(
        decodeShifted("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")
    )

    /**
     * Keeps all three fields and swaps only the unknown bytes; redact relies on this with
     * ByteString.EMPTY.
     */
    fun copy(unknownFields: ByteString): BulletChat =
        BulletChat(bulletChatTs, bulletChatId, bulletChatText, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BulletChat) return false
        return this.unknownFields == other.unknownFields
                && this.bulletChatId == other.bulletChatId
                && this.bulletChatText == other.bulletChatText
                && this.bulletChatTs == other.bulletChatTs
    }

    override fun hashCode(): Int {
        // The hashCode field inherited from Message caches the result, with 0 meaning not yet
        // computed, so a hash that really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bulletChatId.hashCode()
            result = result * 37 + bulletChatText.hashCode()
            // Each step multiplies by 37 before adding the next hash, so field order matters; with
            // every part hashing to 1 the result is ((1*37+1)*37+1)*37+1 = 52060.
            result = result * 37 + bulletChatTs.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings go through sanitize, while the timestamp is appended as a plain number; no
        // default check is made here, so all three parts are printed even when empty or 0.
        result += StringTable.decode("fyppixcglexcmhA") + sanitize(bulletChatId)
        result += StringTable.decode("fyppixcglexcxi|xA") + sanitize(bulletChatText)
        result += StringTable.decode("fyppixcglexcxwA") + bulletChatTs
        return result.joinToString(
            prefix = StringTable.decode("FyppixGlex!"),
            separator = StringTable.decode("0 "),
            postfix = StringTable.decode("#")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BulletChat> = object : ProtoAdapter<BulletChat>(
            FieldEncoding.LENGTH_DELIMITED, 
            BulletChat::class, 
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2keqi2FyppixGlex"), 
            Syntax.PROTO_3, 
            null, 
            StringTable.decode("etm3keqi2tvsxs")
        ) {
            override fun encodedSize(value: BulletChat): Int {
                // Starts from the unknown bytes and adds each tagged field under the same default
                // checks encode uses, so the size matches the bytes written.
                var size = value.unknownFields.size
                if (value.bulletChatId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.bulletChatId)
                if (value.bulletChatText != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bulletChatText)
                if (value.bulletChatTs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.bulletChatTs)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BulletChat) {
                if (value.bulletChatId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bulletChatId)
                if (value.bulletChatText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bulletChatText)
                if (value.bulletChatTs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.bulletChatTs)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: BulletChat) {
                // ReverseProtoWriter fills its buffer from the end, so unknown bytes first and
                // tags in descending order give the same layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.bulletChatTs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.bulletChatTs)
                if (value.bulletChatText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bulletChatText)
                if (value.bulletChatId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bulletChatId)
            }

            override fun decode(reader: ProtoReader): BulletChat {
                // Starting at the proto3 defaults means a missing tag leaves the field empty or
                // 0L.
                var bulletChatId = ""
                var bulletChatText = ""
                var bulletChatTs = 0L
                // forEachTag visits every tag and returns the bytes gathered by readUnknownField;
                // a tag seen twice is overwritten, so the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> bulletChatId = ProtoAdapter.STRING.decode(reader)
                        2 -> bulletChatText = ProtoAdapter.STRING.decode(reader)
                        3 -> bulletChatTs = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BulletChat(
                    bulletChatId = bulletChatId,
                    bulletChatText = bulletChatText,
                    bulletChatTs = bulletChatTs,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps id, text and timestamp and drops only the unknown bytes.
            override fun redact(value: BulletChat): BulletChat = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        // Reverses the character rotation applied to embedded literals.
        private fun decodeShifted(encoded: String): String {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                // Only codes 33 through 127 are rotated; spaces, control characters and anything
                // above 127 pass through unchanged.
                if (code <= 127 && code >= 33) {
                    // Kotlin's % keeps the sign of the left side, so codes below 37 give a
                    // negative remainder that is lifted by 94; 33 gives -4, then 90, then code
                    // 123, while 40 gives 3 and becomes 36.
                    var shifted = (code - 37) % 94
                    if (shifted < 0) shifted += 94
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }
    }
}
