/*
 * Serializable SSR project entry whose update time and common parameters map to the JSON keys
 * utime and common_param.
 */
package com.syradex.lib.offline_resource.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain class rather than a data class, so equals, hashCode and toString come from Any.
 */
class SSRProject(
    var id: String? = "",
    @SerializedName("utime")
    var uTime: Long = 0,
    var web: String? = "",
    @SerializedName("common_param")
    var commonParam: List<String>? = null
) : Serializable
