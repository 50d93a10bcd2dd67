/*
 * Holds the data for one room. Equality and hashing use only some of the fields, and toString
 * builds a labelled text of every field, with each label decoded at call time.
 */
package app.live.room2

import app.strings.ReviewConfig

import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType

class RoomInfo2(
    @JvmField val roomId: String,
    @JvmField val roomName: String,
    @JvmField val cover: String? = null,
    @JvmField val position: Int = -1,
    @JvmField val extra: String? = null,
    @JvmField val level: Int = 0,
    @JvmField val timestamp: Long,
    @JvmField val token: String,
    @JvmField val mode: RoomModeType = RoomModeType.MODE_NONE
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        other as RoomInfo2
        // Only roomId, roomName and timestamp decide equality, so two instances that differ just
        // in cover, position, extra, level, token or mode compare equal.
        return roomId == other.roomId && roomName == other.roomName && timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        // The hash uses only roomId and roomName, which equals also compares, so equal objects
        // always share a hash. Because the two are joined first, ids "ab"/"c" and "a"/"bc" hash
        // alike.
        return (roomId + roomName).hashCode()
    }

    override fun toString(): String {
        // A null cover or extra is appended as the text null.
        return buildString {
            append(ReviewConfig.decode("[eppZmi{Mrjs,ymhA"))
            append(roomId)
            append(ReviewConfig.decode("0 tmgYvpA"))
            append(roomName)
            append(ReviewConfig.decode("0 keqiMhA"))
            append(cover)
            append(ReviewConfig.decode("0 vssqX}tiA"))
            append(position)
            append(ReviewConfig.decode("0 erglsvXekwA"))
            append(extra)
            append(ReviewConfig.decode("0 geppVifexiQmryxiA"))
            append(level)
            append(ReviewConfig.decode("0 viuMhA"))
            append(timestamp)
            append(ReviewConfig.decode("0 pmziMhA"))
            append(token)
            append(ReviewConfig.decode("0 qshiX}tiA"))
            append(mode)
            append(')')
        }
    }
}
