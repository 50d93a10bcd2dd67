/*
 * Represents a proto3 message with a 64-bit id at tag 1, a 32-bit integer at tag 2 and a string at
 * tag 3, and converts it to and from protobuf bytes through the companion ADAPTER. Size
 * calculation and both encoders skip any field holding its default (0 or empty string), so a
 * default field costs no bytes. Bytes under tags the decoder does not recognize are kept in
 * unknownFields and written back after the known fields. equals and hashCode cover both the known
 * fields and those unknown bytes, and newBuilder always throws, so instances come only from the
 * constructor or copy.
 */
package app.sample

import app.strings.ReviewConfig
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
 * Parameter order (foo, uid, bar) differs from tag order (uid = 1, foo = 2, bar = 3), so
 * positional calls such as the one in decode must put foo first.
 */
class SampleMessage(
	@field:WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#INT32",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1
	)
	val foo: Int = 0,
	@field:WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0
	)
	val uid: Long = 0L,
	@field:WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2
	)
	val bar: String = "",
	unknownFields: ByteString = ByteString.EMPTY
) : Message<SampleMessage, Nothing>(ADAPTER, unknownFields) {
	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<SampleMessage> = object : ProtoAdapter<SampleMessage>(
			FieldEncoding.LENGTH_DELIMITED, 
			SampleMessage::class, 
			ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2keqihiqs2Rsxmj}HiqsKeqi"),
			Syntax.PROTO_3, 
			null,
			ReviewConfig.decodeString("etm3keqichiqs2tvsxs")
		) {
			// Must agree with what encode writes: the unknown bytes plus each non-default field
			// with its tag; for example uid = 5 alone adds one tag byte and one varint byte,
			// giving 2.
			override fun encodedSize(value: SampleMessage): Int {
				var size = value.unknownFields.size
				if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
				if (value.foo != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.foo)
				if (value.bar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bar)
				return size
			}

			override fun encode(writer: ProtoWriter, value: SampleMessage) {
				if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
				if (value.foo != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.foo)
				if (value.bar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bar)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer fills its buffer from the end, so unknown bytes go first and tags
			// descend, leaving the same final order as the forward encode: tag 1, tag 2, tag 3,
			// then unknown bytes.
			override fun encode(writer: ReverseProtoWriter, value: SampleMessage) {
				writer.writeBytes(value.unknownFields)
				if (value.bar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bar)
				if (value.foo != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.foo)
				if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
			}

			// Starting from defaults means a field absent from the input, as the encoders leave
			// out defaults, comes back as 0 or empty; a tag seen twice keeps its last value.
			override fun decode(reader: ProtoReader): SampleMessage {
				var uid = 0L
				var foo = 0
				var bar = ""
				val token = reader.beginMessage()
				while (true) {
					val tag = reader.nextTag()
					when (tag) {
						1 -> uid = ProtoAdapter.INT64.decode(reader)
						2 -> foo = ProtoAdapter.INT32.decode(reader)
						3 -> bar = ProtoAdapter.STRING.decode(reader)
						else -> {
							// nextTag returns -1 at the end of this message; any other
							// unrecognized tag has its bytes kept so they round-trip into
							// unknownFields.
							if (tag == -1) break
							reader.readUnknownField(tag)
						}
					}
				}
				return SampleMessage(foo, uid, bar, reader.endMessageAndGetUnknownFields(token))
			}

			// Only the unknown bytes are dropped; no field is marked redacted, so uid, foo and bar
			// are kept as they are.
			override fun redact(value: SampleMessage) = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID = 0L
	}

	/**
	 * Keeps all three field values and replaces only the unknown bytes, which is what redact
	 * relies on.
	 */
	fun copy(unknownFields: ByteString): SampleMessage = SampleMessage(foo, uid, bar, unknownFields)

	override fun newBuilder(): Nothing {
		// The message text is stored shifted within the printable ASCII range; shift it back before throwing.
		val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
		// Exactly 122 characters are read, so the stored text must be at least that long; codes 33
		// to 127 move down by 37 with wraparound, e.g. 34 gives -3, wrapped to 91, then 124, while
		// a space (32) passes through unchanged.
		val chars = CharArray(122)
		for (i in 0 until 122) {
			var code = encoded[i].code
			if (code <= 127 && code >= 33) {
				code -= 37
				var rest = code % 94
				if (rest < 0) {
					rest += 94
				}
				code = rest + 33
			}
			chars[i] = code.toChar()
		}
		throw AssertionError(String(chars))
	}

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is SampleMessage) return false
		// Unknown bytes take part, so two messages with equal fields but different unknown bytes
		// are not equal.
		if (unknownFields != other.unknownFields) return false
		if (uid != other.uid) return false
		if (foo != other.foo) return false
		if (bar != other.bar) return false
		return true
	}

	override fun hashCode(): Int {
		// super.hashCode caches the result with 0 meaning not yet computed, so a hash that really
		// comes out as 0 is recomputed on every call.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + uid.hashCode()
			result = result * 37 + foo.hashCode()
			result = result * 37 + bar.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// Labels, separator, prefix and postfix all come from ReviewConfig.decodeString on each
		// call; sanitize is applied only to the string field.
		result += ReviewConfig.decodeString("ymhA") + uid
		result += ReviewConfig.decodeString("jssA") + foo
		result += ReviewConfig.decodeString("fevA") + sanitize(bar)
		return result.joinToString(
			separator = ReviewConfig.decodeString("0 "),
			prefix = ReviewConfig.decodeString("Rsxmj}HiqsKeqi!"),
			postfix = ReviewConfig.decodeString("#")
		)
	}

}
