/*
 * Supplies a Wire adapter for maps whose keys and values are strings.
 */
package app.messages

import com.squareup.wire.ProtoAdapter

fun StringMapAdapterProvider() = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
