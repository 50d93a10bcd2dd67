package com.syradex.lite.vibe.app.lib_commons.model.live

/** Playback state shared by the players: how many times the current source failed to play. */
object PlayConstant {
    @JvmField
    var countSourceError: Int = 0
}
