/*
 * Supplies a Wire adapter for maps from string keys to Frame values.
 */
package app.messages

import com.squareup.wire.ProtoAdapter

fun StringToGroupMapAdapterProvider() = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Frame.ADAPTER)
