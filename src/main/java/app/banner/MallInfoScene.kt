/*
 * Wire protocol enum of the mall info scene: each constant holds its wire number, and ADAPTER uses
 * proto3 with NONE (0) as its default.
 */
package app.banner

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Which mall a mall info request is for; MallInfoSceneAdapter maps the numbers back. */
enum class MallInfoScene(override val value: Int) : WireEnum {
    GET_MALL_INFO_SCENE_NONE(0),
    GET_MALL_INFO_SCENE_BS(1),
    ;

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<MallInfoScene> =
            MallInfoSceneAdapter(MallInfoScene::class, Syntax.PROTO_3, GET_MALL_INFO_SCENE_NONE) as ProtoAdapter<MallInfoScene>

        /**
         * Scans the entries in order; a number with no constant, such as 2, gives null.
         */
        @JvmStatic
        fun fromValue(value: Int): MallInfoScene? = entries.firstOrNull { it.value == value }
    }
}
