/*
 * Defines an immutable protobuf message on the Wire runtime that holds one gift's configuration:
 * numeric ids and flags, enum fields, optional nested messages, and any unknown fields kept as raw
 * bytes. The companion ADAPTER does all the wire work: encodedSize measures a value, the two
 * encode methods write it forward or in reverse, decode rebuilds an instance from a reader, and
 * redact strips nested data. Every field follows proto3 identity rules, so zero, empty, false, the
 * default enum constant and null are never written, and decode starts from those same values.
 * Because newBuilder throws, new variants are made through copy.
 */
package gift

import androidx.appcompat.widget.DB
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder
import app.util.ListCopies as ListCopier

/**
 * Each constructor parameter maps to one proto field by its WireField tag, and schemaIndex records
 * declaration order. published jumps to tag 50, after the 1..20 run. ADAPTER and the leftover
 * unknown bytes are handed to the Message base class.
 */
class GiftConfig(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val id: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val version: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.syradex.lib.pbrevenue.GiftType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val type: GiftType = GiftType.GIFT_TYPE_NONE,
    tags: List<GiftTag> = emptyList(),
    @field:WireField(tag = 5, adapter = "com.syradex.lib.pbrevenue.GiftName#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val name: GiftName? = null,
    @field:WireField(tag = 6, adapter = "com.syradex.lib.pbrevenue.GiftPrice#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val price: GiftPrice? = null,
    @field:WireField(tag = 7, adapter = "com.syradex.lib.pbrevenue.GiftAssets#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val assets: GiftAssets? = null,
    @field:WireField(tag = 8, adapter = "com.syradex.lib.pbrevenue.GiftBanner#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val banner: GiftBanner? = null,
    @field:WireField(tag = 9, adapter = "com.syradex.lib.pbrevenue.GiftLimit#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val limit: GiftLimit? = null,
    @field:WireField(tag = 10, adapter = "com.syradex.lib.pbrevenue.GiftBatchType#ADAPTER", jsonName = "batchType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val batch_type: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
    @field:WireField(tag = 11, adapter = "com.syradex.lib.pbrevenue.GiftDuration#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    val duration: GiftDuration? = null,
    @field:WireField(tag = 12, adapter = "com.syradex.lib.pbrevenue.GiftJump#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
    val jump: GiftJump? = null,
    @field:WireField(tag = 13, adapter = "com.syradex.lib.pbrevenue.GiftLevel#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12)
    val level: GiftLevel = GiftLevel.GIFT_LEVEL_LOW,
    @field:WireField(tag = 14, adapter = "com.syradex.lib.pbrevenue.GiftTab#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13)
    val tab: GiftTab? = null,
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14)
    val sid: String = "",
    @field:WireField(tag = 16, adapter = "com.syradex.lib.pbrevenue.GiftPlay#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15)
    val play: GiftPlay? = null,
    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "bizExt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 16)
    val biz_ext: String = "",
    @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 17)
    val tier: Int = 0,
    @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "privilegeResourceId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 18)
    val privilege_resource_id: Long = 0L,
    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "receiveClaimTtl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 19)
    val receive_claim_ttl: Long = 0L,
    @field:WireField(tag = 50, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 20)
    val published: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftConfig, Nothing>(ADAPTER, unknownFields) {
    // The list passed to the constructor is not stored directly. The property holds whatever
    // ListCopier.immutableCopy returns when given the four characters built below and that list.
    // Both copy and decode reach it through this initializer.
    @field:WireField(tag = 4, adapter = "com.syradex.lib.pbrevenue.GiftTag#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 3)
    val tags: List<GiftTag> = run {
        // Restores the stored characters before copying the list.
        val chars = CharArray(4)
        // Codes from 33 through 127 go through DB.hW with 33, 4 and 94. A negative result is
        // raised by 94 before 33 is added back. Codes outside that range are kept unchanged.
        for (i in 0 until 4) {
            var c = "xekw"[i].code
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        ListCopier.immutableCopy(chars, tags)
    }

    // Every call ends in an AssertionError carrying the text built below, so no builder is ever
    // returned. Callers that need a changed instance must use copy.
    override fun newBuilder(): Message.Builder<GiftConfig, Nothing> {
        // Shifts each printable character back to recover the message text.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Only codes 33..127 are moved. Subtracting 37, wrapping modulo 94 and adding 33 lands
            // each in 33..126, a net shift of four down with wraparound. For example, 100 becomes
            // 63, stays 63 and ends as 96. For 33, subtracting gives -4, which is lifted to 90 and
            // ends as 123.
            if (c <= 127 && c >= 33) {
                c -= 37
                var wrapped = c % 94
                // Kotlin's % keeps the sign of the dividend. This correction is what keeps codes
                // below 37 from landing under 33.
                if (wrapped < 0) wrapped += 94
                c = wrapped + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    // A reference match returns at once. Otherwise the other object must be a GiftConfig with
    // equal unknown bytes and every field equal. tags is compared element by element in order
    // through List equality, and nested messages use their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is GiftConfig &&
                unknownFields == other.unknownFields &&
                id == other.id &&
                version == other.version &&
                type == other.type &&
                tags == other.tags &&
                name == other.name &&
                price == other.price &&
                assets == other.assets &&
                banner == other.banner &&
                limit == other.limit &&
                batch_type == other.batch_type &&
                duration == other.duration &&
                jump == other.jump &&
                level == other.level &&
                tab == other.tab &&
                sid == other.sid &&
                play == other.play &&
                biz_ext == other.biz_ext &&
                tier == other.tier &&
                privilege_resource_id == other.privilege_resource_id &&
                receive_claim_ttl == other.receive_claim_ttl &&
                published == other.published
    }

    // The result is cached in the base Message's hashCode slot, where 0 means not yet computed. A
    // combination that happens to equal 0 is therefore recomputed on every call, which costs only
    // time. Each step multiplies the running value by 37 and adds the next field's hash, with null
    // counting as 0, in the same order as equals. Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            var value = unknownFields.hashCode()
            value = value * 37 + id.hashCode()
            value = value * 37 + version.hashCode()
            value = value * 37 + type.hashCode()
            value = value * 37 + tags.hashCode()
            value = value * 37 + (name?.hashCode() ?: 0)
            value = value * 37 + (price?.hashCode() ?: 0)
            value = value * 37 + (assets?.hashCode() ?: 0)
            value = value * 37 + (banner?.hashCode() ?: 0)
            value = value * 37 + (limit?.hashCode() ?: 0)
            value = value * 37 + batch_type.hashCode()
            value = value * 37 + (duration?.hashCode() ?: 0)
            value = value * 37 + (jump?.hashCode() ?: 0)
            value = value * 37 + level.hashCode()
            value = value * 37 + (tab?.hashCode() ?: 0)
            value = value * 37 + sid.hashCode()
            value = value * 37 + (play?.hashCode() ?: 0)
            value = value * 37 + biz_ext.hashCode()
            // tier is already an Int, so it is added directly instead of through hashCode.
            value = value * 37 + tier
            value = value * 37 + privilege_resource_id.hashCode()
            value = value * 37 + receive_claim_ttl.hashCode()
            value = value * 37 + published.hashCode()
            result = value
            // The cache is written only after the full value is built, so a caller that still
            // reads 0 just computes the same number again.
            super.hashCode = result
        }
        return result
    }

    // Builds one label-and-value part per field, then joins them. The labels, the opening and
    // closing text and the separator all come from StringDecoder.decode on each call. Scalar and
    // enum fields always appear, even at their defaults. tags appears only when non-empty, and
    // each nested message only when not null.
    override fun toString(): String {
        val parts = mutableListOf<String>()
        parts += StringDecoder.decode("mhA") + id
        parts += StringDecoder.decode("zivwmsrA") + version
        parts += StringDecoder.decode("x}tiA") + type
        if (tags.isNotEmpty()) parts += StringDecoder.decode("xekwA") + tags
        name?.let { parts += StringDecoder.decode("reqiA") + it }
        price?.let { parts += StringDecoder.decode("tvmgiA") + it }
        assets?.let { parts += StringDecoder.decode("ewwixwA") + it }
        banner?.let { parts += StringDecoder.decode("ferrivA") + it }
        limit?.let { parts += StringDecoder.decode("pmqmxA") + it }
        parts += StringDecoder.decode("fexglcx}tiA") + batch_type
        duration?.let { parts += StringDecoder.decode("hyvexmsrA") + it }
        jump?.let { parts += StringDecoder.decode("nyqtA") + it }
        parts += StringDecoder.decode("pizipA") + level
        tab?.let { parts += StringDecoder.decode("xefA") + it }
        // Only the two string fields, sid and biz_ext, pass through Wire's sanitize. Numbers,
        // booleans and enums are appended as they are.
        parts += StringDecoder.decode("wmhA") + sanitize(sid)
        play?.let { parts += StringDecoder.decode("tpe}A") + it }
        parts += StringDecoder.decode("fm~ci|xA") + sanitize(biz_ext)
        parts += StringDecoder.decode("xmivA") + tier
        parts += StringDecoder.decode("tvmzmpikicviwsyvgicmhA") + privilege_resource_id
        parts += StringDecoder.decode("vigimzicgpemqcxxpA") + receive_claim_ttl
        parts += StringDecoder.decode("tyfpmwlihA") + published
        return parts.joinToString(
            prefix = StringDecoder.decode("KmjxMrjs!"),
            separator = StringDecoder.decode("0 "),
            postfix = StringDecoder.decode("#")
        )
    }

    // Every argument defaults to the current value, so naming one changes only that field. The
    // result goes through the primary constructor, so the tags initializer runs again on the list
    // given here.
    fun copy(
        id: Long = this.id,
        version: Long = this.version,
        type: GiftType = this.type,
        tags: List<GiftTag> = this.tags,
        name: GiftName? = this.name,
        price: GiftPrice? = this.price,
        assets: GiftAssets? = this.assets,
        banner: GiftBanner? = this.banner,
        limit: GiftLimit? = this.limit,
        batch_type: GiftBatchType = this.batch_type,
        duration: GiftDuration? = this.duration,
        jump: GiftJump? = this.jump,
        level: GiftLevel = this.level,
        tab: GiftTab? = this.tab,
        sid: String = this.sid,
        play: GiftPlay? = this.play,
        biz_ext: String = this.biz_ext,
        tier: Int = this.tier,
        privilege_resource_id: Long = this.privilege_resource_id,
        receive_claim_ttl: Long = this.receive_claim_ttl,
        published: Boolean = this.published,
        unknownFields: ByteString = this.unknownFields
    ): GiftConfig {
        return GiftConfig(id, version, type, tags, name, price, assets, banner, limit, batch_type, duration, jump, level, tab, sid, play, biz_ext, tier, privilege_resource_id, receive_claim_ttl, published, unknownFields)
    }

    companion object {
        /**
         * A fixed serialVersionUID keeps Java serialization of instances from depending on a
         * computed class hash.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * This single shared adapter is also given to the Message base. Its arguments, in order,
         * are: the length-delimited encoding used when this message is nested; the Kotlin class; a
         * type URL and a source-file path, both from StringDecoder.decode; proto3 syntax; and a
         * null identity value. JvmField exposes it to Java as a plain static field.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GiftConfig> = object : ProtoAdapter<GiftConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftConfig::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3tfviziryi2KmjxMrjs"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("tvsxsfyj3etm3viziryi3kmjx2tvsxs")
        ) {
            // Sums the raw unknown bytes plus, for each field that differs from its proto3
            // default, its tag key and encoded value. The conditions mirror encode exactly. Any
            // drift between the two would make a nested GiftConfig's length prefix disagree with
            // the bytes actually written. For example, a value with only id = 5 gives a one-byte
            // key (8) and a one-byte varint (5), so 2.
            override fun encodedSize(value: GiftConfig): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version)
                if (value.type != GiftType.GIFT_TYPE_NONE) size += GiftType.ADAPTER.encodedSizeWithTag(3, value.type)
                // No presence check is needed here. The repeated adapter adds nothing for an empty
                // list and one tagged, length-prefixed entry per element otherwise.
                size += GiftTag.ADAPTER.asRepeated().encodedSizeWithTag(4, value.tags)
                if (value.name != null) size += GiftName.ADAPTER.encodedSizeWithTag(5, value.name)
                if (value.price != null) size += GiftPrice.ADAPTER.encodedSizeWithTag(6, value.price)
                if (value.assets != null) size += GiftAssets.ADAPTER.encodedSizeWithTag(7, value.assets)
                if (value.banner != null) size += GiftBanner.ADAPTER.encodedSizeWithTag(8, value.banner)
                if (value.limit != null) size += GiftLimit.ADAPTER.encodedSizeWithTag(9, value.limit)
                if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) size += GiftBatchType.ADAPTER.encodedSizeWithTag(10, value.batch_type)
                if (value.duration != null) size += GiftDuration.ADAPTER.encodedSizeWithTag(11, value.duration)
                if (value.jump != null) size += GiftJump.ADAPTER.encodedSizeWithTag(12, value.jump)
                if (value.level != GiftLevel.GIFT_LEVEL_LOW) size += GiftLevel.ADAPTER.encodedSizeWithTag(13, value.level)
                if (value.tab != null) size += GiftTab.ADAPTER.encodedSizeWithTag(14, value.tab)
                if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.sid)
                if (value.play != null) size += GiftPlay.ADAPTER.encodedSizeWithTag(16, value.play)
                if (value.biz_ext != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.biz_ext)
                if (value.tier != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(18, value.tier)
                if (value.privilege_resource_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.privilege_resource_id)
                if (value.receive_claim_ttl != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(20, value.receive_claim_ttl)
                // Keys for tags above 15 no longer fit in one varint byte. Tag 50 with varint type
                // gives key 400, which takes two bytes, so published = true adds 3 bytes in all.
                if (value.published) size += ProtoAdapter.BOOL.encodedSizeWithTag(50, value.published)
                return size
            }

            // Writes fields in ascending tag order, skipping the same defaults that encodedSize
            // skips. The preserved unknown bytes go last, so decoding and re-encoding keeps fields
            // this class does not model.
            override fun encode(writer: ProtoWriter, value: GiftConfig) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                if (value.type != GiftType.GIFT_TYPE_NONE) GiftType.ADAPTER.encodeWithTag(writer, 3, value.type)
                GiftTag.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tags)
                if (value.name != null) GiftName.ADAPTER.encodeWithTag(writer, 5, value.name)
                if (value.price != null) GiftPrice.ADAPTER.encodeWithTag(writer, 6, value.price)
                if (value.assets != null) GiftAssets.ADAPTER.encodeWithTag(writer, 7, value.assets)
                if (value.banner != null) GiftBanner.ADAPTER.encodeWithTag(writer, 8, value.banner)
                if (value.limit != null) GiftLimit.ADAPTER.encodeWithTag(writer, 9, value.limit)
                if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) GiftBatchType.ADAPTER.encodeWithTag(writer, 10, value.batch_type)
                if (value.duration != null) GiftDuration.ADAPTER.encodeWithTag(writer, 11, value.duration)
                if (value.jump != null) GiftJump.ADAPTER.encodeWithTag(writer, 12, value.jump)
                if (value.level != GiftLevel.GIFT_LEVEL_LOW) GiftLevel.ADAPTER.encodeWithTag(writer, 13, value.level)
                if (value.tab != null) GiftTab.ADAPTER.encodeWithTag(writer, 14, value.tab)
                if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.sid)
                if (value.play != null) GiftPlay.ADAPTER.encodeWithTag(writer, 16, value.play)
                if (value.biz_ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.biz_ext)
                if (value.tier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 18, value.tier)
                if (value.privilege_resource_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.privilege_resource_id)
                if (value.receive_claim_ttl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.receive_claim_ttl)
                if (value.published) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.published)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in exactly the
            // opposite order of the forward encode: unknown bytes first, tag 1 last. The finished
            // bytes therefore come out in the same order. A new field must be added at the
            // mirrored position here as well as in encode and encodedSize.
            override fun encode(writer: ReverseProtoWriter, value: GiftConfig) {
                writer.writeBytes(value.unknownFields)
                if (value.published) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.published)
                if (value.receive_claim_ttl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.receive_claim_ttl)
                if (value.privilege_resource_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.privilege_resource_id)
                if (value.tier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 18, value.tier)
                if (value.biz_ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.biz_ext)
                if (value.play != null) GiftPlay.ADAPTER.encodeWithTag(writer, 16, value.play)
                if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.sid)
                if (value.tab != null) GiftTab.ADAPTER.encodeWithTag(writer, 14, value.tab)
                if (value.level != GiftLevel.GIFT_LEVEL_LOW) GiftLevel.ADAPTER.encodeWithTag(writer, 13, value.level)
                if (value.jump != null) GiftJump.ADAPTER.encodeWithTag(writer, 12, value.jump)
                if (value.duration != null) GiftDuration.ADAPTER.encodeWithTag(writer, 11, value.duration)
                if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) GiftBatchType.ADAPTER.encodeWithTag(writer, 10, value.batch_type)
                if (value.limit != null) GiftLimit.ADAPTER.encodeWithTag(writer, 9, value.limit)
                if (value.banner != null) GiftBanner.ADAPTER.encodeWithTag(writer, 8, value.banner)
                if (value.assets != null) GiftAssets.ADAPTER.encodeWithTag(writer, 7, value.assets)
                if (value.price != null) GiftPrice.ADAPTER.encodeWithTag(writer, 6, value.price)
                if (value.name != null) GiftName.ADAPTER.encodeWithTag(writer, 5, value.name)
                GiftTag.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tags)
                if (value.type != GiftType.GIFT_TYPE_NONE) GiftType.ADAPTER.encodeWithTag(writer, 3, value.type)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            // Starts every local at its proto3 default, then reads tags until nextTag returns -1
            // at the end of this message. Each known tag overwrites its local, so a repeated
            // scalar or nested message keeps its last occurrence. Tag 4 instead appends one
            // element per occurrence.
            override fun decode(reader: ProtoReader): GiftConfig {
                var id = 0L
                var version = 0L
                var type = GiftType.GIFT_TYPE_NONE
                val tags = mutableListOf<GiftTag>()
                var name: GiftName? = null
                var price: GiftPrice? = null
                var assets: GiftAssets? = null
                var banner: GiftBanner? = null
                var limit: GiftLimit? = null
                var batch_type = GiftBatchType.GIFT_BATCH_TYPE_SINGLE
                var duration: GiftDuration? = null
                var jump: GiftJump? = null
                var level = GiftLevel.GIFT_LEVEL_LOW
                var tab: GiftTab? = null
                var sid = ""
                var play: GiftPlay? = null
                var biz_ext = ""
                var tier = 0
                var privilege_resource_id = 0L
                var receive_claim_ttl = 0L
                var published = false
                // The token from beginMessage must go back to endMessageAndGetUnknownFields. This
                // lets the reader close this message's bounds and return the unknown bytes
                // gathered in between.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> version = ProtoAdapter.INT64.decode(reader)
                        // An enum number with no matching GiftType constant raises
                        // EnumConstantNotFoundException. The raw number is then kept as an unknown
                        // varint field under the same tag, and type keeps its previous value.
                        // Encoding the result writes that number back out through the unknown
                        // bytes.
                        3 -> try {
                            type = GiftType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> tags.add(GiftTag.ADAPTER.decode(reader))
                        5 -> name = GiftName.ADAPTER.decode(reader)
                        6 -> price = GiftPrice.ADAPTER.decode(reader)
                        7 -> assets = GiftAssets.ADAPTER.decode(reader)
                        8 -> banner = GiftBanner.ADAPTER.decode(reader)
                        9 -> limit = GiftLimit.ADAPTER.decode(reader)
                        // Unknown batch types are handled as for tag 3, leaving batch_type at
                        // GIFT_BATCH_TYPE_SINGLE or its earlier value.
                        10 -> try {
                            batch_type = GiftBatchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> duration = GiftDuration.ADAPTER.decode(reader)
                        12 -> jump = GiftJump.ADAPTER.decode(reader)
                        // Same handling again, leaving level at GIFT_LEVEL_LOW or its earlier
                        // value.
                        13 -> try {
                            level = GiftLevel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        14 -> tab = GiftTab.ADAPTER.decode(reader)
                        15 -> sid = ProtoAdapter.STRING.decode(reader)
                        16 -> play = GiftPlay.ADAPTER.decode(reader)
                        17 -> biz_ext = ProtoAdapter.STRING.decode(reader)
                        18 -> tier = ProtoAdapter.INT32.decode(reader)
                        19 -> privilege_resource_id = ProtoAdapter.INT64.decode(reader)
                        20 -> receive_claim_ttl = ProtoAdapter.INT64.decode(reader)
                        // published is read from tag 50, outside the 1..20 run. Any tag not listed
                        // goes to readUnknownField, which buffers it for the unknown bytes
                        // returned when the message ends.
                        50 -> published = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknown = reader.endMessageAndGetUnknownFields(token)
                // tags is passed as the mutable list built above. The constructor's tags
                // initializer decides what the instance actually holds.
                return GiftConfig(id, version, type, tags, name, price, assets, banner, limit, batch_type, duration, jump, level, tab, sid, play, biz_ext, tier, privilege_resource_id, receive_claim_ttl, published, unknown)
            }

            // Returns a copy in which every nested message, including each element of tags, is
            // replaced by its adapter's redacted form. Unknown fields are dropped and null nested
            // fields stay null. Numbers, strings, booleans and enums are kept unchanged, since
            // none is touched here.
            override fun redact(value: GiftConfig): GiftConfig {
                return value.copy(
                    tags = value.tags.redactElements(GiftTag.ADAPTER),
                    name = value.name?.let { GiftName.ADAPTER.redact(it) },
                    price = value.price?.let { GiftPrice.ADAPTER.redact(it) },
                    assets = value.assets?.let { GiftAssets.ADAPTER.redact(it) },
                    banner = value.banner?.let { GiftBanner.ADAPTER.redact(it) },
                    limit = value.limit?.let { GiftLimit.ADAPTER.redact(it) },
                    duration = value.duration?.let { GiftDuration.ADAPTER.redact(it) },
                    jump = value.jump?.let { GiftJump.ADAPTER.redact(it) },
                    tab = value.tab?.let { GiftTab.ADAPTER.redact(it) },
                    play = value.play?.let { GiftPlay.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
