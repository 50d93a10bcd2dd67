/*
 * Maps the moment record content numbers 0 to 2 to constants and back for Wire. The adapter
 * resolves a number through fromValue, and MOMENT_RECORD_CONTENT_TYPE_NONE is the proto3 identity
 * value that fields leave out.
 */
package app.moment

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** What a moment record holds (MomentRecord.type, PublishMomentRecordContent): a published video or one still on the device. */
public enum class MomentRecordContentType(
  override val `value`: Int,
) : WireEnum {
  MOMENT_RECORD_CONTENT_TYPE_NONE(0),
  MOMENT_RECORD_CONTENT_TYPE_VIDEO(1),
  MOMENT_RECORD_CONTENT_TYPE_LOCAL_VIDEO(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MomentRecordContentType> = object : EnumAdapter<MomentRecordContentType>(
      MomentRecordContentType::class,
      Syntax.PROTO_3,
      MOMENT_RECORD_CONTENT_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): MomentRecordContentType? = MomentRecordContentType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): MomentRecordContentType? = entries.firstOrNull { it.value == `value` }
  }
}
