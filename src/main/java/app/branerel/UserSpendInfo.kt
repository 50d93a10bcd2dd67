/*
 * Carries one protocol message as raw bytes: decode collects every field the reader meets into
 * unknownFields, encode writes them back unchanged, and redact clears them, so the message holds
 * nothing else.
 */
package app.branerel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * One user's spending in a round (RoundSpendStatus.usersSpend). No field of it is read by the app, so all
 * of its bytes are kept in unknownFields: a decode and re-encode gives the same bytes.
 */
class UserSpendInfo(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSpendInfo, Nothing>(ADAPTER, unknownFields) {

    /** This message has no builder. */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Two instances are equal exactly when their kept bytes match byte for byte.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserSpendInfo) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Hashes the same bytes that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "UserSpendInfo{}"

    fun copy(unknownFields: ByteString = this.unknownFields): UserSpendInfo = UserSpendInfo(unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UserSpendInfo> = object : ProtoAdapter<UserSpendInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            UserSpendInfo::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            // No tag or length is added here, so the size is the kept byte count; five kept bytes
            // give 5.
            override fun encodedSize(value: UserSpendInfo): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: UserSpendInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UserSpendInfo) {
                // Writes the same bytes as the forward writer, so both writers give one encoding.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UserSpendInfo {
                val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
                return UserSpendInfo(unknownFields = unknownFields)
            }

            // Redacting drops every kept byte, so the result encodes to an empty body of size 0.
            override fun redact(value: UserSpendInfo): UserSpendInfo = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
