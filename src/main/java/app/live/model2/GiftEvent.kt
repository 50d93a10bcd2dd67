/*
 * Room event carrying a gift count together with its displayable Content.
 */
package app.live.model2

data class GiftEvent(val count: Int, val content: Content) : RoomEvent
