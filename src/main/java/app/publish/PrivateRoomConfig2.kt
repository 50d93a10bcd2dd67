/*
 * Holds the three room settings as an immutable proto3 message and turns it into bytes and back
 * through ADAPTER. encode writes title, call ability and theme under tags 1, 2 and 3, skipping any
 * field still at its default, then appends unknownFields. decode reads the tags in any order and
 * keeps tags it does not know in unknownFields. equals, hashCode and toString all cover the same
 * three fields plus the unknown bytes, and copy and redact return new instances instead of
 * changing one.
 */
package app.publish

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The private room settings the owner saves: title, whether it takes calls, and theme.
 * The tags are not seen: the fields are numbered in the order PrivateRoomRepositoryImpl.saveRoom passes them.
 */
class PrivateRoomConfig2(
    val title: String = "",
    val callAbilityStatus: PrivateRoomCallAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE,
    val theme: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomConfig2, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Unknown bytes take part, so two configs with the same title, status and theme are still
     * unequal when their unknownFields differ, as happens when one of them was decoded with an
     * enum number this build lacks.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomConfig2) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (callAbilityStatus != other.callAbilityStatus) return false
        if (theme != other.theme) return false
        return true
    }

    /**
     * The hash is cached in the message's hashCode slot, where 0 means not yet computed; each
     * field folds in as result * 37 + its hash. A message whose real hash comes out as 0 is
     * therefore recomputed on every call, and because every field is a val the cached value cannot
     * go stale.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + callAbilityStatus.hashCode()
            result = result * 37 + theme.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field is printed, defaults included, and the title is printed as it stands, so a
     * default instance shows as PrivateRoomConfig2{title=,
     * callAbilityStatus=PRIVATE_ROOM_CALL_ABILITY_NONE, theme=PRIVATE_ROOM_THEME_NONE}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "title=" + title
        result += "callAbilityStatus=" + callAbilityStatus
        result += "theme=" + theme
        return result.joinToString(", ", "PrivateRoomConfig2{", "}")
    }

    fun copy(title: String = this.title, callAbilityStatus: PrivateRoomCallAbilityStatus = this.callAbilityStatus, theme: PrivateRoomTheme = this.theme, unknownFields: ByteString = this.unknownFields): PrivateRoomConfig2 =
        PrivateRoomConfig2(title, callAbilityStatus, theme, unknownFields)

    /** The form the Java caller uses: bits of [defaults] leave the later values at their defaults. */
    constructor(title: String, callAbilityStatus: PrivateRoomCallAbilityStatus, theme: PrivateRoomTheme, @Suppress("UNUSED_PARAMETER") defaults: Int) :
        this(title, callAbilityStatus, theme, ByteString.EMPTY)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomConfig2> = object : ProtoAdapter<PrivateRoomConfig2>(
            FieldEncoding.LENGTH_DELIMITED, PrivateRoomConfig2::class, null, Syntax.PROTO_3, null, null
        ) {
            // This must skip exactly the fields that encode skips, because a parent message writes
            // this size as the length prefix in front of the bytes. For title "hi" with both enums
            // at NONE and no unknown bytes, the size is 1 tag byte + 1 length byte + 2 text bytes
            // = 4.
            override fun encodedSize(value: PrivateRoomConfig2): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                if (value.callAbilityStatus != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) size += PrivateRoomCallAbilityStatus.ADAPTER.encodedSizeWithTag(2, value.callAbilityStatus)
                if (value.theme != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) size += PrivateRoomTheme.ADAPTER.encodedSizeWithTag(3, value.theme)
                return size
            }

            // A field at its proto3 default (empty title, NONE) writes nothing, so a default
            // instance encodes to nothing but its unknownFields. Those unknown bytes come after
            // the known fields, not where they first appeared.
            override fun encode(writer: ProtoWriter, value: PrivateRoomConfig2) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                if (value.callAbilityStatus != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) PrivateRoomCallAbilityStatus.ADAPTER.encodeWithTag(writer, 2, value.callAbilityStatus)
                if (value.theme != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 3, value.theme)
                writer.writeBytes(value.unknownFields)
            }

            // Each field starts at the value it takes when its tag is absent. If a tag repeats,
            // the later value replaces the earlier one.
            override fun decode(reader: ProtoReader): PrivateRoomConfig2 {
                var title: String = ""
                var callAbilityStatus: PrivateRoomCallAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE
                var theme: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        // A number with no constant, say 7, raises EnumConstantNotFoundException.
                        // The field then stays NONE, and 7 is kept as a varint under tag 2 in
                        // unknownFields, so encode writes it back out unchanged.
                        2 -> try { callAbilityStatus = PrivateRoomCallAbilityStatus.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // The same rule as the call status applies: an unknown theme number stays
                        // in unknownFields under tag 3, and theme stays NONE.
                        3 -> try { theme = PrivateRoomTheme.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrivateRoomConfig2(title = title, callAbilityStatus = callAbilityStatus, theme = theme, unknownFields = unknownFields)
            }

            // Only the unknown bytes are dropped; title, status and theme come through unchanged.
            override fun redact(value: PrivateRoomConfig2): PrivateRoomConfig2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
