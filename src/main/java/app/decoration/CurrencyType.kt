/*
 * Lists the currency kinds with their wire numbers, which are not contiguous (0, 1, then 10 to 15,
 * then 20 and 21), and gives a proto3 adapter and a number-to-constant lookup.
 */
package app.decoration

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import gift.CurrencyTypeAdapter
import kotlin.jvm.internal.ClassReference

/** A currency or asset an amount is counted in; CurrencyTypeAdapter maps the numbers back. */
public enum class CurrencyType(
  override val `value`: Int,
) : WireEnum {
  CURRENCY_TYPE_NONE(0),
  CURRENCY_TYPE_DOLLAR(1),
  CURRENCY_TYPE_GOLD(10),
  CURRENCY_TYPE_CRYSTAL(11),
  CURRENCY_TYPE_DIAMOND(12),
  CURRENCY_TYPE_COIN(13),
  CURRENCY_TYPE_GOLDEN_TICKET(14),
  CURRENCY_TYPE_FREE_GOLD(15),
  CURRENCY_TYPE_GUILD_DOLLAR_CENT(20),
  CURRENCY_TYPE_ANCHOR_DOLLAR_CENT(21),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<CurrencyType> =
      CurrencyTypeAdapter(ClassReference(CurrencyType::class.java), Syntax.PROTO_3, CURRENCY_TYPE_NONE) as ProtoAdapter<CurrencyType>

    @JvmStatic
    public fun fromValue(`value`: Int): CurrencyType? = entries.firstOrNull { it.value == `value` }
  }
}
