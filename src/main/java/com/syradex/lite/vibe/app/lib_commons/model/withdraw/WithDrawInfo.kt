package com.syradex.lite.vibe.app.lib_commons.model.withdraw

import com.google.gson.annotations.SerializedName

/**
 * 提现相关
 */
data class WithDrawInfo (
        val ctime: Long?,
        @SerializedName("wd_amount")
        val wdAmount: String?, // 提现金额
        @SerializedName("pay_type")
        val payType: String?,
        val status: String?,
        val reason: String?
)
