/*
 * Rebuilds a PartyProfileInfo from a Parcel by reading the fields in the order
 * PartyProfileInfo.writeToParcel writes them, then passing them to the constructor in the
 * constructor's own order.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

class PartyProfileInfoCreator : Parcelable.Creator<PartyProfileInfo> {
    override fun createFromParcel(parcel: Parcel): PartyProfileInfo {
        return parcel.run {
            val title = readString()
            val cover = readString()
            val announcement = readString()
            val rules = readString()

            val themeListSize = readInt()
            val themeList = mutableListOf<GameInfo>()
            for (i in 0 until themeListSize) {
                // Each theme is read with PartyProfileInfo's class loader to resolve the class
                // name that writeParcelable stored; a null entry makes !! throw.
                themeList.add(readParcelable<GameInfo>(PartyProfileInfo::class.java.classLoader)!!)
            }

            val liveRoomId = readString()

            val takeMicWayList = readInt().let {
                if (it == 0) {
                    null
                } else {
                    // Reached only for a nonzero flag; n TakeMic objects are then read inline, and
                    // an n of 0 gives an empty, non-null list.
                    val n = readInt()
                    mutableListOf<TakeMic>().apply {
                        repeat(n) { add(TakeMic.CREATOR.createFromParcel(parcel)) }
                    }
                }
            }

            val takeMicWay = readInt()
            val themeId = readString()

            // takeMicWay was read after the list but is the fifth constructor argument, so the
            // argument positions here differ from the read order.
            PartyProfileInfo(title, cover, announcement, rules, takeMicWay, themeList, takeMicWayList, liveRoomId, themeId)
        }
    }

    override fun newArray(size: Int): Array<PartyProfileInfo?> {
        return arrayOfNulls(size)
    }
}
