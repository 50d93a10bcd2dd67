/*
 * Gson model of the sign-in state, the countdown and the entrance flag, with checks on status and
 * showEntrance.
 */
package com.syradex.lite.vibe.app.lib_commons.model.signin

import com.google.gson.annotations.SerializedName

/**
 * 签到状态
 */
data class SignInStatus(
    /**
     * 0表示不展示签到入口
     * 1可以进行签到操作
     * 2已经签到过
     */
    @SerializedName("status") var status: Int = 0,
    /**
     * 距离下次签到的时间
     */
    @SerializedName("countdown_sec") var sec: Int = 0,
    /**
     * 签到入口状态
     * 0已经签到过/签到结束/解除签到状态，进行签到入口藏起
     * 1签到入口展示
     */
    @SerializedName("show_entrance") var showEntrance: Int = 0,
) {
    companion object {
        const val SIGN_IN_INVISIBLE = 0
        const val SIGN_IN_CAN = 1
        const val SIGN_IN_ALREADY = 2
    }

    /**
     * It is declared outside the constructor, so equals, hashCode, toString and copy ignore it,
     * and a copy starts as false.
     */
    var isCheckIn = false

    fun showSignIn() = status == SIGN_IN_CAN

    /**
     * Reuses SIGN_IN_CAN, value 1, which matches the documented shown value of showEntrance.
     */
    fun showSignInEntrance() = showEntrance == SIGN_IN_CAN
}
