/*
 * Defines an immutable proto3 message carrying a URL, width, height, a list of action strings and
 * an extra JSON string, together with the Wire ProtoAdapter that sizes, writes and reads it. The
 * companion ADAPTER is handed to the Message base, so encoding runs through encodedSize and
 * encode, and parsing runs through decode, which rebuilds an instance with the primary
 * constructor. Fields that hold their proto3 default are left off the wire. Unrecognised tags are
 * kept as unknownFields and written back after the known fields. There is no builder, so changed
 * values come from the constructor or copy.
 */
package app.publish

import app.strings.StringTable
import app.util.ListCopies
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
 * Tags jump from 4 to 7, and schemaIndex follows declaration order rather than tag.
 */
class ActionLink(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val width: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val height: Long = 0L,
    action: List<String> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "extJson",
        schemaIndex = 4
    )
    val ext_json: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActionLink, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    /**
     * This property shadows the constructor parameter of the same name. Equals, hashCode,
     * toString, copy and the adapter all read this property, not the raw argument.
     */
    val action: List<String> = run {
        // The field name passed to the copy is decoded at runtime
        val chars = CharArray(6)
        // Codes from 33 to 127 go through DB.hW with 33, 4 and 94. A negative result is wrapped by
        // adding 94, then the value is lifted by 33. Other codes pass through unchanged.
        for (i in 0 until 6) {
            var c = "egxmsr"[i].code
            if (c <= 127 && c >= 33) {
                var shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94)
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        ListCopies.immutableCopy(chars, action)
    }

    /**
     * This always throws, so no builder exists for this message.
     */
    override fun newBuilder(): Nothing {
        // The error message is decoded at runtime
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // For example, code 33 becomes -4, which Kotlin's % leaves negative, so 94 is added to
            // give 90 and the final code is 123. Code 40 becomes 3 and ends as 36.
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * This keeps every field value and replaces only the unknown bytes. Redact relies on it.
     */
    fun copy(unknownFields: ByteString): ActionLink =
        ActionLink(url, width, height, action, ext_json, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionLink) return false
        // Two messages with equal known fields but different preserved bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (action != other.action) return false
        return ext_json == other.ext_json
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the Message base field, where 0 means not yet computed, so a hash
        // that really is 0 is recomputed on each call. Int overflow simply wraps.
        if (result == 0) {
            result = unknownFields.hashCode() * 37
            result += url.hashCode()
            result *= 37
            result += width.hashCode()
            result *= 37
            result += height.hashCode()
            result *= 37
            result += action.hashCode()
            result *= 37
            result += ext_json.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringTable.decode("yvpA") + sanitize(url)
        result += StringTable.decode("{mhxlA") + width
        result += StringTable.decode("limklxA") + height
        // Action appears only when it has at least one entry. The other string values are passed
        // through Wire's sanitize.
        if (action.isNotEmpty()) result += StringTable.decode("egxmsrA") + sanitize(action)
        result += StringTable.decode("i|xcnwsrA") + sanitize(ext_json)
        return result.joinToString(
            separator = StringTable.decode("0 "),
            prefix = StringTable.decode("MqekiWigxmsr!"),
            postfix = StringTable.decode("#")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ActionLink> = object : ProtoAdapter<ActionLink>(
            FieldEncoding.LENGTH_DELIMITED,
            ActionLink::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2MqekiWigxmsr"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3vssqcqwk2tvsxs")
        ) {
            // The total must match what both encode methods write, so a field skipped there must
            // be skipped here too. An empty action list adds no bytes.
            override fun encodedSize(value: ActionLink): Int {
                var size = value.unknownFields.size
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                if (value.width != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.width)
                if (value.height != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.height)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.action)
                if (value.ext_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.ext_json)
                return size
            }

            // Known fields are written in tag order with unknown bytes last. Empty strings and 0
            // are skipped, and decode restores those same defaults, so omitted fields round-trip.
            override fun encode(writer: ProtoWriter, value: ActionLink) {
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ext_json)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backwards, so this reversed order
            // yields the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ActionLink) {
                writer.writeBytes(value.unknownFields)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ext_json)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            override fun decode(reader: ProtoReader): ActionLink {
                var url = StringTable.decode("")
                var width = 0L
                var height = 0L
                val action = mutableListOf<String>()
                var extJson = StringTable.decode("")
                // A repeated scalar tag keeps its last value, while every tag-4 entry is appended
                // in arrival order. Tags 5, 6 and any other unlisted tag go to readUnknownField
                // and come back as the returned bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> width = ProtoAdapter.INT64.decode(reader)
                        3 -> height = ProtoAdapter.INT64.decode(reader)
                        4 -> action.add(ProtoAdapter.STRING.decode(reader))
                        7 -> extJson = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActionLink(
                    url = url,
                    width = width,
                    height = height,
                    action = action,
                    ext_json = extJson,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, and every known value stays.
            override fun redact(value: ActionLink): ActionLink = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
