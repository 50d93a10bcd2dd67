package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of where a call rebate offer shows (CallRebateStatus.scene, RebateSettings). The numbers
 * are not seen; they follow the order RebateSceneChecker names the scenes in.
 */
enum class RebateScene(override val value: Int) : WireEnum {
    RebateScneNone(0),
    RebateSceneHomePage(1),
    RebateSceneRechargePopup(2),
    RebateSceneAppSty(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RebateScene> = object : EnumAdapter<RebateScene>(
            RebateScene::class, Syntax.PROTO_3, RebateScneNone
        ) {
            override fun fromValue(value: Int): RebateScene? = RebateScene.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): RebateScene? = entries.firstOrNull { it.value == value }
    }
}
