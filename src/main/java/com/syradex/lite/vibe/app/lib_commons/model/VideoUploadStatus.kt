/*
 * Upload status code where only 1 means uploaded; default 0 does not.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class VideoUploadStatus(@SerializedName("status") var status: Int = 0) {
    fun isAlreadyUploaded(): Boolean = status == 1
}
