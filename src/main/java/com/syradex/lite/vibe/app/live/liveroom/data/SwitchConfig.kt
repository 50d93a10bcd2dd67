/*
 * Holds live-room switch settings that Gson reads by the JSON names in the annotations and that
 * Android passes between components as a Parcelable. Getters expose the values, and closePart is
 * the only method that changes state. writeToParcel and CREATOR must handle the fields in the same
 * order. equals, hashCode and toString all cover the same five fields.
 */
package com.syradex.lite.vibe.app.live.liveroom.data

import android.os.Parcel
import android.os.Parcelable
import appender.BooleanAppender
import cipher.StringCipher
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.PartOpenInfo
import finisher.ToStringFinisher
import unnamed.IntAppender

class SwitchConfig(
    @SerializedName("show_game")
    private val showGame: Int,
    @SerializedName("part_open")
    private var partOpen: Boolean,
    @SerializedName("part_open_detail")
    private val partOpenInfo: PartOpenInfo?,
    @SerializedName("show_room_background")
    private var showRoomBackground: Int,
    @SerializedName("room_msg_level")
    var roomMsgLevel: Int,
) : Parcelable {

    fun isPartOpen(): Boolean = partOpen

    fun getRoomMsgLevel() = roomMsgLevel

    fun getShowGame(): Int = showGame

    /**
     * partOpen takes part in equals and hashCode, so calling this changes both results for the
     * object.
     */
    fun closePart() {
        partOpen = false
    }

    fun getPartOpenInfo() = partOpenInfo

    /**
     * Only exactly 1 counts as shown. Values such as 0, 2 or -1 all return false.
     */
    fun isShowRoomBackground() = if (showRoomBackground == 1)true else false

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Field labels are stored encoded and resolved through the shared helpers
        val builder = StringBuilder()
        // The nullable partOpenInfo is appended directly, so a null value prints as "null".
        builder.append(StringCipher.decode("W{mxglGsrjmk,wls{KeqiA"))
        IntAppender.appendInt(builder, showGame, "0 tevxStirA")
        BooleanAppender.appendBoolean(builder, partOpen, "0 tevxStirMrjsA")
        builder.append(partOpenInfo)
        builder.append(StringCipher.decode("0 wls{VssqFegokvsyrhA"))
        IntAppender.appendInt(builder, showRoomBackground, "0 vssqQwkPizipA")
        return ToStringFinisher.finish(builder, roomMsgLevel, ')')
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchConfig) return false

        if (showGame != other.showGame) return false
        if (partOpen != other.partOpen) return false
        if (partOpenInfo != other.partOpenInfo) return false
        if (showRoomBackground != other.showRoomBackground) return false
        return roomMsgLevel == other.roomMsgLevel
    }

    override fun hashCode(): Int {
        var result = showGame
        // Worked example: showGame 1, partOpen true (1231), null info, background 1 and level 2
        // give 1, then 1262, 39122, 1212783 and finally 37596275.
        result = 31 * result + partOpen.hashCode()
        result = 31 * result + (partOpenInfo?.hashCode() ?: 0)
        result = 31 * result + showRoomBackground
        result = 31 * result + roomMsgLevel
        return result
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(showGame)
        // The Boolean is stored as 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (partOpen) 1 else 0)
        parcel.writeParcelable(partOpenInfo, flags)
        parcel.writeInt(showRoomBackground)
        parcel.writeInt(roomMsgLevel)
    }

    companion object CREATOR : Parcelable.Creator<SwitchConfig> {
        override fun createFromParcel(parcel: Parcel): SwitchConfig {
            // The reads must follow writeToParcel's order of showGame, partOpen, info, background
            // and level, or the values land in the wrong fields.
            return SwitchConfig(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readParcelable<PartOpenInfo>(SwitchConfig::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SwitchConfig?> {
            return arrayOfNulls(size)
        }
    }
}
