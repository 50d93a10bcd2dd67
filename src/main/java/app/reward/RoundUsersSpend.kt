package app.reward

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The spending of the users in a round of the other game, as the game notice carries it
 * (GameNotifyBundle.peacockGuideSpend). No field of it is read by the app, so all of its bytes
 * are kept in unknownFields: a decode and re-encode gives the same bytes.
 */
class RoundUsersSpend(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoundUsersSpend, Nothing>(ADAPTER, unknownFields) {

    /** This message has no builder. */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoundUsersSpend) return false
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "RoundUsersSpend{}"

    fun copy(unknownFields: ByteString = this.unknownFields): RoundUsersSpend = RoundUsersSpend(unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RoundUsersSpend> = object : ProtoAdapter<RoundUsersSpend>(
            FieldEncoding.LENGTH_DELIMITED,
            RoundUsersSpend::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: RoundUsersSpend): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: RoundUsersSpend) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RoundUsersSpend) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RoundUsersSpend {
                val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
                return RoundUsersSpend(unknownFields = unknownFields)
            }

            override fun redact(value: RoundUsersSpend): RoundUsersSpend = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
