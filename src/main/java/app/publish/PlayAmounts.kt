/*
 * Defines a Wire protobuf message with two int64 amounts, play_amount under tag 1 and
 * division_amount under tag 2, and keeps unrecognised tags as raw bytes. ADAPTER leaves each
 * amount out of the size and the output when it is 0, and decode falls back to 0 when a tag is
 * missing, so a zero and an absent field look the same after a round trip. unknownFields is the
 * first constructor parameter, so positional calls such as copy must pass it first.
 */
package app.publish

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import fieldtext.FieldFormatter2
import okio.ByteString
import app.strings.ReviewConfig
import textbuild.BuilderUtil

class PlayAmounts(
	unknownFields: ByteString, @field:WireField(
		tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY, jsonName = "playAmount", schemaIndex = 0
	) val play_amount: Long, @field:WireField(
		tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY, jsonName = "divisionAmount", schemaIndex = 1
	) val division_amount: Long
) : Message<PlayAmounts, Nothing>(ADAPTER, unknownFields) {
	/**
	 * The default instance has no unknown bytes and both amounts set to 0, which encodes to zero
	 * bytes.
	 */
	constructor() : this(ByteString.EMPTY, 0L, 0L)

	override fun newBuilder(): Nothing {
		val chars = CharArray(122)
		for (i in 0 until 122) {
			var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
			// Rotates printable ASCII characters within 33..126
			if (c <= 127 && c >= 33) {
				c -= 37
				var shifted = c % 94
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

	/**
	 * Only unknownFields can change and both amounts are kept; redact uses this to strip the
	 * unknown bytes.
	 */
	fun copy(unknownFields: ByteString): PlayAmounts = PlayAmounts(unknownFields, play_amount, division_amount)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is PlayAmounts) return false
		return unknownFields == other.unknownFields &&
			play_amount == other.play_amount &&
			division_amount == other.division_amount
	}

	/**
	 * 0 marks a hash that is not yet computed. For example, an unknownFields hash h with play 5
	 * and division 0 gives (h*37+5)*37+0.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + play_amount.hashCode()
			result = result * 37 + division_amount.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = ArrayList<String>()
		// BuilderUtil.appendLongEntry gets the labelled builder for play_amount and the list. The
		// builder it returns gets the division label and is passed to
		// FieldFormatter2.appendLastLongEntry, whose return value becomes the join separator.
		val separator = FieldFormatter2.appendLastLongEntry(
			BuilderUtil.appendLongEntry(StringBuilder().append(ReviewConfig.decodeString("tpe}ceqsyrxA")), play_amount, result)
				.append(ReviewConfig.decodeString("hmzmwmsrceqsyrxA")), division_amount, result, "0 "
		)
		return result.joinToString(separator = separator, prefix = ReviewConfig.decodeString("Rsxmj}VssqXstFevHexeYthexi!"), postfix = ReviewConfig.decodeString("#"))
	}

	companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		val ADAPTER: ProtoAdapter<PlayAmounts> = object : ProtoAdapter<PlayAmounts>(
			FieldEncoding.LENGTH_DELIMITED,
			PlayAmounts::class, ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}VssqXstFevHexeYthexi"), Syntax.PROTO_3, null, ReviewConfig.decodeString("etm3rsxmj}2tvsxs")
		) {
			override fun encodedSize(value: PlayAmounts): Int {
				var size = value.unknownFields.size
				// An INT64 varint takes 1 to 10 bytes plus a one-byte key for these tags. A
				// negative amount always takes the full 10, so -1 costs 11 bytes here.
				if (value.play_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.play_amount)
				if (value.division_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.division_amount)
				return size
			}

			override fun encode(writer: ProtoWriter, value: PlayAmounts) {
				if (value.play_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.play_amount)
				if (value.division_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.division_amount)
				writer.writeBytes(value.unknownFields)
			}

			// Reverse writer: writing unknown bytes first and tag 1 last gives the same forward
			// layout as the ProtoWriter path.
			override fun encode(writer: ReverseProtoWriter, value: PlayAmounts) {
				writer.writeBytes(value.unknownFields)
				if (value.division_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.division_amount)
				if (value.play_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.play_amount)
			}

			override fun decode(reader: ProtoReader): PlayAmounts {
				var playAmount = 0L
				var divisionAmount = 0L
				// If a tag appears twice, the later value replaces the earlier one; tags other
				// than 1 and 2 are kept in unknownFields.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> playAmount = ProtoAdapter.INT64.decode(reader)
						2 -> divisionAmount = ProtoAdapter.INT64.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return PlayAmounts(
					unknownFields = unknownFields,
					play_amount = playAmount,
					division_amount = divisionAmount
				)
			}

			// Both amounts stay as they are, and only the unknown bytes are cleared.
			override fun redact(value: PlayAmounts): PlayAmounts = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
