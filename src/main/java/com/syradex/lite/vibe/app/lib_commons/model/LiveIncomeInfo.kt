/*
 * Carries two integer values bound to JSON keys, both defaulting to 0. toString writes an encoded
 * prefix, appends the first value, then closes with the second value and ')'.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import builders.MessageBuilder2
import com.google.gson.annotations.SerializedName
import unnamed.StringHelper

data class LiveIncomeInfo(
    @SerializedName("user_reward_coins")
    val userRewardCoins: Int = 0,

    @SerializedName("anchor_specie")
    val anchorSpecie: Int = 0
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decode("PmziMrgsqiMrjs,ywivVi{evhGsmrwA"))
        StringHelper.appendInt(sb, userRewardCoins, "0 erglsvWtigmiA")
        return MessageBuilder2.finishWithInt(sb, anchorSpecie, ')')
    }
}
