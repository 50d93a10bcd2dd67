/*
 * Holds six proto3 scalar fields and converts them to and from the protobuf wire format through
 * the Wire library. The companion ADAPTER is the only codec, and the Message base receives it from
 * the constructor. Its two encode overloads, encodedSize and decode all agree on tags 1 to 6 and
 * all skip any field equal to its default. Instances are immutable: copy builds changed versions,
 * and equals and hashCode cover every field plus unknownFields, with the hash cached after first
 * use. newBuilder always throws.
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
 * Each WireField annotation gives the field's tag and scalar adapter. OMIT_IDENTITY means a value
 * equal to its default (0L, empty, false) is never written. unknownFields keeps the bytes of tags
 * this class does not declare, so those bytes survive a decode and re-encode.
 */
class AnchorReportInfo(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val uid : Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "anchorUid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val anchor_uid : String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "anchorNickname", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val anchor_nickname : String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "anchorAvatar", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
    val anchor_avatar : String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isTransfer", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val is_transfer : Boolean = false,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "agentUid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val agent_uid : String = "",
    unknownFields : ByteString = ByteString.EMPTY
) : com.squareup.wire.Message<AnchorReportInfo, Nothing>(ADAPTER, unknownFields) {

    companion object {

        private const val serialVersionUID: Long = 0

        /**
         * The type URL and source-file arguments go through StringTable.decodeString when the
         * companion is initialised. The constructor passes ADAPTER to the base class, so
         * StringTable must work before the first instance is built.
         */
        @JvmField val ADAPTER = object : ProtoAdapter<AnchorReportInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            AnchorReportInfo::class, 
            StringTable.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2EjxivGeppEgxmsrJspps{Hexe"),
            Syntax.PROTO_3,
            null,
            StringTable.decodeString("etm3gepp2tvsxs")
        ) {
            // Writes fields in ascending tag order and then the preserved unknown bytes. A message
            // with every field at its default and no unknown fields therefore encodes to zero
            // bytes.
            override fun encode(writer: ProtoWriter, value: AnchorReportInfo) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchor_uid)
                if (value.anchor_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.anchor_nickname)
                if (value.anchor_avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.anchor_avatar)
                if (value.is_transfer != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_transfer)
                if (value.agent_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.agent_uid)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in
            // mirror order: unknown bytes first, then tags 6 down to 1. The output bytes come out
            // the same as the forward encode.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: AnchorReportInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.agent_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.agent_uid)
                if (value.is_transfer != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_transfer)
                if (value.anchor_avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.anchor_avatar)
                if (value.anchor_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.anchor_nickname)
                if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchor_uid)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // Locals start from the initial values below, so a field absent from the input keeps
            // that value. A tag that appears twice is overwritten, so its last occurrence wins.
            override fun decode(reader: ProtoReader): AnchorReportInfo {
                var uid : Long = 0L
                var anchorUid = StringTable.decodeString("")
                var anchorNickname = StringTable.decodeString("")
                var anchorAvatar = StringTable.decodeString("")
                var isTransfer : Boolean = false
                var agentUid = StringTable.decodeString("")
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the message ends.
                    if (tag == -1) break
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> anchorUid = ProtoAdapter.STRING.decode(reader)
                        3 -> anchorNickname = ProtoAdapter.STRING.decode(reader)
                        4 -> anchorAvatar = ProtoAdapter.STRING.decode(reader)
                        5 -> isTransfer = ProtoAdapter.BOOL.decode(reader)
                        6 -> agentUid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags outside 1 to 6 were consumed by readUnknownField.
                // endMessageAndGetUnknownFields returns those bytes for the new instance and needs
                // the token from beginMessage.
                return AnchorReportInfo(uid, anchorUid, anchorNickname, anchorAvatar, isTransfer, agentUid, reader.endMessageAndGetUnknownFields(token))
            }

            // Must skip exactly the defaults that encode skips, because this size becomes the
            // length prefix when the message is nested. Example: with only uid = 300, the result
            // is 1 key byte plus 2 varint bytes, which gives 3.
            override fun encodedSize(value: AnchorReportInfo): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.anchor_uid)
                if (value.anchor_nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.anchor_nickname)
                if (value.anchor_avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.anchor_avatar)
                if (value.is_transfer != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_transfer)
                if (value.agent_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.agent_uid)
                return size
            }

            // No field is marked for redaction, so all six values are kept and only the unknown
            // bytes are dropped.
            override fun redact(value: AnchorReportInfo): AnchorReportInfo {
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }
    }

    /**
     * Each argument defaults to the current value, so callers name only what changes.
     * unknownFields carries over unless it is replaced.
     */
    fun copy(
        uid : Long = this.uid,
        anchor_uid : String = this.anchor_uid,
        anchor_nickname : String = this.anchor_nickname,
        anchor_avatar : String = this.anchor_avatar,
        is_transfer : Boolean = this.is_transfer,
        agent_uid : String = this.agent_uid,
        unknownFields : ByteString = this.unknownFields
    ): AnchorReportInfo = AnchorReportInfo(uid, anchor_uid, anchor_nickname, anchor_avatar, is_transfer, agent_uid, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnchorReportInfo) return false
        // Two messages with identical declared fields but different unknown bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (anchor_uid != other.anchor_uid) return false
        if (anchor_nickname != other.anchor_nickname) return false
        if (anchor_avatar != other.anchor_avatar) return false
        if (is_transfer != other.is_transfer) return false
        if (agent_uid != other.agent_uid) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 recomputes it on every call. Each step multiplies the running
     * value by 37 and adds the next field's hash, in declaration order.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + uid.hashCode()
        result = result * 37 + anchor_uid.hashCode()
        result = result * 37 + anchor_nickname.hashCode()
        result = result * 37 + anchor_avatar.hashCode()
        result = result * 37 + is_transfer.hashCode()
        result = result * 37 + agent_uid.hashCode()
        hashCode = result
        return result
    }

    /**
     * The builder type argument of Message is Nothing, so this override can only end by throwing.
     */
    override fun newBuilder(): Nothing {
        // 逐字符解码提示文本（在可打印字符范围内回移）后抛出
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        // The loop reads exactly 122 characters, so the encoded text must be at least that long or
        // indexing fails.
        for (i in 0 until 122) {
            var code = encoded[i].code
            // Codes from 33 to 127 are moved back by 37 and wrapped into 33..126 with a modulo of
            // 94, while any other character is copied unchanged. Example: 33 becomes -4, the
            // remainder -4 gets 94 added to give 90, and adding 33 yields 123.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the dividend's sign, so a negative remainder is lifted by 94 to
                // land in 0..93.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        // AssertionError is an Error rather than an Exception, so handlers that catch Exception do
        // not stop it.
        throw AssertionError(String(chars))
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each entry joins a label from StringTable with its value. The three string fields pass
        // through sanitize, while uid and is_transfer are appended as they are.
        result += StringTable.decodeString("ymhA") + uid
        result += StringTable.decodeString("erglsvcymhA") + sanitize(anchor_uid)
        result += StringTable.decodeString("erglsvcrmgoreqiA") + sanitize(anchor_nickname)
        result += StringTable.decodeString("erglsvcezexevA") + sanitize(anchor_avatar)
        result += StringTable.decodeString("mwcxverwjivA") + is_transfer
        result += StringTable.decodeString("ekirxcymhA") + sanitize(agent_uid)
        // Entries are joined in field order, and the separator, prefix and postfix also come from
        // StringTable.
        return result.joinToString(
            separator = StringTable.decodeString("0 "),
            prefix = StringTable.decodeString("EjxivGeppEgxmsrJspps{Hexe!"),
            postfix = StringTable.decodeString("#")
        )
    }
}
