package com.syradex.lite.vibe.app.lib_commons.model

/**
 * The file type of an animated resource as the server names it (a gift's animation_file_type, a
 * bag item's rsc type); the players are told SVGA or MP4 from it (SelriLioFragment, GiftItemBinding).
 */
enum class SelriLioType(val value: String) {
    SVGA("svga"),
    MP4("mp4"),
}
