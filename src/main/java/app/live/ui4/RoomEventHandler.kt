package app.live.ui4

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo

/**
 * The music list's change callback: an action code (1 play this track, 2 play/pause, 3 selection
 * count, 4 track removed), the track concerned if any, and an index or count.
 */
typealias RoomEventHandler = (Int, MusicInfo?, Int) -> Unit
