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

abstract class UserProperties {

    /**
     * 用户id
     */
    private var uid: String = decodeText("")

    /**
     * 用户类型
     */
    private var utype: String? = null

    /**
     * 用户状态
     */
    private var status: String? = null

    /**
     * 用户名称
     */
    @SerializedName("nickname")
    private var nickName: String? = null

    /**
     * 用户头像
     */
    @SerializedName("avatar_url")
    private var avatarUrl: String? = null

    /**
     * 性别
     */
    private var gender: String? = null

    /**
     * 国家
     */
    private var country: String? = null

    /**
     * 省州
     */
    private var state: String? = null

    /**
     * 城市
     */
    private var city: String? = null

    /**
     * 国际化
     */
    @SerializedName("sys_language")
    private var sysLanguage: String? = null

    /**
     * 是否在线
     */
    @SerializedName("is_online")
    private var isOnline: String? = null

    /**
     * 是否繁忙
     */
    @SerializedName("is_busy")
    private var isBusy: String? = null

    /**
     * Has no fallback; stays false when the key is missing from the payload.
     */
    @SerializedName("can_experience_call")
    private var canExperienceCall: Boolean = false

    /**
     * 年龄
     */
    private var age = 0

    /**
     * 生日
     */
    private var birthday: Long = 0

    /**
     * 视频通话价格
     */
    @SerializedName("video_call_price")
    private var videoCallPrice: String? = null

    /**
     * 展示用视频通话价格
     */
    @SerializedName("display_video_call_price")
    private var displayVideoCallPrice: String? = null

    /**
     * 展示用免费通话卡价格
     */
    @SerializedName("free_call_card_price")
    private var displayFreeCallCardPrice: String? = null

    /**
     * 关注状态
     */
    @SerializedName("spec_follow_status")
    private var specFollowStatus: String? = null

    /**
     * vip 状态 yes 是vip
     */
    @SerializedName("is_vip")
    private var isVip: String? = null

    /**
     * vip 等级
     */
    @SerializedName("vip_level")
    private var vipLevel: String? = null

    /**
     * 用户财富等级
     */
    @SerializedName("cash_level")
    private var cashLevel: String? = null

    /**
     * 魅力等级
     */
    @SerializedName("income_level")
    private var incomeLevel: String? = null

    /**
     * 主播等级
     */
    @SerializedName("specie_level")
    private var specieLevel: String? = null

    /**
     * 状态 1：在线，2：离线，3：占线
     */
    @SerializedName("user_status")
    private var userStatus = 0

    /**
     * 用户头像（低清）
     */
    @SerializedName("avatar_url_low")
    private var avatarUrlLow: String? = null

    /**
     * 用户头像大图
     */
    @SerializedName("avatar_big_url")
    private var avatarBigUrl: String? = null

    /**
     * 主播类型
     */
    @SerializedName("anchor_type")
    private var anchorType: String? = null

    /**
     * 通话头像
     */
    @SerializedName("call_avatar")
    private var callAvatar: String? = null

    /**
     * 亲密空间
     */
    @SerializedName("intimacy_space")
    private var intimacySpace: IntimacySpace? = null

    /**
     * 亲密关系信息
     */
    @SerializedName("intimacy_relation_info")
    private var intimacyRelationInfo: IntimacyRelationInfo? = null

    /**
     * 判断是否为主播
     */
    fun isAnchor(): Boolean {
        // True when utype equals any one of three encoded type codes. getUtype never returns null,
        // so an unset utype is compared as its decoded default.
        return StringUtils2.textEquals(
            getUtype(),
            StringDecoder.decodeString("xcerglsv"),
            false,
        ) || StringUtils2.textEquals(
            getUtype(),
            StringDecoder.decodeString("gcerglsv"),
            false,
        ) || StringUtils2.textEquals(
            getUtype(),
            StringDecoder.decodeString("pcerglsv"),
            false,
        )
    }

    /**
     * 是否为普通用户
     */
    fun isUser(): Boolean {
        return StringUtils2.textEquals(
            getUtype(),
            StringDecoder.decodeString("ywiv"),
            false,
        ) || StringUtils2.textEquals(
            getUtype(),
            StringDecoder.decodeString("ywivcvsfsx"),
            false,
        )
    }

    /**
     * 判断是否机器人
     */
    fun isRobotUser(): Boolean {
        // Robot, admin and interviewee checks all compare utype with one encoded code each. Each
        // check is separate from isAnchor and isUser.
        return TextMatcher.matches(decodeShifted("vsfsx"), getUtype(), false)
    }

    /**
     * 判断是否为管理员
     */
    fun isAdmin(): Boolean {
        return TextMatcher.matches(decodeShifted("ehqmr"), getUtype(), false)
    }

    fun isInterviewee(): Boolean {
        return TextMatcher.matches(decodeShifted("mrxivzmi{ii"), getUtype(), false)
    }

    /**
     * 0 for anchors, 1 for everyone else, including robots and admins.
     */
    val userType: Int
        get() {
            val isAnchor = isAnchor()
            return if (isAnchor) 0 else 1
        }
    /**
     * Users rank by cash level. Everyone else ranks by specie level, and falls back to income
     * level when specie level is blank or "-1". Any value that does not parse leaves -1. Example:
     * a non-user with specie level "-1" and income level "7" gets 7.
     */
    val level: Int
        get() {
            var level = -1
            if (isUser()) {
                // getCashLevel never returns null here, because it falls back to a decoded
                // default.
                var temp = getCashLevel()
                if (temp != null) {
                    val levelOpt = LongParser.parseIntOrNull(temp)
                    if (levelOpt != null) {
                        level = levelOpt
                    }
                }
            } else {
                val spcLevel = getSpecieLevel()
                if (spcLevel == null || StringUtils.isBlank(spcLevel) || getSpecieLevel() == "-1") {
                    val temp = getIncomeLevel()
                    if (temp != null) {
                        val levelOpt = LongParser.parseIntOrNull(temp)
                        if (levelOpt != null) {
                            level = levelOpt
                        }
                    }
                } else {
                    val temp = getSpecieLevel()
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
     * Same as level, but without the income-level fallback, so a specie level of "-1" yields -1.
     */
    val levelV2: Int
        get() {
            var level = -1
            if (isUser()) {
                val temp = getCashLevel()
                if (temp != null) {
                    val levelOpt = LongParser.parseIntOrNull(temp)
                    if (levelOpt != null) {
                        level = levelOpt
                    }
                }
            } else {
                val temp = getSpecieLevel()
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
     * Defaults to 0, not -1 as in level, when cash level does not parse.
     */
    val cashLevelInt: Int
        get() {
            var level = 0
            val temp = getCashLevel()
            if (temp != null) {
                val levelOpt = LongParser.parseIntOrNull(temp)
                if (levelOpt != null) {
                    level = levelOpt
                }
            }

            return level
        }
    /**
     * Reserved uids get fixed names and avatars in getDisplayName and getAvatarUrl. The match is
     * exact, so "099999999" is not the official user.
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
    fun getDisplayName(): String {
        // Reserved accounts use localized resources. For anyone else it uses the nickname, or the
        // uid when the nickname is empty.
        return if (isOfficialUser) {
            AppApplication.instance!!.getString(R.string.s5l)
        } else if (isCampaignUser) {
            AppApplication.instance!!.getString(R.string.s_o)
        } else if (isInteractiveUser) {
            AppApplication.instance!!.getString(R.string.su4)
        } else if (isGameUser) {
            AppApplication.instance!!.getString(R.string.s56)
        } else {
            (if (!getNickName().isNullOrEmpty()) getNickName() else uid) ?: ""
        }
    }

    /**
     * 获取用于展示的昵称
     */
    fun getNickNameForShow(): String? {
        // Example: empty nickname and uid "42" give "U42".
        return if (TextUtils.isEmpty(getNickName())) {
            "U$uid"
        } else {
            getNickName()
        }
    }

    /**
     * 获取uidInt
     */
    fun getUidInt(): Int {
        // Non-numeric uids and uids outside the Int range give 0. Example: "12345" gives 12345,
        // and "abc" gives 0.
        return try {
            uid.toInt()
        } catch (e: Exception) {
            0
        }
    }

    val vipLevelInt: Int
        get() {
            // Precondition: when isVip is "yes", vipLevel must be numeric, or toInt throws
            // NumberFormatException. Example: isVip "yes" with vipLevel "3" gives 3, and isVip
            // "no" gives 0.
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
            return BoolFormatter.isCurrentUser(UserRepository, uid)
        }
    val isMale: Boolean
        get() {
            // getGender falls back to a decoded default, so an unset gender is still compared with
            // that default.
            return TextMatcher.matches(decodeShifted("Q"), getGender(), false)
        }
    val isFemale: Boolean
        get() {
            return TextMatcher.matches(decodeShifted("J"), getGender(), false)
        }
    private val isUserOnline: Boolean
        get() {
            // The official account always counts as online, whatever isOnline holds.
            if (isOfficialUser) {
                return true
            } else {
                return TextMatcher.matches(decodeShifted("5"), isOnline(), false)
            }
        }

    fun checkIsVip(): Boolean {
        // Exact, case-sensitive match, so "Yes" or "YES" is not VIP.
        return isVip() == "yes"
    }

    val userOnlineStatus: UserStatus2
        /**
         * 获取对方状态
         */
        get() {
            // A userStatus of 0 (the field default) maps to Offline.
            return Companion.getUserStatus(userStatus)
        }

    val isDeleted: Boolean
        get() {
            // Either status marks the user as deleted.
            return getStatus() == "deleted" || getStatus() == "temp_delete"
        }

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
    fun getAddress(): String? {
        val countryIsEmpty = getCountry().isNullOrEmpty()
        val stateIsEmpty = getState().isNullOrEmpty()
        val cityIsEmpty = getCity().isNullOrEmpty()
        // Priority order: country+city, country+state, country alone, state+city, city alone. A
        // state with neither country nor city gives "".
        return if (!countryIsEmpty && !cityIsEmpty) {
            getCountry().toString() + decodeText(" 3 ") + getCity()
        } else if (!countryIsEmpty && !stateIsEmpty) {
            getCountry().toString() + decodeText(" 3 ") + getState()
        } else if (!countryIsEmpty) {
            getCountry().toString()
        } else if (!stateIsEmpty && !cityIsEmpty) {
            getState().toString() + decodeText(" 3 ") + getCity()
        } else if (!cityIsEmpty) {
            getCity()
        } else {
            decodeText("")
        }
    }

    /**
     * 获取用户新地址信息
     */
    fun getAddressNew(): String {
        val stateIsEmpty = getState().isNullOrEmpty()
        val cityIsEmpty = getCity().isNullOrEmpty()
        val countryIsEmpty = getCountry().isNullOrEmpty()
        // Uses one part only, in the order state, then city, then country.
        return if (!stateIsEmpty) {
            getState().toString()
        } else if (!cityIsEmpty) {
            getCity().toString()
        } else if (!countryIsEmpty) {
            getCountry().toString()
        } else
            decodeText("")
    }

    /**
     * 获取对方图片
     */
    fun getAvatarUrl(): String {
        // The official account always shows the shared placeholder from RalraTiaHolder and ignores
        // the stored avatarUrl.
        return if (isOfficialUser) {
            RalraTiaHolder.lazyLoader.value
        } else {
            avatarUrl ?: ""
        }
    }

    /**
     * 获取对方图片
     */
    fun getAvatarUrlLow(): String {
        return if (isOfficialUser) {
            RalraTiaHolder.lazyLoader.value
        } else {
            avatarUrlLow ?: ""
        }
    }


    /**
     * 合并旧数据
     */
    fun mergeUserInfo(info: UserProperties) {
        // uid, utype and gender are always overwritten. The other fields change only when the
        // incoming value is non-empty or positive, so blanks in info never erase existing data.
        uid = info.getUid()
        utype = info.getUtype()
        // Copied through the getter, so a null gender in info becomes the decoded default here,
        // not null.
        gender = info.getGender()
        if (!info.getNickName().isNullOrEmpty()) {
            nickName = info.getNickName()
        }
        // For the official account, info.getAvatarUrl() returns the placeholder, which then gets
        // stored in avatarUrl.
        if (!info.getAvatarUrl().isNullOrEmpty()) {
            avatarUrl = info.getAvatarUrl()
        }
        if (!info.getCountry().isNullOrEmpty()) {
            country = info.getCountry()
        }
        if (!info.getState().isNullOrEmpty()) {
            state = info.getState()
        }
        if (!info.getCity().isNullOrEmpty()) {
            city = info.getCity()
        }
        if (!info.getSysLanguage().isNullOrEmpty()) {
            sysLanguage = info.getSysLanguage()
        }
        if (!info.isOnline().isNullOrEmpty()) {
            isOnline = info.isOnline()
        }
        if (!info.isBusy().isNullOrEmpty()) {
            isBusy = info.isBusy()
        }
        // getAge clamps negatives to 0, so a negative incoming age is skipped.
        if (info.getAge() > 0) {
            age = info.getAge()
        }
        if (info.getBirthday() > 0) {
            birthday = info.getBirthday()
        }
        if (!info.getVideoCallPrice().isNullOrEmpty()) {
            videoCallPrice = info.getVideoCallPrice()
        }
        if (!info.getDisplayVideoCallPrice().isNullOrEmpty()) {
            displayVideoCallPrice = info.getDisplayVideoCallPrice()
        }
    }

    fun getCashLevel(): String? {
        return cashLevel ?: decodeText("15")
    }

    fun getCity(): String? {
        return city ?: decodeText("")
    }

    fun getCountry(): String? {
        return country ?: decodeText("")
    }

    fun getDisplayFreeCallCardPrice(): String? {
        return displayFreeCallCardPrice ?: decodeText("")
    }

    fun getDisplayVideoCallPrice(): String? {
        return displayVideoCallPrice ?: decodeText("")
    }

    fun getGender(): String? {
        return gender ?: decodeText("S")
    }

    fun getIncomeLevel(): String? {
        return incomeLevel ?: decodeText("15")
    }

    fun getNickName(): String? {
        return nickName ?: decodeText("")
    }

    fun getSpecFollowStatus(): String? {
        return specFollowStatus ?: decodeText("")
    }

    fun getSpecieLevel(): String? {
        return specieLevel ?: decodeText("15")
    }

    fun getState(): String? {
        return state ?: decodeText("")
    }

    fun getStatus(): String? {
        return status ?: decodeText("")
    }

    fun getSysLanguage(): String? {
        return sysLanguage ?: decodeText("")
    }

    fun getUtype(): String? {
        return utype ?: decodeText("")
    }

    fun getVideoCallPrice(): String? {
        return videoCallPrice ?: decodeText("")
    }

    fun isBusy(): String? {
        return isBusy ?: decodeText("")
    }

    fun isOnline(): String? {
        return isOnline ?: decodeText("")
    }

    fun isVip(): String? {
        return isVip ?: decodeText("")
    }

    fun getAge(): Int {
        // A negative stored age reads as 0.
        return if (age <= 0) 0 else age
    }

    fun getAnchorType(): String? {
        return anchorType
    }

    fun getAvatarBigUrl(): String? {
        return avatarBigUrl
    }

    fun getBirthday(): Long {
        return birthday
    }

    fun getCallAvatar(): String? {
        return callAvatar
    }

    fun getCanExperienceCall(): Boolean {
        return canExperienceCall
    }

    fun getIntimacyRelationInfo(): IntimacyRelationInfo? {
        return intimacyRelationInfo
    }

    fun getIntimacySpace(): IntimacySpace? {
        return intimacySpace
    }

    fun getUid(): String {
        return uid
    }

    fun getUserStatus(): Int {
        return userStatus
    }

    fun getVipLevel(): String? {
        return vipLevel
    }

    fun setAge(age: Int) {
        this.age = age
    }

    fun setAnchorType(anchorType: String?) {
        this.anchorType = anchorType
    }

    fun setAvatarBigUrl(avatarBigUrl: String?) {
        this.avatarBigUrl = avatarBigUrl
    }

    fun setAvatarUrl(avatarUrl: String?) {
        this.avatarUrl = avatarUrl
    }

    fun setAvatarUrlLow(avatarUrlLow: String?) {
        this.avatarUrlLow = avatarUrlLow
    }

    fun setBirthday(birthday: Long) {
        this.birthday = birthday
    }

    /**
     * setBusy and setIsBusy write the same field. So do setOnline and setIsOnline, and setVip and
     * setIsVip.
     */
    fun setBusy(isBusy: String?) {
        this.isBusy = isBusy
    }

    fun setCallAvatar(callAvatar: String?) {
        this.callAvatar = callAvatar
    }

    fun setCanExperienceCall(canExperienceCall: Boolean) {
        this.canExperienceCall = canExperienceCall
    }

    fun setCashLevel(cashLevel: String?) {
        this.cashLevel = cashLevel
    }

    fun setCity(city: String?) {
        this.city = city
    }

    fun setCountry(country: String?) {
        this.country = country
    }

    fun setDisplayFreeCallCardPrice(displayFreeCallCardPrice: String?) {
        this.displayFreeCallCardPrice = displayFreeCallCardPrice
    }

    fun setDisplayVideoCallPrice(displayVideoCallPrice: String?) {
        this.displayVideoCallPrice = displayVideoCallPrice
    }

    fun setGender(gender: String?) {
        this.gender = gender
    }

    fun setIncomeLevel(incomeLevel: String?) {
        this.incomeLevel = incomeLevel
    }

    fun setIntimacyRelationInfo(intimacyRelationInfo: IntimacyRelationInfo?) {
        this.intimacyRelationInfo = intimacyRelationInfo
    }

    fun setIntimacySpace(intimacySpace: IntimacySpace?) {
        this.intimacySpace = intimacySpace
    }

    fun setIsBusy(isBusy: String?) {
        this.isBusy = isBusy
    }

    fun setIsOnline(isOnline: String?) {
        this.isOnline = isOnline
    }

    fun setIsVip(isVip: String?) {
        this.isVip = isVip
    }

    fun setNickName(nickName: String?) {
        this.nickName = nickName
    }

    fun setOnline(isOnline: String?) {
        this.isOnline = isOnline
    }

    fun setSpecFollowStatus(specFollowStatus: String?) {
        this.specFollowStatus = specFollowStatus
    }

    fun setSpecieLevel(specieLevel: String?) {
        this.specieLevel = specieLevel
    }

    fun setState(state: String?) {
        this.state = state
    }

    fun setStatus(status: String?) {
        this.status = status
    }

    fun setSysLanguage(sysLanguage: String?) {
        this.sysLanguage = sysLanguage
    }

    fun setUid(uid: String) {
        this.uid = uid
    }

    fun setUserStatus(userStatus: Int) {
        this.userStatus = userStatus
    }

    fun setUtype(utype: String?) {
        this.utype = utype
    }

    fun setVideoCallPrice(videoCallPrice: String?) {
        this.videoCallPrice = videoCallPrice
    }

    fun setVip(isVip: String?) {
        this.isVip = isVip
    }

    fun setVipLevel(vipLevel: String?) {
        this.vipLevel = vipLevel
    }

    companion object {
        /**
         * Maps 1 to Online, 2 to Offline, 3 to Busy, 4 to Live and 5 to Party. Any other code,
         * including 0, gives Offline.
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
            // A null entry means Online even when isOnline is false; only AppEntry.NONE checks the
            // flag. This `when` is used as an expression, so it must be exhaustive, and adding an
            // AppEntry constant stops the build until it gets a branch here.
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
            // Only codes 33..127 are transformed. Spaces, control characters and non-ASCII pass
            // through unchanged, so the output keeps the input length.
            val chars = CharArray(encoded.length)
            for (index in encoded.indices) {
                var code = encoded[index].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    // Brings a negative result back into 0..93 before the +33, so transformed
                    // characters land in 33..126.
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
            // Output has the same length as the input. Only codes 33..127 are shifted, and
            // everything else is copied as is.
            val chars = CharArray(encoded.length)
            for (index in encoded.indices) {
                var code = encoded[index].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    // Kotlin's % keeps the dividend's sign, so a negative remainder is moved into
                    // 0..93. Shifted output stays within 33..126.
                    var remainder = code % 94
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
