/*
 * Parcelable, Gson-mapped record of an intimacy relation. The raw status integer is kept for
 * serialization and turned into an IntimacyStatus on each read. toString joins the four fields
 * behind encoded labels.
 */
package com.syradex.lite.vibe.app.lib_commons.model.user

import android.os.Parcelable
import builders.IntFormatter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.strings.ReviewConfig
import unnamed.IntAppender
import unnamed.StringAppender

@Parcelize
data class IntimacyRelationInfo(
    @SerializedName("intimacy_level")
    val intimacyLevel: Int = 0, // 亲密度等级

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("white_icon")
    val whiteIcon: String? = null, // icon 白色徽章

    @SerializedName("intimacy_status")
    val intimacyStatusValue: Int = 0,
) : Parcelable {
    /**
     * This is a computed getter, not a constructor property, so Parcelize and the data-class
     * equals ignore it; each access calls IntimacyStatus.fromValue on intimacyStatusValue.
     */
    val intimacyStatus: IntimacyStatus
        get() = IntimacyStatus.fromValue(intimacyStatusValue)

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("Mrxmqeg}VipexmsrMrjs,mrxmqeg}PizipA"))
        IntAppender.appendInt(builder, intimacyLevel, "0 mgsrA")
        StringAppender.appendString(builder, icon, "0 {lmxiMgsrA")
        StringAppender.appendString(builder, whiteIcon, "0 mrxmqeg}WxexywZepyiA")
        return IntFormatter.format(builder, intimacyStatusValue, ')')
    }
}
