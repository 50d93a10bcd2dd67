/*
 * Gson model pairing an applicant count with a live ID, defaulting to zero and empty.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class LiveApplicantInfo(
    @SerializedName("applicant_cnt")
    val applicantCnt: Int = 0,
    @SerializedName("live_id")
    val liveId: String? = ""
)
