/*
 * Groups install tasks with an optional media track; every field has a default, and timestamp
 * defaults to -1.
 */
package app.sync5

import app.playback.MediaTrack

data class TaskBatch(
    val source: MediaTrack? = null,
    val items: List<InstallTask>? = null,
    val timestamp: Long = -1
)
