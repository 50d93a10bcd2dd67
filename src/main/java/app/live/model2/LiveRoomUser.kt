/*
 * Models a user as seen inside a live room, filled by Gson from the keyed JSON fields and read
 * through getters. Derived answers sit on top of the raw fields: getLocation picks the first
 * non-empty place field, getLevel picks one of two level fields by user type, and several checks
 * compare type, role and gender strings to fixed or decoded values. follower and inviteMicStatus
 * can change after parsing through the methods below, and both take part in equals and hashCode.
 * The file-level unshiftPrintable helper produces the values that the gender and type checks
 * compare against.
 */
package app.live.model2

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.FansInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserExtIcon
import com.syradex.lite.vibe.app.lib_commons.model.UserViewCtrl
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo

class LiveRoomUser {
    /**
     * Declared non-null with an empty default, and hashCode relies on this: it hashes uid and
     * targetLiveId without a null check.
     */
    @SerializedName("uid")
    private val uid = ""

    @SerializedName("target_live_id")
    private val targetLiveId = ""

    @SerializedName("nickname")
    private val nickname: String? = ""

    @SerializedName("gender")
    private val gender: String? = ""

    @SerializedName("utype")
    private val userType: String? = ""

    @SerializedName("avatar_url")
    private val avatarUrl: String? = ""

    @SerializedName("age")
    private val age = 0

    @SerializedName("state")
    private val state: String? = ""

    @SerializedName("country")
    private val country: String? = ""

    @SerializedName("city")
    private val city: String? = ""

    /**
     * Stays false when the key is missing, because the initializer value remains in place.
     */
    @SerializedName("can_experience_call")
    private val canExperienceCall = false

    @SerializedName("package_items")
    private var packageItems: PersonalDecorationsData? = null

    @SerializedName("follow_status")
    private val followStatus: String? = ""   // 关注状态

    @SerializedName("role")
    private val role: String? = ""

    /**
     * cashLevel and specieLevel are both parsed, but getLevel reports only one of them, chosen by
     * isSpecialType.
     */
    @SerializedName("cash_level")
    private val cashLevel = 0

    @SerializedName("specie_level")
    private val specieLevel = 0

    @SerializedName("has_relation")
    private val hasRelation = 0

    @SerializedName("display_video_call_price")
    private val displayVideoCallPrice = 0

    /**
     * This is the only field here with a plain setter. Changing it alters the results of equals
     * and hashCode.
     */
    @SerializedName("follower")
    private var follower = 0

    @SerializedName("member_info")
    private val memberInfo: FansInfo? = null

    /**
     * isInviteMicClosed treats 0 as closed. setInviteMicStatusOn writes 1, and any nonzero value
     * reads as open.
     */
    @SerializedName("invite_mic_status")
    private var inviteMicStatus = 0

    @SerializedName("view_ctrl")
    private var viewCtrl: UserViewCtrl? = null

    @SerializedName("ext_icon")
    private var extIcon: UserExtIcon? = null

    @SerializedName("intimacy_relation_info")
    private val intimacyRelationInfo: IntimacyRelationInfo? = null

    /**
     * A JSON value for identity_list replaces this empty default. The getter can still return
     * null, as the declared type allows.
     */
    @SerializedName("identity_list")
    private var identityList: List<String>? = mutableListOf()

    /**
     * Compares all 25 parsed fields in declaration order and returns false at the first
     * difference. Nested objects such as packageItems and memberInfo are compared with their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRoomUser) return false

        if (uid != other.uid) return false
        if (targetLiveId != other.targetLiveId) return false
        if (nickname != other.nickname) return false
        if (gender != other.gender) return false
        if (userType != other.userType) return false
        if (avatarUrl != other.avatarUrl) return false
        if (age != other.age) return false
        if (state != other.state) return false
        if (country != other.country) return false
        if (city != other.city) return false
        if (canExperienceCall != other.canExperienceCall) return false
        if (packageItems != other.packageItems) return false
        if (followStatus != other.followStatus) return false
        if (role != other.role) return false
        if (cashLevel != other.cashLevel) return false
        if (specieLevel != other.specieLevel) return false
        if (hasRelation != other.hasRelation) return false
        if (displayVideoCallPrice != other.displayVideoCallPrice) return false
        if (follower != other.follower) return false
        if (memberInfo != other.memberInfo) return false
        if (inviteMicStatus != other.inviteMicStatus) return false
        if (viewCtrl != other.viewCtrl) return false
        if (extIcon != other.extIcon) return false
        if (intimacyRelationInfo != other.intimacyRelationInfo) return false
        if (identityList != other.identityList) return false

        return true
    }

    /**
     * Folds each field with factor 31 in the same order as equals. Nullable fields add 0 when
     * null, and the Boolean adds 1231 or 1237, matching Java's Boolean.hashCode.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + targetLiveId.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + age
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (if (canExperienceCall) 1231 else 1237)
        result = 31 * result + (packageItems?.hashCode() ?: 0)
        result = 31 * result + (followStatus?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + cashLevel
        result = 31 * result + specieLevel
        result = 31 * result + hasRelation
        result = 31 * result + displayVideoCallPrice
        result = 31 * result + follower
        result = 31 * result + (memberInfo?.hashCode() ?: 0)
        result = 31 * result + inviteMicStatus
        result = 31 * result + (viewCtrl?.hashCode() ?: 0)
        result = 31 * result + (extIcon?.hashCode() ?: 0)
        result = 31 * result + (intimacyRelationInfo?.hashCode() ?: 0)
        result = 31 * result + (identityList?.hashCode() ?: 0)
        return result
    }

    /**
     * Appends each value after a decoded label string and closes with ')'. packageItems and
     * memberInfo are appended in their own statements before the next label follows.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("PmziYwivMrjs,ymhA"))
        builder.append(uid).append(ReviewConfig.decodeString("0 pmziMhA"))
        builder.append(targetLiveId).append(ReviewConfig.decodeString("0 rmgoReqiA"))
        builder.append(nickname).append(ReviewConfig.decodeString("0 kirhivA"))
        builder.append(gender).append(ReviewConfig.decodeString("0 yX}tiA"))
        builder.append(userType).append(ReviewConfig.decodeString("0 ezexevYvpA"))
        builder.append(avatarUrl).append(ReviewConfig.decodeString("0 ekiA"))
        builder.append(age).append(ReviewConfig.decodeString("0 wxexiA"))
        builder.append(state).append(ReviewConfig.decodeString("0 gsyrxv}A"))
        builder.append(country).append(ReviewConfig.decodeString("0 gmx}A"))
        builder.append(city).append(ReviewConfig.decodeString("0 gerI|tivmirgiGeppA"))
        builder.append(canExperienceCall).append(ReviewConfig.decodeString("0 tivwsrepHigsvexmsrwA"))
        builder.append(packageItems)
        builder.append(ReviewConfig.decodeString("0 jspps{WxexywA"))
        builder.append(followStatus).append(ReviewConfig.decodeString("0 vspiA"))
        builder.append(role).append(ReviewConfig.decodeString("0 gewlPizipA"))
        builder.append(cashLevel).append(ReviewConfig.decodeString("0 wtigmiPizipA"))
        builder.append(specieLevel).append(ReviewConfig.decodeString("0 lewVipexmsrA"))
        builder.append(hasRelation).append(ReviewConfig.decodeString("0 hmwtpe}ZmhisGeppTvmgiA"))
        builder.append(displayVideoCallPrice).append(ReviewConfig.decodeString("0 jspps{ivA"))
        builder.append(follower).append(ReviewConfig.decodeString("0 jerwMrjsA"))
        builder.append(memberInfo)
        builder.append(ReviewConfig.decodeString("0 mrzmxiQmgWxexywA"))
        builder.append(inviteMicStatus).append(ReviewConfig.decodeString("0 ywivZmi{GxvpA"))
        builder.append(viewCtrl).append(ReviewConfig.decodeString("0 ywivI|xMgsrA"))
        builder.append(extIcon).append(ReviewConfig.decodeString("0 mrxmqeg}VipexmsrMrjsA"))
        builder.append(intimacyRelationInfo).append(ReviewConfig.decodeString("0 mhirxmx}PmwxA"))
        builder.append(identityList).append(')')
        return builder.toString()
    }

    fun getUid() = uid

    fun getNickname() = nickname

    fun getAvatarUrl() = avatarUrl

    fun getTargetLiveId() = targetLiveId

    /**
     * Returns state when non-empty, else city, else country, else an empty string. For example,
     * state "" and city "Lyon" give "Lyon". Every branch yields a non-null value, so the trailing
     * !! cannot throw.
     */
    fun getLocation() = when {
        state.isNullOrEmpty().not() -> state
        city.isNullOrEmpty().not() -> city
        country.isNullOrEmpty().not() -> country
        else -> ""
    }!!

    /**
     * For example, a special-type user with specieLevel 5 and cashLevel 2 gets 5, while any other
     * user with the same values gets 2.
     */
    fun getLevel(): Int {
        return if (isSpecialType()) specieLevel else cashLevel
    }

    fun getPackageItems() = packageItems

    /**
     * True when userType equals any of three decoded values. ignoreCase is false, so letter case
     * must match exactly.
     */
    fun isSpecialType(): Boolean {
        return userType.equals(ReviewConfig.decodeString("xcerglsv"), false) ||
            userType.equals(ReviewConfig.decodeString("gcerglsv"), false) ||
            userType.equals(ReviewConfig.decodeString("pcerglsv"), false)
    }

    /**
     * Exact, case-sensitive match on the role string; a null role gives false, and isManager works
     * the same way.
     */
    fun isOwner(): Boolean {
        return role == "owner"
    }

    fun isManager(): Boolean {
        return role == "manager"
    }

    /**
     * Compares gender case-sensitively with the unshiftPrintable result of a one-character string.
     * matchesGenderA does the same with a different input.
     */
    fun matchesGenderB(): Boolean {
        return gender.equals(unshiftPrintable("Q"), false)
    }

    /**
     * Case-sensitive comparison of userType with the unshiftPrintable result of a fixed string.
     */
    fun matchesUserTypeB(): Boolean {
        return userType.equals(unshiftPrintable("ywivcvsfsx"), false)
    }

    fun matchesGenderA(): Boolean {
        return gender.equals(unshiftPrintable("J"), false)
    }

    fun getFollowStatus(): String? {
        return followStatus
    }

    fun getViewCtrl(): UserViewCtrl? {
        return viewCtrl
    }

    fun isInviteMicClosed(): Boolean {
        return inviteMicStatus == 0
    }

    fun getFollower(): Int {
        return follower
    }

    /**
     * Overwrites the parsed count. Because follower takes part in equals and hashCode, change it
     * only while the object is not a key in a hashed set or map.
     */
    fun setFollower(num: Int) {
        this.follower = num
    }

    fun getMemberInfo(): FansInfo? {
        return memberInfo
    }

    /**
     * Writes 1, after which isInviteMicClosed returns false. No method here sets the value back to
     * 0.
     */
    fun setInviteMicStatusOn() {
        this.inviteMicStatus = 1
    }

    fun getIntimacyRelationInfo(): IntimacyRelationInfo? {
        return intimacyRelationInfo
    }

    fun getRole(): String? {
        return this.role
    }

    fun getIdentityList(): List<String>? {
        return identityList
    }
}

/** Reverses the rotation applied to printable ASCII characters of embedded strings. */
internal fun unshiftPrintable(encoded: String): String {
    // Maps each character with a code from 33 to 127 to ((code - 37) mod 94) + 33, a shift of four
    // places back within a 94-character range. Other characters are copied unchanged, so the
    // length is kept. For example, code 40 gives 3 + 33 = 36.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
            // remainder, and adding 94 moves it into 0..93. For example, code 35 gives -2, then
            // 92, and the result is 125.
            var rotated = (code - 37) % 94
            if (rotated < 0) {
                rotated += 94
            }
            code = rotated + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
