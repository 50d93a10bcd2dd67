/*
 * Gson-mapped summary of income and transfer totals for a uid, with a nested list of
 * DateRecordInfo entries read from the JSON key list. toString writes a decoded prefix and then
 * each field through a helper matched to its type: MapFieldAppender for the integers,
 * ImageProxyHelper for the uid and TextHelper for the list, which also closes the text.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

import MapFieldFormatter.MapFieldAppender
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper
import unnamed.TextHelper

data class DetailRecordInfo(
    @SerializedName("income_total")
    val incomeTotal: Int?,
    @SerializedName("transfer_total")
    val transferTotal: Int?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("list")
    val dateRecordInfoList: List<DateRecordInfo>?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("HixempVigsvhMrjs,mrgsqiXsxepA"))
        MapFieldAppender.appendField(builder, incomeTotal, "0 xverwjivXsxepA")
        MapFieldAppender.appendField(builder, transferTotal, "0 ymhA")
        ImageProxyHelper.append(builder, uid, "0 hexiVigsvhMrjsPmwxA")
        return TextHelper.appendAndClose(builder, dateRecordInfoList, ')')
    }

}
