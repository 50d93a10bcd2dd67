/*
 * Maps the reason number in a request envelope to a constant: 0 is none and 1 is a user action.
 * fromValue returns null for any other number, which the adapter reports as an unknown constant
 * instead of falling back to RPC_REASON_NONE.
 */
package com.syradex.lib.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Why an RPC is sent; carried in the request envelope (ReqControl.reason). */
public enum class RPCReason(
  override val `value`: Int,
) : WireEnum {
  RPC_REASON_NONE(0),
  RPC_REASON_USER_ACTION(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RPCReason> = object : EnumAdapter<RPCReason>(
      RPCReason::class,
      Syntax.PROTO_3,
      RPC_REASON_NONE
    ) {
      override fun fromValue(`value`: Int): RPCReason? = RPCReason.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): RPCReason? = entries.firstOrNull { it.value == `value` }
  }
}
