/*
 * Holds a proto3 message with a boolean flag at tag 1 and a string at tag 2, and serializes it
 * through the companion ADAPTER, which computes size, writes forward or in reverse, decodes and
 * redacts. Fields left at false or empty are skipped on encode and come back as those defaults on
 * decode. Bytes under unrecognized tags are gathered into unknownFields and appended after the
 * known fields. Equality and the cached hash include those unknown bytes, and newBuilder always
 * throws, so new values come from the constructor or copy.
 */
package game.proto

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
 * The jsonName maps is_show to the JSON key isShow; deeplink keeps its own name.
 */
class DeepLinkMessage(
	@field:WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#BOOL",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "isShow",
		schemaIndex = 0
	)
	val is_show: Boolean = false,
	@field:WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1
	)
	val deeplink: String = "",
	unknownFields: ByteString = ByteString.EMPTY
) : Message<DeepLinkMessage, Nothing>(ADAPTER, unknownFields) {
	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<DeepLinkMessage> = object : ProtoAdapter<DeepLinkMessage>(
			FieldEncoding.LENGTH_DELIMITED, 
			DeepLinkMessage::class, 
			ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2keqi2KeqiWytivPygo}VeroKymhiVwt"),
			Syntax.PROTO_3, 
			null,
			ReviewConfig.decodeString("etm3keqi2tvsxs")
		) {
			// Example: is_show = true with an empty deeplink adds two bytes, one for tag 1 and one
			// for the boolean varint.
			override fun encodedSize(value: DeepLinkMessage): Int {
				var size = value.unknownFields.size
				if (value.is_show) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_show)
				if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
				return size
			}

			override fun encode(writer: ProtoWriter, value: DeepLinkMessage) {
				if (value.is_show) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_show)
				if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
				writer.writeBytes(value.unknownFields)
			}

			// Written in the reverse of the forward order (unknown bytes, tag 2, tag 1) so the
			// finished buffer reads tag 1, tag 2, then unknown bytes.
			override fun encode(writer: ReverseProtoWriter, value: DeepLinkMessage) {
				writer.writeBytes(value.unknownFields)
				if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
				if (value.is_show) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_show)
			}

			// Input with no known tags yields false and an empty string; a repeated tag overwrites
			// the earlier value.
			override fun decode(reader: ProtoReader): DeepLinkMessage {
				var is_show = false
				var deeplink = ""
				val token = reader.beginMessage()
				while (true) {
					val tag = reader.nextTag()
					when (tag) {
						1 -> is_show = ProtoAdapter.BOOL.decode(reader)
						2 -> deeplink = ProtoAdapter.STRING.decode(reader)
						else -> {
							// -1 signals the end of the message; other unrecognized tags are
							// buffered so endMessageAndGetUnknownFields can return them.
							if (tag == -1) break
							reader.readUnknownField(tag)
						}
					}
				}
				// Here the constructor order matches tag order, so the decoded values pass
				// straight through with the collected unknown bytes last.
				return DeepLinkMessage(is_show, deeplink, reader.endMessageAndGetUnknownFields(token))
			}

			// Clears only the unknown bytes; is_show and deeplink are copied unchanged.
			override fun redact(value: DeepLinkMessage) = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID = 0L
	}

	fun copy(unknownFields: ByteString): DeepLinkMessage = DeepLinkMessage(is_show, deeplink, unknownFields)

	override fun newBuilder(): Nothing {
		// The message text is stored shifted within the printable ASCII range; shift it back before throwing.
		val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
		// Reads exactly 122 characters from the stored text; codes 33 to 127 move down by 37 and
		// wrap into 33..126, e.g. 100 gives 63, then 63 % 94 + 33 = 96.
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
		if (other !is DeepLinkMessage) return false
		// Unknown bytes are compared before the fields, so messages differing only in unrecognized
		// data are unequal.
		if (unknownFields != other.unknownFields) return false
		if (is_show != other.is_show) return false
		if (deeplink != other.deeplink) return false
		return true
	}

	override fun hashCode(): Int {
		// A cached value of 0 is treated as not computed, so the hash is rebuilt from unknown
		// bytes and both fields until a non-zero result is stored.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + is_show.hashCode()
			result = result * 37 + deeplink.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// Every label and the surrounding text come from ReviewConfig.decodeString; only deeplink
		// goes through sanitize.
		result += ReviewConfig.decodeString("mwcwls{A") + is_show
		result += ReviewConfig.decodeString("hiitpmroA") + sanitize(deeplink)
		return result.joinToString(
			separator = ReviewConfig.decodeString("0 "),
			prefix = ReviewConfig.decodeString("KeqiWytivPygo}VeroKymhiVwt!"),
			postfix = ReviewConfig.decodeString("#")
		)
	}

}
