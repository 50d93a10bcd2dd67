/*
 * Wraps a repeated list of coupon messages as a proto3 Wire message on field tag 1, with an
 * adapter that sizes, encodes, decodes and redacts it. Decoding appends each tag-1 element to a
 * list and keeps every other tag as unknown fields, which encoding writes back, so unrecognised
 * data survives a round trip. Instances have no builder and are made through the constructors or
 * the adapter. Two private helpers rebuild text literals by shifting character codes.
 */
package app.coupon

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import app.game.ListAppender
import app.coupon.Coupon as CouponDetail
import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import okio.ByteString

class CouponDetailList(
    coupon_detail_list: List<CouponDetail>,
    unknownFields: ByteString
) : Message<CouponDetailList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
        jsonName = "couponDetailList",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Holds whatever ListAppender.immutableCopy returns for the constructor list; the WireField
     * annotation binds it to repeated tag 1, which the adapter reads and writes through
     * couponDetailList.
     */
    private val coupon_detail_list: List<CouponDetail> =
        ListAppender.immutableCopy(decodeWrappedChars("gsytsrchixempcpmwx"), coupon_detail_list)

    val couponDetailList: List<CouponDetail>
        get() = coupon_detail_list

    /**
     * Empty list and no unknown fields, the same state the decoder yields for zero-length input.
     */
    constructor() : this(emptyList(), ByteString.EMPTY)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CouponDetailList) return false
        // Unknown fields count toward equality, so equal coupon lists carrying different
        // unrecognised bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (coupon_detail_list != other.coupon_detail_list) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cache inherited from Message, where 0 means not yet computed, so a hash
        // that works out to 0 is recomputed on every call. Example: unknown-field hash 2 and list
        // hash 5 give 2*37+5 = 79.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + coupon_detail_list.hashCode()
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing {
        // Declared to return Nothing, so every call throws.
        throw AssertionError(
            String(decodeChars("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))
        )
    }

    override fun toString(): String {
        // Only a non-empty list adds an entry to result; with an empty list the output is just the
        // decoded prefix followed by the postfix.
        val result = mutableListOf<String>()
        if (coupon_detail_list.isNotEmpty()) {
            val builder = StringBuilder()
            CharArrayAppender.append(decodeChars("gsytsrchixempcpmwxA"), builder)
            ListAppender.addEntry(builder, coupon_detail_list, result)
        }
        return result.joinToString(
            separator = ReviewConfig.decode("0 "),
            prefix = ReviewConfig.decode("KixSfxemrefpiGsytsrVwt!"),
            postfix = ReviewConfig.decode("#")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CouponDetailList> = object : ProtoAdapter<CouponDetailList>(
            FieldEncoding.LENGTH_DELIMITED,
            CouponDetailList::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2gsytsr2KixSfxemrefpiGsytsrVwt"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3gsytsr2tvsxs")
        ) {
            // Unknown-field bytes plus the tagged size of every field-1 element; an empty list
            // adds nothing.
            override fun encodedSize(value: CouponDetailList): Int {
                var size = value.unknownFields.size
                size += CouponDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.couponDetailList)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CouponDetailList) {
                CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.couponDetailList)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first
            // places them after field 1, giving the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CouponDetailList) {
                writer.writeBytes(value.unknownFields)
                CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.couponDetailList)
            }

            override fun decode(reader: ProtoReader): CouponDetailList {
                val coupon_detail_list = mutableListOf<CouponDetail>()
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields to
                // close this message and collect the skipped tags.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each tag-1 occurrence decodes one element and appends it, keeping wire
                        // order; nextTag returns -1 at the end of the message.
                        1 -> coupon_detail_list.add(CouponDetail.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CouponDetailList(
                    coupon_detail_list = coupon_detail_list,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Drops all unknown fields and redacts each element through the coupon adapter.
            override fun redact(value: CouponDetailList): CouponDetailList = CouponDetailList(
                coupon_detail_list = value.couponDetailList.redactElements(CouponDetail.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}

// Reverses the character shift applied to embedded literals.
private fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in chars.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Codes 33 to 127 move down 37 and wrap into the 94 codes starting at 33; other codes
            // pass through. Example: 40 gives 3, so 36; 34 gives -3, whose remainder stays
            // negative, so 94 is added to make 91, giving 124.
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

// Same character shift, with the wrap-around computed by DB.hW.
private fun decodeWrappedChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in chars.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // DB.hW receives the code with 33, 4 and 94; a negative result is lifted by 94 before
            // the 33 offset is added back.
            var wrapped = DB.hW(code, 33, 4, 94)
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
