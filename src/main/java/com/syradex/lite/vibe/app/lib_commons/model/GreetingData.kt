package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The greeting offer (GreetingRepository): the phrase to send and the users to send it to. */
data class GreetingData(
    @SerializedName("phrase") val phrase: String? = null,
    @SerializedName("users") val users: List<UserInfo> = emptyList(),
)
