/*
 * Pass-through scenes with their protocol numbers, read and written by one Wire adapter that takes
 * PASSTHROUGH_SCENE_NONE, number 0, as its default.
 */
package app.notify

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Protocol enum of the pass-through scenes; PassthroughSceneAdapter maps the numbers back. */
enum class PassthroughScene(override val value: Int) : WireEnum {
    PASSTHROUGH_SCENE_NONE(0),
    PASSTHROUGH_SCENE_BS(1),
    PASSTHROUGH_SCENE_H5(2),
    PASSTHROUGH_SCENE_JG(3),
    ;

    companion object {
        /**
         * Unchecked cast, so the adapter's type argument is not verified at compile time.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<PassthroughScene> =
            PassthroughSceneAdapter(PassthroughScene::class, Syntax.PROTO_3, PASSTHROUGH_SCENE_NONE) as ProtoAdapter<PassthroughScene>
    }
}
