/*
 * Declares a proto3 enum whose only constant is GUIDE_SCENE_NONE (0), with an EnumAdapter that
 * decodes numbers through fromValue.
 */
package guide

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/** Where a guide is shown. */
enum class GuideScene(override val value: Int) : WireEnum {
    GUIDE_SCENE_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GuideScene> = object : EnumAdapter<GuideScene>(
            GuideScene::class, Syntax.PROTO_3, GUIDE_SCENE_NONE
        ) {
            override fun fromValue(value: Int): GuideScene? = GuideScene.fromValue(value)
        }

        /**
         * A linear search over entries: 0 gives GUIDE_SCENE_NONE, and any other number gives null.
         */
        @JvmStatic
        fun fromValue(value: Int): GuideScene? = entries.firstOrNull { it.value == value }
    }
}
