/*
 * Pairs a rank with an optional user for a gift contribution list. The companion builds lists of
 * entries that carry only ranks.
 */
package com.syradex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import java.util.ArrayList

/**
 * 礼物贡献榜
 */
data class PKRoomGalvoVioInfo (
        @SerializedName("rank") val rank: Int = 0,
        @SerializedName("user_info") val userInfo: UserInfo? = null
) {



    companion object {



        /**
         * Returns size entries, all with null userInfo. For example, size 3 gives ranks 1,2,3, or
         * 3,2,1 when isDesc is true. A size of 0 or less gives an empty list.
         */
        fun add(size: Int=3, isDesc:Boolean): List<PKRoomGalvoVioInfo> {

            val adds = ArrayList<PKRoomGalvoVioInfo>()
            for (i in 1..size) {
                val rank = if (isDesc) {
                    // Maps i=1 to size and i=size to 1.
                    size - i + 1
                } else {
                    i
                }
                adds.add(PKRoomGalvoVioInfo(rank))
            }
            return adds
        }

    }

}
