/*
 * Holds a protobuf message with an optional nested call record, a text string and a 64-bit number,
 * together with the Wire ProtoAdapter that turns it to and from bytes. Reading goes through the
 * adapter's decode loop, which fills locals from tags 1, 2 and 11 and keeps every other tag as
 * unknown bytes. Writing goes through either encode, and encodedSize must skip exactly the default
 * values they skip so a length prefix matches the written bytes. Instances are immutable, equals
 * and hashCode include the unknown bytes, and the hash is cached in the field inherited from
 * Message.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property defaults to its proto3 identity value (null, empty string, zero), which is what an
 * absent tag decodes to and what the encoders leave out.
 */
class CallNotice(
    @field:WireField(adapter = "com.syradex.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER", jsonName = "callInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val call_info: PrivateRoomCall? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val toast: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "tsMs", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 11)
    val ts_ms: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallNotice, Nothing>(ADAPTER, unknownFields) {

    companion object {
        /**
         * A single shared adapter is passed to Message's constructor, so every serialization of a
         * CallNotice runs through this object; LENGTH_DELIMITED is the wire type used when this
         * message is nested in another.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CallNotice> = object : ProtoAdapter<CallNotice>(
            FieldEncoding.LENGTH_DELIMITED,
            CallNotice::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2TvmzexiVssqGeppVinigx"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3rsxmj}2tvsxs"),
        ) {
            // Reads fields until nextTag returns -1 at the end of the message; a tag seen twice
            // keeps its last value, and for tag 1 a later nested message replaces the earlier one
            // rather than merging with it.
            override fun decode(reader: ProtoReader): CallNotice {
                var call_info: PrivateRoomCall? = null
                var toast = ""
                var ts_ms: Long = 0
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> call_info = PrivateRoomCall.ADAPTER.decode(reader)
                        2 -> toast = ProtoAdapter.STRING.decode(reader)
                        11 -> ts_ms = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Must be paired with the token from beginMessage above; it returns the bytes of
                // every tag the when skipped, so they survive a re-encode.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return CallNotice(
                    call_info = call_info,
                    toast = toast,
                    ts_ms = ts_ms,
                    unknownFields = unknownFields
                )
            }

            // Writes fields in tag order and skips any field equal to its default, so a message
            // with only ts_ms = 5 encodes as tag 11 followed by the unknown bytes.
            override fun encode(writer: ProtoWriter, value: CallNotice) {
                if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
                if (value.toast != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.toast)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                writer.writeBytes(value.unknownFields)
            }

            // Starts from the unknown bytes' length and adds each field under the same conditions
            // encode uses; if the two drifted apart, the size written before a nested message
            // would be wrong.
            override fun encodedSize(value: CallNotice): Int {
                var size = value.unknownFields.size
                if (value.call_info != null) size += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.call_info)
                if (value.toast != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.toast)
                if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ts_ms)
                return size
            }

            // Returns a copy with the nested call redacted by its own adapter and all unknown
            // bytes dropped; toast and ts_ms pass through unchanged via copy.
            override fun redact(value: CallNotice): CallNotice {
                return value.copy(
                    call_info = value.call_info?.let { PrivateRoomCall.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }
            // ReverseProtoWriter builds output from the end backwards, so writing the unknown
            // bytes first and then tags 11, 2 and 1 gives the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: CallNotice) {
                writer.writeBytes(value.unknownFields)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                if (value.toast != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.toast)
                if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
            }
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Only the nested call and the unknown bytes can be replaced; toast and ts_ms are always taken
     * from this instance, which is what redact relies on.
     */
    fun copy(call_info: PrivateRoomCall?, unknownFields: ByteString): CallNotice =
        CallNotice(call_info, toast, ts_ms, unknownFields)

    /**
     * Declared to return Nothing: it assembles a message from the shifted string below and always
     * throws AssertionError, so no builder is ever produced.
     */
    override fun newBuilder(): Nothing {
        val message = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Printable characters are shifted back by 37 within the 94-character printable range.
            if (c <= 127 && c >= 33) {
                // Worked case: c = 33 gives (33 - 37) % 94 = -4, the next line lifts it to 90, and
                // 90 + 33 = 123, so the lowest codes wrap to the top of the range.
                var shifted = (c - 37) % 94
                // Kotlin's % keeps the sign of the dividend, so this correction is what makes the
                // wrap work.
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            message[i] = c.toChar()
        }
        throw AssertionError(String(message))
    }

    /**
     * Compares the unknown bytes before the fields, so two messages with equal fields but
     * different unknown tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallNotice) return false
        if (unknownFields != other.unknownFields) return false
        if (call_info != other.call_info) return false
        if (toast != other.toast) return false
        if (ts_ms != other.ts_ms) return false
        return true
    }

    /**
     * The inherited hashCode field holds 0 until the hash is first computed; the result folds the
     * unknown bytes and each field with multiplier 37, and a computed value of exactly 0 is
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (call_info?.hashCode() ?: 0)
            result = result * 37 + toast.hashCode()
            result = result * 37 + ts_ms.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists the nested call only when it is present, while the text and number entries are always
     * included; the text goes through Wire's sanitize before the entries are joined with the
     * prefix, separator and postfix below.
     */
    override fun toString(): String {
        val arrayList = ArrayList<String>()
        if (call_info != null) {
            val label = CharArray(10)
            for (i in 0 until 10) {
                var c = "geppcmrjsA"[i].code
                // Printable characters are shifted back by 37 within the 94-character printable range.
                if (c <= 127 && c >= 33) {
                    var shifted = (c - 37) % 94
                    if (shifted < 0) shifted += 94
                    c = shifted + 33
                }
                label[i] = c.toChar()
            }
            // The label is built by the same shift as in newBuilder and concatenated with the
            // nested call's own toString output.
            arrayList.add(String(label) + call_info)
        }
        arrayList.add(StringTable.decode("xsewxA") + sanitize(toast))
        arrayList.add(StringTable.decode("xwcqwA") + ts_ms)
        return arrayList.joinToString(
            prefix = StringTable.decode("TvmzexiVssqGeppVinigx!"),
            separator = StringTable.decode("0 "),
            postfix = StringTable.decode("#")
        )
    }
}
