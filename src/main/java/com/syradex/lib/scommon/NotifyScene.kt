/*
 * Maps the scene number of a push to an enum whose only constant is NOTIFY_SCENE_NONE for 0. Any
 * other number makes fromValue return null, which the adapter reports as an unknown constant
 * instead of using its default.
 */
package com.syradex.lib.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The scene a push belongs to (RspNotifyControl.scene). */
public enum class NotifyScene(
  override val `value`: Int,
) : WireEnum {
  NOTIFY_SCENE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyScene> = object : EnumAdapter<NotifyScene>(
      NotifyScene::class,
      Syntax.PROTO_3,
      NOTIFY_SCENE_NONE
    ) {
      override fun fromValue(`value`: Int): NotifyScene? = NotifyScene.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): NotifyScene? = entries.firstOrNull { it.value == `value` }
  }
}
