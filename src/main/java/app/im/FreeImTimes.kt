/*
 * Holds a proto3 message with an enum status and an int32 count, plus the Wire adapter that sizes,
 * writes, reads and redacts it. Both fields use identity omission. A field equal to its default
 * (the NONE enum entry or 0) is left out of the bytes and comes back as that default on decode.
 * During decode, tags that match no field are gathered into unknownFields, and both encode paths
 * write them back, so unrecognised data survives a round trip. Instances are immutable and have no
 * builder, and equality and hashing cover both fields plus unknownFields.
 */
package app.im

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

class FreeImTimes(
    @WireField(
        schemaIndex = 0,
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.im.ImFreeTimesExhausted#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "freeTimesExhausted"
    )
    @get:JvmName(name = "freeTimesExhausted")
    val free_times_exhausted: AppEntry = AppEntry.IM_FREE_TIMES_EXHAUSTED_NONE,
    @WireField(
        schemaIndex = 1,
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "freeImTimes"
    )
    @get:JvmName(name = "freeImTimes")
    val free_im_times: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FreeImTimes, Nothing>(ADAPTER, unknownFields) {
	/**
	 * Rebuilds the message with the same field values but a different unknown-field payload;
	 * redact calls it with an empty one.
	 */
	public fun copy(unknownFields: ByteString): FreeImTimes =
		FreeImTimes(free_times_exhausted, free_im_times, unknownFields)

	public override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is FreeImTimes) return false
		// Unknown fields take part in equality, so two messages with identical known values but
		// different unrecognised bytes compare unequal.
		if (unknownFields != other.unknownFields) return false
		if (free_times_exhausted != other.free_times_exhausted) return false
		if (free_im_times != other.free_im_times) return false
		return true
	}

	public override fun hashCode(): Int {
		var result = super.hashCode
		// The hash is cached in the base class field, with 0 meaning not yet computed, so a hash
		// that itself comes out as 0 is recomputed on every call. For free_im_times = 5 the result
		// is (u * 37 + e) * 37 + 5, where u and e are the hashes of unknownFields and the enum.
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + free_times_exhausted.hashCode()
			result = result * 37 + free_im_times
			super.hashCode = result
		}
		return result
	}

	/**
	 * The builder type is Nothing, so this never returns and always ends in an AssertionError
	 * whose message is built character by character from the literal below.
	 */
	public override fun newBuilder(): Nothing {
		val chars = CharArray(122)
		for (i in 0 until 122) {
			var charCode = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
			// rotate printable ASCII characters back within the 94-character range
			if (charCode <= 127 && charCode >= 33) {
				charCode -= 37
				var shifted = charCode % 94
				// Kotlin's % keeps the sign of the dividend, so a code below 37 leaves a negative
				// remainder here, and adding 94 brings it into 0..93 before the shift back up by
				// 33.
				if (shifted < 0) {
					shifted += 94
				}
				charCode = shifted + 33
			}
			// Characters outside 33..127 skip the rotation and are stored unchanged.
			chars[i] = charCode.toChar()
		}
		throw AssertionError(String(chars))
	}

	public override fun toString(): String {
		val result = mutableListOf<String>()
		// Each label comes from ReviewConfig.decode and the value is joined by string
		// concatenation, so the enum prints through its own toString.
		result += ReviewConfig.decode("jviicxmqiwci|leywxihA") + free_times_exhausted
		result += ReviewConfig.decode("jviicmqcxmqiwA") + free_im_times
		return result.joinToString(
            separator = ReviewConfig.decode("0 "),
            prefix = ReviewConfig.decode("KixGlexHixempGsrjmkVwt!"),
            postfix = ReviewConfig.decode("#")
        )
	}

	public companion object {
		@JvmField
		public val ADAPTER: ProtoAdapter<FreeImTimes> = object : ProtoAdapter<FreeImTimes>(
                fieldEncoding = FieldEncoding.LENGTH_DELIMITED, 
                type = FreeImTimes::class, 
                typeUrl = ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2mq2KixGlexHixempGsrjmkVwt"), 
                syntax = Syntax.PROTO_3, 
                identity = null, 
                sourceFile = ReviewConfig.decode("etm3mq2tvsxs")
            ) {
            // Must agree byte for byte with both encode overloads, so it applies the same default
            // checks. For free_im_times = 5 the INT32 part is one tag byte plus one varint byte, 2
            // in all. A negative count costs 11, because int32 negatives are sign-extended to ten
            // varint bytes.
            public override fun encodedSize(`value`: FreeImTimes): Int {
				var size = value.unknownFields.size
				if (value.free_times_exhausted != AppEntry.IM_FREE_TIMES_EXHAUSTED_NONE) {
					size += AppEntry.ADAPTER.encodedSizeWithTag(1, value.free_times_exhausted)
				}
				if (value.free_im_times != 0) {
					size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.free_im_times)
				}
				return size
			}

			public override fun encode(writer: ProtoWriter, `value`: FreeImTimes) {
				if (value.free_times_exhausted != AppEntry.IM_FREE_TIMES_EXHAUSTED_NONE) {
					AppEntry.ADAPTER.encodeWithTag(writer, 1, value.free_times_exhausted)
				}
				if (value.free_im_times != 0) {
					ProtoAdapter.INT32.encodeWithTag(writer, 2, value.free_im_times)
				}
				writer.writeBytes(value.unknownFields)
			}

			// ReverseProtoWriter fills its buffer from the end, so this runs the steps in the
			// opposite order to the forward writer (unknown fields, then tag 2, then tag 1) and
			// yields the same byte layout.
			public override fun encode(writer: ReverseProtoWriter, `value`: FreeImTimes) {
				writer.writeBytes(value.unknownFields)
				if (value.free_im_times != 0) {
					ProtoAdapter.INT32.encodeWithTag(writer, 2, value.free_im_times)
				}
				if (value.free_times_exhausted != AppEntry.IM_FREE_TIMES_EXHAUSTED_NONE) {
					AppEntry.ADAPTER.encodeWithTag(writer, 1, value.free_times_exhausted)
				}
			}

			public override fun decode(reader: ProtoReader): FreeImTimes {
				var freeTimesExhausted: AppEntry = AppEntry.IM_FREE_TIMES_EXHAUSTED_NONE
				var freeImTimes: Int = 0
				// forEachTag visits every tag and returns the bytes kept by addUnknownField and
				// readUnknownField. A tag that repeats overwrites the earlier value.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
                        1 -> try {
                            freeTimesExhausted = AppEntry.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // A number with no matching AppEntry constant is not dropped. It is
                            // kept as an unknown varint under tag 1 and written back unchanged,
                            // while the field itself stays at NONE.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> freeImTimes = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
				}

				return FreeImTimes(
                    free_times_exhausted = freeTimesExhausted,
                    free_im_times = freeImTimes,
                    unknownFields = unknownFields
                )
			}

			// Redaction clears only unknownFields and keeps both known fields as they are.
			public override fun redact(`value`: FreeImTimes): FreeImTimes = value.copy(unknownFields = ByteString.EMPTY)
		}

		private const val serialVersionUID: Long = 0L
	}
}
