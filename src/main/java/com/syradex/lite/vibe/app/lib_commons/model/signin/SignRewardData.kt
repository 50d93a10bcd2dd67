package com.syradex.lite.vibe.app.lib_commons.model.signin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The rewards that a check-in or a finished task gives (user/check_in, SignRewardFragment). */
@Parcelize
data class SignRewardData(
    @SerializedName("rewards") val rewards: List<SignInReward>? = null,
) : Parcelable
