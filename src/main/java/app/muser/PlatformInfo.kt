/*
 * Models a proto3 message carrying a platform type enum and a platform uid string, plus any
 * unrecognized wire bytes, on top of the Wire runtime. The companion ADAPTER handles
 * serialization: encoding writes only non-default fields followed by the retained unknown bytes,
 * and decoding gathers tags into locals before building one immutable instance. equals, hashCode
 * and copy all work over the same three values. newBuilder always throws, so copy is the way to
 * derive a changed instance.
 */
package app.muser

import app.strings.StringDecoder
import Builders.CharArrayAppender
import app.collections.ListJoiner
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
 * The defaults are the proto3 identity values, so a default instance with empty unknownFields
 * encodes to zero bytes.
 */
class PlatformInfo(
    platformType: PlatformType = PlatformType.PlatformType_Unknown,
    platformUid: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PlatformInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * With OMIT_IDENTITY the field is left off the wire when it holds its default, and encodedSize
     * and both encode methods test that same condition by hand.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.muser.PlatformType#ADAPTER",
        jsonName = "platformType",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val platformType: PlatformType = platformType

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "platformUid",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val platformUid: String = platformUid

    /**
     * Declared to return Nothing because every call ends in the AssertionError below.
     */
    override fun newBuilder(): Nothing {
        // The assertion message is stored shifted and decoded here at runtime
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Only codes 33 through 127 are remapped; other characters are copied unchanged.
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                // Kotlin's % keeps the sign of the dividend, so code 33 gives -4 here and is
                // lifted to 90, ending as 123, while code 40 simply becomes 36.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlatformInfo) return false
        // Retained unknown bytes take part in equality, so two messages with equal fields but
        // different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (platformType != other.platformType) return false
        if (platformUid != other.platformUid) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that truly
        // comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + platformType.hashCode()
            result = result * 37 + platformUid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // platformType is joined to its label directly, while platformUid goes through the builder
        // and CharArrayAppender before ListJoiner forms the final text.
        result += StringDecoder.decode("tpexjsvqcx}tiA") + platformType
        val builder = StringBuilder().append(StringDecoder.decode("tpexjsvqcymhA"))
        return ListJoiner.join(
            result,
            CharArrayAppender.append(platformUid, builder, result, "0 "),
            StringDecoder.decode("KixYwivMrjsF}TpexjsvqYmhViu!"),
            StringDecoder.decode("#"),
            null,
            56
        )
    }

    /**
     * Unknown bytes carry over unless replaced, which redact relies on to clear only them.
     */
    fun copy(
        platformType: PlatformType = this.platformType,
        platformUid: String = this.platformUid,
        unknownFields: ByteString = this.unknownFields
    ): PlatformInfo = PlatformInfo(platformType, platformUid, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PlatformInfo> = object : ProtoAdapter<PlatformInfo>(
          FieldEncoding.LENGTH_DELIMITED,
          PlatformInfo::class, StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2qywiv2KixYwivMrjsF}TpexjsvqYmhViu"),
          Syntax.PROTO_3,
          null, StringDecoder.decode("etm3ywiv2tvsxs")
        ) {
            override fun encodedSize(value: PlatformInfo): Int {
                // Starts from the unknown bytes because encode appends them verbatim; for example,
                // uid "ab" then adds 1 key byte, 1 length byte and 2 data bytes, 4 in all.
                var size = value.unknownFields.size
                if (value.platformType != PlatformType.PlatformType_Unknown) size +=
                        PlatformType.ADAPTER.encodedSizeWithTag(1, value.platformType)
                if (value.platformUid != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.platformUid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PlatformInfo) {
                if (value.platformType != PlatformType.PlatformType_Unknown) PlatformType.ADAPTER.encodeWithTag(writer, 1, value.platformType)
                if (value.platformUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.platformUid)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so the steps run opposite to the forward
            // encode and still yield type, uid, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: PlatformInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.platformUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.platformUid)
                if (value.platformType != PlatformType.PlatformType_Unknown) PlatformType.ADAPTER.encodeWithTag(writer, 1, value.platformType)
            }

            override fun decode(reader: ProtoReader): PlatformInfo {
                var platformType: PlatformType = PlatformType.PlatformType_Unknown
                var platformUid: String = ""
                // forEachTag returns the unknown bytes collected during the loop; if a tag
                // repeats, the later value overwrites the earlier.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                          platformType = PlatformType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                          // An enum number with no matching constant is kept as an unknown varint
                          // field, so encoding the message again still emits it.
                          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> platformUid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PlatformInfo(
                  platformType = platformType,
                  platformUid = platformUid,
                  unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; both declared fields stay as they are.
            override fun redact(value: PlatformInfo): PlatformInfo = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0 for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
