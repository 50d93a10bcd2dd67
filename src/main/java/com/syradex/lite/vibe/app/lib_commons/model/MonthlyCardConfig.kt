/*
 * Carries two Gson-mapped display switches for the monthly card, both false by default. The
 * overridden toString, equals and hashCode each cover exactly these two booleans in declaration
 * order, so two configs are equal only when both switches match.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import app.room.query.BoolFormatter
import strings.StringDecoder
import text.BooleanAppender

data class MonthlyCardConfig(
    @SerializedName("show_recommend_popup")
    val showRecommendPopup: Boolean = false,
    @SerializedName("show_recharge_entry")
    val showRechargeEntry: Boolean = false
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Qsrxlp}GevhGsrjmk,wls{VigsqqirhTstytA"))
        BooleanAppender.appendWithLabel(builder, showRecommendPopup, "0 wls{ViglevkiIrxv}A")
        return BoolFormatter.appendAndClose(builder, showRechargeEntry, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthlyCardConfig) return false

        if (showRecommendPopup != other.showRecommendPopup) return false
        if (showRechargeEntry != other.showRechargeEntry) return false

        return true
    }

    override fun hashCode(): Int {
        // Boolean hashes are 1231 for true and 1237 for false, so (true, false) gives 31*1231+1237
        // = 39398 and (false, true) gives 31*1237+1231 = 39578.
        var result = showRecommendPopup.hashCode()
        result = 31 * result + showRechargeEntry.hashCode()
        return result
    }
}
