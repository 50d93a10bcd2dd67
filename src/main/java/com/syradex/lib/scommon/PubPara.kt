/*
 * Defines PubPara, an immutable proto3 message with fifteen string, long and enum fields plus
 * preserved unknown bytes, serialized by the Wire ProtoAdapter held in ADAPTER. Encoding runs
 * encodedSize and then one of the two encode methods, and all three skip any field equal to its
 * default. decode rebuilds an instance from a ProtoReader and keeps unrecognized tags and enum
 * numbers in unknownFields. equals, hashCode and toString cover every field, and hashCode caches
 * its result. Changed instances come from copy or the constructor because newBuilder never
 * returns, and CREATOR carries messages across Android Parcels through the same adapter.
 */
package com.syradex.lib.scommon

import android.os.Parcelable
import androidx.appcompat.widget.DB
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import strings.StringDecoder

/**
 * Every field uses OMIT_IDENTITY: a value equal to its default (empty string, 0L or the NONE enum
 * constant) is neither sized nor written, so after decoding an explicit default cannot be told
 * apart from an absent field. Tags run from 1 to 14 and then jump to 100 for biz, while
 * schemaIndex follows declaration order from 0 to 14. Fields with underscores carry a camelCase
 * jsonName.
 */
public class PubPara(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val ver: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val verc: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val did: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.syradex.lib.scommon.OSType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "osType",
    schemaIndex = 3,
  )
  public val os_type: OSType = OSType.OS_TYPE_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "osVer",
    schemaIndex = 4,
  )
  public val os_ver: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "osApiVer",
    schemaIndex = 5,
  )
  public val os_api_ver: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val lan: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val pkg: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val cou: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.syradex.lib.scommon.Gender#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val gender: Gender = Gender.GENDER_NONE,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val rel: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  public val cha: String = "",
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "subCha",
    schemaIndex = 12,
  )
  public val sub_cha: String = "",
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bizVer",
    schemaIndex = 13,
  )
  public val biz_ver: String = "",
  @field:WireField(
    tag = 100,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 14,
  )
  public val biz: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PubPara, Nothing>(ADAPTER, unknownFields) {
  // newBuilder never returns, because every path ends in the throw below, so code that needs a
  // modified message must use copy instead.
  override fun newBuilder(): Nothing {
    // The message text is stored shifted and decoded character by character.
    val chars = CharArray(122)
    // The loop bound equals the array size, so every slot of chars is filled exactly once from the
    // matching position of the literal.
    for (i in 0 until 122) {
      var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      // Only character codes from 33 to 127 are remapped; anything outside that range, such as a
      // space, is copied through unchanged.
      if (c <= 127 && c >= 33) {
        var shifted = DB.hW(c, 33, 4, 94)
        // A negative result is wrapped by adding 94, the number of codes from 33 to 126, before 33
        // is added back.
        if (shifted < 0) {
          shifted += 94
        }
        c = shifted + 33
      }
      chars[i] = c.toChar()
    }
    // The assembled text becomes the message of the AssertionError.
    throw AssertionError(String(chars))
  }

  // unknownFields is compared before the declared fields, so two messages with the same field
  // values but different preserved unknown bytes are unequal. Enums compare by constant.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PubPara) return false
    if (unknownFields != other.unknownFields) return false
    if (ver != other.ver) return false
    if (verc != other.verc) return false
    if (did != other.did) return false
    if (os_type != other.os_type) return false
    if (os_ver != other.os_ver) return false
    if (os_api_ver != other.os_api_ver) return false
    if (lan != other.lan) return false
    if (pkg != other.pkg) return false
    if (cou != other.cou) return false
    if (gender != other.gender) return false
    if (rel != other.rel) return false
    if (cha != other.cha) return false
    if (sub_cha != other.sub_cha) return false
    if (biz_ver != other.biz_ver) return false
    if (biz != other.biz) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode acts as a cache slot in which 0 means not yet computed, and because all
    // fields are vals a cached value stays valid. If the combined hash itself comes out as 0, it
    // is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in declaration order with multiplier 37 and Int overflow wraps. For
      // example, if every other part hashed to 0 and ver hashed to 1, the result would be 37^14,
      // reduced modulo 2^32, after the fourteen remaining steps.
      result = result * 37 + ver.hashCode()
      result = result * 37 + verc.hashCode()
      result = result * 37 + did.hashCode()
      result = result * 37 + os_type.hashCode()
      result = result * 37 + os_ver.hashCode()
      result = result * 37 + os_api_ver.hashCode()
      result = result * 37 + lan.hashCode()
      result = result * 37 + pkg.hashCode()
      result = result * 37 + cou.hashCode()
      result = result * 37 + gender.hashCode()
      result = result * 37 + rel.hashCode()
      result = result * 37 + cha.hashCode()
      result = result * 37 + sub_cha.hashCode()
      result = result * 37 + biz_ver.hashCode()
      result = result * 37 + biz.hashCode()
      super.hashCode = result
    }
    return result
  }

  // All fifteen fields are always listed, each as a decoded label followed by its value, and the
  // entries are joined with a decoded prefix, separator and postfix. String fields pass through
  // sanitize, while verc and the two enums are inserted directly.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("zivA")}${sanitize(ver)}"""
    result += """${StringDecoder.decode("zivgA")}$verc"""
    result += """${StringDecoder.decode("hmhA")}${sanitize(did)}"""
    result += """${StringDecoder.decode("swcx}tiA")}$os_type"""
    result += """${StringDecoder.decode("swczivA")}${sanitize(os_ver)}"""
    result += """${StringDecoder.decode("swcetmczivA")}${sanitize(os_api_ver)}"""
    result += """${StringDecoder.decode("perA")}${sanitize(lan)}"""
    result += """${StringDecoder.decode("tokA")}${sanitize(pkg)}"""
    result += """${StringDecoder.decode("gsyA")}${sanitize(cou)}"""
    result += """${StringDecoder.decode("kirhivA")}$gender"""
    result += """${StringDecoder.decode("vipA")}${sanitize(rel)}"""
    result += """${StringDecoder.decode("gleA")}${sanitize(cha)}"""
    result += """${StringDecoder.decode("wyfcgleA")}${sanitize(sub_cha)}"""
    result += """${StringDecoder.decode("fm~czivA")}${sanitize(biz_ver)}"""
    result += """${StringDecoder.decode("fm~A")}${sanitize(biz)}"""
    return result.joinToString(prefix = StringDecoder.decode("TyfTeve!"),
        separator = StringDecoder.decode("0 "), postfix = StringDecoder.decode("#"))
  }

  // Any argument left out keeps the current value, and unknownFields carries over as well unless
  // it is replaced.
  public fun copy(
    ver: String = this.ver,
    verc: Long = this.verc,
    did: String = this.did,
    os_type: OSType = this.os_type,
    os_ver: String = this.os_ver,
    os_api_ver: String = this.os_api_ver,
    lan: String = this.lan,
    pkg: String = this.pkg,
    cou: String = this.cou,
    gender: Gender = this.gender,
    rel: String = this.rel,
    cha: String = this.cha,
    sub_cha: String = this.sub_cha,
    biz_ver: String = this.biz_ver,
    biz: String = this.biz,
    unknownFields: ByteString = this.unknownFields
  ): PubPara = PubPara(ver, verc, did, os_type, os_ver, os_api_ver, lan, pkg, cou, gender, rel,
      cha, sub_cha, biz_ver, biz, unknownFields)

  public companion object {
    // The adapter is LENGTH_DELIMITED, like every message adapter, and uses proto3 syntax with a
    // null identity. The two decoded strings are passed to Wire as the type URL and the source
    // file path.
    @JvmField
    public val ADAPTER: ProtoAdapter<PubPara> = object : ProtoAdapter<PubPara>(
      FieldEncoding.LENGTH_DELIMITED, 
      PubPara::class, 
      StringDecoder.decode("x}ti2ksskpietmw2gsq3wgsqqsr2TyfTeve"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("tvsxsfyj3etm3gsqqsr3gsqqsr1rix2tvsxs")
    ) {
      // The size must match exactly what encode writes. Example: with only verc = 5 set and no
      // unknown bytes, the size is 2, one key byte for tag 2 and one varint byte. Setting biz =
      // "ab" adds 5, because tag 100 needs a two-byte key, followed by one length byte and two
      // data bytes.
      public override fun encodedSize(`value`: PubPara): Int {
        var size = value.unknownFields.size
        // Each default check here mirrors the one in both encode methods. If one is changed
        // without the others, the length prefix disagrees with the bytes that are actually
        // written.
        if (value.ver != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ver)
        if (value.verc != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.verc)
        if (value.did != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.did)
        if (value.os_type != OSType.OS_TYPE_NONE) size += OSType.ADAPTER.encodedSizeWithTag(4,
            value.os_type)
        if (value.os_ver != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.os_ver)
        if (value.os_api_ver != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.os_api_ver)
        if (value.lan != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.lan)
        if (value.pkg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.pkg)
        if (value.cou != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.cou)
        if (value.gender != Gender.GENDER_NONE) size += Gender.ADAPTER.encodedSizeWithTag(10,
            value.gender)
        if (value.rel != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.rel)
        if (value.cha != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.cha)
        if (value.sub_cha != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.sub_cha)
        if (value.biz_ver != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.biz_ver)
        if (value.biz != "") size += ProtoAdapter.STRING.encodedSizeWithTag(100, value.biz)
        return size
      }

      // Fields are written in ascending tag order, and the unknown bytes are appended verbatim
      // after them.
      public override fun encode(writer: ProtoWriter, `value`: PubPara) {
        if (value.ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
        if (value.verc != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.verc)
        if (value.did != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.did)
        if (value.os_type != OSType.OS_TYPE_NONE) OSType.ADAPTER.encodeWithTag(writer, 4,
            value.os_type)
        if (value.os_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.os_ver)
        if (value.os_api_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os_api_ver)
        if (value.lan != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.lan)
        if (value.pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pkg)
        if (value.cou != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cou)
        if (value.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 10,
            value.gender)
        if (value.rel != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.rel)
        if (value.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.cha)
        if (value.sub_cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sub_cha)
        if (value.biz_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.biz_ver)
        if (value.biz != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, value.biz)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end. Writing unknownFields first and then
      // tags from 100 down to 1 therefore yields the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PubPara) {
        writer.writeBytes(value.unknownFields)
        if (value.biz != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, value.biz)
        if (value.biz_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.biz_ver)
        if (value.sub_cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sub_cha)
        if (value.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.cha)
        if (value.rel != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.rel)
        if (value.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 10,
            value.gender)
        if (value.cou != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cou)
        if (value.pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pkg)
        if (value.lan != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.lan)
        if (value.os_api_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os_api_ver)
        if (value.os_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.os_ver)
        if (value.os_type != OSType.OS_TYPE_NONE) OSType.ADAPTER.encodeWithTag(writer, 4,
            value.os_type)
        if (value.did != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.did)
        if (value.verc != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.verc)
        if (value.ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
      }

      // Every local starts at the field's default, so a tag missing from the input decodes to that
      // default. When a tag appears more than once, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): PubPara {
        var ver: String = ""
        var verc: Long = 0L
        var did: String = ""
        var os_type: OSType = OSType.OS_TYPE_NONE
        var os_ver: String = ""
        var os_api_ver: String = ""
        var lan: String = ""
        var pkg: String = ""
        var cou: String = ""
        var gender: Gender = Gender.GENDER_NONE
        var rel: String = ""
        var cha: String = ""
        var sub_cha: String = ""
        var biz_ver: String = ""
        var biz: String = ""
        // forEachTag runs the lambda once per tag read and returns the unknown bytes collected
        // through readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ver = ProtoAdapter.STRING.decode(reader)
            2 -> verc = ProtoAdapter.INT64.decode(reader)
            3 -> did = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant leaves os_type at OS_TYPE_NONE and records
            // the raw number as a varint unknown field under tag 4, so re-encoding the message
            // keeps it.
            4 -> try {
              os_type = OSType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> os_ver = ProtoAdapter.STRING.decode(reader)
            6 -> os_api_ver = ProtoAdapter.STRING.decode(reader)
            7 -> lan = ProtoAdapter.STRING.decode(reader)
            8 -> pkg = ProtoAdapter.STRING.decode(reader)
            9 -> cou = ProtoAdapter.STRING.decode(reader)
            // gender uses the same fallback: an unmatched number stays GENDER_NONE and the raw
            // value is kept under tag 10.
            10 -> try {
              gender = Gender.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> rel = ProtoAdapter.STRING.decode(reader)
            12 -> cha = ProtoAdapter.STRING.decode(reader)
            13 -> sub_cha = ProtoAdapter.STRING.decode(reader)
            14 -> biz_ver = ProtoAdapter.STRING.decode(reader)
            // Any tag not matched here, for example 15, is read into the unknown bytes by
            // readUnknownField.
            100 -> biz = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments map each local back to its field, and the unknown bytes returned by
        // forEachTag are kept so that they are written out again on encode.
        return PubPara(
          ver = ver,
          verc = verc,
          did = did,
          os_type = os_type,
          os_ver = os_ver,
          os_api_ver = os_api_ver,
          lan = lan,
          pkg = pkg,
          cou = cou,
          gender = gender,
          rel = rel,
          cha = cha,
          sub_cha = sub_cha,
          biz_ver = biz_ver,
          biz = biz,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and every declared field, including did, keeps its
      // value.
      public override fun redact(`value`: PubPara): PubPara = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Wire builds this Parcelable creator from ADAPTER, so parceling writes and reads the same
    // protobuf encoding.
    @JvmField
    public val CREATOR: Parcelable.Creator<PubPara> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
