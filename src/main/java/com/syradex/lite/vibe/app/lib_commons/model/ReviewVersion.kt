/*
 * Maps integer server flags via Gson; each check returns true only for exactly 1, so 0, 2 or -1
 * read false.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class ReviewVersion(
    @SerializedName("risk") var risk: Int = 0,
    @SerializedName("first_review") var firstReview: Int = 0,
    @SerializedName("is_suspicious_reviewer") var hideSocialElements:Int = 0,
    @SerializedName("isp_risk") var ispRisk:Int,
    @SerializedName("is_video_picture_reviewer") var picReviewer:Int ,
    ){
    //是否是审核版
    fun isReviewVersion():Boolean{
        return risk == 1
    }

    //是否是初审
    fun isFirstReview():Boolean{
        return firstReview == 1
    }
    //是否是视频审核
    fun isVideoPicReviewer():Boolean{
        return picReviewer == 1
    }

    //隐藏社交元素
    fun hideSocialElementsVersion():Boolean{
        // Reads the field filled from the is_suspicious_reviewer key, not a key of its own name.
        return hideSocialElements == 1
    }

    //是否是isp风控
    fun isISPRisk():Boolean{
        return ispRisk == 1
    }
}
