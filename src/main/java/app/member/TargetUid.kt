/*
 * Wraps a single 64-bit integer as a proto3 message handled by Wire, with the companion ADAPTER
 * doing size calculation, encoding and decoding. The field is omitted when it is 0, so an instance
 * with target_uid 0 and no unknown bytes encodes to zero bytes, and decoding zero bytes gives back
 * 0. Unrecognized tags are kept in unknownFields and re-emitted on encode.
 */
package app.member

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

class TargetUid(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "targetUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val target_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUid, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a modified instance has to come from copy. The message text is built with
   * the same shift of 37 over the 94 codes from 33 that RewardStatus uses.
   */
  override fun newBuilder(): Nothing {
    // Shifts each printable ASCII character within the 33..126 range to build the message.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        var wrapped = code % 94
        if (wrapped < 0) {
          wrapped += 94
        }
        code = wrapped + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TargetUid) return false
    // Unknown bytes count toward equality as well as target_uid.
    if (unknownFields != other.unknownFields) return false
    if (target_uid != other.target_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed, so the hash is built on the first call and
    // reused afterwards.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target_uid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "${StringDecoder.decodeString("xevkixcymhA")}$target_uid"
    return result.joinToString(prefix = StringDecoder.decodeString("MrzmxiMrxmqeg}YwivViu!"), separator = StringDecoder.decodeString("0 "), postfix = StringDecoder.decodeString("#"))
  }

  /**
   * unknownFields carries over unless a new value is passed, so copies keep unrecognized data.
   */
  fun copy(target_uid: Long = this.target_uid, unknownFields: ByteString = this.unknownFields):
      TargetUid = TargetUid(target_uid, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TargetUid> = object : ProtoAdapter<TargetUid>(
      FieldEncoding.LENGTH_DELIMITED,
      TargetUid::class,
      StringDecoder.decodeString("x}ti2ksskpietmw2gsq3etm2vipexmsr2MrzmxiMrxmqeg}YwivViu"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decodeString("etm3vipexmsr2tvsxs")
    ) {
      // For target_uid 1, one tag byte plus a one-byte varint gives 2; INT64 writes negative
      // values as ten-byte varints, so -1 gives 11.
      override fun encodedSize(`value`: TargetUid): Int {
        var size = value.unknownFields.size
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.target_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TargetUid) {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first because the reverse writer places them at the end of
      // the output.
      override fun encode(writer: ReverseProtoWriter, `value`: TargetUid) {
        writer.writeBytes(value.unknownFields)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      // If tag 1 appears more than once, each occurrence overwrites the last; other tags go to
      // unknownFields through readUnknownField.
      override fun decode(reader: ProtoReader): TargetUid {
        var target_uid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TargetUid(target_uid = target_uid, unknownFields = unknownFields)
      }

      // Redaction keeps target_uid and only drops the unknown bytes.
      override fun redact(`value`: TargetUid): TargetUid = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
