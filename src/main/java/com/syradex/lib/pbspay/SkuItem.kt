/*
 * Models a Wire proto3 message for a purchasable item, with eleven tagged fields plus preserved
 * unknown bytes, and the companion ADAPTER that sizes, writes, reads and redacts it. Encoding runs
 * through encodedSize and one of the two encode overloads, and each of them skips any field still
 * at its default. Decoding starts from those same defaults and fills in whatever tags arrive. The
 * nested pay_info message and the jump_type enum are handed to the PayInfo and JumpType adapters.
 * CREATOR reuses ADAPTER so the type can also travel as an Android Parcelable.
 */
package com.syradex.lib.pbspay

import android.os.Parcelable
import billing.JumpType
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

/**
 * Each constructor property maps to the proto tag in its WireField annotation. OMIT_IDENTITY marks
 * the proto3 rule that zero, empty strings, null and JUMP_TYPE_NONE are left out on encode.
 * unknownFields carries the raw bytes of tags this class does not recognise, so they survive a
 * decode and re-encode round trip.
 */
class SkuItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemId",
        schemaIndex = 0
    )
    val item_id: Long,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val sku: String,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val price: Long,
    @field:WireField(
        tag = 4,
        adapter = "com.syradex.lib.pbspay.PayInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "payInfo",
        schemaIndex = 3
    )
    val pay_info: PayInfo?,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val mid: String,
    @field:WireField(
        tag = 6,
        adapter = "com.syradex.lib.pbspay.JumpType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "jumpType",
        schemaIndex = 5
    )
    val jump_type: JumpType,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "jumpUrl",
        schemaIndex = 6
    )
    val jump_url: String,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val unit: String,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "unitStr",
        schemaIndex = 8
    )
    val unit_str: String,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showPrice",
        schemaIndex = 9
    )
    val show_price: String,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showUnit",
        schemaIndex = 10
    )
    val show_unit: String,
    unknownFields: ByteString
) : AndroidMessage<SkuItem, Nothing>(ADAPTER, unknownFields) {
    // The no-argument constructor uses exactly the values the adapter skips, so encodedSize of
    // SkuItem() is 0 and encoding it writes no bytes.
    constructor() : this(0, "", 0, null, "", JumpType.JUMP_TYPE_NONE, "", "", "", "", "", ByteString.EMPTY)

    // newBuilder cannot return normally: its return type is Nothing and it ends by throwing
    // AssertionError. Callers must build new values through the constructor or copy instead.
    override fun newBuilder(): Nothing {
        // The error message is built by rotating each printable ASCII character of the literal.
        val chars = CharArray(122)
        // Characters with codes 33 through 127 are shifted down by 4 and wrapped into the 33..126
        // band. Any other character, such as a space, is copied unchanged.
        for (i in 0 until 122) {
            var ch = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                .get(i).code
            if (ch <= 127 && ch >= 33) {
                ch -= 37
                var rotated = ch % 94
                // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
                // remainder here and adding 94 wraps them. For example, 35 becomes -2, then 92,
                // then 125, while 40 becomes 3, then 36.
                if (rotated < 0) {
                    rotated += 94
                }
                ch = rotated + 33
            }
            chars[i] = ch.toChar()
        }
        throw AssertionError(String(chars))
    }

    // Copies this item with the given pay info and unknown fields.
    fun copy(pay_info: PayInfo?, unknownFields: ByteString): SkuItem = SkuItem(
        item_id, sku, price, pay_info, mid, jump_type, jump_url, unit, unit_str, show_price, show_unit, unknownFields
    )

    // Two items are equal only when the unknown bytes and every field match, and identity
    // short-circuits first. pay_info is compared with its own equals, and two nulls count as
    // equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuItem) return false
        return unknownFields == other.unknownFields
                && item_id == other.item_id
                && sku == other.sku
                && price == other.price
                && pay_info == other.pay_info
                && mid == other.mid
                && jump_type == other.jump_type
                && jump_url == other.jump_url
                && unit == other.unit
                && unit_str == other.unit_str
                && show_price == other.show_price
                && show_unit == other.show_unit
    }

    // The result is cached in the hashCode property of the Wire message base class, where 0 means
    // not yet computed. A combination that happens to hash to 0 is therefore recomputed on every
    // call. Each step multiplies by 37 before adding the next field's hash, and a null pay_info
    // contributes 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + item_id.hashCode()
            result = result * 37 + sku.hashCode()
            result = result * 37 + price.hashCode()
            result = result * 37 + (pay_info?.hashCode() ?: 0)
            result = result * 37 + mid.hashCode()
            result = result * 37 + jump_type.hashCode()
            result = result * 37 + jump_url.hashCode()
            result = result * 37 + unit.hashCode()
            result = result * 37 + unit_str.hashCode()
            result = result * 37 + show_price.hashCode()
            result = result * 37 + show_unit.hashCode()
            hashCode = result
        }
        return result
    }

    // String fields pass through Wire's sanitize before joining. pay_info appears only when it is
    // non-null, so its absence from the output means null. Every other field appears even at its
    // default.
    override fun toString(): String = ArrayList<String>().apply {
        add("item_id=$item_id")
        add("sku=${sanitize(sku)}")
        add("price=$price")
        if (pay_info != null) add("pay_info=$pay_info")
        add("mid=${sanitize(mid)}")
        add("jump_type=$jump_type")
        add("jump_url=${sanitize(jump_url)}")
        add("unit=${sanitize(unit)}")
        add("unit_str=${sanitize(unit_str)}")
        add("show_price=${sanitize(show_price)}")
        add("show_unit=${sanitize(show_unit)}")
    }.joinToString(
        separator = StringDecoder.decode("0 "),
        prefix = StringDecoder.decode("WoyMxiq!"),
        postfix = StringDecoder.decode("#")
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // The adapter is declared LENGTH_DELIMITED, so when SkuItem is nested in another message
        // it is written as a length prefix followed by these bytes. The remaining arguments set
        // the type URL, PROTO_3 syntax, no identity value, and the source path.
        @JvmField
        val ADAPTER: ProtoAdapter<SkuItem> = object : ProtoAdapter<SkuItem>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuItem::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3tfwte}2WoyMxiq"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("tvsxsfyj3etm3te}3te}2tvsxs")
        ) {
            // encodedSize must skip exactly the fields that encode skips; otherwise a length
            // prefix written by an enclosing message would not match the bytes. For example, with
            // only item_id = 5 set the size is 1 key byte plus 1 varint byte, 2 in all. A negative
            // item_id takes 10 varint bytes, 11 in all.
            override fun encodedSize(value: SkuItem): Int {
                var size = value.unknownFields.size
                if (value.item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.item_id)
                if (value.sku != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sku)
                if (value.price != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.price)
                if (value.pay_info != null) size += PayInfo.ADAPTER.encodedSizeWithTag(4, value.pay_info)
                if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.mid)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) size += JumpType.ADAPTER.encodedSizeWithTag(6, value.jump_type)
                if (value.jump_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.jump_url)
                if (value.unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.unit)
                if (value.unit_str != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.unit_str)
                if (value.show_price != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.show_price)
                if (value.show_unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.show_unit)
                return size
            }

            // The forward writer emits fields in ascending tag order, then appends the preserved
            // unknown bytes at the end.
            override fun encode(writer: ProtoWriter, value: SkuItem) {
                if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sku)
                if (value.price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.price)
                if (value.pay_info != null) PayInfo.ADAPTER.encodeWithTag(writer, 4, value.pay_info)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mid)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 6, value.jump_type)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.jump_url)
                if (value.unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.unit)
                if (value.unit_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.unit_str)
                if (value.show_price != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.show_price)
                if (value.show_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_unit)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the calls run in the
            // opposite order, unknown bytes first and then tag 11 down to tag 1. This yields the
            // same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SkuItem) {
                writer.writeBytes(value.unknownFields)
                if (value.show_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_unit)
                if (value.show_price != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.show_price)
                if (value.unit_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.unit_str)
                if (value.unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.unit)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.jump_url)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 6, value.jump_type)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mid)
                if (value.pay_info != null) PayInfo.ADAPTER.encodeWithTag(writer, 4, value.pay_info)
                if (value.price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.price)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sku)
                if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
            }

            // Each local starts at its field's default, so tags absent from the input leave those
            // defaults in place. If a tag repeats, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): SkuItem {
                var itemId: Long = 0
                var sku: String = StringDecoder.decode("")
                var price: Long = 0
                var payInfo: PayInfo? = null
                var mid: String = StringDecoder.decode("")
                var jumpType: JumpType = JumpType.JUMP_TYPE_NONE
                var jumpUrl: String = StringDecoder.decode("")
                var unit: String = StringDecoder.decode("")
                var unit_str: String = StringDecoder.decode("")
                var showPrice: String = StringDecoder.decode("")
                var showUnit: String = StringDecoder.decode("")
                // forEachTag reads until the message ends. It returns the bytes gathered by
                // readUnknownField and addUnknownField, and these become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> itemId = ProtoAdapter.INT64.decode(reader)
                        2 -> sku = ProtoAdapter.STRING.decode(reader)
                        3 -> price = ProtoAdapter.INT64.decode(reader)
                        4 -> payInfo = PayInfo.ADAPTER.decode(reader)
                        5 -> mid = ProtoAdapter.STRING.decode(reader)
                        // An enum number that JumpType does not know is not an error. It is kept
                        // as an unknown varint under tag 6 so that re-encoding writes it back, and
                        // jumpType keeps whatever value it held before.
                        6 -> try {
                            jumpType = JumpType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> jumpUrl = ProtoAdapter.STRING.decode(reader)
                        8 -> unit = ProtoAdapter.STRING.decode(reader)
                        9 -> unit_str = ProtoAdapter.STRING.decode(reader)
                        10 -> showPrice = ProtoAdapter.STRING.decode(reader)
                        11 -> showUnit = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SkuItem(itemId, sku, price, payInfo, mid, jumpType, jumpUrl, unit, unit_str, showPrice, showUnit, unknownFields)
            }

            // Redaction keeps every scalar and string field unchanged and passes a non-null
            // pay_info through PayInfo's own redact. It drops all unknown bytes.
            override fun redact(value: SkuItem): SkuItem = value.copy(
                pay_info = value.pay_info?.let(PayInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // CREATOR lets Android rebuild a SkuItem from a Parcel through ADAPTER, so any change to
        // the wire format also changes what parcels carry.
        @JvmField
        val CREATOR: Parcelable.Creator<SkuItem> = AndroidMessage.newCreator(ADAPTER)
    }
}
