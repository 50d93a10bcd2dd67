/*
 * Maps each place the guide can appear to its wire number, with a companion ADAPTER for encoding
 * and fromValue for reverse lookup.
 */
package game.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** Where the game earnings guide shows: as a pop-up or on its page. */
enum class GameSpecieGuideScene(override val value: Int) : WireEnum {
    GAME_SPECIE_GUIDE_SCENE_NONE(0),
    GAME_SPECIE_GUIDE_SCENE_POP(1),
    GAME_SPECIE_GUIDE_SCENE_PAGE(2),
    ;

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GameSpecieGuideScene> =
            GameSpecieGuideSceneAdapter(ClassReference(GameSpecieGuideScene::class.java), Syntax.PROTO_3, GAME_SPECIE_GUIDE_SCENE_NONE) as ProtoAdapter<GameSpecieGuideScene>

        @JvmStatic
        fun fromValue(value: Int): GameSpecieGuideScene? = entries.firstOrNull { it.value == value }
    }
}
