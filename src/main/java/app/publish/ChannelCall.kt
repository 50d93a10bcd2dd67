/*
 * Holds a proto3 message with a string, a 64-bit integer and an optional nested UserInfo2, and
 * converts it to and from the protobuf wire format through the ADAPTER in its companion. The
 * encoding paths size the message with encodedSize and then write each field that differs from its
 * default, along with any unknown bytes kept from an earlier decode. decode collects fields tag by
 * tag and builds a new immutable instance. Equality and the cached hash both include
 * unknownFields, so two values with the same fields but different unrecognised bytes are unequal.
 */
package app.publish

import app.decoration.UserInfo2
import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A field left at its default (empty string, 0 or null) is not written to the wire, so it reads
 * back the same as a field that was never sent.
 */
class ChannelCall(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "channelId", schemaIndex = 0)
    val channel_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "callDuration", schemaIndex = 1)
    val call_duration: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.syradex.lib.api.mcommon.UserInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "anchorInfo", schemaIndex = 2)
    val anchor_info: UserInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChannelCall, Nothing>(ADAPTER, unknownFields) {

    /**
     * Returns a new instance with the chosen fields replaced. unknownFields is carried over unless
     * it is passed in, so re-encoding a copy still emits the bytes the original was decoded with.
     */
    @Suppress("DEPRECATION")
    fun copy(
        channel_id: String = this.channel_id,
        call_duration: Long = this.call_duration,
        anchor_info: UserInfo2? = this.anchor_info,
        unknownFields: ByteString = this.unknownFields,
    ): ChannelCall = ChannelCall(channel_id, call_duration, anchor_info, unknownFields)

    /**
     * unknownFields is compared before the declared fields, so a message decoded with extra
     * unrecognised tags never equals one built directly with the same values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChannelCall) return false
        if (unknownFields != other.unknownFields) return false
        if (channel_id != other.channel_id) return false
        if (call_duration != other.call_duration) return false
        if (anchor_info != other.anchor_info) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means it has not been computed yet. A
     * message whose combined hash happens to be 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running result by 37 before adding the next field's hash,
            // so swapping two values changes the result; a null anchor_info adds 0.
            result = result * 37 + channel_id.hashCode()
            result = result * 37 + call_duration.hashCode()
            result = result * 37 + (anchor_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Always throws; the message text is shifted and restored at runtime.
    override fun newBuilder(): Nothing {
        // Rebuilds the exception text one character at a time from the 122-character literal.
        // Character codes outside the range 33..127 are copied unchanged.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                .get(i).code
            if (code <= 127 && code >= 33) {
                // Moves the code down by 37 and wraps it into the 94-value printable band.
                // Kotlin's % keeps the sign of the dividend, so a negative remainder is raised by
                // 94 before 33 is added back.
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        // Because the method always throws, the Nothing return type is valid; instances have to be
        // built through the constructor or copy.
        throw AssertionError(String(chars))
    }

    override fun toString(): String {
        val result =
            mutableListOf<String>()
        // Each entry is a decoded label followed by its value. channel_id goes through Wire's
        // sanitize, while the number is appended as it is.
        result += StringTable.ReviewConfig.decodeString("glerripcmhA") + sanitize(channel_id)
        result += StringTable.ReviewConfig.decodeString("geppchyvexmsrA") + call_duration
        // anchor_info is listed only when it is present, so a null nested message adds no entry
        // instead of printing null.
        if (anchor_info != null) result += StringTable.ReviewConfig.decodeString("erglsvcmrjsA") + anchor_info
        // Entries are joined with a decoded separator and wrapped in a decoded prefix and postfix.
        // Because transform is null, each entry is used unchanged.
        return result.joinToString(separator = StringTable.ReviewConfig.decodeString("0 "),
            prefix = StringTable.ReviewConfig.decodeString("IzepyexmsrGeppMrjs!"),
            postfix = StringTable.ReviewConfig.decodeString("#"),
            transform = null)
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChannelCall> = object : ProtoAdapter<ChannelCall>(
            FieldEncoding.LENGTH_DELIMITED, 
            ChannelCall::class, 
            StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2IzepyexmsrGeppMrjs"), 
            Syntax.PROTO_3, 
            null, 
            StringTable.ReviewConfig.decodeString("etm3gepp2tvsxs"),
        ) {
            // Adds the tag-plus-value sizes of the non-default fields to the size of the raw
            // unknown bytes. These default checks must match the ones in encode, or the length
            // prefix written for this message would not match its body.
            override fun encodedSize(value: ChannelCall): Int {
                var size = value.unknownFields.size
                if (value.channel_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel_id)
                if (value.call_duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.call_duration)
                if (value.anchor_info != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(3, value.anchor_info)
                return size
            }

            // Writes the fields in ascending tag order and appends unknownFields last, using the
            // same skip rules as encodedSize.
            override fun encode(writer: ProtoWriter, value: ChannelCall) {
                if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id)
                if (value.call_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.call_duration)
                if (value.anchor_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 3, value.anchor_info)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run in the reverse
            // order of the forward encode and still produce the same field order.
            override fun encode(writer: ReverseProtoWriter, value: ChannelCall) {
                writer.writeBytes(value.unknownFields)
                if (value.anchor_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 3, value.anchor_info)
                if (value.call_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.call_duration)
                if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id)
            }

            // Starts from the proto3 defaults, so any field missing from the input keeps its
            // empty, zero or null value.
            override fun decode(reader: ProtoReader): ChannelCall {
                var channelId: String = ""
                var callDuration: Long = 0L
                var anchorInfo: UserInfo2? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message. A repeated tag overwrites the
                    // earlier value, and any tag not listed is kept by readUnknownField.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> channelId = ProtoAdapter.STRING.decode(reader)
                        2 -> callDuration = ProtoAdapter.INT64.decode(reader)
                        3 -> anchorInfo = UserInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields must be called after the loop with the token from
                // beginMessage. It closes this message and returns the bytes collected for unknown
                // tags.
                return ChannelCall(
                    channel_id = channelId,
                    call_duration = callDuration,
                    anchor_info = anchorInfo,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Passes the nested anchor_info through UserInfo2's own redact and drops all unknown
            // bytes; the string and number fields are kept as they are.
            override fun redact(value: ChannelCall): ChannelCall = value.copy(
                anchor_info = value.anchor_info?.let(UserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
