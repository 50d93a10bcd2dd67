/*
 * Defines a proto3 message for one round: a round id, a server time in milliseconds and a repeated
 * list of per-user spend entries, plus unknown fields kept as raw bytes. The scalars use 0 to mean
 * absent and are neither sized nor written when 0. The list is always handed to the repeated
 * adapter, which writes nothing when it is empty. The constructor order is roundId, serverTimeMs,
 * usersSpend, which differs from tag order 1, 2, 3, so copy and decode pass arguments in
 * constructor order.
 */
package app.branerel

import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class RoundSpendStatus(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0, // an index into the original `.proto` schema, for use by reflection-based implementations
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roundId"
    )
    val roundId: Long = 0L, // Remember to update `#equals()` and `#toString()` if you add or change any fields.
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2, // an index into the original `.proto` schema, for use by reflection-based implementations
        jsonName = "serverTimeMs",
        label = WireField.Label.OMIT_IDENTITY
    )
    val serverTimeMs: Long = 0L, // Remember to update `#equals()` and `#toString()` if you add or change any fields.
    usersSpend: List<UserSpendInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY // Will not include known fields.
) : Message<RoundSpendStatus, Nothing>(ADAPTER, unknownFields) {

    /**
     * Tag 2 is declared in the body rather than the constructor so that the passed list is wrapped
     * before it is stored; the constructor parameter of the same name is read inside the
     * initializer below.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.hiiu.api.gamegreedyking.UserSpendInfo#ADAPTER",
        schemaIndex = 1, // an index into the original `.proto` schema, for use by reflection-based implementations
        jsonName = "usersSpend",
        label = WireField.Label.REPEATED
    )
    val usersSpend: List<UserSpendInfo> = run {
        // Immutable copy of the given list, labelled with the decoded field name
        val cs = "ywivwcwtirh"
        val charArray = CharArray(11)
        for (i in 0..10) {
            var temp: kotlin.Int = cs[i].code

            // Same shift as newBuilder, applied to the 11-character label.
            if (temp <= 127 && temp >= 33) {
                temp = (temp - 33 - 4)
                temp %= 94
                if (temp < 0) temp += 94
                temp += 33
                charArray[i] = temp.toChar()
            } else {
                charArray[i] = temp.toChar()
            }
        }
        // Wire's internal immutableCopyOf is handed the decoded label as the field name alongside
        // the list.
        immutableCopyOf(String(charArray), usersSpend)
    } // Remember to update `#equals()` and `#toString()` if you add or change any fields.

    /**
     * Compares unknown bytes, then fields; the lists compare element by element, so the order of
     * entries matters.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoundSpendStatus) return false
        val unknownFields = this.unknownFields
        if (unknownFields != other.unknownFields) return false
        if (this.roundId != other.roundId) return false
        if (this.usersSpend != other.usersSpend) return false
        if (this.serverTimeMs != other.serverTimeMs) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached as in RouletteResponse. For example, with roundId 5, an empty list and
        // serverTimeMs 0, the result is ((h*37+5)*37+1)*37+0, where h is the unknown bytes' hash
        // and 1 is an empty list's hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + roundId.hashCode()
            result = result * 37 + usersSpend.hashCode()
            result = result * 37 + serverTimeMs.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Never returns; throws an AssertionError with the same decoded text as
     * RouletteResponse.newBuilder.
     */
    override fun newBuilder(): Nothing {
        val cs = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val charArray = CharArray(122)
        for (i in 0..121) {
            var temp: kotlin.Int = cs[i].code

            if (temp <= 127 && temp >= 33) {
                temp = (temp - 33 - 4)
                temp %= 94
                if (temp < 0) temp += 94
                temp += 33
                charArray[i] = temp.toChar()
            } else {
                charArray[i] = temp.toChar()
            }
        }
        val s = String(charArray)
        throw AssertionError(s)
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // roundId and serverTimeMs are always printed, even when 0, while usersSpend is printed
        // only when it is non-empty.
        result += ReviewConfig.decodeString("vsyrhcmhA") + roundId
        if (usersSpend.isNotEmpty()) result += ReviewConfig.decodeString("ywivwcwtirhA") + usersSpend
        result += ReviewConfig.decodeString("wivzivcxmqicqwA") + serverTimeMs
        return result.joinToString(
            prefix = ReviewConfig.decodeString("Rsxmj}KymhiWtirhMrjs!"),
            separator = ReviewConfig.decodeString("0 "),
            postfix = ReviewConfig.decodeString("#")
        )
    }

    /**
     * Parameters are named in tag order, but the constructor call reorders them to roundId,
     * serverTimeMs, usersSpend; keep this mapping in step if fields are added.
     */
    fun copy(
        roundId: Long = this.roundId,
        usersSpend: List<UserSpendInfo> = this.usersSpend,
        serverTimeMs: Long = this.serverTimeMs,
        unknownFields: ByteString = this.unknownFields
    ): RoundSpendStatus = RoundSpendStatus(roundId, serverTimeMs, usersSpend, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoundSpendStatus> = object : ProtoAdapter<RoundSpendStatus>(
            FieldEncoding.LENGTH_DELIMITED, RoundSpendStatus::class,
            ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2keqikviih}omrk2Rsxmj}KymhiWtirhMrjs")
            , Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("etm3keqi3keqickviih}comrk2tvsxs")
        ) {
            // Each check must match both encode methods; for example, roundId 0, no users and
            // serverTimeMs 0 give a size equal to unknownFields.size.
            override fun encodedSize(value: RoundSpendStatus): Int {
                var size = value.unknownFields.size
                if (value.roundId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roundId)
                // No emptiness check is needed, because the repeated adapter adds nothing for an
                // empty list.
                size += UserSpendInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.usersSpend)
                if (value.serverTimeMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.serverTimeMs)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RoundSpendStatus) {
                if (value.roundId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roundId)
                UserSpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.usersSpend)
                if (value.serverTimeMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.serverTimeMs)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in the reverse of the forward encode, so the output bytes come out in tag
            // order 1, 2, 3, followed by the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: RoundSpendStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.serverTimeMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.serverTimeMs)
                UserSpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.usersSpend)
                if (value.roundId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roundId)
            }

            // Tag 2 entries are appended in arrival order, while a scalar tag seen twice keeps its
            // last value.
            override fun decode(reader: ProtoReader): RoundSpendStatus {
                var roundId: Long = 0L
                val usersSpend = mutableListOf<UserSpendInfo>()
                var serverTimeMs: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> roundId = ProtoAdapter.INT64.decode(reader)
                        2 -> usersSpend.add(UserSpendInfo.ADAPTER.decode(reader))
                        3 -> serverTimeMs = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoundSpendStatus(roundId, serverTimeMs, usersSpend, unknownFields)
            }

            // Redacts each user entry through UserSpendInfo's adapter and drops the unknown bytes;
            // roundId and serverTimeMs are kept unchanged.
            override fun redact(value: RoundSpendStatus): RoundSpendStatus =
                value.copy(
                    usersSpend = value.usersSpend.redactElements(UserSpendInfo.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}
