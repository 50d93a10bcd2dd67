/*
 * One page of room content with a paging cursor, a has-more flag and a refresh marker.
 */
package app.live.model2

data class RoomPage(
    val items: List<Content>,
    val cursor: String?,
    val hasMore: Boolean,
    val isRefresh: Boolean
)
