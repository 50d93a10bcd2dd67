/*
 * Serializable pair of a deletes string list and a mutable SSRProject list. It has the same layout
 * as ResourceConfig and the same toString order, but it uses a different decoded prefix.
 */
package com.syradex.lib.offline_resource.model

import app.game.ListAppender
import app.strings.ReviewConfig
import java.io.Serializable

data class SSRConfig(
    var deletes: List<String>? = null,
    var projects: MutableList<SSRProject>? = null
) : Serializable {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("WWVGsrjmk,hipixiwA"))
        ListAppender.append(builder, deletes, "0 tvsnigxwA")
        return builder.append(projects).append(ReviewConfig.decode("-")).toString()
    }
}
