/*
 * Room event that wraps a single Content item as its payload.
 */
package app.live.model2

data class WrappedEvent(val event: Content) : RoomEvent
