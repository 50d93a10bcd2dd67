package app.decoration

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * What an earnings settlement is for: a live room of one of the three room types, or a private,
 * free or private-room call.
 */
enum class SpecieSettleScene(override val value: Int) : WireEnum {
    SPECIE_SETTLE_SCENE_NONE(0),
    SPECIE_SETTLE_SCENE_ROOM_COMM_LIVE(1),
    SPECIE_SETTLE_SCENE_ROOM_GAME_LIVE(2),
    SPECIE_SETTLE_SCENE_ROOM_CHAT_LIVE(3),
    SPECIE_SETTLE_SCENE_CALL_PRIVATE_CALL(4),
    SPECIE_SETTLE_SCENE_CALL_FREE_CALL(5),
    SPECIE_SETTLE_SCENE_CALL_PRIVATE_ROOM(6),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpecieSettleScene> = object : EnumAdapter<SpecieSettleScene>(
            SpecieSettleScene::class, Syntax.PROTO_3, SPECIE_SETTLE_SCENE_NONE
        ) {
            override fun fromValue(value: Int): SpecieSettleScene? = SpecieSettleScene.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): SpecieSettleScene? = entries.firstOrNull { it.value == value }
    }
}
