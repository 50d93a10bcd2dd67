/*
 * Flags from JSON that choose which contact options show for a user.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class UserViewCtrl(@SerializedName("show_im") var showIm: Boolean = false,
                        @SerializedName("show_video_call") var showVideoCall: Boolean = false,
                        @SerializedName("show_moment") var showMoment: Boolean = false) {
    /**
     * True if chat or video call shows; showMoment is not checked.
     */
    fun isShowThanOne() = showIm || showVideoCall
}
