/*
 * Declares an immutable proto3 message pairing an int64 uid at tag 1 with an optional
 * UserActionQuota named sayHiInfo at tag 2, plus the ProtoAdapter that sizes, encodes, decodes and
 * redacts it. A zero uid and a null sayHiInfo are never written and are what decode yields when
 * those tags are absent. Unrecognised tags are kept in unknownFields, written back on encode and
 * included in equals and hashCode. Instances are built with the constructor or copy, since
 * newBuilder always throws.
 */
package app.publish

import app.muser.UserActionQuota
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
 * With OMIT_IDENTITY, uid 0 and a null sayHiInfo are indistinguishable on the wire from fields
 * that were never set.
 */
class SayHiMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.api.muser.SayHiInfo#ADAPTER",
        jsonName = "sayHiInfo",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val sayHiInfo: UserActionQuota? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SayHiMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Returns Nothing: every call throws the AssertionError built below, so no builder exists for
     * this message.
     */
    override fun newBuilder(): Nothing {
        // Shifts printable ASCII characters back to recover the text.
        val cs = CharArray(122)
        for (i in 0 until 122) {
            // Characters with codes 33..127 are shifted down by 37, wrapping within the 94 codes
            // from 33; all other characters are kept unchanged.
            var charAt = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var shifted = charAt % 94
                // Kotlin's % takes the sign of the dividend, so a code under 37 yields a negative
                // remainder that must be lifted by 94 before adding 33.
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        throw AssertionError(String(cs))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SayHiMessage) return false
        // Unknown bytes are compared too, so equal uid and sayHiInfo are not sufficient for
        // equality.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (sayHiInfo != other.sayHiInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // 0 in the inherited cache means not computed, so a real hash of 0 is recomputed every
        // call. Example: unknownFields hash 0, uid 7, sayHiInfo null gives (0*37 + 7)*37 + 0 =
        // 259.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + (sayHiInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // uid is always printed, even when 0, whereas sayHiInfo appears only when present.
        result += StringTable.ReviewConfig.decodeString("ymhA") + uid
        if (sayHiInfo != null) result += StringTable.ReviewConfig.decodeString("we}clmcmrjsA") + sayHiInfo
        return result.joinToString(
            prefix = StringTable.ReviewConfig.decodeString("Rsxmj}YwivWe}LmMrjsGlerki!"),
            separator = StringTable.ReviewConfig.decodeString("0 "),
            postfix = StringTable.ReviewConfig.decodeString("#")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<SayHiMessage> = object : ProtoAdapter<SayHiMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            SayHiMessage::class, 
            StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}YwivWe}LmMrjsGlerki"), 
            Syntax.PROTO_3, 
            null, 
            StringTable.ReviewConfig.decodeString("etm3rsxmj}2tvsxs")
        ) {
            // Has to match encode byte for byte: uid = 300 adds a one-byte key plus a two-byte
            // varint, 3 bytes, and a zero uid adds nothing.
            override fun encodedSize(value: SayHiMessage): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.sayHiInfo != null) size += UserActionQuota.ADAPTER.encodedSizeWithTag(2, value.sayHiInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SayHiMessage) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.sayHiInfo != null) UserActionQuota.ADAPTER.encodeWithTag(writer, 2, value.sayHiInfo)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse (unknown bytes, sayHiInfo, uid) because ReverseProtoWriter
            // prepends, giving the same output order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SayHiMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.sayHiInfo != null) UserActionQuota.ADAPTER.encodeWithTag(writer, 2, value.sayHiInfo)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): SayHiMessage {
                var uid: Long = 0L
                var sayHiInfo: UserActionQuota? = null
                // Each tag is read once; unknown tags are collected into the returned ByteString,
                // and a repeated tag keeps the last value read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> sayHiInfo = UserActionQuota.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SayHiMessage(
                    uid = uid,
                    sayHiInfo = sayHiInfo,
                    unknownFields = unknownFields
                )
            }

            // uid survives unchanged, sayHiInfo is redacted by its own adapter when present, and
            // all unknown fields are dropped.
            override fun redact(value: SayHiMessage): SayHiMessage = copy(
                value,
                value.sayHiInfo?.let(UserActionQuota.ADAPTER::redact),
                ByteString.EMPTY
            )
        }

        /**
         * uid always comes from message; only sayHiInfo and unknownFields can be replaced.
         */
        @JvmStatic
        fun copy(
            message: SayHiMessage,
            sayHiInfo: UserActionQuota?,
            unknownFields: ByteString
        ): SayHiMessage = SayHiMessage(
            uid = message.uid,
            sayHiInfo = sayHiInfo,
            unknownFields = unknownFields
        )
    }
}
