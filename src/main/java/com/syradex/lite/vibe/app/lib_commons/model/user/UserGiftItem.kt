/*
 * Describes a gift a user has received, with its icon, count and level, and formats the count for
 * display. The companion's addTest builds sample items whose icon URL is derived character by
 * character from a fixed string and whose counts are random.
 */
package com.syradex.lite.vibe.app.lib_commons.model.user

import androidx.appcompat.widget.DB
import app.lazy.formatShortCount
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class UserGiftItem(
    /**
     * icon_url:itme_gift 图标
     */
    @SerializedName("icon_url") val giftIcon: String? = null,

    /**
     * cnt  数量
     */
    @SerializedName("cnt") val count: Int = 0,

    /**
     * level  等级
     */
    @SerializedName("level") val level: Int = 0
) {

    /**
     * Puts the multiplication sign in front of the count as shortened by formatShortCount.
     */
    val giftCount: String
        get() = "×" + count.formatShortCount()

    companion object {

        /**
         * 生成 [cnt] 条示例礼物数据
         */
        fun addTest(cnt: Int): List<UserGiftItem> {
            val array = ArrayList<UserGiftItem>()
            // Each of the cnt items gets the same derived icon URL, a random count from 2 to 998
            // (the upper bound is exclusive) and level 5. A cnt of zero or less returns an empty
            // list.
            repeat(cnt) {
                val iconUrl = String(CharArray(67) { index ->
                    var code = "lxxt>33viw1ju2lmmy2pmzi3lmmy3kmjx35:=<64=85<4=92trkCxA5:=<64=85<;:="[index].code
                    // This is the same per-character transform as the msgGroup default in
                    // UserBasicInfo: only codes 33..127 change.
                    if (code in 33..127) {
                        var shifted = DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    code.toChar()
                })
                array.add(
                    UserGiftItem(
                        iconUrl,
                        Random.nextInt(2, 999),
                        5
                    )
                )
            }
            return array
        }
    }
}
