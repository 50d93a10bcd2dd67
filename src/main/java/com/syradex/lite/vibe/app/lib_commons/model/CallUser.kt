/*
 * Holds one user's profile as Gson maps it from JSON keys such as avatar_url, user_type and
 * user_gender onto camel-case properties.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class CallUser(@SerializedName("uid") var uid: String?,
                    @SerializedName("nickname") var nickname: String?,
                    @SerializedName("avatar_url") var avatarUrl: String?,
                    @SerializedName("user_type") var userType: Int,
                    @SerializedName("user_gender") var userGender: String?,
                    @SerializedName("age") val age: Int,
                    @SerializedName("address") val address: String?)
