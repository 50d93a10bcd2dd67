/*
 * Supplies a Wire adapter for maps from string keys to 64-bit integers.
 */
package app.live.message

import com.squareup.wire.ProtoAdapter

object StringInt64MapAdapterFactory : () -> ProtoAdapter<*> {
  override fun invoke(): ProtoAdapter<*> = ProtoAdapter.newMapAdapter(
          ProtoAdapter.STRING, ProtoAdapter.INT64
  )
}
