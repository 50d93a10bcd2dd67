/*
 * Room state is either Empty or Joined, with rich user entries and a left flag.
 */
package app.live.model2

sealed interface RoomState {
    data object Empty : RoomState
    data class Joined(val users: List<Content.Rich>, val left: Boolean) : RoomState
}
