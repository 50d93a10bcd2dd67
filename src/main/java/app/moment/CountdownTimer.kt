/*
 * Defines a Wire protobuf message with three 64-bit integer fields, totalDurationSec, countdownSec
 * and startAt under tags 1 to 3, plus unknown fields kept for re-encoding. Following proto3 rules,
 * the adapter skips any field equal to 0 when sizing or writing, and decode starts each field at
 * 0. An omitted field and an explicit 0 therefore produce equal messages. Instances come only from
 * the constructor or copy, since newBuilder throws. copy replaces only the unknown bytes, and
 * redact relies on it.
 */
package app.moment

import app.account.BuilderUtil
import app.platform.view.LiveUtils
import app.strings.ReviewConfig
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
 * All fields default to 0 with no unknown bytes, so a default-constructed instance equals one
 * decoded from an empty buffer.
 */
class CountdownTimer(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "totalDurationSec",
        schemaIndex = 0
    )
    val totalDurationSec: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "countdownSec",
        schemaIndex = 1
    )
    val countdownSec: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "startAt",
        schemaIndex = 2
    )
    val startAt: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CountdownTimer, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; the shift loop leaves codes below 33, such as spaces, untouched.
     */
    public override fun newBuilder(): Nothing {
        // Shift printable characters back to recover the message text.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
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
     * Keeps all three field values and replaces only the unknown bytes; redact calls it with an
     * empty ByteString.
     */
    fun copy(unknownFields: ByteString): CountdownTimer =
        CountdownTimer(totalDurationSec, countdownSec, startAt, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CountdownTimer) return false
        if (unknownFields != other.unknownFields) return false
        if (totalDurationSec != other.totalDurationSec) return false
        if (countdownSec != other.countdownSec) return false
        if (startAt != other.startAt) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, with 0 meaning not yet computed. Each Long.hashCode
     * folds 64 bits into an Int, and the results are combined by a running multiply-by-37 sum in
     * tag order.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + totalDurationSec.hashCode()
            result = result * 37 + countdownSec.hashCode()
            result = result * 37 + startAt.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The nested calls run innermost first. They append labels for totalDurationSec, countdownSec
     * and startAt in that order to one StringBuilder, with result passed to each call. The value
     * returned by BuilderUtil.appendLastField is then used as the separator when joining result.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        val separator = BuilderUtil.appendLastField(
            LiveUtils.appendField(
                LiveUtils.appendField(
                    StringBuilder().append(ReviewConfig.decodeString("xsxepchyvexmsrcwigA")),
                    totalDurationSec, result
                ).append(ReviewConfig.decodeString("gsyrxhs{rcwigA")),
                countdownSec, result
            ).append(ReviewConfig.decodeString("wxevxcexA")),
            startAt, result, "0 "
        )
        return result.joinToString(separator, ReviewConfig.decodeString("TmgoQiXmqiMrjs!"),
                ReviewConfig.decodeString("#"))
    }

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CountdownTimer> = object : ProtoAdapter<CountdownTimer>(
            FieldEncoding.LENGTH_DELIMITED,
            CountdownTimer::class,
            ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2tmgoqi2TmgoQiXmqiMrjs"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("etm3tmgoqi2tvsxs")
        ) {
            public override fun encodedSize(`value`: CountdownTimer): Int {
                var size = 0
                // Zero values are left out, matching encode. For example a message with only
                // startAt = 5 takes one key byte and one varint byte, 2 bytes in all, while any
                // negative value takes 10 value bytes as an int64 varint.
                if (value.totalDurationSec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                            value.totalDurationSec)
                if (value.countdownSec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                            value.countdownSec)
                if (value.startAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                            value.startAt)
                size += value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CountdownTimer) {
                if (value.totalDurationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                            value.totalDurationSec)
                if (value.countdownSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                            value.countdownSec)
                if (value.startAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.startAt)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter prepends, so the unknown bytes come first and then the fields in
            // descending tag order. The finished bytes then read tags 1, 2 and 3 followed by the
            // unknown fields, as from the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: CountdownTimer) {
                writer.writeBytes(value.unknownFields)
                if (value.startAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.startAt)
                if (value.countdownSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                            value.countdownSec)
                if (value.totalDurationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                            value.totalDurationSec)
            }

            // The locals start at 0, so absent tags stay 0. If a tag repeats, the last value read
            // wins, because each occurrence overwrites the local.
            public override fun decode(reader: ProtoReader): CountdownTimer {
                var totalDurationSec: Long = 0L
                var countdownSec: Long = 0L
                var startAt: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> totalDurationSec = ProtoAdapter.INT64.decode(reader)
                        2 -> countdownSec = ProtoAdapter.INT64.decode(reader)
                        3 -> startAt = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CountdownTimer(totalDurationSec, countdownSec, startAt, unknownFields)
            }

            // All three timing values are kept as they are; only the unknown bytes are dropped.
            public override fun redact(`value`: CountdownTimer): CountdownTimer =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
