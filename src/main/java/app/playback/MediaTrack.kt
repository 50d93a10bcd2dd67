/*
 * Track data where only position is var, so it alone can change after construction.
 */
package app.playback

data class MediaTrack(
    val id: Long = 0L,
    var position: Long = 0L,
    val length: Long = 0L,
    val enabled: Boolean = true,
    val name: String = ""
)
