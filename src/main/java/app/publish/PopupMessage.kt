/*
 * Defines an immutable proto3 message holding a numeric id, a popup kind and an optional popup
 * payload, along with the ProtoAdapter that sizes, writes, reads and redacts it. Encoding skips
 * any field at its default (0, POPUP_TYPE_NONE or null), then adds the preserved unknown bytes.
 * Decoding starts from those same defaults, so an omitted field reads back as its default. Enum
 * numbers with no matching constant are kept as unknown bytes instead of failing the decode.
 * newBuilder always throws, so changed values are made with copy.
 */
package app.publish

import app.popup2.PopupType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import popup.PopupData
import popup.PopupType
import strings.StringDecoder

/**
 * OMIT_IDENTITY means a field equal to its default is left out of the encoding. unknownFields
 * carries bytes for tags this class does not model, so they survive a decode and re-encode.
 */
class PopupMessage(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val uid: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.syradex.lib.api.popup.PopupType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "popupType", schemaIndex = 1)
    val popup_type: PopupType = PopupType.POPUP_TYPE_NONE,
    @field:WireField(tag = 3, adapter = "com.syradex.lib.api.popup.PopupData#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "popupData", schemaIndex = 2)
    val popup_data: PopupData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PopupMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError, so this message has no builder; build changed instances
     * with the constructor or copy.
     */
    override fun newBuilder(): Nothing {
        // The error text is stored encoded and shifted back character by character
        val chars = CharArray(122)
        // Each character code from 33 to 127 is moved down by 37, reduced modulo 94 and raised by
        // 33, which keeps the result within 33..126. Codes outside that range pass through
        // unchanged.
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                .get(i).code
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder is raised by
                // 94 to land in 0..93.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PopupMessage) return false
        // Unknown bytes are compared like declared fields, so two messages that differ only in
        // unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (popup_type != other.popup_type) return false
        if (popup_data != other.popup_data) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and 0 means not yet computed, so a combined
        // hash of exactly 0 is recomputed on every call. Each step is result*37 + next; for
        // example, a running 2 followed by a field hash of 5 gives 79.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + popup_type.hashCode()
            result = result * 37 + popup_data.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ymhA") + uid
        result += StringDecoder.decode("tstytcx}tiA") + popup_type
        // popup_data appears only when present, while uid and popup_type are always listed, even
        // at their defaults.
        if (popup_data != null) result += StringDecoder.decode("tstytchexeA") + popup_data
        return result.joinToString(
            prefix = StringDecoder.decode("Rsxmj}TstytTywl!"),
            separator = StringDecoder.decode("0 "),
            postfix = StringDecoder.decode("#")
        )
    }

    fun copy(
        uid: Long = this.uid,
        popup_type: PopupType = this.popup_type,
        popup_data: PopupData? = this.popup_data,
        unknownFields: ByteString = this.unknownFields
    ): PopupMessage = PopupMessage(uid, popup_type, popup_data, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PopupMessage> = object : ProtoAdapter<PopupMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            PopupMessage::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}TstytTywl"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("etm3rsxmj}2tvsxs")
        ) {
            // The size must match what both encode overloads write, so each field is counted under
            // the same non-default test they use, plus the unknown bytes.
            override fun encodedSize(value: PopupMessage): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.popup_type != PopupType.POPUP_TYPE_NONE) size += PopupType.ADAPTER.encodedSizeWithTag(2, value.popup_type)
                if (value.popup_data != null) size += PopupData.ADAPTER.encodedSizeWithTag(3, value.popup_data)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PopupMessage) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.popup_type != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 2, value.popup_type)
                if (value.popup_data != null) PopupData.ADAPTER.encodeWithTag(writer, 3, value.popup_data)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing the fields backward
            // yields the same byte order as the forward encode: tags 1, 2, 3, then the unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: PopupMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.popup_data != null) PopupData.ADAPTER.encodeWithTag(writer, 3, value.popup_data)
                if (value.popup_type != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 2, value.popup_type)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): PopupMessage {
                var uid: Long = 0L
                var popup_type: PopupType = PopupType.POPUP_TYPE_NONE
                var popup_data: PopupData? = null
                // forEachTag runs the block once per tag and returns the bytes collected by
                // readUnknownField and addUnknownField. A repeated tag replaces the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> try {
                            popup_type = PopupType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> popup_data = PopupData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PopupMessage(
                    uid = uid,
                    popup_type = popup_type,
                    popup_data = popup_data,
                    unknownFields = unknownFields
                )
            }

            // Keeps uid and popup_type, redacts popup_data through its own adapter, and drops all
            // unknown bytes.
            override fun redact(value: PopupMessage): PopupMessage = value.copy(
                popup_data = value.popup_data?.let(PopupData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
