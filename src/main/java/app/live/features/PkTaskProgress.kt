/*
 * Tracks one task's progress toward a target count, with an icon URL for display, as read by Gson.
 * equals and hashCode cover all four fields in the same order, including the private code.
 * progress is the only var, so changing it on an instance already stored as a hash key changes its
 * hash.
 */
package app.live.features

import app.strings.StringTable.ReviewConfig
import com.google.gson.annotations.SerializedName

class PkTaskProgress {

    @SerializedName("code")
    private val code: String? = null

    @SerializedName("icon_url")
    val iconUrl: String? = null

    @SerializedName("progress")
    var progress: Int = 0

    @SerializedName("target")
    val target: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkTaskProgress) return false

        if (code != other.code) return false
        if (iconUrl != other.iconUrl) return false
        if (progress != other.progress) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        // A null code or iconUrl contributes 0, matching equals, where two nulls are equal.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + progress
        result = 31 * result + target
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("VssqErglsvXewoMxiq,gshiA"))
        builder.append(code).append(ReviewConfig.decode("0 xewoYvpA"))
        builder.append(iconUrl).append(ReviewConfig.decode("0 tvskviwwA"))
        builder.append(progress).append(ReviewConfig.decode("0 xevkixGsyrxA"))
        return builder.append(target).append(')').toString()
    }


}
