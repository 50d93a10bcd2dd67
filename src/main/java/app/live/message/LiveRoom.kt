/*
 * Holds one live-room record as an immutable Wire proto3 message with eighteen scalar and enum
 * fields, and converts it to and from protobuf bytes. The companion ADAPTER does all of the wire
 * work. encodedSize and both encode methods skip any field equal to its default. decode rebuilds
 * an instance tag by tag, keeping unknown tags and unmatched enum numbers in unknownFields, and
 * redact calls copy to drop them. equals, hashCode and toString cover every field, and hashCode
 * caches its result in the Message base class.
 */
package app.live.message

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
 * Constructor parameters map one to one onto tags 1 to 18, and schemaIndex is always one less than
 * the tag. Every field uses OMIT_IDENTITY, so its Kotlin default is the value the adapter leaves
 * out of the encoding. The enum defaults ROOM_TYPE_COMMON and LIVE_UTYPE_ANCHOR are the same
 * constants that encodedSize, both encoders and decode compare against or start from, so changing
 * a default means changing all of those places. unknownFields holds bytes for tags this class does
 * not model and is passed to Message.
 */
class LiveRoom(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val id: Long = 0L,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 1
    )
    private val live_id: String = "",
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val uid: String = "",
    @WireField(
        tag = 4,
        adapter = "com.syradex.lib.api.live.RoomType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomType",
        schemaIndex = 3
    )
    private val room_type: RoomType = RoomType.ROOM_TYPE_COMMON,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gameId",
        schemaIndex = 4
    )
    private val game_id: String = "",
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "chatRoomId",
        schemaIndex = 5
    )
    private val chat_room_id: Long = 0L,
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomId",
        schemaIndex = 6
    )
    private val room_id: String = "",
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "beginAt",
        schemaIndex = 7
    )
    private val begin_at: Long = 0L,
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endAt",
        schemaIndex = 8
    )
    private val end_at: Long = 0L,
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "durationSec",
        schemaIndex = 9
    )
    private val duration_sec: Long = 0L,
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "viewerCnt",
        schemaIndex = 10
    )
    private val viewer_cnt: Int = 0,
    @WireField(
        tag = 12,
        adapter = "com.syradex.lib.api.live.LiveUtype#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11
    )
    val utype: LiveUtype = LiveUtype.LIVE_UTYPE_ANCHOR,
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "converterId",
        schemaIndex = 12
    )
    private val converter_id: String = "",
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13
    )
    val ctx: String = "",
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endReason",
        schemaIndex = 14
    )
    private val end_reason: String = "",
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "modeType",
        schemaIndex = 15
    )
    private val mode_type: Int = 0,
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 16
    )
    val title: String = "",
    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 17
    )
    val cou: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveRoom, Nothing>(ADAPTER, unknownFields) {
    // Each camelCase getter returns its private snake_case property unchanged. The adapter's
    // encodedSize and encoders read through these getters, while equals, hashCode, toString and
    // copy use the private properties directly. A getter that transformed its value would
    // therefore make encoding disagree with equality.
    val liveId: String
        get() = live_id

    val roomType: RoomType
        get() = room_type

    val gameId: String
        get() = game_id

    val chatRoomId: Long
        get() = chat_room_id

    val roomId: String
        get() = room_id

    val beginAt: Long
        get() = begin_at

    val endAt: Long
        get() = end_at

    val durationSec: Long
        get() = duration_sec

    val viewerCnt: Int
        get() = viewer_cnt

    val converterId: String
        get() = converter_id

    val endReason: String
        get() = end_reason

    val modeType: Int
        get() = mode_type

    // The builder type is Nothing, so this override never returns normally. It fills a
    // 122-character array from the literal and always ends by throwing AssertionError with that
    // text. Each code from 33 to 127 becomes ((code - 37) mod 94) + 33, which keeps results within
    // 33..126. For example, 65 gives 28 + 33 = 61, and 33 gives -4, lifted to 90, then 123. Codes
    // outside that range, such as a space, are copied unchanged. A literal shorter than 122
    // characters would make the indexing throw first.
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var ch = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Shift printable ASCII characters back by 37, wrapping within the printable range
            if (ch <= 127 && ch >= 33) {
                ch -= 37
                var shifted = ch % 94
                // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 yield -4 to -1
                // here. Adding 94 moves them into 0..93 before the offset of 33 is added back.
                if (shifted < 0) {
                    shifted += 94
                }
                ch = shifted + 33
            }
            chars[i] = ch.toChar()
        }
        throw AssertionError(String(chars))
    }

    // Two messages are equal only when their unknownFields bytes and all eighteen fields match. A
    // message holding an unmatched enum number in unknownFields therefore differs from one without
    // it, even when every named field agrees.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveRoom) return false
        // Comparing the extra bytes first ends the check early when they differ; the order of the
        // checks does not change the result.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (live_id != other.live_id) return false
        if (uid != other.uid) return false
        if (room_type != other.room_type) return false
        if (game_id != other.game_id) return false
        if (chat_room_id != other.chat_room_id) return false
        if (room_id != other.room_id) return false
        if (begin_at != other.begin_at) return false
        if (end_at != other.end_at) return false
        if (duration_sec != other.duration_sec) return false
        if (viewer_cnt != other.viewer_cnt) return false
        if (utype != other.utype) return false
        if (converter_id != other.converter_id) return false
        if (ctx != other.ctx) return false
        if (end_reason != other.end_reason) return false
        if (mode_type != other.mode_type) return false
        if (title != other.title) return false
        if (cou != other.cou) return false
        return true
    }

    // Builds a polynomial with multiplier 37 over unknownFields and every field in declaration
    // order, then caches it in the base class's hashCode property, where 0 means not yet computed.
    // Int arithmetic wraps silently on overflow. A message whose hash really is 0 recomputes it on
    // every call, because that value cannot be told apart from an empty cache.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode xors the high and low 32 bits, so id = 5 contributes 5, making result
            // = h(unknownFields) * 37 + 5 at this step.
            result = result * 37 + id.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + room_type.hashCode()
            result = result * 37 + game_id.hashCode()
            result = result * 37 + chat_room_id.hashCode()
            result = result * 37 + room_id.hashCode()
            result = result * 37 + begin_at.hashCode()
            result = result * 37 + end_at.hashCode()
            result = result * 37 + duration_sec.hashCode()
            result = result * 37 + viewer_cnt.hashCode()
            result = result * 37 + utype.hashCode()
            result = result * 37 + converter_id.hashCode()
            result = result * 37 + ctx.hashCode()
            result = result * 37 + end_reason.hashCode()
            result = result * 37 + mode_type.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + cou.hashCode()
            // Every field is a val holding immutable values, so the cached hash stays valid for
            // the object's lifetime.
            super.hashCode = result
        }
        return result
    }

    // Builds one label-plus-value entry per field, including fields still at their defaults, and
    // joins the entries with a separator, prefix and postfix from StringTable's decodeString.
    // String fields pass through Wire's sanitize first, while numeric and enum fields are appended
    // through their own toString. unknownFields is left out, so two unequal messages can print
    // identically.
    override fun toString(): String {
        val arrayList = ArrayList<String>()
        arrayList.add(StringTable.ReviewConfig.decodeString("mhA") + id)
        arrayList.add(StringTable.ReviewConfig.decodeString("pmzicmhA") + sanitize(live_id))
        arrayList.add(StringTable.ReviewConfig.decodeString("ymhA") + sanitize(uid))
        arrayList.add(StringTable.ReviewConfig.decodeString("vssqcx}tiA") + room_type)
        arrayList.add(StringTable.ReviewConfig.decodeString("keqicmhA") + sanitize(game_id))
        arrayList.add(StringTable.ReviewConfig.decodeString("glexcvssqcmhA") + chat_room_id)
        arrayList.add(StringTable.ReviewConfig.decodeString("vssqcmhA") + sanitize(room_id))
        arrayList.add(StringTable.ReviewConfig.decodeString("fikmrcexA") + begin_at)
        arrayList.add(StringTable.ReviewConfig.decodeString("irhcexA") + end_at)
        arrayList.add(StringTable.ReviewConfig.decodeString("hyvexmsrcwigA") + duration_sec)
        arrayList.add(StringTable.ReviewConfig.decodeString("zmi{ivcgrxA") + viewer_cnt)
        arrayList.add(StringTable.ReviewConfig.decodeString("yx}tiA") + utype)
        arrayList.add(StringTable.ReviewConfig.decodeString("gsrzivxivcmhA") + sanitize(converter_id))
        arrayList.add(StringTable.ReviewConfig.decodeString("gx|A") + sanitize(ctx))
        arrayList.add(StringTable.ReviewConfig.decodeString("irhcviewsrA") + sanitize(end_reason))
        arrayList.add(StringTable.ReviewConfig.decodeString("qshicx}tiA") + mode_type)
        arrayList.add(StringTable.ReviewConfig.decodeString("xmxpiA") + sanitize(title))
        arrayList.add(StringTable.ReviewConfig.decodeString("gsyA") + sanitize(cou))
        return arrayList.joinToString(
            separator = StringTable.ReviewConfig.decodeString("0 "),
            prefix = StringTable.ReviewConfig.decodeString("PmziMrjs!"),
            postfix = StringTable.ReviewConfig.decodeString("#")
        )
    }

    companion object {
        /**
         * Gives Java serialization a fixed class version for LiveRoom instances.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * This single shared adapter is also handed to the Message constructor, so size, encode
         * and decode calls for any LiveRoom route here. Its arguments declare a length-delimited
         * message, the Kotlin class, a type URL and a source file name from decodeString, proto3
         * syntax and a null identity.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LiveRoom> = object : ProtoAdapter<LiveRoom>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveRoom::class,
            StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2pmzi2PmziMrjs"),
            Syntax.PROTO_3,
            null,
            StringTable.ReviewConfig.decodeString("etm3pmzi2tvsxs")
        ) {
            // Returns the exact byte count that encode will write: the unknownFields size plus the
            // tag key and payload of each non-default field. The skip conditions must match both
            // encoders field for field, or a parent's length prefix would disagree with the bytes
            // that follow. For example, with only id = 1 set, the tag-1 varint key takes 1 byte
            // and the value takes 1, so the result is 2.
            override fun encodedSize(value: LiveRoom): Int {
                var result = value.unknownFields.size
                if (value.id != 0L)
                    result += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.liveId != "")
                    result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.liveId)
                if (value.uid != "")
                    result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.uid)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON)
                    result += RoomType.ADAPTER.encodedSizeWithTag(4, value.roomType)
                if (value.gameId != "")
                    result += ProtoAdapter.STRING.encodedSizeWithTag(5, value.gameId)
                if (value.chatRoomId != 0L)
                    result += ProtoAdapter.INT64.encodedSizeWithTag(6, value.chatRoomId)
                if (value.roomId != "")
                    result += ProtoAdapter.STRING.encodedSizeWithTag(7, value.roomId)
                if (value.beginAt != 0L)
                    result += ProtoAdapter.INT64.encodedSizeWithTag(8, value.beginAt)
                if (value.endAt != 0L)
                    result += ProtoAdapter.INT64.encodedSizeWithTag(9, value.endAt)
                if (value.durationSec != 0L)
                    result += ProtoAdapter.INT64.encodedSizeWithTag(10, value.durationSec)
                if (value.viewerCnt != 0)
                    result += ProtoAdapter.INT32.encodedSizeWithTag(11, value.viewerCnt)
                if (value.utype != LiveUtype.LIVE_UTYPE_ANCHOR)
                    result += LiveUtype.ADAPTER.encodedSizeWithTag(12, value.utype)
                if (value.converterId != "")
                    result += ProtoAdapter.STRING.encodedSizeWithTag(13, value.converterId)
                if (value.ctx != "")
                    result += ProtoAdapter.STRING.encodedSizeWithTag(14, value.ctx)
                if (value.endReason != "")
                    result += ProtoAdapter.STRING.encodedSizeWithTag(15, value.endReason)
                if (value.modeType != 0)
                    result += ProtoAdapter.INT32.encodedSizeWithTag(16, value.modeType)
                if (value.title != "")
                    result += ProtoAdapter.STRING.encodedSizeWithTag(17, value.title)
                if (value.cou != "")
                    result += ProtoAdapter.STRING.encodedSizeWithTag(18, value.cou)
                return result
            }

            // Writes fields in ascending tag order, each only when it differs from its default,
            // then appends the preserved unknownFields bytes. Unmodelled tags therefore survive a
            // decode and re-encode, although they move behind the known fields. A freshly
            // constructed LiveRoom writes no bytes at all.
            override fun encode(writer: ProtoWriter, value: LiveRoom) {
                if (value.id != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.liveId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
                if (value.uid != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uid)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON)
                    RoomType.ADAPTER.encodeWithTag(writer, 4, value.roomType)
                if (value.gameId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.gameId)
                if (value.chatRoomId != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.chatRoomId)
                if (value.roomId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.roomId)
                if (value.beginAt != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 8, value.beginAt)
                if (value.endAt != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 9, value.endAt)
                if (value.durationSec != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.durationSec)
                if (value.viewerCnt != 0)
                    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.viewerCnt)
                if (value.utype != LiveUtype.LIVE_UTYPE_ANCHOR)
                    LiveUtype.ADAPTER.encodeWithTag(writer, 12, value.utype)
                if (value.converterId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.converterId)
                if (value.ctx != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ctx)
                if (value.endReason != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 15, value.endReason)
                if (value.modeType != 0)
                    ProtoAdapter.INT32.encodeWithTag(writer, 16, value.modeType)
                if (value.title != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 17, value.title)
                if (value.cou != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 18, value.cou)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start, so this method
            // emits in the opposite order to the forward encoder: unknownFields first, then tags
            // 18 down to 1. The resulting byte sequence is the same, with known fields ascending
            // and unknown bytes last. A field added to the forward encoder must be mirrored here
            // at the matching reversed position, with the same default check.
            override fun encode(writer: ReverseProtoWriter, value: LiveRoom) {
                writer.writeBytes(value.unknownFields)
                if (value.cou != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 18, value.cou)
                if (value.title != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 17, value.title)
                if (value.modeType != 0)
                    ProtoAdapter.INT32.encodeWithTag(writer, 16, value.modeType)
                if (value.endReason != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 15, value.endReason)
                if (value.ctx != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ctx)
                if (value.converterId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.converterId)
                if (value.utype != LiveUtype.LIVE_UTYPE_ANCHOR)
                    LiveUtype.ADAPTER.encodeWithTag(writer, 12, value.utype)
                if (value.viewerCnt != 0)
                    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.viewerCnt)
                if (value.durationSec != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.durationSec)
                if (value.endAt != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 9, value.endAt)
                if (value.beginAt != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 8, value.beginAt)
                if (value.roomId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.roomId)
                if (value.chatRoomId != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.chatRoomId)
                if (value.gameId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.gameId)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON)
                    RoomType.ADAPTER.encodeWithTag(writer, 4, value.roomType)
                if (value.uid != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uid)
                if (value.liveId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
                if (value.id != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            // Starts every local at its field default and loops until nextTag returns -1 at the
            // end of the message, assigning each recognised tag's decoded value. A tag seen twice
            // overwrites the earlier value, so the last occurrence wins. Any tag outside 1 to 18
            // goes to readUnknownField, which buffers it for endMessageAndGetUnknownFields.
            override fun decode(reader: ProtoReader): LiveRoom {
                var tag: Int
                var id: Long = 0L
                // The string defaults come from decodeString applied to an empty literal and stay
                // in place when their tag is absent from the input. The encoders, by contrast,
                // compare against a plain empty literal.
                var live_id: String = StringTable.ReviewConfig.decodeString("")
                var uid: String = StringTable.ReviewConfig.decodeString("")
                var room_type: RoomType = RoomType.ROOM_TYPE_COMMON
                var game_id: String = StringTable.ReviewConfig.decodeString("")
                var chat_room_id: Long = 0L
                var room_id: String = StringTable.ReviewConfig.decodeString("")
                var begin_at: Long = 0L
                var end_at: Long = 0L
                var duration_sec: Long = 0L
                var viewer_cnt: Int = 0
                var utype: LiveUtype = LiveUtype.LIVE_UTYPE_ANCHOR
                var converter_id: String = StringTable.ReviewConfig.decodeString("")
                var ctx: String = StringTable.ReviewConfig.decodeString("")
                var end_reason: String = StringTable.ReviewConfig.decodeString("")
                var mode_type: Int = 0
                var title: String = StringTable.ReviewConfig.decodeString("")
                var cou: String = StringTable.ReviewConfig.decodeString("")
                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // after the loop, which pairs the two calls for this message.
                val token = reader.beginMessage()
                while (true) {
                    tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> live_id = ProtoAdapter.STRING.decode(reader)
                        3 -> uid = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no matching RoomType constant throws
                        // EnumConstantNotFoundException. Catching it keeps room_type at its
                        // previous value and records the raw number as an unknown varint under tag
                        // 4, so re-encoding still carries it.
                        4 -> try {
                            room_type = RoomType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        5 -> game_id = ProtoAdapter.STRING.decode(reader)
                        6 -> chat_room_id = ProtoAdapter.INT64.decode(reader)
                        7 -> room_id = ProtoAdapter.STRING.decode(reader)
                        8 -> begin_at = ProtoAdapter.INT64.decode(reader)
                        9 -> end_at = ProtoAdapter.INT64.decode(reader)
                        10 -> duration_sec = ProtoAdapter.INT64.decode(reader)
                        11 -> viewer_cnt = ProtoAdapter.INT32.decode(reader)
                        // Handles LiveUtype the same way as tag 4: an unmatched number is stored
                        // as an unknown varint under tag 12, and utype keeps its previous value.
                        12 -> try {
                            utype = LiveUtype.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        13 -> converter_id = ProtoAdapter.STRING.decode(reader)
                        14 -> ctx = ProtoAdapter.STRING.decode(reader)
                        15 -> end_reason = ProtoAdapter.STRING.decode(reader)
                        16 -> mode_type = ProtoAdapter.INT32.decode(reader)
                        17 -> title = ProtoAdapter.STRING.decode(reader)
                        18 -> cou = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The last argument is the buffer of unknown tags and unmatched enum numbers
                // gathered in the loop; tag.let only wraps that call and passes its result
                // through.
                return LiveRoom(
                    id,
                    live_id,
                    uid,
                    room_type,
                    game_id,
                    chat_room_id,
                    room_id,
                    begin_at,
                    end_at,
                    duration_sec,
                    viewer_cnt,
                    utype,
                    converter_id,
                    ctx,
                    end_reason,
                    mode_type,
                    title,
                    cou,
                    tag.let { reader.endMessageAndGetUnknownFields(token) })
            }

            // Keeps every named field and clears only unknownFields, so the result can equal a
            // message that never had extra bytes.
            override fun redact(value: LiveRoom): LiveRoom {
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }
    }

    // Returns a new LiveRoom with any named argument replaced and everything else, unknownFields
    // included, taken from this instance. The parameters use the snake_case names, so callers
    // write live_id rather than liveId. redact relies on this to clear unknownFields alone.
    fun copy(
        id: Long = this.id,
        live_id: String = this.live_id,
        uid: String = this.uid,
        room_type: RoomType = this.room_type,
        game_id: String = this.game_id,
        chat_room_id: Long = this.chat_room_id,
        room_id: String = this.room_id,
        begin_at: Long = this.begin_at,
        end_at: Long = this.end_at,
        duration_sec: Long = this.duration_sec,
        viewer_cnt: Int = this.viewer_cnt,
        utype: LiveUtype = this.utype,
        converter_id: String = this.converter_id,
        ctx: String = this.ctx,
        end_reason: String = this.end_reason,
        mode_type: Int = this.mode_type,
        title: String = this.title,
        cou: String = this.cou,
        unknownFields: ByteString = this.unknownFields
    ): LiveRoom {
        return LiveRoom(
            id,
            live_id,
            uid,
            room_type,
            game_id,
            chat_room_id,
            room_id,
            begin_at,
            end_at,
            duration_sec,
            viewer_cnt,
            utype,
            converter_id,
            ctx,
            end_reason,
            mode_type,
            title,
            cou,
            unknownFields
        )
    }
}
