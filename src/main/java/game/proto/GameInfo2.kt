/*
 * Models one game entry as an immutable proto3 message and converts it to and from the wire format
 * through the companion ADAPTER. Decoding reads each tag into a local variable and builds the
 * message once at the end. Tags it does not recognize, and enum numbers GameType lacks, are kept
 * as unknown-field bytes. Both encoders write only fields that differ from their default and carry
 * those unknown bytes along. encodedSize must skip exactly the fields the encoders skip, because
 * an enclosing encoder takes this message's length prefix from it. equals and hashCode cover every
 * field plus the unknown bytes, and newBuilder always throws, so derived values must come from
 * copy.
 */
package game.proto

import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each property maps to one field. Tags run 1 to 12 and then 20 to 23, while schemaIndex counts 0
 * to 15 in declaration order regardless of that gap. OMIT_IDENTITY means a property equal to its
 * default (empty string, 0, false, GAME_TYPE_NONE) is left off the wire, so after decoding an
 * explicit default cannot be told apart from an absent field. jsonName gives the camelCase key for
 * the snake_case properties.
 */
public class GameInfo2(
 @field:WireField(
   tag = 1,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 0,
 )
 public val id: String = "",
 @field:WireField(
   tag = 2,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 1,
 )
 public val name: String = "",
 @field:WireField(
   tag = 3,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 2,
 )
 public val url: String = "",
 @field:WireField(
   tag = 4,
   adapter = "com.syradex.lib.hiiu.api.game.GameType#ADAPTER",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 3,
 )
 public val type: GameType = GameType.GAME_TYPE_NONE,
 @field:WireField(
   tag = 5,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 4,
 )
 public val desc: String = "",
 @field:WireField(
   tag = 6,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 5,
 )
 public val category: String = "",
 @field:WireField(
   tag = 7,
   adapter = "com.squareup.wire.ProtoAdapter#INT64",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "onlineAt",
   schemaIndex = 6,
 )
 public val online_at: Long = 0L,
 @field:WireField(
   tag = 8,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 7,
 )
 public val icon: String = "",
 @field:WireField(
   tag = 9,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "bgUrl",
   schemaIndex = 8,
 )
 public val bg_url: String = "",
 @field:WireField(
   tag = 10,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "themeBgUrl",
   schemaIndex = 9,
 )
 public val theme_bg_url: String = "",
 @field:WireField(
   tag = 11,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "partyThemeUrl",
   schemaIndex = 10,
 )
 public val party_theme_url: String = "",
 @field:WireField(
   tag = 12,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "startLiveIcon",
   schemaIndex = 11,
 )
 public val start_live_icon: String = "",
 @field:WireField(
   tag = 20,
   adapter = "com.squareup.wire.ProtoAdapter#BOOL",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 12,
 )
 public val selected: Boolean = false,
 @field:WireField(
   tag = 21,
   adapter = "com.squareup.wire.ProtoAdapter#INT32",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "displayMode",
   schemaIndex = 13,
 )
 public val display_mode: Int = 0,
 @field:WireField(
   tag = 22,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "displayRatio",
   schemaIndex = 14,
 )
 public val display_ratio: String = "",
 @field:WireField(
   tag = 23,
   adapter = "com.squareup.wire.ProtoAdapter#BOOL",
   label = WireField.Label.OMIT_IDENTITY,
   jsonName = "showMinifyIcon",
   schemaIndex = 15,
 )
 public val show_minify_icon: Boolean = false,
 unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameInfo2, Nothing>(ADAPTER, unknownFields) {
  // The builder type is Nothing, so this method can never return a value. It always ends by
  // throwing an AssertionError whose text is assembled by the loop below.
  public override fun newBuilder(): Nothing {
    // Each printable ASCII character is shifted back by 37 within the 94-character range
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
          .get(i).code
      // Only codes 33 through 127 are shifted. Any other character, such as a space (code 32), is
      // copied unchanged.
      if (code <= 127 && code >= 33) {
        code -= 37
        var shifted = code % 94
        // Kotlin's % keeps the sign of the dividend, so a code below 37 leaves a negative
        // remainder here. Adding 94 lifts it into 0..93, and the +33 below then lands it in the
        // 33..126 band.
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  // unknownFields is compared before the declared fields. Two messages with identical field values
  // but different preserved unknown bytes are therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameInfo2) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (url != other.url) return false
    if (type != other.type) return false
    if (desc != other.desc) return false
    if (category != other.category) return false
    if (online_at != other.online_at) return false
    if (icon != other.icon) return false
    if (bg_url != other.bg_url) return false
    if (theme_bg_url != other.theme_bg_url) return false
    if (party_theme_url != other.party_theme_url) return false
    if (start_live_icon != other.start_live_icon) return false
    if (selected != other.selected) return false
    if (display_mode != other.display_mode) return false
    if (display_ratio != other.display_ratio) return false
    if (show_minify_icon != other.show_minify_icon) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is a cache on Message where 0 means not yet computed: the first call fills it
    // and later calls return it directly. A combined value that happens to come out as 0 looks
    // like the unset cache, so it is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next hash, so field order
      // matters. An unknownFields hash of 1 followed by an id hash of 2 gives 1*37+2 = 39, while
      // the reverse order gives 2*37+1 = 75. Overflow wraps silently.
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + desc.hashCode()
      result = result * 37 + category.hashCode()
      result = result * 37 + online_at.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + bg_url.hashCode()
      result = result * 37 + theme_bg_url.hashCode()
      result = result * 37 + party_theme_url.hashCode()
      result = result * 37 + start_live_icon.hashCode()
      result = result * 37 + selected.hashCode()
      result = result * 37 + display_mode.hashCode()
      result = result * 37 + display_ratio.hashCode()
      result = result * 37 + show_minify_icon.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Builds one label-plus-value entry per declared field and leaves out unknownFields. Labels
    // come from StringTable.ReviewConfig.decodeString, and string values pass through sanitize.
    // The enum, Long, Int and Boolean values are appended through their own toString.
    val result = mutableListOf<String>()
    result += StringTable.ReviewConfig.decodeString("mhA") + sanitize(id)
    result += StringTable.ReviewConfig.decodeString("reqiA") + sanitize(name)
    result += StringTable.ReviewConfig.decodeString("yvpA") + sanitize(url)
    result += StringTable.ReviewConfig.decodeString("x}tiA") + type
    result += StringTable.ReviewConfig.decodeString("hiwgA") + sanitize(desc)
    result += StringTable.ReviewConfig.decodeString("gexiksv}A") + sanitize(category)
    result += StringTable.ReviewConfig.decodeString("srpmricexA") + online_at
    result += StringTable.ReviewConfig.decodeString("mgsrA") + sanitize(icon)
    result += StringTable.ReviewConfig.decodeString("fkcyvpA") + sanitize(bg_url)
    result += StringTable.ReviewConfig.decodeString("xliqicfkcyvpA") + sanitize(theme_bg_url)
    result += StringTable.ReviewConfig.decodeString("tevx}cxliqicyvpA") + sanitize(party_theme_url)
    result += StringTable.ReviewConfig.decodeString("wxevxcpmzicmgsrA") + sanitize(start_live_icon)
    result += StringTable.ReviewConfig.decodeString("wipigxihA") + selected
    result += StringTable.ReviewConfig.decodeString("hmwtpe}cqshiA") + display_mode
    result += StringTable.ReviewConfig.decodeString("hmwtpe}cvexmsA") + sanitize(display_ratio)
    result += StringTable.ReviewConfig.decodeString("wls{cqmrmj}cmgsrA") + show_minify_icon
    // The separator, prefix and postfix also come from decodeString and are fetched again on every
    // call.
    return result.joinToString(prefix = StringTable.ReviewConfig.decodeString("KeqiMrjs!"),
        separator = StringTable.ReviewConfig.decodeString("0 "), postfix = StringTable.ReviewConfig.decodeString("#"))
  }

  // Every parameter defaults to the current value, so copy(name = x) replaces only name and keeps
  // all other fields, including the unknown bytes. redact relies on this to clear just
  // unknownFields.
  public fun copy(
    id: String = this.id,
    name: String = this.name,
    url: String = this.url,
    type: GameType = this.type,
    desc: String = this.desc,
    category: String = this.category,
    online_at: Long = this.online_at,
    icon: String = this.icon,
    bg_url: String = this.bg_url,
    theme_bg_url: String = this.theme_bg_url,
    party_theme_url: String = this.party_theme_url,
    start_live_icon: String = this.start_live_icon,
    selected: Boolean = this.selected,
    display_mode: Int = this.display_mode,
    display_ratio: String = this.display_ratio,
    show_minify_icon: Boolean = this.show_minify_icon,
    unknownFields: ByteString = this.unknownFields,
  ): GameInfo2 = GameInfo2(id, name, url, type, desc, category, online_at, icon, bg_url, theme_bg_url,
      party_theme_url, start_live_icon, selected, display_mode, display_ratio, show_minify_icon,
      unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field, and the same object is handed to Message by the
    // class constructor. The arguments declare length-delimited encoding, the Kotlin class, a type
    // URL and a source path both taken from decodeString, proto3 syntax and a null identity value.
    @JvmField
    public val ADAPTER: ProtoAdapter<GameInfo2> = object : ProtoAdapter<GameInfo2>(
      FieldEncoding.LENGTH_DELIMITED,
      GameInfo2::class,
      StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2keqi2KeqiMrjs"),
      Syntax.PROTO_3,
      null,
      StringTable.ReviewConfig.decodeString("etm3keqi2tvsxs")
    ) {
      // Starts from the length of the preserved unknown bytes and adds, for each non-default
      // field, its key plus payload. For example, id = "ab" costs 4 bytes: the key (1 shl 3) or 2
      // = 10 fits in one varint byte, followed by one length byte and two data bytes. selected =
      // true costs 3 bytes, because the key (20 shl 3) or 0 = 160 exceeds 127 and needs two varint
      // bytes. These skip conditions must stay identical to those in both encode methods.
      public override fun encodedSize(`value`: GameInfo2): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
        if (value.type != GameType.GAME_TYPE_NONE) size +=
            GameType.ADAPTER.encodedSizeWithTag(4, value.type)
        if (value.desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.desc)
        if (value.category != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.category)
        if (value.online_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.online_at)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.icon)
        if (value.bg_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.bg_url)
        if (value.theme_bg_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.theme_bg_url)
        if (value.party_theme_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
            value.party_theme_url)
        if (value.start_live_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12,
            value.start_live_icon)
        if (value.selected) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.selected)
        if (value.display_mode != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(21,
            value.display_mode)
        if (value.display_ratio != "") size += ProtoAdapter.STRING.encodedSizeWithTag(22,
            value.display_ratio)
        if (value.show_minify_icon) size += ProtoAdapter.BOOL.encodedSizeWithTag(23,
            value.show_minify_icon)
        return size
      }

      // Writes the non-default fields in ascending tag order and then the preserved unknown bytes.
      // As a result, a re-encoded message places unrecognized tags after the known ones, not where
      // they first appeared in the input.
      public override fun encode(writer: ProtoWriter, `value`: GameInfo2) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        if (value.type != GameType.GAME_TYPE_NONE) GameType.ADAPTER.encodeWithTag(writer, 4,
            value.type)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.desc)
        if (value.category != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.category)
        if (value.online_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.online_at)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.icon)
        if (value.bg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.bg_url)
        if (value.theme_bg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.theme_bg_url)
        if (value.party_theme_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.party_theme_url)
        if (value.start_live_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 12,
            value.start_live_icon)
        if (value.selected) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.selected)
        if (value.display_mode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 21, value.display_mode)
        if (value.display_ratio != "") ProtoAdapter.STRING.encodeWithTag(writer, 22,
            value.display_ratio)
        if (value.show_minify_icon) ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.show_minify_icon)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the start, so this method writes
      // everything backwards: unknown bytes first and tag 1 last. The finished bytes then come out
      // in the same order the forward encode produces.
      public override fun encode(writer: ReverseProtoWriter, `value`: GameInfo2) {
        writer.writeBytes(value.unknownFields)
        if (value.show_minify_icon) ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.show_minify_icon)
        if (value.display_ratio != "") ProtoAdapter.STRING.encodeWithTag(writer, 22,
            value.display_ratio)
        if (value.display_mode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 21, value.display_mode)
        if (value.selected) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.selected)
        if (value.start_live_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 12,
            value.start_live_icon)
        if (value.party_theme_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.party_theme_url)
        if (value.theme_bg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.theme_bg_url)
        if (value.bg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.bg_url)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.icon)
        if (value.online_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.online_at)
        if (value.category != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.category)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.desc)
        if (value.type != GameType.GAME_TYPE_NONE) GameType.ADAPTER.encodeWithTag(writer, 4,
            value.type)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Each local holds the value used when its tag never appears: decodeString("") for the
      // strings, and GAME_TYPE_NONE, 0L, 0 or false for the others. Every occurrence of a tag
      // overwrites its local, so a repeated tag keeps its last value.
      public override fun decode(reader: ProtoReader): GameInfo2 {
        var id: String = StringTable.ReviewConfig.decodeString("")
        var name: String = StringTable.ReviewConfig.decodeString("")
        var url: String = StringTable.ReviewConfig.decodeString("")
        var type: GameType = GameType.GAME_TYPE_NONE
        var desc: String = StringTable.ReviewConfig.decodeString("")
        var category: String = StringTable.ReviewConfig.decodeString("")
        var onlineAt: Long = 0L
        var icon: String = StringTable.ReviewConfig.decodeString("")
        var bgUrl: String = StringTable.ReviewConfig.decodeString("")
        var themeBgUrl: String = StringTable.ReviewConfig.decodeString("")
        var partyThemeUrl: String = StringTable.ReviewConfig.decodeString("")
        var startLiveIcon: String = StringTable.ReviewConfig.decodeString("")
        var selected: Boolean = false
        var displayMode: Int = 0
        var displayRatio: String = StringTable.ReviewConfig.decodeString("")
        var showMinifyIcon: Boolean = false
        // forEachTag runs the block once per field in the input. It returns the bytes gathered by
        // readUnknownField and addUnknownField, which become the result's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> url = ProtoAdapter.STRING.decode(reader)
            // An enum number that GameType does not declare raises EnumConstantNotFoundException.
            // The raw number is then stored as a VARINT unknown field under tag 4, so it survives
            // re-encoding. Meanwhile type keeps its earlier value, which is GAME_TYPE_NONE if no
            // tag 4 had yet decoded successfully.
            4 -> try {
              type = GameType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> desc = ProtoAdapter.STRING.decode(reader)
            6 -> category = ProtoAdapter.STRING.decode(reader)
            7 -> onlineAt = ProtoAdapter.INT64.decode(reader)
            8 -> icon = ProtoAdapter.STRING.decode(reader)
            9 -> bgUrl = ProtoAdapter.STRING.decode(reader)
            10 -> themeBgUrl = ProtoAdapter.STRING.decode(reader)
            11 -> partyThemeUrl = ProtoAdapter.STRING.decode(reader)
            12 -> startLiveIcon = ProtoAdapter.STRING.decode(reader)
            20 -> selected = ProtoAdapter.BOOL.decode(reader)
            21 -> displayMode = ProtoAdapter.INT32.decode(reader)
            22 -> displayRatio = ProtoAdapter.STRING.decode(reader)
            23 -> showMinifyIcon = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is created only after forEachTag has consumed every tag, from the collected
        // locals and unknown bytes.
        return GameInfo2(
          id = id,
          name = name,
          url = url,
          type = type,
          desc = desc,
          category = category,
          online_at = onlineAt,
          icon = icon,
          bg_url = bgUrl,
          theme_bg_url = themeBgUrl,
          party_theme_url = partyThemeUrl,
          start_live_icon = startLiveIcon,
          selected = selected,
          display_mode = displayMode,
          display_ratio = displayRatio,
          show_minify_icon = showMinifyIcon,
          unknownFields = unknownFields
        )
      }

      // Keeps every declared field, since none is marked redacted, and drops only the unknown
      // bytes.
      public override fun redact(`value`: GameInfo2): GameInfo2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
