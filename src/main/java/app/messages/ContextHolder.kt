/*
 * Maps the translation-scene wire numbers 0 to 3 to constants and back, with a Wire adapter that
 * resolves a number through fromValue and treats TRANSLATION_SCENE_NONE as the proto3 identity
 * value.
 */
package app.messages

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The scene a translation switch is about (the proto enum TranslationScene). */
enum class ContextHolder(override val value: Int) : WireEnum {
    TRANSLATION_SCENE_NONE(0),
    TRANSLATION_SCENE_IM(1),
    TRANSLATION_SCENE_CALL(2),
    TRANSLATION_SCENE_LIVE(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ContextHolder> = object : EnumAdapter<ContextHolder>(
            ContextHolder::class, Syntax.PROTO_3, TRANSLATION_SCENE_NONE
        ) {
            override fun fromValue(value: Int): ContextHolder? = ContextHolder.fromValue(value)
        }

        /**
         * Scans entries in order; a number with no constant gives null.
         */
        @JvmStatic
        fun fromValue(value: Int): ContextHolder? = entries.firstOrNull { it.value == value }
    }
}
