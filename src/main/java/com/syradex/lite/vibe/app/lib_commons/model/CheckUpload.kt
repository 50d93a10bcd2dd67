/*
 * Pairs a file name with the upload URL read from the url_put key.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class CheckUpload(val filename: String?,
                       @SerializedName("url_put")
                       val urlPut: String?)
