/*
 * Defines an immutable proto3 message that holds a play type, a room call id, a status, two 64-bit
 * user ids and an optional nested result, plus the bytes of any fields it does not know. The
 * companion ADAPTER does all wire work. encodedSize and both encode overloads skip every field
 * still at its default, decode starts each field at that default and overwrites it per tag, and
 * redact clears the unknown bytes. Equality, hashing and copy cover the same six fields plus the
 * unknown bytes, and newBuilder cannot be used to build instances.
 */
package app.publish

import app.strings.StringDecoder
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
 * Each WireField tag fixes the field number on the wire. OMIT_IDENTITY means a property equal to
 * its default (NONE enum constant, empty string, 0L or null) is left out when encoding, so a
 * decoded message cannot tell an absent field from one sent at its default.
 */
class FunGameRoomInvite(
    @field:WireField(adapter = "com.syradex.lib.api.hiiu.FunGamePlayType#ADAPTER", jsonName = "playType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val play_type: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "roomCallId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val room_call_id: String = "",
    @field:WireField(adapter = "com.syradex.lib.api.hiiu.FunGamePlayStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val status: FunGamePlayStatus = FunGamePlayStatus.FUN_GAME_PLAY_STATUS_NONE,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
    val inviter: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val invitee: Long = 0L,
    @field:WireField(adapter = "com.syradex.lib.api.hiiu.FunGameResult#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val result: MatchResult? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FunGameRoomInvite, Nothing>(ADAPTER, unknownFields) {
    /**
     * Arguments go to the constructor by position, so any reordering of the constructor parameters
     * must be matched here. Unknown bytes carry over unless a caller replaces them.
     */
    fun copy(
        play_type: FunGamePlayType = this.play_type,
        room_call_id: String = this.room_call_id,
        status: FunGamePlayStatus = this.status,
        inviter: Long = this.inviter,
        invitee: Long = this.invitee,
        result: MatchResult? = this.result,
        unknownFields: ByteString = this.unknownFields
    ): FunGameRoomInvite = FunGameRoomInvite(play_type, room_call_id,
            status, inviter, invitee, result, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FunGameRoomInvite) return false
        // Unknown bytes are compared first, so two messages with equal known fields still differ
        // if one of them was decoded with extra fields.
        if (unknownFields != other.unknownFields) return false
        if (play_type != other.play_type) return false
        if (room_call_id != other.room_call_id) return false
        if (status != other.status) return false
        if (inviter != other.inviter) return false
        if (invitee != other.invitee) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        // This reads the cached hash field inherited from Message, where 0 means not yet computed.
        // A hash that happens to come out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field's hash, so the field order
            // affects the value. A null result adds 0.
            result = result * 37 + play_type.hashCode()
            result = result * 37 + room_call_id.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + inviter.hashCode()
            result = result * 37 + invitee.hashCode()
            result = result * 37 + (this.result?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Decodes the message text, then always throws.
    override fun newBuilder(): Nothing {
        // Each character with a code from 33 to 127 is shifted down by 37 and wrapped into the 94
        // codes starting at 33. For example, 34 becomes -3, wraps to 91 and ends as 124. Spaces
        // and other codes outside the range are copied unchanged.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr".get(i).code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted
                // back into 0..93 here.
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        // The error is raised on every call, so instances must come from the constructor or copy
        // instead.
        throw AssertionError(String(chars))
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each known field is shown as a decoded label followed by its value. Fields at their
        // defaults are still listed, and result appears only when it is non-null.
        result += StringDecoder.decode("tpe}cx}tiA") + this.play_type
        // room_call_id goes through Wire's sanitize before it is appended, unlike the other
        // fields.
        result += StringDecoder.decode("vssqcgeppcmhA") + sanitize(this.room_call_id)
        result += StringDecoder.decode("wxexywA") + this.status
        result += StringDecoder.decode("mrzmxivA") + this.inviter
        result += StringDecoder.decode("mrzmxiiA") + this.invitee
        if (this.result != null) result += StringDecoder.decode("viwypxA") + this.result
        return result.joinToString(prefix = StringDecoder.decode("Rsxmj}JyrKeqiWxexywJps{!"), separator = StringDecoder.decode("0 "), postfix = StringDecoder.decode("#"))
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the encoding used when this message is embedded in another message.
         * Identity is null because a message type has no identity value, and the type URL and
         * source file arguments come from StringDecoder.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FunGameRoomInvite> = object : ProtoAdapter<FunGameRoomInvite>(
            FieldEncoding.LENGTH_DELIMITED, 
            FunGameRoomInvite::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}JyrKeqiWxexywJps{"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("etm3rsxmj}2tvsxs")
        ) {
            // This must mirror both encode overloads exactly. It starts from the length of the
            // unknown bytes and adds a tagged size only for fields that encode really writes. For
            // example, inviter 0L adds nothing, while inviter 5L adds 2: one tag byte and one
            // varint byte.
            override fun encodedSize(value: FunGameRoomInvite): Int {
                var size = value.unknownFields.size
                if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) size += FunGamePlayType.ADAPTER.encodedSizeWithTag(1, value.play_type)
                if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_call_id)
                if (value.status != FunGamePlayStatus.FUN_GAME_PLAY_STATUS_NONE) size += FunGamePlayStatus.ADAPTER.encodedSizeWithTag(3, value.status)
                if (value.inviter != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.inviter)
                if (value.invitee != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.invitee)
                if (value.result != null) size += MatchResult.ADAPTER.encodedSizeWithTag(6, value.result)
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes go last, so fields
            // kept from decoding are emitted again after the known ones.
            override fun encode(writer: ProtoWriter, value: FunGameRoomInvite) {
                if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 1, value.play_type)
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_call_id)
                if (value.status != FunGamePlayStatus.FUN_GAME_PLAY_STATUS_NONE) FunGamePlayStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.inviter != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.inviter)
                if (value.invitee != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.invitee)
                if (value.result != null) MatchResult.ADAPTER.encodeWithTag(writer, 6, value.result)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from back to front, so the steps run opposite
            // to the forward encode. Writing the unknown bytes first puts them last, which gives
            // the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: FunGameRoomInvite) {
                writer.writeBytes(value.unknownFields)
                if (value.result != null) MatchResult.ADAPTER.encodeWithTag(writer, 6, value.result)
                if (value.invitee != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.invitee)
                if (value.inviter != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.inviter)
                if (value.status != FunGamePlayStatus.FUN_GAME_PLAY_STATUS_NONE) FunGamePlayStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_call_id)
                if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 1, value.play_type)
            }

            // Locals start at the proto3 defaults, so tags that are missing leave those defaults.
            // If a tag repeats, the last value read is kept, and nextTag returning -1 ends the
            // message.
            override fun decode(reader: ProtoReader): FunGameRoomInvite {
                var play_type: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE
                var room_call_id = ""
                var status: FunGamePlayStatus = FunGamePlayStatus.FUN_GAME_PLAY_STATUS_NONE
                var inviter = 0L
                var invitee = 0L
                var result: MatchResult? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If the number has no matching enum constant, it is stored as an unknown
                        // varint under the same tag instead of failing. The value then survives
                        // re-encoding, and play_type stays at its default.
                        1 -> try {
                            play_type = FunGamePlayType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> room_call_id = ProtoAdapter.STRING.decode(reader)
                        // This handles unknown status numbers the same way as play_type.
                        3 -> try {
                            status = FunGamePlayStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> inviter = ProtoAdapter.INT64.decode(reader)
                        5 -> invitee = ProtoAdapter.INT64.decode(reader)
                        // The nested message is decoded by MatchResult.ADAPTER, and a later
                        // occurrence replaces the earlier one.
                        6 -> result = MatchResult.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes collected through readUnknownField and addUnknownField are
                // gathered here. endMessageAndGetUnknownFields needs the token from beginMessage.
                return FunGameRoomInvite(
                    play_type = play_type,
                    room_call_id = room_call_id,
                    status = status,
                    inviter = inviter,
                    invitee = invitee,
                    result = result,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Unknown bytes are dropped and the nested result is redacted through its own adapter.
            // The scalar fields and the string stay unchanged.
            override fun redact(value: FunGameRoomInvite): FunGameRoomInvite = value.copy(
                result = value.result?.let(MatchResult.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This is the fixed version id used by Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
