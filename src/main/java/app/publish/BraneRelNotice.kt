/*
 * Defines a Wire protobuf message that holds one optional nested GameStatus under tag 1 and keeps
 * any unrecognised bytes in unknownFields. The companion ADAPTER does all the wire work. Its size,
 * encode and decode steps agree that the game is written only when non-null. Unknown tags read by
 * decode come back out of encode unchanged. Callers can only construct instances directly or
 * decode them, because newBuilder always throws.
 */
package app.publish

import app.branerel.GameStatus
import app.strings.StringTable
import chars.CharAppender as Builders
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class BraneRelNotice(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.gamegreedyking.NotifyBraneRelGame#ADAPTER",
        jsonName = "braneRelGame",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val greedy_king_game: GameStatus? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BraneRelNotice, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws: the builder type is Nothing, so no builder exists. The error text is
     * rebuilt from the shifted string below.
     */
    override fun newBuilder(): Nothing {
        val cs = CharArray(122)
        // Shifts each printable character back to rebuild the message
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Only codes 33..127 are shifted. (c - 37) mod 94 + 33 moves codes 37..127 down by 4,
            // so 37 becomes 33, and wraps 33..36 round to 123..126. The +94 step corrects Kotlin's
            // negative remainder. Codes outside that range, such as a space, are copied unchanged.
            if (c <= 127 && c >= 33) {
                c -= 37
                var wrapped = c % 94
                if (wrapped < 0) wrapped += 94
                c = wrapped + 33
            }
            cs[i] = c.toChar()
        }
        throw AssertionError(String(cs))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BraneRelNotice) return false
        // Retained unknown bytes take part in equality, so two notices with the same game but
        // different unknown fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (greedy_king_game != other.greedy_king_game) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero doubles as "not yet computed", so a hash that really is 0 is recomputed on every
        // call. Example: an unknownFields hash of 5 and a null game give 5*37+0 = 185, which is
        // then cached.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (greedy_king_game?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null game adds no entry, so the output is only the prefix followed by the postfix.
        if (greedy_king_game != null) {
            val builder = StringBuilder()
            val cs = CharArray(17)
            // Shifts each printable character back to rebuild the label
            for (i in 0 until 17) {
                var c = "kviih}comrkckeqiA"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var wrapped = c % 94
                    if (wrapped < 0) wrapped += 94
                    c = wrapped + 33
                }
                cs[i] = c.toChar()
            }
            Builders.appendChars(cs, builder)
            result += builder.append(greedy_king_game).toString()
        }
        return result.joinToString(separator = StringTable.stringTable("0 "), prefix = StringTable.stringTable("Rsxmj}Kviih}OmrkKeqi!"), postfix = StringTable.stringTable("#"))
    }

    companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
val ADAPTER : ProtoAdapter<BraneRelNotice> = object : ProtoAdapter<BraneRelNotice>(
        FieldEncoding.LENGTH_DELIMITED,
        BraneRelNotice::class,
        StringTable.stringTable("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}Kviih}OmrkKeqi"),
        Syntax.PROTO_3,
        null,
        StringTable.stringTable("etm3rsxmj}2tvsxs")
    ) {
        override fun encodedSize(value: BraneRelNotice): Int {
            var size = value.unknownFields.size
            // This must match exactly what encode writes: the unknown bytes plus, for a non-null
            // game only, the tag, the length and the nested message.
            if (value.greedy_king_game != null) size += GameStatus.ADAPTER.encodedSizeWithTag(1, value.greedy_king_game)
            return size
        }

        override fun encode(writer: ProtoWriter, value: BraneRelNotice) {
            if (value.greedy_king_game != null) GameStatus.ADAPTER.encodeWithTag(writer, 1, value.greedy_king_game)
            writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: BraneRelNotice) {
            // ReverseProtoWriter fills its output from the end backwards. Writing the unknown
            // bytes first places them after the field, giving the same layout as the forward
            // encode.
            writer.writeBytes(value.unknownFields)
            if (value.greedy_king_game != null) GameStatus.ADAPTER.encodeWithTag(writer, 1, value.greedy_king_game)
        }

        override fun decode(reader: ProtoReader): BraneRelNotice {
            var greedy_king_game: GameStatus? = null
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 at the end of this message. Every other unmatched tag is kept
                // by readUnknownField and later returned by endMessageAndGetUnknownFields.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If tag 1 appears more than once, each decode replaces the earlier value, so
                    // the last one wins.
                    1 -> greedy_king_game = GameStatus.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return BraneRelNotice(
                greedy_king_game = greedy_king_game,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // Redaction drops all unknown bytes and passes the nested game through GameStatus's own
        // redact; a null game stays null.
        override fun redact(value: BraneRelNotice): BraneRelNotice = BraneRelNotice(
                greedy_king_game = value.greedy_king_game?.let(GameStatus.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
        )
    }
}
    
}
