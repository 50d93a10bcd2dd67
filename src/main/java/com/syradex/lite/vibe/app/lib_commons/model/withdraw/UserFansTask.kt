/*
 * Pairs a nullable list of FansTaskInfo entries with a nullable count.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

data class UserFansTask (
        val list: List<FansTaskInfo>?,
        val count: Int?
        )
