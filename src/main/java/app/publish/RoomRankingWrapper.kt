/*
 * Wraps a single optional ScoreRecord under tag 1 as a Wire protobuf message and keeps
 * unrecognised tags as raw bytes. ADAPTER hands the nested record's size, encoding, decoding and
 * redaction to ScoreRecord.ADAPTER and leaves the field out entirely when it is null. toString
 * builds the label for the record at call time by rotating a fixed character array, then appends
 * the record's own text.
 */
package app.publish

import chartext.CharArrayAppender
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import app.live.message.ScoreRecord
import okio.ByteString
import app.strings.ReviewConfig

class RoomRankingWrapper(
	@field:WireField(
		tag = 1, adapter = "com.syradex.lib.api.live.RoomRanking#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY, jsonName = "roomRanking", schemaIndex = 0
	) val room_ranking: ScoreRecord?, unknownFields: ByteString
) : Message<RoomRankingWrapper, Nothing>(ADAPTER, unknownFields) {
	/**
	 * The default has no ranking and no unknown bytes, so it encodes to an empty body.
	 */
	constructor() : this(null, ByteString.EMPTY)

	/**
	 * Uses the same rotation as the label in toString below and always ends in an AssertionError,
	 * because the builder type is Nothing.
	 */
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

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is RoomRankingWrapper) return false
		return unknownFields == other.unknownFields &&
			room_ranking == other.room_ranking
	}

	/**
	 * Cached in the base field after the first computation; a null ranking adds 0 to
	 * unknownFields' hash times 37.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (room_ranking?.hashCode() ?: 0)
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = ArrayList<String>()
		// Only a non-null record adds an entry; with none, the result is just the prefix and
		// postfix around an empty list.
		if (room_ranking != null) {
			val builder = StringBuilder()
			val chars = CharArray(13)
			// Each code in 33..127 moves back 37 places within the 94-wide ring; for example, 126
			// gives 89, the remainder stays 89, and the result is 122.
			for (i in 0 until 13) {
				var c = "vssqcveromrkA"[i].code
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
			// CharArrayAppender.appendChars gets the label characters and the fresh builder, and
			// the record is appended to that same builder afterwards.
			CharArrayAppender.appendChars(chars, builder)
			result.add(builder.append(room_ranking).toString())
		}
		return result.joinToString(separator = ReviewConfig.decodeString("0 "), prefix = ReviewConfig.decodeString("Rsxmj}VssqVeromrkGlerki!"), postfix = ReviewConfig.decodeString("#"))
	}

	companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		val ADAPTER: ProtoAdapter<RoomRankingWrapper> = object : ProtoAdapter<RoomRankingWrapper>(
			FieldEncoding.LENGTH_DELIMITED,
			RoomRankingWrapper::class, ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}VssqVeromrkGlerki"), Syntax.PROTO_3, null, ReviewConfig.decodeString("etm3rsxmj}2tvsxs")
		) {
			override fun encodedSize(value: RoomRankingWrapper): Int {
				var size = value.unknownFields.size
				// The nested size comes from ScoreRecord.ADAPTER with the tag, which for a
				// length-delimited field includes the key and a varint length before the record's
				// bytes.
				if (value.room_ranking != null) size += ScoreRecord.ADAPTER.encodedSizeWithTag(1, value.room_ranking)
				return size
			}

			override fun encode(writer: ProtoWriter, value: RoomRankingWrapper) {
				if (value.room_ranking != null) ScoreRecord.ADAPTER.encodeWithTag(writer, 1, value.room_ranking)
				writer.writeBytes(value.unknownFields)
			}

			// Unknown bytes are written first so that, in the reverse-filled buffer, they end up
			// after tag 1.
			override fun encode(writer: ReverseProtoWriter, value: RoomRankingWrapper) {
				writer.writeBytes(value.unknownFields)
				if (value.room_ranking != null) ScoreRecord.ADAPTER.encodeWithTag(writer, 1, value.room_ranking)
			}

			override fun decode(reader: ProtoReader): RoomRankingWrapper {
				var roomRanking: ScoreRecord? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// A second tag-1 record replaces the first instead of being merged with
						// it.
						1 -> roomRanking = ScoreRecord.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return RoomRankingWrapper(
					room_ranking = roomRanking,
					unknownFields = unknownFields
				)
			}

			// The ranking is redacted through ScoreRecord.ADAPTER when present, stays null when
			// absent, and unknown bytes are dropped.
			override fun redact(value: RoomRankingWrapper): RoomRankingWrapper = RoomRankingWrapper(
				room_ranking = value.room_ranking?.let{ ScoreRecord.ADAPTER.redact(it) },
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
