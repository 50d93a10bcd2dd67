/*
 * Maps the gender number in the common parameters to an enum whose only constant is GENDER_NONE
 * for 0. fromValue returns null for any other number, so the adapter treats it as an unknown
 * constant rather than the default.
 */
package com.syradex.lib.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The user's gender in the common parameters (PubPara.gender). */
public enum class Gender(
  override val `value`: Int,
) : WireEnum {
  GENDER_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Gender> = object : EnumAdapter<Gender>(
      Gender::class,
      Syntax.PROTO_3,
      GENDER_NONE
    ) {
      override fun fromValue(`value`: Int): Gender? = Gender.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Gender? = entries.firstOrNull { it.value == `value` }
  }
}
