package com.syradex.lite.vibe.app.lib_commons.model.live

/** The mode of a party room: none, voice chat or video; its value travels in the room data. */
enum class RoomModeType(val value: Int) {
    MODE_NONE(0),
    MODE_CHAT(1),
    MODE_VIDEO(2);

    companion object {
        /** The mode with this value, or null. */
        @JvmStatic
        fun fromValue(value: Int): RoomModeType? = entries.firstOrNull { it.value == value }
    }
}
