/*
 * Defines a proto3 message with a single boolean flag under tag 1 plus any unknown field bytes,
 * along with its ADAPTER that sizes, encodes, decodes and redacts it. The flag is written only
 * when it is true, so a false flag encodes exactly like an absent one, leaving just the unknown
 * bytes. Equality and hashing cover the flag and the unknown bytes, and newBuilder always throws.
 */
package app.publish

import app.strings.StringDecoder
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
 * unknownFields comes first in this constructor, so positional calls must pass the ByteString
 * before the flag.
 */
class GemsExchangeFlag(
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "showBlueGemsExchangeUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val show_blue_gems_exchange_url: Boolean = false
) : Message<GemsExchangeFlag, Nothing>(ADAPTER, unknownFields) {
    /**
     * The arguments are passed by position in that order, unknown bytes first.
     */
    fun copy(show_blue_gems_exchange_url: Boolean = this.show_blue_gems_exchange_url,
            unknownFields: ByteString = this.unknownFields): GemsExchangeFlag =
            GemsExchangeFlag(unknownFields, show_blue_gems_exchange_url)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GemsExchangeFlag) return false
        // Unknown bytes are checked before the flag, so equal flags with different extra fields
        // are not equal.
        if (unknownFields != other.unknownFields) return false
        if (show_blue_gems_exchange_url != other.show_blue_gems_exchange_url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // This follows the same caching scheme as the other messages, with the flag's Boolean
            // hash added after multiplying by 37.
            result = result * 37 + show_blue_gems_exchange_url.hashCode()
            hashCode = result
        }
        return result
    }

    // Decodes the message text, then always throws.
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr".get(i).code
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
        // No builder exists, so new values come from the constructor or copy.
        throw AssertionError(String(chars))
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the flag is printed, as a label followed by true or false, and the unknown bytes
        // are not shown.
        result += StringDecoder.decode("wls{cfpyickiqwci|glerkicyvpA") + this.show_blue_gems_exchange_url
        return result.joinToString(prefix = StringDecoder.decode("Rsxmj}KverxFpyiHmeqsrh!"), separator = StringDecoder.decode("0 "), postfix = StringDecoder.decode("#"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GemsExchangeFlag> = object : ProtoAdapter<GemsExchangeFlag>(
            FieldEncoding.LENGTH_DELIMITED, 
            GemsExchangeFlag::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}KverxFpyiHmeqsrh"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("etm3rsxmj}2tvsxs")
        ) {
            // When the flag is true, the size is the unknown length plus 2: one tag byte and one
            // byte for the bool. When it is false, the size is just the unknown length.
            override fun encodedSize(value: GemsExchangeFlag): Int {
                var size = value.unknownFields.size
                if (value.show_blue_gems_exchange_url != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_blue_gems_exchange_url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GemsExchangeFlag) {
                // The write condition matches encodedSize, so the declared size and the bytes
                // written agree.
                if (value.show_blue_gems_exchange_url != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_blue_gems_exchange_url)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GemsExchangeFlag) {
                // The reverse writer fills its output back to front, so the unknown bytes written
                // first end up after the flag.
                writer.writeBytes(value.unknownFields)
                if (value.show_blue_gems_exchange_url != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_blue_gems_exchange_url)
            }

            override fun decode(reader: ProtoReader): GemsExchangeFlag {
                var show_blue_gems_exchange_url = false
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Any varint value read under tag 1 becomes the flag, and a repeated tag
                        // keeps the last value.
                        1 -> show_blue_gems_exchange_url = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep this call correct despite the unknownFields-first parameter
                // order.
                return GemsExchangeFlag(
                    show_blue_gems_exchange_url = show_blue_gems_exchange_url,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are cleared, and the flag itself is kept.
            override fun redact(value: GemsExchangeFlag): GemsExchangeFlag = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
