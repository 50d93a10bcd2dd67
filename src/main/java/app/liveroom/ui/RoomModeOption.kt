/*
 * Pairs a room type code and a mode value with a label string resource. The companion holds four
 * preset options, and each one is built only when its Lazy value is first read.
 */
package app.liveroom.ui

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType

data class RoomModeOption(
    val type: Int,
    val mode: Int,
    val label: Int,
) {
    /**
     * CHAT and VIDEO share type 2 and differ only in mode, while EMPTY and SINGLE both use mode 0
     * with types 0 and 1.
     */
    companion object {
        val CHAT: Lazy<RoomModeOption> =
            lazy { RoomModeOption(type = 2, mode = RoomModeType.MODE_CHAT.value, label = R.string.skt) }

        val VIDEO: Lazy<RoomModeOption> =
            lazy {
                RoomModeOption(
                    type = 2,
                    mode = RoomModeType.MODE_VIDEO.value,
                    label = R.string.sko,
                )
            }

        val EMPTY: Lazy<RoomModeOption> =
            lazy { RoomModeOption(type = 0, mode = 0, label = R.string.nm3) }

        val SINGLE: Lazy<RoomModeOption> =
            lazy { RoomModeOption(type = 1, mode = 0, label = R.string.ngw) }
    }

}
