package com.syradex.lib.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The operator of a push filter condition: logical (AND, OR, NOT over sub-conditions) or a comparison of one common parameter. */
public enum class Op(
  override val `value`: Int,
) : WireEnum {
  OP_NONE(0),
  OP_AND(1),
  OP_OR(2),
  OP_NOT(3),
  OP_EQUAL(4),
  OP_NE(5),
  OP_GT(6),
  OP_GTE(7),
  OP_LT(8),
  OP_LTE(9),
  OP_IN(10),
  OP_NOT_IN(11),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Op> = object : EnumAdapter<Op>(
      Op::class,
      Syntax.PROTO_3,
      OP_NONE
    ) {
      override fun fromValue(`value`: Int): Op? = Op.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Op? = entries.firstOrNull { it.value == `value` }
  }
}
