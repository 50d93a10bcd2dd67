/*
 * Holds a Long date and two strings, specie and type. toString follows the same pattern as
 * IncomeInfo, using ExceptionFormatter for the numeric date, ImageProxyHelper for specie and
 * al_2.al to finish with type.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

import androidx.appcompat.view.menu.al_2
import app.account.ExceptionFormatter
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

data class RecordInfo(
    val date: Long?,
    val specie: String?,
    val type: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("VigsvhMrjs,hexiA"))
        ExceptionFormatter.appendField(builder, date, "0 wtigmiA")
        ImageProxyHelper.append(builder, specie, "0 x}tiA")
        return al_2.al(builder, type, ')')
    }

}
