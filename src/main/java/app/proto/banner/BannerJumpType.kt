/*
 * Gives each banner jump target its wire number: 0 for none, 1 to enter a live room, 2 to open a
 * game.
 */
package app.proto.banner

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** Protocol enum of where a game reward banner jumps; BannerJumpTypeAdapter maps the numbers back. */
enum class BannerJumpType(override val value: Int) : WireEnum {
    GAME_REWARD_BANNER_JUMP_TYPE_NONE(0),
    GAME_REWARD_BANNER_JUMP_TYPE_ENTER_LIVE(1),
    GAME_REWARD_BANNER_JUMP_TYPE_OPEN_GAME(2),
    ;

    companion object {
        /**
         * NONE is the adapter's identity value, the one a proto3 field leaves off the wire.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<BannerJumpType> =
            BannerJumpTypeAdapter(ClassReference(BannerJumpType::class.java), Syntax.PROTO_3, GAME_REWARD_BANNER_JUMP_TYPE_NONE) as ProtoAdapter<BannerJumpType>
    }
}
