/*
 * Defines a Wire protobuf message with an int64 uid under tag 1 and an optional FreeCardBalance
 * under tag 2, and keeps unrecognised tags as raw bytes. In ADAPTER, encodedSize and both encode
 * paths skip uid when it is 0 and free_card_info when it is null, and decode restores those same
 * defaults when a tag is absent. Redaction goes into the nested FreeCardBalance through its own
 * adapter. The hash is computed once and then stored in the base class's hashCode field.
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
import coupon.FreeCardBalance
import fieldformat.FieldFormatter
import okio.ByteString
import app.strings.ReviewConfig

class FreeCardBonus(
	@field:WireField(
		tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0
	) val uid: Long,
	@field:WireField(
		tag = 2, adapter = "com.syradex.lib.api.callfreecard.FreeCardInfo#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY, jsonName = "freeCardInfo", schemaIndex = 1
	) val free_card_info: FreeCardBalance?, unknownFields: ByteString
) : Message<FreeCardBonus, Nothing>(ADAPTER, unknownFields) {
	/**
	 * The no-argument form gives the default message: uid 0, no card info and no unknown bytes,
	 * which encodes to an empty body.
	 */
	constructor() : this(0L, null, ByteString.EMPTY)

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
	 * uid is not a parameter, so every copy keeps this instance's uid; redact relies on this to
	 * leave uid unchanged.
	 */
	fun copy(free_card_info: FreeCardBalance?, unknownFields: ByteString): FreeCardBonus = FreeCardBonus(uid, free_card_info, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is FreeCardBonus) return false
		return unknownFields == other.unknownFields &&
			uid == other.uid &&
			free_card_info == other.free_card_info
	}

	/**
	 * A stored 0 means the hash is not yet computed, so a message whose real hash is 0 recomputes
	 * it on each call, though it still returns the same value.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			// Fields are folded in declaration order with multiplier 37, and a null free_card_info
			// adds 0.
			result = result * 37 + uid.hashCode()
			result = result * 37 + (free_card_info?.hashCode() ?: 0)
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = ArrayList<String>()
		// FieldFormatter.addLongEntry gets the labelled builder, uid and the result list whatever
		// uid's value is, whereas free_card_info is listed only when it is non-null.
		FieldFormatter.addLongEntry(StringBuilder().append(ReviewConfig.decodeString("ymhA")), uid, result)
		if (free_card_info != null) result.add(ReviewConfig.decodeString("jviicgevhcmrjsA") + free_card_info)
		return result.joinToString(separator = ReviewConfig.decodeString("0 "), prefix = ReviewConfig.decodeString("Rsxmj}YwivJviiGevhGlerki!"), postfix = ReviewConfig.decodeString("#"))
	}

	companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		val ADAPTER: ProtoAdapter<FreeCardBonus> = object : ProtoAdapter<FreeCardBonus>(
			FieldEncoding.LENGTH_DELIMITED,
			FreeCardBonus::class, ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}YwivJviiGevhGlerki"), Syntax.PROTO_3, null, ReviewConfig.decodeString("etm3rsxmj}2tvsxs")
		) {
			override fun encodedSize(value: FreeCardBonus): Int {
				var size = value.unknownFields.size
				// This must match encode exactly. A field counted here but not written, or written
				// but not counted, would make the length prefix of any enclosing message wrong.
				if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
				if (value.free_card_info != null) size += FreeCardBalance.ADAPTER.encodedSizeWithTag(2, value.free_card_info)
				return size
			}

			override fun encode(writer: ProtoWriter, value: FreeCardBonus) {
				if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
				if (value.free_card_info != null) FreeCardBalance.ADAPTER.encodeWithTag(writer, 2, value.free_card_info)
				writer.writeBytes(value.unknownFields)
			}

			// ReverseProtoWriter fills from the end, so fields go in reverse order: unknown bytes
			// first, then tag 2, then tag 1. This yields the same byte layout as the forward
			// encoder.
			override fun encode(writer: ReverseProtoWriter, value: FreeCardBonus) {
				writer.writeBytes(value.unknownFields)
				if (value.free_card_info != null) FreeCardBalance.ADAPTER.encodeWithTag(writer, 2, value.free_card_info)
				if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
			}

			override fun decode(reader: ProtoReader): FreeCardBonus {
				var uid = 0L
				var freeCardInfo: FreeCardBalance? = null
				// A repeated tag overwrites the earlier value, so the last occurrence wins;
				// forEachTag collects any other tag into the returned unknownFields.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> uid = ProtoAdapter.INT64.decode(reader)
						2 -> freeCardInfo = FreeCardBalance.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return FreeCardBonus(
					uid = uid,
					free_card_info = freeCardInfo,
					unknownFields = unknownFields
				)
			}

			// Card info is redacted through FreeCardBalance.ADAPTER, uid is carried over by copy,
			// and unknown bytes are dropped.
			override fun redact(value: FreeCardBonus): FreeCardBonus = value.copy(
				free_card_info = value.free_card_info?.let{ FreeCardBalance.ADAPTER.redact(it) },
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
