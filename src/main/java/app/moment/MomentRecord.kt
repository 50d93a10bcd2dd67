/*
 * Holds one record as an immutable proto3 message and converts it to and from the wire format
 * through the companion ADAPTER. Decoding gathers fields by tag into locals and then builds the
 * record. Tags it does not recognize are kept as unknownFields, so encoding writes them back
 * unchanged. Both encoders and encodedSize skip a scalar that holds its default value, and all
 * three must test the same conditions or the computed size would disagree with the bytes written.
 * redact uses copy to rebuild the record without unknown fields.
 */
package app.moment

import androidx.appcompat.widget.DB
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

class MomentRecord(
    @field:WireField(tag = 1, adapter = "com.syradex.lib.api.moment.MomentRecordContentType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val type: app.moment.MomentRecordContentType = app.moment.MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "coverUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val cover_url: kotlin.String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val duration: kotlin.Int = 0,
    infos: kotlin.collections.List<app.moment.RoomTaskRewardItem> = emptyList(),
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val ctime: kotlin.Long = 0L,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isNew", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val is_new: kotlin.Boolean = false,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val uid: kotlin.String = "",
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "liveId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val live_id: kotlin.String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MomentRecord, Nothing>(ADAPTER, unknownFields) {
    // Kept as an immutable copy; the field name is decoded from a shifted character table.
    @field:WireField(tag = 4, adapter = "com.syradex.lib.api.moment.MomentRecordContentInfo#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 3)
    val infos: kotlin.collections.List<app.moment.RoomTaskRewardItem> = run {
        // Builds the name that immutableCopyOf receives along with the constructor's infos list;
        // the property holds the result of that call, not the list the caller passed.
        val chars = CharArray(5)
        for (i in 0 until 5) {
            var c = "mrjsw"[i].code
            // Only codes 33..127 go through DB.hW; any other code, such as a space, is stored as
            // is.
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                // A negative result from DB.hW is raised by 94, so that adding 33 afterwards gives
                // a code of at least 33.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        immutableCopyOf(String(chars), infos)
    }

    // Always throws, so no builder is ever returned; create records through the constructor or
    // copy instead.
    override fun newBuilder(): Nothing {
        // Shifts each printable character back to build the error message.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (c <= 127 && c >= 33) {
                // Moves a code 37 places back and wraps it modulo 94 into 33..126: code 40 becomes
                // 3 and then 36, while code 35 becomes -2, which the check below raises to 92 and
                // then 125.
                c -= 37
                var wrapped = c % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                c = wrapped + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    // Keeps every scalar field of this record and replaces only the list and the unknown fields;
    // redact relies on this to clear unknownFields.
    fun copy(infos: kotlin.collections.List<app.moment.RoomTaskRewardItem>, unknownFields: ByteString): MomentRecord =
        MomentRecord(type, cover_url, duration, infos, ctime, is_new, uid, live_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MomentRecord) return false
        // Unknown fields take part in equality, so two records with the same known fields but
        // different preserved unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (cover_url != other.cover_url) return false
        if (duration != other.duration) return false
        if (infos != other.infos) return false
        if (ctime != other.ctime) return false
        if (is_new != other.is_new) return false
        if (uid != other.uid) return false
        if (live_id != other.live_id) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cache field inherited from Message; 0 means not yet computed, so a
        // record whose hash really is 0 recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field's hash: if unknownFields
            // hashes to 1 and type to 2, the result after this line is 39.
            result = result * 37 + type.hashCode()
            result = result * 37 + cover_url.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + infos.hashCode()
            result = result * 37 + ctime.hashCode()
            result = result * 37 + is_new.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + live_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Labels come from StringDecoder, and the three string fields pass through Wire's sanitize
        // before they are appended.
        result += StringDecoder.decode("x}tiA") + type
        result += StringDecoder.decode("gszivcyvpA") + sanitize(cover_url)
        result += StringDecoder.decode("hyvexmsrA") + duration
        // An empty infos list is left out of the text instead of being shown as an empty list.
        if (infos.isNotEmpty()) result += StringDecoder.decode("mrjswA") + infos
        result += StringDecoder.decode("gxmqiA") + ctime
        result += StringDecoder.decode("mwcri{A") + is_new
        result += StringDecoder.decode("ymhA") + sanitize(uid)
        result += StringDecoder.decode("pmzicmhA") + sanitize(live_id)
        // Every other field appears even when it holds its default, joined inside the decoded
        // prefix, separator and postfix.
        return result.joinToString(
            prefix = StringDecoder.decode("QsqirxVigsvhGsrxirx!"),
            separator = StringDecoder.decode("0 "),
            postfix = StringDecoder.decode("#")
        )
    }

    companion object {
        /**
         * Message receives this ADAPTER from the constructor, so every record encodes through it;
         * JvmField exposes it as a static field to Java code, and its type URL and source name
         * come from StringDecoder when the class initializes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MomentRecord> = object : ProtoAdapter<MomentRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            MomentRecord::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2qsqirx2QsqirxVigsvhGsrxirx"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("etm3qsqirx2tvsxs")
        ) {
            override fun encodedSize(value: MomentRecord): Int {
                // Starts from the raw unknown bytes, which encode appends verbatim; a known field
                // is counted with its tag only when it would be written, so a duration of 0 adds
                // nothing.
                var size = value.unknownFields.size
                if (value.type != app.moment.MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE) size += app.moment.MomentRecordContentType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.cover_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cover_url)
                if (value.duration != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.duration)
                // The repeated list has no default check: an empty list adds 0 bytes, and each
                // element adds its own tag and length prefix.
                size += app.moment.RoomTaskRewardItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.infos)
                if (value.ctime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.ctime)
                if (value.is_new) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_new)
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.uid)
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.live_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MomentRecord) {
                // Fields are written in tag order, each scalar is skipped at its proto3 default,
                // and the preserved unknown bytes come last.
                if (value.type != app.moment.MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE) app.moment.MomentRecordContentType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.cover_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover_url)
                if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.duration)
                app.moment.RoomTaskRewardItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.infos)
                if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.ctime)
                if (value.is_new) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_new)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.uid)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.live_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MomentRecord) {
                // ReverseProtoWriter builds its output from the end backwards, so writing the
                // unknown fields first and then tags 8 down to 1 gives the same byte order as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.live_id)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.uid)
                if (value.is_new) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_new)
                if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.ctime)
                app.moment.RoomTaskRewardItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.infos)
                if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.duration)
                if (value.cover_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover_url)
                if (value.type != app.moment.MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE) app.moment.MomentRecordContentType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): MomentRecord {
                // The locals start at the same defaults as the constructor, so a tag missing from
                // the input leaves its field unchanged.
                var type = app.moment.MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE
                var coverUrl = ""
                var duration = 0
                val infos = mutableListOf<app.moment.RoomTaskRewardItem>()
                var ctime = 0L
                var isNew = false
                var uid = ""
                var liveId = ""
                // forEachTag returns the bytes of every tag passed to readUnknownField or
                // addUnknownField, and these become the new record's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number this adapter does not know raises
                        // EnumConstantNotFoundException; the value is saved as an unknown varint
                        // under tag 1 so it survives re-encoding, and type stays at NONE.
                        1 -> try { type = app.moment.MomentRecordContentType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // If a scalar tag appears more than once, the last value read replaces the
                        // earlier ones.
                        2 -> coverUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> duration = ProtoAdapter.INT32.decode(reader)
                        // Each occurrence of tag 4 appends one decoded element, so the elements
                        // keep the order they had in the input.
                        4 -> infos.add(app.moment.RoomTaskRewardItem.ADAPTER.decode(reader))
                        5 -> ctime = ProtoAdapter.INT64.decode(reader)
                        6 -> isNew = ProtoAdapter.BOOL.decode(reader)
                        7 -> uid = ProtoAdapter.STRING.decode(reader)
                        8 -> liveId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MomentRecord(
                    type = type,
                    cover_url = coverUrl,
                    duration = duration,
                    infos = infos,
                    ctime = ctime,
                    is_new = isNew,
                    uid = uid,
                    live_id = liveId,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: MomentRecord): MomentRecord {
                // Each element is redacted through its own adapter and the unknown fields are
                // dropped, while the scalar fields, uid and live_id included, are copied
                // unchanged.
                val infos = value.infos.redactElements(app.moment.RoomTaskRewardItem.ADAPTER)
                return value.copy(
                    infos = infos,
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L
    }
}
