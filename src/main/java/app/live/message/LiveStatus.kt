/*
 * Defines a proto3 message with a living flag and an optional nested room record, plus the Wire
 * binary adapter for it. Encoding and size measurement skip a false flag and a null room, so a
 * default instance encodes to just its kept unknown bytes. Decoding starts from defaults,
 * overwrites them as tags arrive, and keeps unrecognized tags for re-encoding. Equality and
 * hashing cover both fields and the unknown bytes, and newBuilder is not supported.
 */
package app.live.message

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import app.strings.ReviewConfig

class LiveStatus(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isLiving", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val is_living: Boolean = false,
        @field:WireField(tag = 2, adapter = "com.syradex.lib.api.live.LiveInfo#ADAPTER", jsonName = "liveInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val live_info: LiveRoom? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveStatus, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws an AssertionError whose message is built by shifting each character of the
   * embedded text, so no builder is ever returned.
   */
  override fun newBuilder(): Nothing {
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
              .get(i).code
      // Rotates printable ASCII characters to recover the message text
      if (code <= 127 && code >= 33) {
        // Codes in 33..127 move down by 37 and wrap modulo 94 back into 33..126, while other
        // codes, such as spaces, pass through unchanged.
        code -= 37
        var rotated = code % 94
        // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted by 94 into
        // 0..93.
        if (rotated < 0) {
          rotated += 94
        }
        code = rotated + 33
      }
      chars[i] = code.toChar()
    }
    val message = String(chars)
    throw AssertionError(message)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (is_living != other.is_living) return false
    if (live_info != other.live_info) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in this field, and 0 means not yet computed, so a combination
    // that comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknown-fields hash of 0, a true flag (hash 1231) and a null room give
      // 0*37+1231 = 1231, then 1231*37+0 = 45547.
      result = result * 37 + is_living.hashCode()
      result = result * 37 + (live_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += ReviewConfig.decodeString("mwcpmzmrkA") + is_living
    if (live_info != null) result += ReviewConfig.decodeString("pmzicmrjsA") + live_info
    return result.joinToString(prefix = ReviewConfig.decodeString("KixPmzmrkMrjsF}YMHVwt!"), separator = ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))
  }

  fun copy(
          is_living: Boolean = this.is_living,
          live_info: LiveRoom? = this.live_info,
          unknownFields: ByteString = this.unknownFields
  ): LiveStatus = LiveStatus(is_living, live_info, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LiveStatus> = object : ProtoAdapter<LiveStatus>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveStatus::class,
            ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2pmzi2KixPmzmrkMrjsF}YMHVwt"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("etm3pmzi2tvsxs")
    ) {
      override fun encodedSize(value: LiveStatus): Int {
        var size = value.unknownFields.size
        // This size must match what encode writes, so both skip a false flag and a null room.
        if (value.is_living != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_living)
        if (value.live_info != null) size += LiveRoom.ADAPTER.encodedSizeWithTag(2, value.live_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LiveStatus) {
        if (value.is_living != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_living)
        if (value.live_info != null) LiveRoom.ADAPTER.encodeWithTag(writer, 2, value.live_info)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LiveStatus) {
        // The reverse writer prepends, so fields are written in opposite order and the finished
        // bytes read tag 1, tag 2, then the unknown bytes, as the forward encode does.
        writer.writeBytes(value.unknownFields)
        if (value.live_info != null) LiveRoom.ADAPTER.encodeWithTag(writer, 2, value.live_info)
        if (value.is_living != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_living)
      }

      override fun decode(reader: ProtoReader): LiveStatus {
        var isLiving: Boolean = false
        var liveInfo: LiveRoom? = null
        // If a tag repeats, the later value overwrites the earlier one, and forEachTag collects
        // and returns the bytes of unrecognized tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> isLiving = ProtoAdapter.BOOL.decode(reader)
            2 -> liveInfo = LiveRoom.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveStatus(
            is_living = isLiving,
            live_info = liveInfo,
            unknownFields = unknownFields
        )
      }

      // Redaction recurses into the room and drops the unknown bytes but keeps the flag.
      override fun redact(value: LiveStatus): LiveStatus = value.copy(
        live_info = value.live_info?.let(LiveRoom.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
