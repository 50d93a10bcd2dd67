/*
 * Defines a Wire protobuf message with no declared fields, so its whole content is whatever
 * unknown fields were read. ADAPTER reads every tag into unknownFields, writes those bytes back as
 * they are and redacts by dropping them. Equality and hashing rest only on those bytes, and
 * newBuilder always throws because the builder type is Nothing.
 */
package app.publish

import androidx.appcompat.widget.DB
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import app.strings.ReviewConfig

class EmptyMessage4(
	unknownFields: ByteString
) : Message<EmptyMessage4, Nothing>(ADAPTER, unknownFields) {
	constructor() : this(ByteString.EMPTY)

	/**
	 * The builder type is Nothing, so this can only throw. The message text comes from moving each
	 * character code in 33..127 back 37 places within a 94-wide ring that starts at 33; for
	 * example, code 37 becomes 0 and then 33.
	 */
	override fun newBuilder(): Nothing {
		val chars = CharArray(122)
		for (i in 0 until 122) {
			var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
			// Rotates printable ASCII characters within 33..126
			if (c <= 127 && c >= 33) {
				c -= 37
				var shifted = c % 94
				// Kotlin % keeps the sign of the dividend, so codes below 37 leave a negative
				// remainder; for example, 33 gives -4, which is lifted to 90 and ends at 123.
				if (shifted < 0) {
					shifted += 94
				}
				c = shifted + 33
			}
			chars[i] = c.toChar()
		}
		val message = String(chars)
		throw AssertionError(message)
	}

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is EmptyMessage4) return false
		return unknownFields == other.unknownFields
	}

	override fun hashCode(): Int = unknownFields.hashCode()

	/**
	 * Builds the text from a fixed 18-character source, passing each code in range through DB.hW
	 * with 33, 4 and 94, then applying the same negative-remainder lift.
	 */
	override fun toString(): String {
		val chars = CharArray(18)
		for (i in 0 until 18) {
			var c = "EggitxJyrKeqiVwt!#"[i].code
			if (c <= 127 && c >= 33) {
				var shifted = DB.hW(c, 33, 4, 94)
				if (shifted < 0) {
					shifted += 94
				}
				c = shifted + 33
			}
			chars[i] = c.toChar()
		}
		return String(chars)
	}

	companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		val ADAPTER: ProtoAdapter<EmptyMessage4> = object : ProtoAdapter<EmptyMessage4>(
			FieldEncoding.LENGTH_DELIMITED,
			EmptyMessage4::class, ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2EggitxJyrKeqiVwt"), Syntax.PROTO_3, null, ReviewConfig.decodeString("etm3tvmzexicvssq2tvsxs")
		) {
			// With no declared fields, the size is exactly the number of retained unknown bytes.
			override fun encodedSize(value: EmptyMessage4): Int {
				var size = value.unknownFields.size
				return size
			}

			override fun encode(writer: ProtoWriter, value: EmptyMessage4) {
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: EmptyMessage4) {
				writer.writeBytes(value.unknownFields)
			}

			override fun decode(reader: ProtoReader): EmptyMessage4 {
				// Every tag goes to readUnknownField, so all input fields survive a decode
				// followed by an encode.
				val unknownFields = reader.forEachTag(reader::readUnknownField)
				return EmptyMessage4(
					unknownFields = unknownFields
				)
			}

			// Returns a new empty instance and discards all retained bytes.
			override fun redact(value: EmptyMessage4): EmptyMessage4 = EmptyMessage4(
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
