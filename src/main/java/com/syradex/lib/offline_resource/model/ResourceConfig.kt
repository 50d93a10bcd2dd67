/*
 * Offline configuration model whose deletes string list and mutable Project list are read from the
 * JSON keys deletes and projects through Gson names. It is Serializable, and toString builds a
 * readable dump of both lists.
 */
package com.syradex.lib.offline_resource.model

import app.game.ListAppender
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 离线配置
 */
data class ResourceConfig(
    @SerializedName("deletes")
     var deletes: List<String>? = null,
    @SerializedName("projects")
     var projects: MutableList<Project>? = null
) : Serializable {

    override fun toString(): String {
        val builder = StringBuilder()
        // The text is built in order: a decoded prefix, then deletes through ListAppender with a
        // raw label, then the projects list and a decoded closing text. A null projects list is
        // appended as the text null.
        builder.append(ReviewConfig.decode("ViwsyvgiGsrjmk,hipixiwA"))
        ListAppender.append(builder, deletes, "0 tvsnigxwA")
        return builder.append(projects).append(ReviewConfig.decode("-")).toString()
    }
}
