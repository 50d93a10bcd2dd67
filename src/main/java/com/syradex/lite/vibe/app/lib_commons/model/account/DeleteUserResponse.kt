/*
 * Holds the reply to a delete-account request: a regret period and whether the account can be
 * restored. The Kotlin defaults of -1 and false fill in omitted constructor arguments, and
 * toString appends both fields and closes with ')'.
 */
package com.syradex.lite.vibe.app.lib_commons.model.account

import com.google.gson.annotations.SerializedName
import app.room.query.BoolFormatter
import strings.StringDecoder
import unnamed.StringHelper

data class DeleteUserResponse(
    @SerializedName("regret_period") val regretPeriod: Int = -1,
    @SerializedName("can_restore") val canRestore: Boolean = false
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("HipixiYwivViwtsrwi,vikvixTivmshA"))
        StringHelper.appendInt(builder, regretPeriod, "0 gerViwxsviA")
        return BoolFormatter.appendBooleanAndClose(builder, canRestore, ')')
    }
}
