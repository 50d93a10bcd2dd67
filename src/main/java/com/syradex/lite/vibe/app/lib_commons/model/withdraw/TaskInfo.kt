/*
 * Describes a task read by Gson, with four snake_case keys mapped explicitly and every value kept
 * as a nullable string, including the count and the done flag. toString appends a decoded prefix,
 * then each of the first seven fields with a label in declaration order, and lets al_2.al finish
 * with target and the closing parenthesis.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper

data class TaskInfo(
    val act: String?,
    @SerializedName("act_count")
    val actCount: String?,
    @SerializedName("date_str")
    val dateStr: String?,
    val desc: String?,
    val id: String?,
    @SerializedName("is_done")
    val isDone: String?,
    val name: String?,
    val target: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("XewoMrjs,egxA"))
        ImageProxyHelper.append(builder, act, "0 egxGsyrxA")
        ImageProxyHelper.append(builder, actCount, "0 hexiWxvA")
        ImageProxyHelper.append(builder, dateStr, "0 hiwgA")
        ImageProxyHelper.append(builder, desc, "0 mhA")
        ImageProxyHelper.append(builder, id, "0 mwHsriA")
        ImageProxyHelper.append(builder, isDone, "0 reqiA")
        ImageProxyHelper.append(builder, name, "0 xevkixA")
        return al_2.al(builder, target, ')')
    }

}
