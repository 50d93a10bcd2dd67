/*
 * Wraps userInfo with new-user and gender-edit flags parsed from JSON.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("is_new")
    val isNew: String?,

    /**
     * true：未编辑
     * False：已编辑
     */
    @SerializedName("register_process_gender")
    var isNeedEditGender: Boolean = true,
    val userInfo: UserInfo?
) {

    fun getIsNew(): Boolean {
        // The match is case-sensitive: only exactly "yes" gives true, while null, "Yes" or "no"
        // give false.
        return isNew == "yes"
    }

}
