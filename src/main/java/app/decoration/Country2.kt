/*
 * Holds a proto3 message of three string fields together with the Wire adapter that sizes, writes
 * and reads it. The companion ADAPTER skips any field equal to the empty string when sizing and
 * encoding. Decode starts every field at that same default, so an empty field and an absent one
 * round-trip to the same value. Tags the adapter does not know are kept in unknownFields, written
 * after the known fields, counted by equals and dropped by redact. Instances are immutable, and
 * newBuilder throws, so new values come from the constructor or copy.
 */
package app.decoration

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

/**
 * The empty-string defaults are the proto3 zero values the adapter tests against, so changing a
 * default changes which values get written.
 */
class Country2(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, jsonName = "countryCode")
    val country_code: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val name: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, jsonName = "flagUrl")
    val flag_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Country2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every path ends in an AssertionError; the Nothing return type tells callers the call never
     * returns.
     */
    override fun newBuilder(): Nothing {
        // Shifts each printable character back to recover the message text
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        // Exactly 122 characters are read, so a shorter literal would throw
        // StringIndexOutOfBoundsException and anything past index 121 is ignored.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = encoded[i].code
            // Only codes 33 to 127 are remapped; spaces and other characters outside that range
            // are copied unchanged.
            if (c <= 127 && c >= 33) {
                var shifted = (c - 37) % 94
                // Kotlin's % keeps the dividend's sign, so codes 33 to 36 give a negative
                // remainder and adding 94 wraps it; for example 33 gives -4, then 90, then 123,
                // while 40 gives 3, then 36.
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Country2) return false
        // Retained unknown bytes count toward equality, so equal strings with different unknown
        // tags still compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (country_code != other.country_code) return false
        if (name != other.name) return false
        if (flag_url != other.flag_url) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base field, where 0 means not yet computed, so a value
        // whose hash comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + country_code.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + flag_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values pass through Wire's sanitize before joining, and all labels and delimiters
        // come from StringDecoder on each call.
        result += StringDecoder.decode("gsyrxv}cgshiA") + sanitize(country_code)
        result += StringDecoder.decode("reqiA") + sanitize(name)
        result += StringDecoder.decode("jpekcyvpA") + sanitize(flag_url)
        return result.joinToString(
            prefix = StringDecoder.decode("Gsyrxv}Mrjs!"),
            separator = StringDecoder.decode("0 "),
            postfix = StringDecoder.decode("#")
        )
    }

    /**
     * Keeps all three strings and replaces only the unknown bytes; redact depends on this.
     */
    fun copy(unknownFields: ByteString): Country2 = Country2(country_code, name, flag_url, unknownFields)

    companion object {
        // Published as a static field for Java callers; PROTO_3 matches the omit-the-default rule
        // that the overrides below follow.
        @JvmField
        val ADAPTER: ProtoAdapter<Country2> = object : ProtoAdapter<Country2>(
            FieldEncoding.LENGTH_DELIMITED, 
            Country2::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2qgsqqsr2Gsyrxv}Mrjs"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("etm3qgsqqsr2tvsxs")
        ) {
            // Must match encode byte for byte because it sizes length prefixes; for example,
            // country_code "US" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
            override fun encodedSize(value: Country2): Int {
                var size = value.unknownFields.size
                if (value.country_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country_code)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.flag_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.flag_url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Country2) {
                if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.flag_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.flag_url)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Country2) {
                // The reverse writer fills its output from the end backward, so writing the
                // unknown bytes first and then tags 3 down to 1 produces the same layout as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.flag_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.flag_url)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code)
            }

            override fun decode(reader: ProtoReader): Country2 {
                var country_code = ""
                var name = ""
                var flag_url = ""
                // The lambda runs once per field read; the unknown bytes gathered by
                // readUnknownField are returned, and a repeated tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> country_code = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> flag_url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Country2(
                    country_code = country_code,
                    name = name,
                    flag_url = flag_url,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so the strings stay and only unknown bytes go.
            override fun redact(value: Country2): Country2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
