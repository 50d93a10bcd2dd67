/*
 * Holds three 64-bit integer values as a proto3 message and converts it to and from bytes through
 * its companion Wire adapter. Every value is marked OMIT_IDENTITY, so zero is never written and an
 * absent tag decodes as zero. Tags outside 1 to 3 are kept in unknownFields and written after the
 * declared fields. encodedSize, both encode methods and decode must agree on the same tag numbers,
 * and equals and hashCode also cover the unknown bytes.
 */
package app.live.message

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

class ScoreRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val rank: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val score: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "scoreToUpgrade",
        schemaIndex = 2
    )
    val scoreToUpgrade: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScoreRecord, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ScoreRecord> = object : ProtoAdapter<ScoreRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            ScoreRecord::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2pmzi2VssqVeromrk"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3pmzi2tvsxs")
        ) {
            // Adds the tagged size of each nonzero value to the unknown bytes. For example, with
            // rank = 5 alone, INT64 needs one tag byte and one varint byte, giving 2. A negative
            // value always takes a 10-byte varint, so with its tag it adds 11.
            override fun encodedSize(value: ScoreRecord): Int = with(value) {
                var size = unknownFields.size
                if (rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, rank)
                if (score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, score)
                if (scoreToUpgrade != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, scoreToUpgrade)
                size
            }

            override fun encode(writer: ProtoWriter, value: ScoreRecord): Unit = with(value) {
                if (rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, rank)
                if (score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, score)
                if (scoreToUpgrade != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, scoreToUpgrade)
                writer.writeBytes(unknownFields)
            }

            // The reverse writer fills from the end, so the fields go in descending tag order with
            // the unknown bytes first. The finished bytes read as tags 1, 2, 3 and then the
            // unknown bytes, the same as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ScoreRecord): Unit = with(value) {
                writer.writeBytes(unknownFields)
                if (scoreToUpgrade != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, scoreToUpgrade)
                if (score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, score)
                if (rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, rank)
            }

            override fun decode(reader: ProtoReader): ScoreRecord {
                var rank = 0L
                var score = 0L
                var scoreToUpgrade = 0L
                // A tag that appears twice overwrites the earlier value, so the last one read
                // wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> rank = ProtoAdapter.INT64.decode(reader)
                        2 -> score = ProtoAdapter.INT64.decode(reader)
                        3 -> scoreToUpgrade = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScoreRecord(
                    rank,
                    score,
                    scoreToUpgrade,
                    unknownFields
                )
            }

            // Only the unknown bytes are cleared; the three values are kept as they are.
            override fun redact(value: ScoreRecord): ScoreRecord = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0
    }

    /**
     * Builds a new instance with the same three values and the given unknown bytes.
     */
    fun copy(unknownFields: ByteString): ScoreRecord = ScoreRecord(rank, score, scoreToUpgrade, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScoreRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (rank != other.rank) return false
        if (score != other.score) return false
        return scoreToUpgrade == other.scoreToUpgrade
    }

    /**
     * The hash is cached in the base class field, with 0 meaning not yet computed, so a message
     * whose combined hash is 0 is recomputed on every call. Each field is mixed in by multiplying
     * the running result by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + rank.hashCode()
            result = result * 37 + score.hashCode()
            result = result * 37 + scoreToUpgrade.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The loop only produces the error text; the method always throws AssertionError.
     */
    override fun newBuilder(): Nothing {
        // Shifts every printable character back to build the error message.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                .get(i).code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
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
     * Every value is printed, zeros included, as a label from StringTable followed by the number.
     * The parts are joined and wrapped with a separator, prefix and postfix that also come from
     * StringTable.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringTable.decode("veroA") + rank
        result += StringTable.decode("wgsviA") + score
        result += StringTable.decode("wgsvicxscytkvehiA") + scoreToUpgrade
        return result.joinToString(
            separator = StringTable.decode("0 "),
            prefix = StringTable.decode("VssqVeromrk!"),
            postfix = StringTable.decode("#")
        )
    }
}
