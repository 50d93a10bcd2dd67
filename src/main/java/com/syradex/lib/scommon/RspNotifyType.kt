package com.syradex.lib.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The kind of a response or push envelope (RspNotifyControl.msg_type). */
public enum class RspNotifyType(
  override val `value`: Int,
) : WireEnum {
  MSG_TYPE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RspNotifyType> = object : EnumAdapter<RspNotifyType>(
      RspNotifyType::class,
      Syntax.PROTO_3,
      MSG_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): RspNotifyType? = RspNotifyType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): RspNotifyType? = entries.firstOrNull { it.value == `value` }
  }
}
