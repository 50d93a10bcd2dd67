/*
 * Holds one user's profile as Gson-mapped fields and derives display and role information from
 * them. Most nullable String properties hide null behind a getter that returns a constant produced
 * by the companion's decodeText, and role checks compare utype against constants from decodeText
 * or decodeShifted. Four reserved uid values switch the avatar, name and online logic to fixed
 * values, reading RalraTiaHolder and AppApplication.instance. Level getters parse the level
 * strings with a -1 or 0 fallback. mergeUserInfo overlays only the non-empty or positive values
 * from another instance, and the companion maps numeric or AppEntry status to UserStatus2.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.room.query.BoolFormatter
import strings.StringDecoder
import text.TextMatcher
import app.bootstrap2.RalraTiaHolder
import app.bootstrap2.UserStatus2
import app.core3.AppApplication
import app.user.UserRepository
import stringutil.LongParser
import app.utils.StringUtils
import app.strings.StringUtils2
import util.AppEntry

import android.text.TextUtils

import androidx.appcompat.widget.DB

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacySpace

/**
 * Because the getters substitute a decoded constant for null, most String properties never read as
 * null. The null checks in level, levelV2 and cashLevelInt therefore only satisfy the nullable
 * type.
 */
abstract class UserProperties {

    /**
     * 用户id
     */
    var uid: String = decodeText("")

    /**
     * 用户类型
     */
    var utype: String? = null
        get() = field ?: decodeText("")

    /**
     * 用户状态
     */
    var status: String? = null
        get() = field ?: decodeText("")

    /**
     * 用户名称
     */
    @SerializedName("nickname")
    var nickName: String? = null
        get() = field ?: decodeText("")

    /**
     * 用户头像
     */
    @SerializedName("avatar_url")
    var avatarUrl: String? = null
        get() {
            // The official account always shows the shared placeholder from RalraTiaHolder and ignores
            // the stored avatarUrl.
            return if (isOfficialUser) {
                RalraTiaHolder.lazyLoader.value
            } else {
                // Other users fall back to a plain empty literal rather than a decoded default.
                field ?: ""
            }
        }

    /**
     * 性别
     */
    var gender: String? = null
        get() = field ?: decodeText("S")

    /**
     * 国家
     */
    var country: String? = null
        get() = field ?: decodeText("")

    /**
     * 省州
     */
    var state: String? = null
        get() = field ?: decodeText("")

    /**
     * 城市
     */
    var city: String? = null
        get() = field ?: decodeText("")

    /**
     * 国际化
     */
    @SerializedName("sys_language")
    var sysLanguage: String? = null
        get() = field ?: decodeText("")

    /**
     * 是否在线
     */
    @SerializedName("is_online")
    var isOnline: String? = null
        get() = field ?: decodeText("")

    /**
     * 是否繁忙
     */
    @SerializedName("is_busy")
    var isBusy: String? = null
        get() = field ?: decodeText("")

    /**
     * Plain serialized flag with no getter logic; it is not copied by mergeUserInfo.
     */
    @SerializedName("can_experience_call")
    var canExperienceCall: Boolean = false

    /**
     * 年龄
     */
    var age = 0
        get() {
            // Negative values read as 0, so a backing value of -5 returns 0. mergeUserInfo only
            // copies positive ages.
            return if (field <= 0) 0 else field
        }

    /**
     * 生日
     */
    var birthday: Long = 0

    /**
     * 视频通话价格
     */
    @SerializedName("video_call_price")
    var videoCallPrice: String? = null
        get() = field ?: decodeText("")

    /**
     * 展示用视频通话价格
     */
    @SerializedName("display_video_call_price")
    var displayVideoCallPrice: String? = null
        get() = field ?: decodeText("")

    /**
     * 展示用免费通话卡价格
     */
    @SerializedName("free_call_card_price")
    var displayFreeCallCardPrice: String? = null
        get() = field ?: decodeText("")

    /**
     * 关注状态
     */
    @SerializedName("spec_follow_status")
    var specFollowStatus: String? = null
        get() = field ?: decodeText("")

    /**
     * vip 状态 yes 是vip
     */
    @SerializedName("is_vip")
    var isVip: String? = null
        get() = field ?: decodeText("")

    /**
     * vip 等级
     */
    @SerializedName("vip_level")
    var vipLevel: String? = null

    /**
     * 用户财富等级
     */
    @SerializedName("cash_level")
    var cashLevel: String? = null
        get() = field ?: decodeText("15")

    /**
     * 魅力等级
     */
    @SerializedName("income_level")
    var incomeLevel: String? = null
        get() = field ?: decodeText("15")

    /**
     * 主播等级
     */
    @SerializedName("specie_level")
    var specieLevel: String? = null
        get() = field ?: decodeText("15")

    /**
     * 状态 1：在线，2：离线，3：占线
     */
    @SerializedName("user_status")
    var userStatus = 0

    /**
     * 用户头像（低清）
     */
    @SerializedName("avatar_url_low")
    var avatarUrlLow: String? = null
        get() {
            // Follows the same rule as avatarUrl: for uid 99999999 the stored low-resolution value
            // is ignored in favour of the shared placeholder.
            return if (isOfficialUser) {
                RalraTiaHolder.lazyLoader.value
            } else {
                field ?: ""
            }
        }

    /**
     * 用户头像大图
     */
    @SerializedName("avatar_big_url")
    var avatarBigUrl: String? = null

    /**
     * 主播类型
     */
    @SerializedName("anchor_type")
    var anchorType: String? = null

    /**
     * 通话头像
     */
    @SerializedName("call_avatar")
    var callAvatar: String? = null

    /**
     * 亲密空间
     */
    @SerializedName("intimacy_space")
    var intimacySpace: IntimacySpace? = null

    /**
     * 亲密关系信息
     */
    @SerializedName("intimacy_relation_info")
    var intimacyRelationInfo: IntimacyRelationInfo? = null

    /**
     * 判断是否为主播
     */
    val isAnchor: Boolean get() {
        // Passes when utype equals any one of three decoded constants under
        // StringUtils2.textEquals. utype never reaches the call as null because of its getter.
        return StringUtils2.textEquals(
            utype,
            StringDecoder.decodeString("xcerglsv"),
            false,
        ) || StringUtils2.textEquals(
            utype,
            StringDecoder.decodeString("gcerglsv"),
            false,
        ) || StringUtils2.textEquals(
            utype,
            StringDecoder.decodeString("pcerglsv"),
            false,
        )
    }

    /**
     * 是否为普通用户
     */
    val isUser: Boolean get() {
        // Passes when utype equals either of two decoded constants. This decides which level
        // string level and levelV2 read.
        return StringUtils2.textEquals(
            utype,
            StringDecoder.decodeString("ywiv"),
            false,
        ) || StringUtils2.textEquals(
            utype,
            StringDecoder.decodeString("ywivcvsfsx"),
            false,
        )
    }

    /**
     * 判断是否机器人
     */
    val isRobotUser: Boolean get() {
        // Unlike isAnchor and isUser, this check goes through TextMatcher.matches with the
        // CharArray that decodeShifted returns.
        return TextMatcher.matches(decodeShifted("vsfsx"), utype, false)
    }

    /**
     * 判断是否为管理员
     */
    val isAdmin: Boolean get() {
        return TextMatcher.matches(decodeShifted("ehqmr"), utype, false)
    }

    val isInterviewee: Boolean get() {
        return TextMatcher.matches(decodeShifted("mrxivzmi{ii"), utype, false)
    }

    /**
     * Returns 0 for anchors and 1 for every other utype, including admins, robots and unknown
     * types.
     */
    val userType: Int
        get() {
            val isAnchor = isAnchor
            return if (isAnchor) 0 else 1
        }
    /**
     * Users read cashLevel. Others read specieLevel unless it is blank or exactly "-1", in which
     * case they read incomeLevel. For example, a non-user with specieLevel "-1" and incomeLevel
     * "7" gets 7. If parsing returns null, the result stays -1.
     */
    val level: Int
        get() {
            var level = -1
            if (isUser) {
                var temp = cashLevel
                if (temp != null) {
                    val levelOpt = LongParser.parseIntOrNull(temp)
                    if (levelOpt != null) {
                        level = levelOpt
                    }
                }
            } else {
                val spcLevel = specieLevel
                // The null and blank tests use the getter result. A null specieLevel is replaced
                // by its decoded default first, so it takes this branch only if that default is
                // blank.
                if (spcLevel == null || StringUtils.isBlank(spcLevel) || specieLevel == "-1") {
                    val temp = incomeLevel
                    if (temp != null) {
                        val levelOpt = LongParser.parseIntOrNull(temp)
                        if (levelOpt != null) {
                            level = levelOpt
                        }
                    }
                } else {
                    val temp = specieLevel
                    if (temp != null) {
                        val levelOpt = LongParser.parseIntOrNull(temp)
                        if (levelOpt != null) {
                            level = levelOpt
                        }
                    }
                }
            }
            return level
        }
    /**
     * Same as level but without the incomeLevel fallback. A non-user with specieLevel "-1" gets -1
     * here even when incomeLevel is "7".
     */
    val levelV2: Int
        get() {
            var level = -1
            if (isUser) {
                val temp = cashLevel
                if (temp != null) {
                    val levelOpt = LongParser.parseIntOrNull(temp)
                    if (levelOpt != null) {
                        level = levelOpt
                    }
                }
            } else {
                val temp = specieLevel
                if (temp != null) {
                    val levelOpt = LongParser.parseIntOrNull(temp)
                    if (levelOpt != null) {
                        level = levelOpt
                    }
                }
            }
            return level
        }
    /**
     * Always reads cashLevel, whatever utype is. An unparsable value yields 0, not the -1 the
     * other level getters use.
     */
    val cashLevelInt: Int
        get() {
            var level = 0
            val temp = cashLevel
            if (temp != null) {
                val levelOpt = LongParser.parseIntOrNull(temp)
                if (levelOpt != null) {
                    level = levelOpt
                }
            }

            return level
        }
    /**
     * Exact string comparisons against reserved ids, so "099999999" or a padded uid does not
     * match.
     */
    val isOfficialUser: Boolean
        get() {
            return uid == "99999999"
        }
    val isCampaignUser: Boolean
        get() {
            return uid == "99999998"
        }

    val isInteractiveUser: Boolean
        get() {
            return uid == "99999997"
        }

    val isGameUser: Boolean
        get() {
            return uid == "99999996"
        }

    /**
     * 获取显示名称
     */
    val displayName: String get() {
        // For the four reserved ids the name comes from app string resources, which requires
        // AppApplication.instance to be set. Otherwise the name is the non-empty nickName, or else
        // the uid.
        return if (isOfficialUser) {
            AppApplication.instance!!.getString(R.string.s5l)
        } else if (isCampaignUser) {
            AppApplication.instance!!.getString(R.string.s_o)
        } else if (isInteractiveUser) {
            AppApplication.instance!!.getString(R.string.su4)
        } else if (isGameUser) {
            AppApplication.instance!!.getString(R.string.s56)
        } else {
            (if (!nickName.isNullOrEmpty()) nickName else uid) ?: ""
        }
    }

    /**
     * 获取用于展示的昵称
     */
    fun getNickNameForShow(): String? {
        // A null or empty nickName gives "U" plus the uid, e.g. uid "123" shows as "U123".
        return if (TextUtils.isEmpty(nickName)) {
            "U$uid"
        } else {
            nickName
        }
    }

    /**
     * 获取uidInt
     */
    fun getUidInt(): Int {
        // Any parse failure returns 0. This covers non-numeric text and values beyond Int range
        // such as "3000000000".
        return try {
            uid.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Returns a level only when vipLevel is non-empty and checkIsVip passes. A non-VIP with
     * vipLevel "3" gets 0.
     */
    val vipLevelInt: Int
        get() {
            return if (TextUtils.isEmpty(vipLevel)) {
                0
            } else {
                if (checkIsVip()) {
                    vipLevel?.toInt() ?: 0
                } else {
                    0
                }
            }
        }
    val isMe: Boolean
        get() {
            // Passes UserRepository itself together with this uid to BoolFormatter, so the result
            // tracks whoever that repository considers current.
            return BoolFormatter.isCurrentUser(UserRepository, uid)
        }
    val isMale: Boolean
        get() {
            // Matches gender against a one-character decoded constant. A null gender is first
            // replaced by its own decoded default.
            return TextMatcher.matches(decodeShifted("Q"), gender, false)
        }
    val isFemale: Boolean
        get() {
            return TextMatcher.matches(decodeShifted("J"), gender, false)
        }
    private val isUserOnline: Boolean
        get() {
            // The reserved official account always counts as online. Everyone else depends on
            // isOnline matching a decoded constant.
            if (isOfficialUser) {
                return true
            } else {
                return TextMatcher.matches(decodeShifted("5"), isOnline, false)
            }
        }

    fun checkIsVip(): Boolean {
        // Exact, case-sensitive match: "YES" or "Yes" is not VIP, and a null isVip becomes the
        // getter's default first.
        return isVip == "yes"
    }

    val userOnlineStatus: UserStatus2
        /**
         * 获取对方状态
         */
        get() {
            // Maps the numeric userStatus field, so the default value 0 yields Offline.
            return Companion.getUserStatus(userStatus)
        }

    val isDeleted: Boolean
        get() {
            // Either of the two status values counts as deleted. Any other value, including the
            // getter's default, does not.
            return status == "deleted" || status == "temp_delete"
        }

    /**
     * anchorType has no defaulting getter, so a null value is simply not either kind.
     */
    val isLiveShowAnchor: Boolean
        get() {
            return anchorType == "live_show_anchor"
        }
    val isPartyAnchor: Boolean
        get() {
            return anchorType == "party_anchor"
        }

    /**
     * 获取用户地址信息
     */
    val address: String? get() {
        // Emptiness is tested on the getter results. A null field therefore counts as empty only
        // if its decoded default is.
        val countryIsEmpty = country.isNullOrEmpty()
        val stateIsEmpty = state.isNullOrEmpty()
        val cityIsEmpty = city.isNullOrEmpty()
        // Priority is country with city, then country with state, then country alone, then state
        // with city, then city alone. A state with neither country nor city falls through to the
        // final default.
        return if (!countryIsEmpty && !cityIsEmpty) {
            country.toString() + decodeText(" 3 ") + city
        } else if (!countryIsEmpty && !stateIsEmpty) {
            country.toString() + decodeText(" 3 ") + state
        } else if (!countryIsEmpty) {
            country.toString()
        } else if (!stateIsEmpty && !cityIsEmpty) {
            state.toString() + decodeText(" 3 ") + city
        } else if (!cityIsEmpty) {
            city
        } else {
            decodeText("")
        }
    }

    /**
     * 获取用户新地址信息
     */
    val addressNew: String get() {
        // Picks the single most specific part that is present: state first, then city, then
        // country.
        val stateIsEmpty = state.isNullOrEmpty()
        val cityIsEmpty = city.isNullOrEmpty()
        val countryIsEmpty = country.isNullOrEmpty()
        return if (!stateIsEmpty) {
            state.toString()
        } else if (!cityIsEmpty) {
            city.toString()
        } else if (!countryIsEmpty) {
            country.toString()
        } else
            decodeText("")
    }


    /**
     * 合并旧数据
     */
    fun mergeUserInfo(info: UserProperties) {
        // uid, utype and gender are overwritten unconditionally. gender takes info's getter value,
        // so a null there arrives as its decoded default.
        uid = info.uid
        utype = info.utype
        gender = info.gender
        // Non-empty is judged on info's getter results. A null field in info whose decoded default
        // is non-empty is therefore still copied. Fields not handled below, such as levels, VIP,
        // status and avatarUrlLow, keep this object's values.
        if (!info.nickName.isNullOrEmpty()) {
            nickName = info.nickName
        }
        // For the official account, info.avatarUrl returns the placeholder, which then gets
        // stored in avatarUrl.
        if (!info.avatarUrl.isNullOrEmpty()) {
            avatarUrl = info.avatarUrl
        }
        if (!info.country.isNullOrEmpty()) {
            country = info.country
        }
        if (!info.state.isNullOrEmpty()) {
            state = info.state
        }
        if (!info.city.isNullOrEmpty()) {
            city = info.city
        }
        if (!info.sysLanguage.isNullOrEmpty()) {
            sysLanguage = info.sysLanguage
        }
        if (!info.isOnline.isNullOrEmpty()) {
            isOnline = info.isOnline
        }
        if (!info.isBusy.isNullOrEmpty()) {
            isBusy = info.isBusy
        }
        // Only positive age and birthday overwrite, so 0 in info never clears an existing value.
        if (info.age > 0) {
            age = info.age
        }
        if (info.birthday > 0) {
            birthday = info.birthday
        }
        if (!info.videoCallPrice.isNullOrEmpty()) {
            videoCallPrice = info.videoCallPrice
        }
        if (!info.displayVideoCallPrice.isNullOrEmpty()) {
            displayVideoCallPrice = info.displayVideoCallPrice
        }
    }

    /**
     * Explicit setters for the is-prefixed properties. Passing null makes the getter return its
     * decoded default again.
     */
    fun setIsBusy(isBusy: String?) {
        this.isBusy = isBusy
    }

    fun setIsOnline(isOnline: String?) {
        this.isOnline = isOnline
    }

    fun setIsVip(isVip: String?) {
        this.isVip = isVip
    }

    companion object {
        /**
         * Codes 1 to 5 map to Online, Offline, Busy, Live and Party. Any other code, such as 0 or
         * 6, maps to Offline.
         */
        fun getUserStatus(userStatus: Int): UserStatus2 {
            return when (userStatus) {
                1 -> UserStatus2.Online
                2 -> UserStatus2.Offline
                3 -> UserStatus2.Busy
                4 -> UserStatus2.Live
                5 -> UserStatus2.Party
                else -> UserStatus2.Offline
            }
        }

        fun getUserStatus(isOnline: Boolean, appEntry: AppEntry?): UserStatus2 {
            // A null appEntry reports Online regardless of isOnline. Only NONE consults the flag.
            // There is no else branch, so any new AppEntry constant needs a case here.
            return when (appEntry) {
                null -> UserStatus2.Online
                AppEntry.NONE -> if (isOnline) {
                    UserStatus2.Online
                } else {
                    UserStatus2.Offline
                }

                AppEntry.CALL -> UserStatus2.Busy
                AppEntry.LIVE -> UserStatus2.Live
                AppEntry.PARTY -> UserStatus2.Party
            }
        }

        /**
         * 解码内置字符串（可见 ASCII 字符经 DB.hW 变换）
         */
        private fun decodeText(encoded: String): String {
            val chars = CharArray(encoded.length)
            for (index in encoded.indices) {
                var code = encoded[index].code
                // Only codes 33 to 127 are transformed. Spaces, control characters and non-ASCII
                // characters pass through, so the output has the input's length.
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    // Adding 94 once lifts results from -94 to -1 into 0 to 93 before 33 is added
                    // back.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[index] = code.toChar()
            }
            return String(chars)
        }

        /**
         * 解码内置字符串（可见 ASCII 字符按 94 循环移位），返回字符数组
         */
        private fun decodeShifted(encoded: String): CharArray {
            // Returns a CharArray rather than a String because it is passed straight to
            // TextMatcher.matches.
            val chars = CharArray(encoded.length)
            for (index in encoded.indices) {
                var code = encoded[index].code
                if (code <= 127 && code >= 33) {
                    // The shift wraps within the 94 visible characters. For code 34: 34 - 37 = -3,
                    // -3 % 94 = -3, plus 94 is 91, plus 33 gives 124. For code 100: 63, then 96.
                    code -= 37
                    var remainder = code % 94
                    // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 give a negative
                    // remainder that must be lifted here.
                    if (remainder < 0) {
                        remainder += 94
                    }
                    code = remainder + 33
                }
                chars[index] = code.toChar()
            }
            return chars
        }
    }
}
