/*
 * Maps the show_entrance flag from JSON, and the entrance stays hidden unless it is set.
 */
package com.syradex.lite.vibe.app.lib_commons.model.signin

import com.google.gson.annotations.SerializedName

data class DailyTaskStatus(
    @SerializedName("show_entrance")
    var showEntrance: Boolean = false,
)
