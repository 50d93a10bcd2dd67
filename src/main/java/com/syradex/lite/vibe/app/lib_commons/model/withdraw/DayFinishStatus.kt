/*
 * Pairs a date string with a status string; toString appends a decoded prefix and the labelled
 * date, then returns the result of passing the status and closing parenthesis to al_2.al.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

data class DayFinishStatus(
    val date: String?,
    val status: String?
) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("He}JmrmwlWxexyw,hexiA"))
        ImageProxyHelper.append(builder, date, "0 wxexywA")
        return al_2.al(builder, status, ')')
    }

}
