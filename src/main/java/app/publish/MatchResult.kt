/*
 * Holds a proto3 message of two 64-bit and two 32-bit integers under tags 3 to 6, with a companion
 * ADAPTER that sizes, encodes and decodes it. Tags 1 and 2 are not declared, so if they appear in
 * the input they are kept among the unknown bytes and written back out on re-encode. Every field
 * uses proto3 identity omission, so a zero value is skipped when writing and read back as zero.
 * Equality and the cached hash cover all four fields plus unknownFields.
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
 * Each field defaults to 0. A message holding only zeros encodes to just its unknown bytes, which
 * are empty when the message is built here.
 */
class MatchResult(
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val winer: Long = 0L,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "winerResult", schemaIndex = 1)
    val winer_result: Int = 0,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val loser: Long = 0L,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "loserResult", schemaIndex = 3)
    val loser_result: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MatchResult, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builds a replacement instance and keeps the existing unknownFields unless another value is
     * given.
     */
    @Suppress("DEPRECATION")
    fun copy(
        winer: Long = this.winer,
        winer_result: Int = this.winer_result,
        loser: Long = this.loser,
        loser_result: Int = this.loser_result,
        unknownFields: ByteString = this.unknownFields,
    ): MatchResult = MatchResult(winer, winer_result, loser, loser_result, unknownFields)

    /**
     * Checks unknownFields first and then each integer in declaration order, returning false at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MatchResult) return false
        if (unknownFields != other.unknownFields) return false
        if (winer != other.winer) return false
        if (winer_result != other.winer_result) return false
        if (loser != other.loser) return false
        if (loser_result != other.loser_result) return false
        return true
    }

    /**
     * A stored value of 0 means the hash has not been computed. In that case it is rebuilt from
     * unknownFields and the four fields, multiplying by 37 between them, and stored for later
     * calls.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + winer.hashCode()
            result = result * 37 + winer_result.hashCode()
            result = result * 37 + loser.hashCode()
            result = result * 37 + loser_result.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Always throws; the message text is shifted and restored at runtime.
    override fun newBuilder(): Nothing {
        // Rebuilds the 122-character exception text by shifting each printable code from 33 to 127
        // down by 37 and wrapping it within 94 values; all other codes pass through.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                .get(i).code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % can return a negative remainder for a negative left operand, so 94 is
                // added to bring it back into 0..93.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        // Because the method always throws, the Nothing return type holds and no builder can be
        // obtained.
        throw AssertionError(String(chars))
    }

    override fun toString(): String {
        val result =
            mutableListOf<String>()
        // All four fields are always listed, zeros included, each behind its own decoded label.
        result += StringTable.ReviewConfig.decodeString("{mrivA") + winer
        result += StringTable.ReviewConfig.decodeString("{mrivcviwypxA") + winer_result
        result += StringTable.ReviewConfig.decodeString("pswivA") + loser
        result += StringTable.ReviewConfig.decodeString("pswivcviwypxA") + loser_result
        // Joins the entries with a decoded separator and wraps them in a decoded prefix and
        // postfix; with a null transform each string is used as it is.
        return result.joinToString(separator = StringTable.ReviewConfig.decodeString("0 "),
            prefix = StringTable.ReviewConfig.decodeString("JyrKeqiViwypx!"),
            postfix = StringTable.ReviewConfig.decodeString("#"),
            transform = null)
    }

    companion object {
        /**
         * The static adapter the Message base constructor takes. It passes length-delimited
         * encoding, proto3 syntax, and a type URL and source file name that are decoded at class
         * initialisation.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MatchResult> = object : ProtoAdapter<MatchResult>(
            FieldEncoding.LENGTH_DELIMITED, 
            MatchResult::class, 
            StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2JyrKeqiViwypx"), 
            Syntax.PROTO_3, 
            null, 
            StringTable.ReviewConfig.decodeString("etm3tvmzexicvssq2tvsxs")
        ) {
            // Starts from the unknown byte count and adds a tag-plus-varint size only for each
            // non-zero field. The result must agree with what encode writes, because an enclosing
            // message uses it as the length prefix.
            override fun encodedSize(value: MatchResult): Int {
                var size = value.unknownFields.size
                if (value.winer != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.winer)
                if (value.winer_result != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.winer_result)
                if (value.loser != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.loser)
                if (value.loser_result != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.loser_result)
                return size
            }

            // Writes tags 3, 4, 5 and 6 in that order, skipping zeros, and puts the preserved
            // unknown bytes last.
            override fun encode(writer: ProtoWriter, value: MatchResult) {
                if (value.winer != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.winer)
                if (value.winer_result != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.winer_result)
                if (value.loser != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.loser)
                if (value.loser_result != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.loser_result)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output backwards, so unknownFields comes first here
            // and tag 3 last; the finished bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: MatchResult) {
                writer.writeBytes(value.unknownFields)
                if (value.loser_result != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.loser_result)
                if (value.loser != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.loser)
                if (value.winer_result != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.winer_result)
                if (value.winer != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.winer)
            }

            // Every local starts at 0, so a tag absent from the input leaves that field at its
            // proto3 default.
            override fun decode(reader: ProtoReader): MatchResult {
                var winer: Long = 0L
                var winerResult: Int = 0
                var loser: Long = 0L
                var loserResult: Int = 0
                val token = reader.beginMessage()
                while (true) {
                    // -1 marks the end of this message. A tag outside 3 to 6 goes to
                    // readUnknownField, and a repeated tag keeps only the last value read.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        3 -> winer = ProtoAdapter.INT64.decode(reader)
                        4 -> winerResult = ProtoAdapter.INT32.decode(reader)
                        5 -> loser = ProtoAdapter.INT64.decode(reader)
                        6 -> loserResult = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage has to be passed back here to close the message and
                // get the unknown bytes gathered during the loop.
                return MatchResult(
                    winer = winer,
                    winer_result = winerResult,
                    loser = loser,
                    loser_result = loserResult,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Keeps all four integers and replaces only unknownFields with an empty value, because
            // there is no nested message to redact.
            override fun redact(value: MatchResult): MatchResult = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
