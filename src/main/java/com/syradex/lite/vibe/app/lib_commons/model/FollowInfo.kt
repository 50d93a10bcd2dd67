/*
 * Adds follow-relationship fields to UserProperties and can copy them into a FollowDBInfo; equals
 * and hashCode both rest on uid alone, so two instances that are equal always share a hash.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

/**
 * @description: 关注公共用户信息
 */
open class FollowInfo: UserProperties() {

    @SerializedName("link_status")
    var relationship: String? = null // 若果等于 “<>” 则是相互关注
        get() = field ?: run {
            // Shift the printable characters of the stored default back into place
            val chars = CharArray(0)
            for (i in 0 until 0) {
                var code = ""[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            String(chars)
        }

    @SerializedName("rank_time")
    var rankTime: Int? = 0
        get() = field ?: 0

    fun isFollowEachOther() = relationship == "<>"

    /**
     * Values are copied through the getters, so the DB object receives the defaulted relationship
     * and a rankTime of 0 in place of nulls.
     */
    fun toDBInfo(): FollowDBInfo = FollowDBInfo().apply {
        this.uid = this@FollowInfo.uid
        this.relationship = this@FollowInfo.relationship
        this.rankTime = this@FollowInfo.rankTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a plain FollowInfo,
        // even when both have the same uid.
        if (javaClass != other?.javaClass) return false

        other as FollowInfo

        if (uid != other.uid) return false

        return true
    }

    override fun hashCode(): Int {
        return uid?.hashCode() ?: 0
    }

}
