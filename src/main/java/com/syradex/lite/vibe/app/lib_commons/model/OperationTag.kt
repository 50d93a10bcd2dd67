/*
 * Gson model of an operation tag keyed by oper_id, with tag URL, tag text, content and content
 * background URL, all defaulting when absent.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class OperationTag(
    @SerializedName("oper_id")
    val operId: Int = 0,
    @SerializedName("tag_url")
    val tagUrl: String="",
    @SerializedName("oper_tag")
    val operTag: String?=null,
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("content_bg_url")
    val contentBgUrl: String? = "",
)
