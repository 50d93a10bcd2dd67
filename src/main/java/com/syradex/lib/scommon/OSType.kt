/*
 * Maps the client system number in the common parameters to an enum whose only constant is
 * OS_TYPE_NONE for 0. fromValue yields null for any other number, so the adapter treats such a
 * value as unknown.
 */
package com.syradex.lib.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The client's system in the common parameters (PubPara.os_type). */
public enum class OSType(
  override val `value`: Int,
) : WireEnum {
  OS_TYPE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OSType> = object : EnumAdapter<OSType>(
      OSType::class,
      Syntax.PROTO_3,
      OS_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): OSType? = OSType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): OSType? = entries.firstOrNull { it.value == `value` }
  }
}
