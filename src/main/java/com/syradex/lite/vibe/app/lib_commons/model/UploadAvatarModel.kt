package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The answer of account/update_avatar: the stored avatar's url. */
data class UploadAvatarModel(
    @SerializedName("avatar_url")
    val avatarUrl: String? = null
)
