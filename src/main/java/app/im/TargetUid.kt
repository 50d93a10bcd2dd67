/*
 * Wraps a single int64 identifier as a proto3 message, together with the Wire adapter that sizes,
 * writes, reads and redacts it. The value is omitted from the bytes when it is 0 and decodes back
 * to 0 when absent, so zero and missing cannot be told apart. Unmatched tags are kept in
 * unknownFields and written back on encode. Messages are immutable, have no builder, and compare
 * and hash on target_uid plus unknownFields.
 */
package app.im

import app.camera.layout.HashCombiner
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

class TargetUid(
    @WireField(
        schemaIndex = 0,
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid"
    )
    @get:JvmName(name = "targetUid")
    val target_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUid, Nothing>(ADAPTER, unknownFields) {
	/**
	 * Keeps target_uid and swaps only the unknown-field bytes; redact calls it with an empty
	 * payload.
	 */
	public fun copy(unknownFields: ByteString): TargetUid = TargetUid(target_uid, unknownFields)

	public override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is TargetUid) return false
		if (unknownFields != other.unknownFields) return false
		if (target_uid != other.target_uid) return false
		return true
	}

	public override fun hashCode(): Int {
		var result = super.hashCode
		// Computed once and cached in the base class, where 0 marks the cache as empty.
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + target_uid.hashCode()
			super.hashCode = result
		}
		return result
	}

	/**
	 * Always throws, because this message type has no builder; the error text comes from rotating
	 * the literal below.
	 */
	public override fun newBuilder(): Nothing {
		val chars = CharArray(122)
		for (i in 0 until 122) {
			var charCode = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
			// rotate printable ASCII characters back within the 94-character range
			if (charCode <= 127 && charCode >= 33) {
				charCode -= 37
				var shifted = charCode % 94
				// Codes under 37 give a negative remainder, which adding 94 moves into 0..93.
				if (shifted < 0) {
					shifted += 94
				}
				charCode = shifted + 33
			}
			chars[i] = charCode.toChar()
		}
		throw AssertionError(String(chars))
	}

	public override fun toString(): String {
		val result = mutableListOf<String>()
		// The empty result list, a builder holding the decoded label, and target_uid all go to
		// HashCombiner.addEntry, and the string it returns is used as the separator. That call
		// runs before the join starts, so anything it places in result appears between the prefix
		// and postfix.
		return result.joinToString(
            separator = HashCombiner.addEntry(
                StringBuilder().append(ReviewConfig.decode("xevkixcymhA")),
                target_uid,
                result,
                "0 "
            ),
            prefix = ReviewConfig.decode("KixXstGst}{vmxivViu!"),
            postfix = ReviewConfig.decode("#")
        )
	}

	public companion object {
		@JvmField
		public val ADAPTER: ProtoAdapter<TargetUid> = object : ProtoAdapter<TargetUid>(
                fieldEncoding = FieldEncoding.LENGTH_DELIMITED, 
                type = TargetUid::class, 
                typeUrl = ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2mq2KixXstGst}{vmxivViu"), 
                syntax = Syntax.PROTO_3, 
                identity = null, 
                sourceFile = ReviewConfig.decode("etm3mq2tvsxs")
            ) {
            // Mirrors the encode condition. For target_uid = 300 this adds 1 tag byte and 2 varint
            // bytes, 3 in all, while a negative id takes the full ten-byte varint.
            public override fun encodedSize(`value`: TargetUid): Int {
				var size = value.unknownFields.size
				if (value.target_uid != 0L) {
					size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
				}
				return size
			}

			public override fun encode(writer: ProtoWriter, `value`: TargetUid) {
				if (value.target_uid != 0L) {
					ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
				}
				writer.writeBytes(value.unknownFields)
			}

			// Writes in reverse order because the reverse writer prepends, so the unknown bytes
			// still end up after tag 1.
			public override fun encode(writer: ReverseProtoWriter, `value`: TargetUid) {
				writer.writeBytes(value.unknownFields)
				if (value.target_uid != 0L) {
					ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
				}
			}

			public override fun decode(reader: ProtoReader): TargetUid {
				var targetUid: Long = 0L
				// A repeated tag 1 replaces the earlier value, and every other tag is copied into
				// the returned unknown-field bytes.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
                        1 -> targetUid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
				}

				return TargetUid(target_uid = targetUid, unknownFields = unknownFields)
			}

			public override fun redact(`value`: TargetUid): TargetUid = value.copy(unknownFields = ByteString.EMPTY)
		}

		private const val serialVersionUID: Long = 0L
	}
}
