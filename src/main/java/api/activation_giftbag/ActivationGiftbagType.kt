/*
 * Numbers the activation gift bag kinds for the wire. 0 is the proto3 default that fields fall
 * back to when their tag is absent.
 */
package api.activation_giftbag

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** The kind of an activation gift bag: a promotion, an active-user or a new-user bag. */
public enum class ActivationGiftbagType(
  override val `value`: Int,
) : WireEnum {
  ACTIVATION_GIFTBAG_TYPE_NONE(0),
  ACTIVATION_GIFTBAG_TYPE_PROMOTE(1),
  ACTIVATION_GIFTBAG_TYPE_ACTIVE(2),
  ACTIVATION_GIFTBAG_TYPE_NEW_USER(3),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<ActivationGiftbagType> =
      ActivationGiftbagTypeAdapter(ClassReference(ActivationGiftbagType::class.java), Syntax.PROTO_3, ACTIVATION_GIFTBAG_TYPE_NONE) as ProtoAdapter<ActivationGiftbagType>

    /**
     * This is a linear search over entries. A number with no constant, for example 4, gives null
     * rather than throwing.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ActivationGiftbagType? = entries.firstOrNull { it.value == `value` }
  }
}
