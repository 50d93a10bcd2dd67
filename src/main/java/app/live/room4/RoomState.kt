/*
 * Value type for one live room: id, numeric mode and optional room info, plus a mutable mute flag,
 * message list and text. Channel info is cached lazily from roomInfo and is left out of equals,
 * hashCode and toString, so two states that differ only in cached channel info compare equal.
 * equals and hashCode use the same six fields and stay consistent. Because muted, messages and
 * text are vars, a state's hash changes when any of them changes.
 */
package app.live.room4

import app.game.FieldFormatter
import unnamed.ImageProxyHelper
import appenders.BooleanAppender
import unnamed.StringHelper
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

class RoomState(val roomId: String, val roomMode: Int, val roomInfo: LiveRoomInfo?) {
    @JvmField
    var channelInfo: LiveChannelInfo? = null
    var muted: Boolean = false
    var messages: List<String> = ArrayList<String>()
    var text: String = ""

    /**
     * Calls roomInfo.channelInfo() only while the cache is null. A null result is not cached, so
     * the call repeats until it returns a value; a null roomInfo yields null.
     */
    fun getChannelInfo(): LiveChannelInfo? {
        if (this.channelInfo == null) {
            this.channelInfo = this.roomInfo?.channelInfo()
        }
        return this.channelInfo
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomState) return false
        if (this.roomId != other.roomId) return false
        if (this.roomMode != other.roomMode) return false
        if (this.roomInfo != other.roomInfo) return false
        if (this.muted != other.muted) return false
        if (this.messages != other.messages) return false
        if (this.text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = result * 31 + roomMode
        result = result * 31 + (if (roomInfo != null) roomInfo.hashCode() else 0)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false.
        result = result * 31 + (if (muted) 1231 else 1237)
        result = result * 31 + messages.hashCode()
        result = result * 31 + text.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decodeString("KpsfepPmziTeveqQship,jvsqA"))
        ImageProxyHelper.appendPair(sb, roomId, "0 vssqX}tiA")
        StringHelper.appendIndexed(sb, roomMode, "0 vssqMrjsA")
        sb.append(roomInfo)
        sb.append(ReviewConfig.decodeString("0 qyxiWsyrhA"))
        BooleanAppender.appendBoolean(sb, muted, "0 ymhwA")
        FieldFormatter.appendList(sb, messages, "0 jmvwxPmziMhA")
        return androidx.appcompat.view.menu.al_2.al(sb, text, ')')
    }
}
