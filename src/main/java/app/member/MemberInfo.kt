/*
 * Defines an immutable proto3 message holding a member's uid, level and icon string, serialized
 * through Wire. Its companion ADAPTER sizes, encodes and decodes the three fields, leaving out any
 * that hold zero or an empty string and restoring those defaults when a tag is missing.
 * Unrecognised tags survive in unknownFields, which take part in equality, hashing and
 * re-encoding. newBuilder always throws, so copy is used to derive variants.
 */
package app.member

import app.strings.ReviewConfig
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
 * Because of OMIT_IDENTITY, a uid or member_level of 0 and an empty member_icon are never written,
 * so the receiver sees them as absent.
 */
@Suppress("NAME_SHADOWING")
class MemberInfo(
    @field:WireField(
        tag = 1, 
        adapter = "com.squareup.wire.ProtoAdapter#INT64", 
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0) 
    val uid: Long = 0,
    @field:WireField(
        tag = 2, 
        adapter = "com.squareup.wire.ProtoAdapter#INT64", 
        jsonName = "memberLevel", 
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1) 
    val member_level: Long = 0,
    @field:WireField(
        tag = 3, 
        adapter = "com.squareup.wire.ProtoAdapter#STRING", 
        jsonName = "memberIcon", 
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2) 
    val member_icon: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MemberInfo, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws an AssertionError whose message is built by the character rotation below, and
     * never returns a builder.
     */
    override fun newBuilder(): Nothing {
        // Restores the message text character by character
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Codes 33 to 127 are rotated 4 places down within a 94-wide cycle, while other
            // characters such as spaces are copied unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // A negative remainder from Kotlin's % is lifted into 0..93 here. For code 35: 35
                // - 37 = -2, plus 94 gives 92, and adding 33 gives 125.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Two instances are equal only when unknownFields and all three fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MemberInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (member_level != other.member_level) return false
        if (member_icon != other.member_icon) return false
        return true
    }

    /**
     * The hash is cached in the base class field, with 0 as the unset marker, so a computed 0 is
     * recomputed on each call. Starting from the unknown-field hash h, the result is ((h*37 + uid
     * hash)*37 + level hash)*37 + icon hash.
     */
    override fun hashCode(): Int { 
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + member_level.hashCode()
            result = result * 37 + member_icon.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Joins one label-plus-value entry per field, with member_icon passed through sanitize, and
     * all label and framing text comes from ReviewConfig.decodeString.
     */
    override fun toString(): String { 
        val result = mutableListOf<String>()
        result += ReviewConfig.decodeString("ymhA") +uid
        result += ReviewConfig.decodeString("qiqfivcpizipA") +member_level
        result += ReviewConfig.decodeString("qiqfivcmgsrA") +sanitize(member_icon)
        return result.joinToString(
            separator = ReviewConfig.decodeString("0 "),
            prefix = ReviewConfig.decodeString("PmziQiqfivMrjs!"),
            postfix = ReviewConfig.decodeString("#")
        )
    }

    /**
     * Returns a new instance with the given fields replaced; unknownFields carry over unless a new
     * value is passed.
     */
    fun copy(
        uid: Long = this.uid,
        member_level: Long = this.member_level,
        member_icon: String = this.member_icon,
        unknownFields: ByteString = this.unknownFields
    ): MemberInfo = MemberInfo(uid, member_level, member_icon, unknownFields)

    companion object {

        @JvmField
        val ADAPTER : ProtoAdapter<MemberInfo> = object :
            ProtoAdapter<MemberInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                MemberInfo::class, 
                ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2vipexmsr2PmziQiqfivMrjs"), 
                Syntax.PROTO_3, 
                null, 
                ReviewConfig.decodeString("etm3vipexmsr2tvsxs")
            ) {
            // Must match encode exactly. For example, uid = 1 costs 2 bytes (key plus a one-byte
            // varint), member_level = 300 costs 3 because 300 needs two varint bytes, and an empty
            // member_icon costs 0, so with no unknown bytes the total is 5.
            override fun encodedSize(value: MemberInfo): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.member_level != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.member_level)
                if (value.member_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.member_icon)
                return size
            }

            // Writes tags 1 to 3 in ascending order, then the preserved unknown bytes, using the
            // same default checks as encodedSize.
            override fun encode(writer: ProtoWriter, value: MemberInfo) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.member_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.member_level)
                if (value.member_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.member_icon)
                writer.writeBytes(value.unknownFields)
            }

            // Writes back to front: unknown bytes first, then tags 3 down to 1, so the finished
            // output has the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: MemberInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.member_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.member_icon)
                if (value.member_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.member_level)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // Defaults cover tags missing from the input, a repeated tag keeps its last value, and
            // any other tag is collected into the returned unknownFields.
            override fun decode(reader: ProtoReader): MemberInfo {
                var uid = 0L
                var member_level = 0L
                var member_icon = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> member_level = ProtoAdapter.INT64.decode(reader)
                        3 -> member_icon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MemberInfo(
                    uid = uid,
                    member_level = member_level,
                    member_icon = member_icon,
                    unknownFields = unknownFields
                )
            }

            // Strips only the unknown bytes; uid, member_level and member_icon are kept as they
            // are.
            override fun redact(value: MemberInfo): MemberInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
