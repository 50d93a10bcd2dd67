/*
 * Mutable Gson model of a recharge activity's integer codes, with companion constants for activity
 * type and display UI; the 0 defaults equal none of those constants.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

class RechargeAct (
    @SerializedName("act_type")
    var actType: Int = 0,
    @SerializedName("recharge_act_cd")
    var rechargeActCd: Int = 0,
    @SerializedName("recharge_act_pw")
    var rechargeActPw: Int = 0,
    @SerializedName("recharge_act_ui")
    var rechargeActUi: Int = 0
) {
    companion object {
        // 活动类型
        const val RECHARGE_TYPE_ONCE = 1
        const val RECHARGE_TYPE_COMM = 2
        /**
         * Type codes jump from 2 to 5, so 3 and 4 are not defined here.
         */
        const val RECHARGE_TYPE_MONDAY = 5
        // 活动展示UI
        const val RECHARGE_UI_DEFAULT = 1
        const val RECHARGE_UI_DISCOUNT = 2
        const val RECHARGE_UI_SPLIT = 3
    }
}
