/*
 * Holds a proto3 message with a single 64-bit integer under tag 1, and a companion ADAPTER that
 * sizes, writes and reads it in the protobuf wire format. A zero value is never written, so it is
 * indistinguishable from an absent field after a round trip. Bytes for any other tag survive
 * decoding in unknownFields and are written back when the message is encoded again. The cached
 * hash and equals both include those bytes.
 */
package app.publish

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
 * The primary constructor takes the integer and the unknown bytes, both optional. The secondary
 * constructor below ignores its second argument and always uses empty unknown bytes.
 */
class TargetUid(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "targetUid", schemaIndex = 0)
    val target_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TargetUid, Nothing>(ADAPTER, unknownFields) {
    /** The form the Java caller uses: bit 1 of the default-argument mask leaves unknownFields empty. */
    constructor(target_uid: Long, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(target_uid, ByteString.EMPTY)


    /**
     * Returns a new instance with the chosen values swapped in, keeping the current unknownFields
     * by default.
     */
    @Suppress("DEPRECATION")
    fun copy(target_uid: Long = this.target_uid, unknownFields: ByteString = this.unknownFields): TargetUid =
        TargetUid(target_uid, unknownFields)

    /**
     * Two instances are equal only when both their unknown bytes and their target_uid match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TargetUid) return false
        if (unknownFields != other.unknownFields) return false
        if (target_uid != other.target_uid) return false
        return true
    }

    /**
     * Computes the hash from unknownFields and target_uid, multiplying by 37 between them. It
     * stores the result in the base class unless the value is 0, in which case it is recomputed
     * each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + target_uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Always throws; the message text is shifted and restored at runtime.
    override fun newBuilder(): Nothing {
        // Each of the 122 character codes from 33 to 127 is moved down by 37 and wrapped within a
        // band of 94 before being offset by 33 again. Codes outside that range are copied
        // unchanged.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                .get(i).code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Corrects the negative remainder that Kotlin's % gives when the shifted code
                // falls below zero.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        // The method ends only by throwing, which satisfies its Nothing return type.
        throw AssertionError(String(chars))
    }

    override fun toString(): String {
        val result =
            mutableListOf<String>()
        // Builds one labelled entry for target_uid, printed even when it is 0.
        result += StringTable.ReviewConfig.decodeString("xevkixcymhA") + target_uid
        // The single entry is wrapped in a decoded prefix and postfix; the separator only matters
        // when there is more than one entry.
        return result.joinToString(separator = StringTable.ReviewConfig.decodeString("0 "),
            prefix = StringTable.ReviewConfig.decodeString("Irxv}Viu!"),
            postfix = StringTable.ReviewConfig.decodeString("#"),
            transform = null)
    }

    companion object {
        /**
         * A static adapter given to the Message base constructor. It uses length-delimited
         * encoding and proto3 syntax, with the type URL and source file name decoded from the
         * string table.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TargetUid> = object : ProtoAdapter<TargetUid>(
            FieldEncoding.LENGTH_DELIMITED, 
            TargetUid::class, 
            StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2Irxv}Viu"), 
            Syntax.PROTO_3, 
            null, 
            StringTable.ReviewConfig.decodeString("etm3tvmzexicvssq2tvsxs")
        ) {
            // The size is the unknown byte count plus, when target_uid is non-zero, the size of
            // tag 1 with its varint value. It must agree with encode for length prefixes to be
            // right.
            override fun encodedSize(value: TargetUid): Int {
                var size = value.unknownFields.size
                if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
                return size
            }

            // Writes tag 1 only for a non-zero value, then appends the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: TargetUid) {
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the back, so the unknown bytes are handed
            // to it first and still end up after tag 1 in the output.
            override fun encode(writer: ReverseProtoWriter, value: TargetUid) {
                writer.writeBytes(value.unknownFields)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
            }

            override fun decode(reader: ProtoReader): TargetUid {
                var targetUid: Long = 0L
                val token = reader.beginMessage()
                while (true) {
                    // -1 ends the loop. Tag 1 sets the value, with a later repeat replacing an
                    // earlier one, and every other tag is kept through readUnknownField.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> targetUid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Closes the message with the token from beginMessage and attaches the unknown
                // bytes collected for tags other than 1.
                return TargetUid(
                    target_uid = targetUid,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Keeps target_uid and clears only the unknown bytes.
            override fun redact(value: TargetUid): TargetUid = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
