/*
 * A Room entity that stores one JSON payload under each payTag key.
 */
package com.syradex.lite.vibe.app.lib_commons.model.pay

import androidx.room.PrimaryKey

/**
 * payTag is the primary key, so tags must be unique within the table.
 */
@androidx.room.Entity(PayInfo.TABLE_PAY_ENTITY)
data class PayInfo(
    @PrimaryKey var payTag: String = "",
    var payJson: String = ""
) {
    companion object {
        const val TABLE_PAY_ENTITY = "pay_info"
    }
}
