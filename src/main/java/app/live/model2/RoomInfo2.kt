/*
 * Describes a room as JSON returns it: a profile, the viewer's follow status, a member count, a
 * list of privilege icons and an income report. followStatus is the only var, so callers can
 * change it after parsing, and isFollowed reads it live. equals and hashCode use all five stored
 * fields in the same order, and toString writes a labelled text form field by field.
 */
package app.live.model2

import app.game.FieldFormatter
import app.strings.StringTable
import com.google.gson.annotations.SerializedName
import unnamed.IntFieldAppender

class RoomInfo2 {
    @SerializedName("profile")
    val profile: RoomInfo3? = null

    @SerializedName("room_follow_status")
    var followStatus: Int = 0

    @SerializedName("room_member_cnt")
    val memberCount: Int = 0

    @SerializedName("privilege_desc")
    val privilegeDescs: List<IconInfo>? = null

    @SerializedName("income_report")
    val incomeReport: PartyCommissionInfo? = null

    /**
     * True only for status 2, so 0, 1 or any other value means not followed. The getter reads
     * followStatus each time, so setting that field to 2 changes this result at once.
     */
    val isFollowed: Boolean
        get() = followStatus == 2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomInfo2) return false
        if (this.profile != other.profile) return false
        if (this.followStatus != other.followStatus) return false
        if (this.memberCount != other.memberCount) return false
        if (this.privilegeDescs != other.privilegeDescs) return false
        if (this.incomeReport != other.incomeReport) return false
        return true
    }

    /**
     * Null references add 0. The list hashes by its contents, so two rooms whose lists hold equal
     * items in the same order hash alike.
     */
    override fun hashCode(): Int {
        var result = profile?.hashCode() ?: 0
        result = 31 * result + followStatus
        result = 31 * result + memberCount
        result = 31 * result + (privilegeDescs?.hashCode() ?: 0)
        result = 31 * result + (incomeReport?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringTable.decode("VssqTvsjmpiMrjs,tvsjmpiA"))
            append(profile)
            append(StringTable.decode("0 vssqWxexywA"))
            IntFieldAppender.appendInt(this, followStatus, "0 vssqQiqfivGsyrxA")
            IntFieldAppender.appendInt(this, memberCount, "0 jerwTvmzmpikiA")
            FieldFormatter.appendList(this, privilegeDescs, "0 mrgsqiVitsvxA")
            append(incomeReport)
            append(')')
        }
    }
}
