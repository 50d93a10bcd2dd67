/*
 * Maps the wire number for an envelope body's compression to a constant: 0 is none and 1 is gzip.
 * The adapter's default is COMPRESS_TYPE_NONE.
 */
package com.syradex.lib.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** How an envelope's body is compressed. */
public enum class CompressType(
  override val `value`: Int,
) : WireEnum {
  COMPRESS_TYPE_NONE(0),
  COMPRESS_TYPE_GZIP(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CompressType> = object : EnumAdapter<CompressType>(
      CompressType::class,
      Syntax.PROTO_3,
      COMPRESS_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): CompressType? = CompressType.fromValue(`value`)
    }

    /**
     * Returns null for any other number, which the adapter reports as an unknown constant instead
     * of picking a default.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): CompressType? = entries.firstOrNull { it.value == `value` }
  }
}
