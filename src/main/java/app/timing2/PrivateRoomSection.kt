package app.timing2

import app.playback.MediaTrack
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomInfo
import strings.TextDecoder

/**
 * Private room list together with its key.
 * @property key key of the list.
 * @property rooms rooms of the list.
 */
class PrivateRoomSection(
    val key: MediaTrack? = null,
    val rooms: List<PrivateRoomInfo> = ArrayList()
) {
    /**
     * Rooms are compared element by element in order, so the same rooms reordered make two
     * sections unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivateRoomSection) return false

        if (key != other.key) return false
        if (rooms != other.rooms) return false

        return true
    }

    override fun hashCode(): Int {
        // A null key hashes as 0, matching equals, where two null keys are equal.
        var result = key?.hashCode() ?: 0
        result = 31 * result + rooms.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append(TextDecoder.decode("PmwxVwt,tekiA")).append(key)
            .append(TextDecoder.decode("0 vssqMrjsPmwxA")).append(rooms).append(')').toString()
    }
}
