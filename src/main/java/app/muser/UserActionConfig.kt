/*
 * Encodes one counted user action, its scene and a 64-bit threshold as a proto3 message through a
 * hand-written Wire adapter. Values equal to their defaults (USER_ACTION_NONE,
 * USER_ACTION_SCENE_NONE and 0) are skipped in both encodedSize and encode. Decode starts from
 * those same defaults, so a skipped field comes back as the same value. Tags other than 1 to 3,
 * and enum numbers with no constant here, are kept in unknownFields and written after the known
 * fields.
 */
package app.muser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * One counted user action: which [action], in which [scene], and its count or limit
 * ([threshold]). Proto3: the zero values are not written.
 */
class UserActionConfig @JvmOverloads constructor(
    @field:WireField(
        tag = 1,
        adapter = "app.muser.UserActionType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val action: UserActionType = UserActionType.USER_ACTION_NONE,
    @field:WireField(
        tag = 2,
        adapter = "app.muser.UserActionScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val scene: UserActionScene = UserActionScene.USER_ACTION_SCENE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val threshold: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserActionConfig, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin callers. Java can still reach it and gets an AssertionError, so changes
     * go through copy or the constructor.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserActionConfig) return false
        return unknownFields == other.unknownFields
                && action == other.action
                && scene == other.scene
                && threshold == other.threshold
    }

    /**
     * Uses the hash field inherited from Message as a cache, where 0 means unset. A message whose
     * fields hash to 0 is hashed again on each call, which gives the same result.
     */
    override fun hashCode(): Int {
        var result = this.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + threshold.hashCode()
            this.hashCode = result
        }
        return result
    }

    override fun toString(): String =
        listOf("action=$action", "scene=$scene", "threshold=$threshold")
            .joinToString(prefix = "UserActionConfig{", separator = ", ", postfix = "}")

    /**
     * Each argument defaults to the current value, so copy(threshold = 5L) changes only the
     * threshold.
     */
    fun copy(
        action: UserActionType = this.action,
        scene: UserActionScene = this.scene,
        threshold: Long = this.threshold,
        unknownFields: ByteString = this.unknownFields
    ): UserActionConfig = UserActionConfig(action, scene, threshold, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserActionConfig> = object : ProtoAdapter<UserActionConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            UserActionConfig::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            // Must match encode exactly, or the length prefix written by an enclosing message is
            // wrong. Example: threshold 300 alone adds one tag byte and a two-byte varint, so 3
            // bytes.
            override fun encodedSize(value: UserActionConfig): Int {
                var size = value.unknownFields.size
                if (value.action != UserActionType.USER_ACTION_NONE) size += UserActionType.ADAPTER.encodedSizeWithTag(1, value.action)
                if (value.scene != UserActionScene.USER_ACTION_SCENE_NONE) size += UserActionScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                if (value.threshold != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.threshold)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserActionConfig) {
                if (value.action != UserActionType.USER_ACTION_NONE) UserActionType.ADAPTER.encodeWithTag(writer, 1, value.action)
                if (value.scene != UserActionScene.USER_ACTION_SCENE_NONE) UserActionScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.threshold != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.threshold)
                writer.writeBytes(value.unknownFields)
            }

            // Writes backwards, first the unknown bytes and then tags 3, 2, 1, so the finished
            // buffer reads 1, 2, 3, then the unknown bytes, the same as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UserActionConfig) {
                writer.writeBytes(value.unknownFields)
                if (value.threshold != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.threshold)
                if (value.scene != UserActionScene.USER_ACTION_SCENE_NONE) UserActionScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.action != UserActionType.USER_ACTION_NONE) UserActionType.ADAPTER.encodeWithTag(writer, 1, value.action)
            }

            override fun decode(reader: ProtoReader): UserActionConfig {
                var action = UserActionType.USER_ACTION_NONE
                var scene = UserActionScene.USER_ACTION_SCENE_NONE
                var threshold = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no constant throws EnumConstantNotFoundException.
                        // The number is then stored as a varint unknown field under tag 1 and
                        // action keeps its earlier value, so re-encoding keeps the number.
                        1 -> try {
                            action = UserActionType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            scene = UserActionScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A negative threshold round-trips as a ten-byte INT64 varint.
                        3 -> threshold = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserActionConfig(action, scene, threshold, unknownFields)
            }

            // Only the unknown fields are dropped, including any stored enum numbers that had no
            // constant; action, scene and threshold stay.
            override fun redact(value: UserActionConfig): UserActionConfig = value.copy(unknownFields = ByteString.EMPTY)
        }
        // Fixed version for the Java serialized form that Message provides.
        private const val serialVersionUID: Long = 0L
    }
}
