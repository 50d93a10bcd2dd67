package com.syradex.lite.vibe.app.lib_commons.model

/**
 * The file kind of an animated resource (a gift's or bag item's animation): the players take 1
 * for SVGA and 2 for MP4, as SelriLioFragment and GiftItemBinding pass them on.
 */
enum class SelriLioType(val value: Int) {
    SVGA(1),
    MP4(2),
}
