package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * 礼物排行 榜单
 */
data class UserGalvoVioInfo(@SerializedName("service") val service: String = "",
                            @SerializedName("datas") val dataList: MutableList<RankDataInfo> = mutableListOf()) {
}
