/*
 * Defines an immutable proto3 message and its Wire ProtoAdapter. The message has eight fields
 * (reason, from and to state, an optional nested rtc_state, transfer time, role, uid and a string
 * at tag 100) plus the unknown bytes it preserves. encodedSize and both encode methods skip every
 * field that holds its default, so a default field costs zero bytes, and decode restores those
 * defaults for tags that are absent. Decoding walks the tags with forEachTag and routes
 * unrecognised tags and unknown enum numbers into unknownFields, so they survive re-encoding.
 * Builders are not supported; copy and redact create new instances instead.
 */
package app.publish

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
 * Each WireField tag must match the tag the adapter below uses for that field. OMIT_IDENTITY means
 * a field equal to its default is left out of the encoded bytes, which is why the adapter compares
 * every field against the same default before sizing or writing it.
 */
class CallStateTransferEvent2(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.hiiu.CallStateTransferReason#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val reason: CallStateTransferReason = CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.api.hiiu.CallState#ADAPTER",
        jsonName = "fromState",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val from_state: GiftAction = GiftAction.CALL_STATE_NONE,

    @field:WireField(
        tag = 3,
        adapter = "com.syradex.lib.api.hiiu.CallState#ADAPTER",
        jsonName = "toState",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val to_state: GiftAction = GiftAction.CALL_STATE_NONE,

    @field:WireField(
        tag = 4,
        adapter = "com.syradex.lib.api.hiiu.RtcState#ADAPTER",
        jsonName = "rtcState",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val rtc_state: RtcState? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "transferMs",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val transfer_ms: Long = 0L,

    @field:WireField(
        tag = 6,
        adapter = "com.syradex.lib.api.hiiu.CallRole#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val role: CallRole = CallRole.CALL_ROLE_NONE,

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val uid: Long = 0L,

    @field:WireField(
        tag = 100,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val expand: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallStateTransferEvent2, Nothing>(ADAPTER, unknownFields) {
    // Always throws, and the Nothing return type states that no builder exists for this message.
    // Each char with a code in 33..127 is shifted down by 37 and wrapped into the 94-value band
    // that starts at 33; other chars pass through unchanged.
    override fun newBuilder(): Nothing {
        // The message text is stored shifted; undo the shift before throwing.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                .get(i).code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so a code below 37 leaves a negative
                // remainder, and adding 94 brings it back into range. For example, 35 - 37 = -2,
                // -2 % 94 = -2, -2 + 94 = 92, and 92 + 33 = 125.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallStateTransferEvent2) return false
        // unknownFields is compared too, so two events with identical known fields but different
        // preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (reason != other.reason) return false
        if (from_state != other.from_state) return false
        if (to_state != other.to_state) return false
        if (rtc_state != other.rtc_state) return false
        if (transfer_ms != other.transfer_ms) return false
        if (role != other.role) return false
        if (uid != other.uid) return false
        if (expand != other.expand) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and 0 marks it as not yet computed.
        // A hash that really works out to 0 is therefore recomputed on every call, with the same
        // result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + from_state.hashCode()
            result = result * 37 + to_state.hashCode()
            // A null rtc_state contributes 0, so it hashes like a nested state whose own hash is
            // 0.
            result = result * 37 + (rtc_state?.hashCode() ?: 0)
            result = result * 37 + transfer_ms.hashCode()
            result = result * 37 + role.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + expand.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Builds one label-plus-value entry per field. Every field except rtc_state is printed
        // even when it holds its default.
        result += ReviewConfig.decode("viewsrA") + reason
        result += ReviewConfig.decode("jvsqcwxexiA") + from_state
        result += ReviewConfig.decode("xscwxexiA") + to_state
        if (rtc_state != null) result += ReviewConfig.decode("vxgcwxexiA") + rtc_state
        result += ReviewConfig.decode("xverwjivcqwA") + transfer_ms
        result += ReviewConfig.decode("vspiA") + role
        result += ReviewConfig.decode("ymhA") + uid
        result += ReviewConfig.decode("i|terhA") + expand
        // The three decoded strings are passed positionally, as the separator, the prefix and the
        // postfix.
        return result.joinToString(
            ReviewConfig.decode("0 "),
            ReviewConfig.decode("GeppWxexiXverwmxmsr!"),
            ReviewConfig.decode("#")
        )
    }

    // Replaces only rtc_state and unknownFields and carries every other field over unchanged;
    // redact below is its only caller here.
    fun copy(
        rtc_state: RtcState?,
        unknownFields: ByteString,
    ): CallStateTransferEvent2 = CallStateTransferEvent2(
        reason,
        from_state,
        to_state,
        rtc_state,
        transfer_ms,
        role,
        uid,
        expand,
        unknownFields
    )

    companion object {
        // The constructor arguments are the wire type of the whole message, its class, a decoded
        // type URL, proto3 syntax, no identity value, and a decoded source path.
        @JvmField
        val ADAPTER: ProtoAdapter<CallStateTransferEvent2> = object :
            ProtoAdapter<CallStateTransferEvent2>(
                FieldEncoding.LENGTH_DELIMITED,
                CallStateTransferEvent2::class,
                ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2lmmy2GeppWxexiXverwmxmsr"),
                Syntax.PROTO_3,
                null,
                ReviewConfig.decode("etm3gepp2tvsxs")
            ) {
            override fun encodedSize(value: CallStateTransferEvent2): Int {
                // Must count exactly the bytes that both encode methods write, or a length prefix
                // written from it would be wrong. For example, an event with only uid = 5 and no
                // unknown bytes sizes to 2: one key byte and one varint byte.
                var size = value.unknownFields.size
                if (value.reason != CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE) size += CallStateTransferReason.ADAPTER.encodedSizeWithTag(
                    1,
                    value.reason
                )
                if (value.from_state != GiftAction.CALL_STATE_NONE) size +=
                    GiftAction.ADAPTER.encodedSizeWithTag(2, value.from_state)
                if (value.to_state != GiftAction.CALL_STATE_NONE) size +=
                    GiftAction.ADAPTER.encodedSizeWithTag(3, value.to_state)
                if (value.rtc_state != null) size +=
                    RtcState.ADAPTER.encodedSizeWithTag(4, value.rtc_state)
                if (value.transfer_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    5,
                    value.transfer_ms
                )
                if (value.role != CallRole.CALL_ROLE_NONE) size += CallRole.ADAPTER.encodedSizeWithTag(
                    6,
                    value.role
                )
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.uid)
                // Tag 100 has the key 100 << 3 | 2 = 802 for a length-delimited string. A key that
                // large needs two varint bytes, unlike the one-byte keys of tags 1 to 7.
                if (value.expand != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    100,
                    value.expand
                )
                return size
            }

            override fun encode(
                writer: ProtoWriter,
                value: CallStateTransferEvent2,
            ) {
                // Forward writing emits fields in ascending tag order, with each one guarded by
                // the same default check that encodedSize uses.
                if (value.reason != CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE)
                    CallStateTransferReason.ADAPTER.encodeWithTag(
                        writer,
                        1,
                        value.reason
                    )
                if (value.from_state != GiftAction.CALL_STATE_NONE)
                    GiftAction.ADAPTER.encodeWithTag(writer, 2, value.from_state)
                if (value.to_state != GiftAction.CALL_STATE_NONE) GiftAction.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.to_state
                )
                if (value.rtc_state != null) RtcState.ADAPTER.encodeWithTag(
                    writer,
                    4,
                    value.rtc_state
                )
                if (value.transfer_ms != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    5,
                    value.transfer_ms
                )
                if (value.role != CallRole.CALL_ROLE_NONE) CallRole.ADAPTER.encodeWithTag(
                    writer,
                    6,
                    value.role
                )
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.uid)
                if (value.expand != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    100,
                    value.expand
                )
                // Unknown bytes come last, after every known field.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(
                writer: ReverseProtoWriter,
                value: CallStateTransferEvent2,
            ) {
                // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first
                // and then the tags from 100 down to 1 therefore yields the same byte order as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.expand != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    100,
                    value.expand
                )
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.uid)
                if (value.role != CallRole.CALL_ROLE_NONE) CallRole.ADAPTER.encodeWithTag(
                    writer,
                    6,
                    value.role
                )
                if (value.transfer_ms != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    5,
                    value.transfer_ms
                )
                if (value.rtc_state != null) RtcState.ADAPTER.encodeWithTag(
                    writer,
                    4,
                    value.rtc_state
                )
                if (value.to_state != GiftAction.CALL_STATE_NONE) GiftAction.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.to_state
                )
                if (value.from_state != GiftAction.CALL_STATE_NONE)
                    GiftAction.ADAPTER.encodeWithTag(writer, 2, value.from_state)
                if (value.reason != CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE)
                    CallStateTransferReason.ADAPTER.encodeWithTag(
                        writer,
                        1,
                        value.reason
                    )
            }

            override fun decode(reader: ProtoReader): CallStateTransferEvent2 {
                // Each local starts at the field's default, so a tag missing from the input leaves
                // that default in the result.
                var reason = CallStateTransferReason.CALL_STATE_TRANSFER_REASON_NONE
                var fromState = GiftAction.CALL_STATE_NONE
                var toState = GiftAction.CALL_STATE_NONE
                var rtcState: RtcState? = null
                var transferMs: Long? = 0L
                var role = CallRole.CALL_ROLE_NONE
                var uid: Long? = 0L
                var expand: String? = ""
                // forEachTag reads tags until the message ends and returns the bytes collected
                // through addUnknownField and readUnknownField, which become the new message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            reason = CallStateTransferReason.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // An enum number this build does not know is kept as a varint unknown
                            // field under the same tag, while the field itself keeps its default.
                            // Re-encoding the message therefore writes the number back out.
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }

                        2 -> try {
                            fromState = GiftAction.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }

                        3 -> try {
                            toState = GiftAction.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }

                        // A repeated tag 4 replaces the earlier nested state rather than merging
                        // with it; the same last-wins rule applies to the scalar tags.
                        4 -> rtcState = RtcState.ADAPTER.decode(reader)
                        5 -> transferMs = ProtoAdapter.INT64.decode(reader)
                        6 -> try {
                            role = CallRole.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }

                        7 -> uid = ProtoAdapter.INT64.decode(reader)
                        100 -> expand = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallStateTransferEvent2(
                    reason = reason,
                    from_state = fromState,
                    to_state = toState,
                    rtc_state = rtcState,
                    transfer_ms = transferMs!!,
                    role = role,
                    uid = uid!!,
                    expand = expand!!,
                    unknownFields = unknownFields
                )
            }

            // Keeps every scalar and enum field and redacts only the nested rtc_state through its
            // own adapter. It drops all unknown bytes, since their content cannot be inspected.
            override fun redact(value: CallStateTransferEvent2): CallStateTransferEvent2 = value.copy(
                rtc_state = value.rtc_state?.let(RtcState.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Message instances are serializable, and this fixes the serial form's version number.
        private const val serialVersionUID: Long = 0L
    }

}
