/*
 * Each call builds a new Wire adapter for maps from String to String.
 */
package app.publish

import com.squareup.wire.ProtoAdapter

internal val mapAdapterFactory: () -> ProtoAdapter<Map<String, String>> = {
  ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}
