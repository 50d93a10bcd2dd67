/*
 * Holds the control data sent with one RPC call as a proto3 message built with Wire: service and
 * method names, a sequence id, a route key, a timeout, encryption and compression settings, a
 * background flag and a reason. Values come in through the constructor or the companion ADAPTER's
 * decode, and go out through encodedSize and encode. Fields still at their default value are never
 * written. Tags the decoder does not know are kept in unknownFields and written back unchanged.
 * hashCode caches its result in the inherited hashCode field, and CREATOR parcels instances
 * through the same ADAPTER.
 */
package com.syradex.lib.scommon

import android.os.Parcelable
import androidx.appcompat.widget.DB
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.lang.Deprecated as Unsupported
import okio.ByteString
import strings.StringDecoder

/**
 * @param service 表示RPC调用的service名
 * @param method 表示RPC调用的method名
 * @param route_key 路由key
 * @param timeout 该次调用设置的超时时间
 * @param encrypt 加密方式
 * @param compress 压缩方式
 * @param reason 当前请求的 reason 信息
 * @param unknownFields Unknown fields encountered while decoding.
 */
class ReqControl(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val service: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val method: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val seqid: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "routeKey",
    schemaIndex = 3,
  )
  val route_key: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val timeout: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val encrypt: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.syradex.lib.scommon.CompressType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val compress: CompressType = CompressType.COMPRESS_TYPE_NONE,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val background: Boolean = false,
  @field:WireField(
    tag = 21,
    adapter = "com.syradex.lib.scommon.RPCReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val reason: RPCReason = RPCReason.RPC_REASON_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ReqControl, Nothing>(ADAPTER, unknownFields) {
  // Every call throws, so no builder ever exists for this type. To get a changed message, use copy
  // instead. The thrown AssertionError carries a 122-character message, built below from a fixed
  // string.
  @Unsupported
  override fun newBuilder(): Nothing {
    // Maps each printable ASCII character through DB.hW to build the error message
    val chars = CharArray(122)
    // Only character codes from 33 to 127 pass through DB.hW. Any other character, such as a
    // space, is copied into the message unchanged.
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
          .get(i).code
      if (code <= 127 && code >= 33) {
        var shifted = DB.hW(code, 33, 4, 94)
        // If DB.hW returns a negative value, adding 94 brings it back into 0..93. Adding 33 then
        // places it in the range 33..126.
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  // unknownFields is compared first. Two messages with equal known fields but different preserved
  // unknown bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReqControl) return false
    if (unknownFields != other.unknownFields) return false
    if (service != other.service) return false
    if (method != other.method) return false
    if (seqid != other.seqid) return false
    if (route_key != other.route_key) return false
    if (timeout != other.timeout) return false
    if (encrypt != other.encrypt) return false
    if (compress != other.compress) return false
    if (background != other.background) return false
    if (reason != other.reason) return false
    return true
  }

  // A cached value of 0 means the hash has not been computed yet. If the real hash happens to be
  // 0, it is recomputed on every call. Each field folds in as result * 37 + field hash, so two
  // fields with hashes 2 and 5 give 2 * 37 + 5 = 79.
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + service.hashCode()
    result = result * 37 + method.hashCode()
    result = result * 37 + seqid.hashCode()
    result = result * 37 + route_key.hashCode()
    result = result * 37 + timeout.hashCode()
    result = result * 37 + encrypt.hashCode()
    result = result * 37 + compress.hashCode()
    result = result * 37 + background.hashCode()
    result = result * 37 + reason.hashCode()
    hashCode = result
    return result
  }

  // Each entry is a decoded label followed by a value. Only the four String fields pass through
  // sanitize; numbers, enums and the Boolean are appended as they are. unknownFields is left out
  // of the text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("wivzmgiA") + sanitize(service)
    result += StringDecoder.decode("qixlshA") + sanitize(method)
    result += StringDecoder.decode("wiumhA") + seqid
    result += StringDecoder.decode("vsyxicoi}A") + sanitize(route_key)
    result += StringDecoder.decode("xmqisyxA") + timeout
    result += StringDecoder.decode("irgv}txA") + sanitize(encrypt)
    result += StringDecoder.decode("gsqtviwwA") + compress
    result += StringDecoder.decode("fegokvsyrhA") + background
    result += StringDecoder.decode("viewsrA") + reason
    return result.joinToString(
      prefix = StringDecoder.decode("ViuGsrxvsp!"),
      separator = StringDecoder.decode("0 "),
      postfix = StringDecoder.decode("#")
    )
  }

  // Any parameter not passed keeps this message's value, including unknownFields. The result is
  // always a new instance, with its own uncached hash.
  fun copy(
    service: String = this.service,
    method: String = this.method,
    seqid: Long = this.seqid,
    route_key: String = this.route_key,
    timeout: Long = this.timeout,
    encrypt: String = this.encrypt,
    compress: CompressType = this.compress,
    background: Boolean = this.background,
    reason: RPCReason = this.reason,
    unknownFields: ByteString = this.unknownFields
  ): ReqControl = ReqControl(service, method, seqid, route_key, timeout, encrypt, compress, background, reason,
      unknownFields)

  companion object {
    // The message is read and written as one length-delimited field. The adapter is registered as
    // PROTO_3, with a null identity value, and the two decoded strings are passed as the type URL
    // and source file arguments of the ProtoAdapter constructor.
    @JvmField
    val ADAPTER: ProtoAdapter<ReqControl> = object : ProtoAdapter<ReqControl>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReqControl::class, 
      StringDecoder.decode("x}ti2ksskpietmw2gsq3wgsqqsr2ViuGsrxvsp"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("tvsxsfyj3etm3gsqqsr3gsqqsr1rix2tvsxs")
    ) {
      // Must skip exactly the same default values that encode skips, or the declared size will not
      // match the bytes written. For example, service "ab" alone costs 4 bytes: 1 tag byte, 1
      // length byte and 2 data bytes. background true costs 3 bytes, because tag 20 needs a
      // two-byte key.
      override fun encodedSize(value: ReqControl): Int {
        var size = value.unknownFields.size
        if (value.service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.service)
        if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.method)
        if (value.seqid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.seqid)
        if (value.route_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.route_key)
        if (value.timeout != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.timeout)
        if (value.encrypt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.encrypt)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE) size +=
            CompressType.ADAPTER.encodedSizeWithTag(11, value.compress)
        if (value.background != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.background)
        if (value.reason != RPCReason.RPC_REASON_NONE) size +=
            RPCReason.ADAPTER.encodedSizeWithTag(21, value.reason)
        return size
      }

      // Fields are written in ascending tag order. The preserved unknown bytes come after all
      // known fields.
      override fun encode(writer: ProtoWriter, value: ReqControl) {
        if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
        if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seqid)
        if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.route_key)
        if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timeout)
        if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE)
            CompressType.ADAPTER.encodeWithTag(writer, 11, value.compress)
        if (value.background != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.background)
        if (value.reason != RPCReason.RPC_REASON_NONE)
            RPCReason.ADAPTER.encodeWithTag(writer, 21, value.reason)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so the steps run in the
      // opposite order. unknownFields goes first and service last, which gives the same byte
      // layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ReqControl) {
        writer.writeBytes(value.unknownFields)
        if (value.reason != RPCReason.RPC_REASON_NONE)
            RPCReason.ADAPTER.encodeWithTag(writer, 21, value.reason)
        if (value.background != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.background)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE)
            CompressType.ADAPTER.encodeWithTag(writer, 11, value.compress)
        if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
        if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timeout)
        if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.route_key)
        if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seqid)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
        if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service)
      }

      // Every local starts at its proto3 default, so a field missing from the input keeps that
      // default. If a tag appears more than once, the last value read replaces the earlier ones.
      override fun decode(reader: ProtoReader): ReqControl {
        var service: String = ""
        var method: String = ""
        var seqid: Long = 0L
        var route_key: String = ""
        var timeout: Long = 0L
        var encrypt: String = ""
        var compress: CompressType = CompressType.COMPRESS_TYPE_NONE
        var background: Boolean = false
        var reason: RPCReason = RPCReason.RPC_REASON_NONE
        // forEachTag runs the block once for each field in the input. It returns the bytes
        // gathered by readUnknownField and addUnknownField, and these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> service = ProtoAdapter.STRING.decode(reader)
            2 -> method = ProtoAdapter.STRING.decode(reader)
            3 -> seqid = ProtoAdapter.INT64.decode(reader)
            4 -> route_key = ProtoAdapter.STRING.decode(reader)
            5 -> timeout = ProtoAdapter.INT64.decode(reader)
            10 -> encrypt = ProtoAdapter.STRING.decode(reader)
            // An enum number that CompressType does not define does not fail the decode. It is
            // stored as an unknown varint under tag 11, compress keeps its earlier value, and
            // re-encoding writes the original number back.
            11 -> try {
              compress = CompressType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            20 -> background = ProtoAdapter.BOOL.decode(reader)
            // The same fallback as for tag 11 applies to reason: an undefined RPCReason number is
            // kept as an unknown varint under tag 21.
            21 -> try {
              reason = RPCReason.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ReqControl(
          service = service,
          method = method,
          seqid = seqid,
          route_key = route_key,
          timeout = timeout,
          encrypt = encrypt,
          compress = compress,
          background = background,
          reason = reason,
          unknownFields = unknownFields
        )
      }

      // Redacting only drops unknownFields. No field here is marked as redacted, so every known
      // value is kept.
      override fun redact(value: ReqControl): ReqControl = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization version for Java serialization of this class.
    private const val serialVersionUID: Long = 0L

    // Used by Android to rebuild instances from a Parcel. It reads and writes them through
    // ADAPTER.
    @JvmField
    val CREATOR: Parcelable.Creator<ReqControl> = AndroidMessage.newCreator(ADAPTER)
  }
}
