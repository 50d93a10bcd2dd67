package com.syradex.lite.vibe.app.lib_commons.model

/**
 * A local song that a host can play into a live room: its row in the music table (id, file
 * path, name, size, duration and whether the file turned out unplayable) and the player and
 * list state the music panel keeps on it.
 */
data class MusicInfo(
    var id: Long,
    var path: String?,
    var name: String?,
    var size: Long,
    var duration: Long,
    var invalid: Boolean
) {
    /** Whether this song is the one playing. */
    var isPlaying: Boolean = false

    /** Where playback stood, in milliseconds, when it last stopped. */
    var curPosition: Int = 0

    /** The mixing volume set for this song; 0 until one is set. */
    var curVolume: Int = 0

    /** Whether the song is in the room's playlist. */
    var select: Boolean = false

    /** The same flag as [select], under the name the music panel uses. */
    var isSelect: Boolean
        get() = select
        @JvmName("setIsSelect")
        set(value) {
            select = value
        }

    /** Whether the song is ticked in the playlist editor. */
    var tempSelect: Boolean = false

    /** The song's place in the playlist. */
    var number: Int = 0

    /** Whether [other] is the same song: the same row id and the same file. */
    fun commonInfo(other: MusicInfo): Boolean = id == other.id && path == other.path

    /** This song's place in [list], or -1 when the list doesn't hold it. */
    fun index(list: List<MusicInfo>): Int = list.indexOfFirst { commonInfo(it) }

    /** Forgets the playback state once the song has finished: not playing, back at the start. */
    fun reset() {
        isPlaying = false
        curPosition = 0
    }
}
