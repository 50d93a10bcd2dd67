/*
 * Holds daily-task data parsed from JSON: visibility, refresh countdown, gift count and task
 * items.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only status is a var, so progress can change after parsing; items defaults to an empty list.
 */
data class UserDailyTaskModel(
    @SerializedName("can_show")
    val canShow: Boolean = false,             //是否显示每日任务
    @SerializedName("refresh_second")
    val refreshSecond: Int = 0,    //每日任务倒计时刷新时间
    var status: Int = 0,                      //每日任务进度条状态
    @SerializedName("gift_times")
    val giftTimes: Int = 0,        //每日任务礼包个数
    val items: ArrayList<DailyTaskModel> = arrayListOf()
)
