/*
 * Lists the scenes a guide tip is tied to as proto3 enum numbers, with a Wire adapter for the wire
 * form and a lookup by number.
 */
package api.activation_giftbag

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** Where a gift-bag guide tip may show: in chat or during a call. */
public enum class GuideTipScene(
  override val `value`: Int,
) : WireEnum {
  GUIDE_TIP_SCENE_NONE(0),
  GUIDE_TIP_SCENE_IM(1),
  GUIDE_TIP_SCENE_CALLING(2),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<GuideTipScene> =
      GuideTipSceneAdapter(ClassReference(GuideTipScene::class.java), Syntax.PROTO_3, GUIDE_TIP_SCENE_NONE) as ProtoAdapter<GuideTipScene>

    /**
     * Does a linear search, so fromValue(2) gives GUIDE_TIP_SCENE_CALLING, and a number not
     * listed, such as 7, gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GuideTipScene? = entries.firstOrNull { it.value == `value` }
  }
}
