/*
 * Holds an income entry with a Long date, an amount string and an income_type key mapped by Gson.
 * toString appends a decoded prefix, then the date via ExceptionFormatter and the amount via
 * ImageProxyHelper, and passes incomeType to al_2.al to finish.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

import androidx.appcompat.view.menu.al_2
import app.account.ExceptionFormatter
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper

data class IncomeInfo(
    val date: Long?,
    val amount: String?,
    @SerializedName("income_type")
    val incomeType: String?,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("MrgsqiMrjs,hexiA"))
        ExceptionFormatter.appendField(builder, date, "0 eqsyrxA")
        ImageProxyHelper.append(builder, amount, "0 mrgsqiX}tiA")
        return al_2.al(builder, incomeType, ')')
    }

}
