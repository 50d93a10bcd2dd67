/*
 * Holds one user's profile as mapped from JSON by Gson, on top of the fields inherited from
 * UserProperties. Most string properties have getters that return decodeLiteral output instead of
 * null. Derived members compute answers from the stored fields: role labels, purchase history,
 * anchor kind, room mode, interest tags and formatted coin counts. These members keep no state of
 * their own, so each read reflects the current field values. toWebData flattens a fixed set of
 * fields into a string map.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import androidx.appcompat.widget.DB
import annotations.PropertyMarker
import app.bootstrap2.UserStatus2
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LivePlayUrlEntity
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.lib_commons.model.user.UserGiftItem
import com.syradex.lite.vibe.app.lib_commons.model.user.UserRankItem
import java.io.Serializable
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * Java serialization of an instance also requires every non-null nested object, such as
 * liveChannelInfo or recoCover, to be Serializable itself.
 */
open class UserInfo : UserProperties(), Serializable {

    /**
     * The default comes from ReviewConfig at construction. Gson builds instances through this
     * no-arg constructor, so the default stays when the JSON has no "msg_group" key.
     */
    @SerializedName("msg_group") var msgGroup: String? = ReviewConfig.decodeString("6")
    var ctime: Long? = 0

    /**
     * Gson writes the backing field directly, so a JSON null is stored, but reads through this
     * getter get decodeLiteral output instead. The same pattern is used by the other string
     * properties below that have a custom getter.
     */
    var token: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    @SerializedName("vip_id") var vipId: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    @SerializedName("vip_expire") var vipExpire: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    var purpose: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    @SerializedName("anchor_expire") var anchorExpire: Long? = 0

    var coins: Int = 0
    var cash: String? = null

    @SerializedName("anchor_role") var anchorRole: String? = null


    @SerializedName("interest_tag") var anchorTags: String? = null

    @SerializedName("union_type") var unionType: String? = null

    @SerializedName("safe_level") var safeLevel: Int? = null

    /**
     * When the key is absent, the value stays at -1.
     */
    @SerializedName("greeting_status") var greetingStatus: Int = -1


    @SerializedName("country_code") var countryCode: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    @SerializedName("user_cost_coins") var userCostCoins: Int = 0
    @SerializedName("live_play_url") var livePlayUrl: LivePlayUrlEntity? = null
    @SerializedName("profile") var profileInfo: LiveWallProfileInfo? = null
    @SerializedName("distance") var distance: String? = null
    @PropertyMarker
    @SerializedName("user_business") var userBusiness: String? = null
        get() {
            return field ?: decodeLiteral("")
        }
    @SerializedName("portrait_frame_url") var avatarBox: String? = null
    @SerializedName("role") var audienceRole: String? = null
    /**
     * Unlike the other getters, the fallback here is decodeLiteral applied to a non-empty literal,
     * so a missing value reads as non-empty text.
     */
    @SerializedName("extra_bonus") var extraBonus: String? = null
        get() {
            return field ?: decodeLiteral("4")
        }
    /**
     * Kept nullable; isBlocked treats null the same as false.
     */
    @SerializedName("is_block") var isBlock: Boolean? = false
    @SerializedName("is_report") var isReport: Boolean? = false
    @SerializedName("has_greeted") var hasGreeted: Int? = null


    @SerializedName("coins_purchase_times") var coinPurchaseTimes: Int = 0
    @SerializedName("vip_purchase_times") var vipPurchaseTimes: Int = 0
    @PropertyMarker
    @SerializedName("income_mod") var incomeMod: String? = null
    @SerializedName("audio_call_price") var audioCallPrice: String? = null
        get() {
            return field ?: decodeLiteral("")
        }
    @SerializedName("live_channel_info") var liveChannelInfo: LiveChannelInfo? = null
    @SerializedName("game_info") var liveGameInfo: LiveGameInfo? = null
    @SerializedName("in_real") var inReal: Boolean = false
    @SerializedName("identity_list") var identityList: MutableList<String>? = ArrayList()
    @SerializedName("today_specie") var todaySpecie: String? = null
    @SerializedName("total_specie") var totalSpecie: Int = 0
    @SerializedName("cash_specie_rate") var cashSpecieRate: String? = null
    @SerializedName("display_specie") var displaySpecie: Int = 0
    @SerializedName("run_out_once") var runOutOnce: String? = null
    var rate: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    @SerializedName("is_real") var isReal: Boolean = false

    @SerializedName("gmail") var gmail: String? = ReviewConfig.decodeString("")
    @SerializedName("anchor_star_cert_url") var anchorStarCertUrl: String? = ReviewConfig.decodeString("")


    @SerializedName("withdraw_limit") var withdrawLimit: Int = 0
    @SerializedName("has_monthly_card") var hasMonthlyCard: Boolean = false
    var interests: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    @SerializedName("entry_car_list") var entryCarList: MutableList<BagPropertyItem>? = null
    /**
     * The raw count that getTraderCoin formats.
     */
    @SerializedName("trader_coins") var traderCoins: Long = 0
    @SerializedName("display_coins") var displayCoins: Int = 0
    var profession: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    @SerializedName("rank_info") var userRankInfo: UserRankItem? = null

    @SerializedName("can_free_chat") var canFreeChat: Boolean? = null

    @SerializedName("theme_info") var themeInfo: LiveThemeInfo? = null

    @SerializedName("is_trader") var isTrader: Boolean = false

    @SerializedName("melrara_info") var melraRaInfo: MelraRaInfo? = null

    @SerializedName("reco_cover") var recoCover: RecoCover? = null

    @SerializedName("view_ctrl") var userViewCtrl: UserViewCtrl? = null

    @PropertyMarker
    @SerializedName("style_protrude") var highWorth: Boolean = false

    var income: String? = null
        get() {
            return field ?: decodeLiteral("")
        }
    @SerializedName("income_info") var incomeInfo: LiveIncomeInfo? = null
    var tagWidth: Int = 0

    @SerializedName("moments") var dynamicInfo: DynamicInfo? = null

    @SerializedName("identity_type") var identityType: String? = null


    @SerializedName("oper_tag") var operationTag: OperationTag? = null

    @SerializedName("follow_status") var followStatus: String? = null
        get() {
            return field ?: decodeLiteral("")
        }
    var heat: Int = 0
    var follower: Int = 0
    var following: Int = 0

    var reqId: Long = 0

    @SerializedName("ext_icon") var userExtIcon: UserExtIcon? = null

    @SerializedName("display_level_icon") var displayLevelIcon: String? = null

    @SerializedName("live_level") var liveLevel: Int = 0
    @SerializedName("live_vague_pic") var liveVaguePic: String? = null
    @SerializedName("is_info_complete") var isInfoComplete: Int = 0
    @SerializedName("has_relation") var hasRelation: Int = 0
    @SerializedName("named_status") var namedStatus: Int = 0


    @SerializedName("mid") var mid: String? = null

    @SerializedName("cou_icon") var countryIcon: String? = null
    @SerializedName("origin_video_call_price") var originVideoCallPrice: String? = null
        get() {
            return field ?: decodeLiteral("")
        }
    @SerializedName("live_part_open_detail") var livePartOpenInfo: PartOpenInfo? = null
    @SerializedName("call_rebate_minute") var callRebateMinute: Int = 0
    @SerializedName("avatar_click_rate") var avatarClickRate: Float = 0F
    @SerializedName("avatar_click_rank") var avatarClickRank: Int = 0
    /**
     * A null field reads as 1, so a missing "show_intro" key behaves exactly like an explicit 1.
     */
    @SerializedName("show_intro") var showIntro: Int? = null
        get() {
            if (field != null) {
                return field
            }
            return 1
        }
    @SerializedName("live_theme") var liveTheme: ShowLiveThemeInfo? = null
    /**
     * Starts at 1, so isSendWelcome is true until JSON or a caller sets another value.
     */
    var needToSendWelcome: Int? = 1
    @SerializedName("package_items") var personalDecorations: PersonalDecorationsData? = null

    @SerializedName("intimacy") var intimacy: Int = 0

    /**
     * The private setter means only Gson's reflective field writes or this class can change it.
     */
    @SerializedName("show_free_card_tag") var showFreeCardTag: Boolean = false
        private set

    /**
     * Defaults to true, so a user without the key counts as unwatchable.
     */
    @SerializedName("unwatchable") var unwatchable: Boolean = true

    @SerializedName("avatar_audit_url") var avatarAuditUrl: String? = null
    @SerializedName("avatar_source") var avatarSource: Int = 0
    @SerializedName("avatar_audit_status") var avatarAuditStatus: String? = null
    @SerializedName("intro_video") var introVideo: String? = null
        get() {
            return field ?: decodeLiteral("")
        }
    @SerializedName("video_intro") var videoIntro: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    @SerializedName("voice_intro") var voiceIntro: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    var intro: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    var phone: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    var language: String? = null
        get() {
            val current = field
            // Only the exact lowercase value "english" is replaced. Any other non-null value,
            // including "English", is returned unchanged.
            return if (!current.isNullOrEmpty() && current == "english") {
                decodeLiteral("Irkpmwl")
            } else {
                current ?: decodeLiteral("")
            }
        }

    @SerializedName("yun_xin_token") var yXToken: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    // 学历
    var education: String? = null
        get() {
            return field ?: decodeLiteral("")
        }

    @SerializedName("avatar_frame_list") var avatarFrameList: MutableList<BagPropertyItem>? = null

    @SerializedName("gift_wall") var giftWall: MutableList<UserGiftItem>? = null

    // 房间id
    @SerializedName("room_id") var roomId: String? = ReviewConfig.decodeString("")

    @SerializedName("live_id") var liveId: String? = ReviewConfig.decodeString("")

    @SerializedName("live_part_open") var livePartOpen: Boolean? = false

    /**
     * The checks run in order, so an anchor gets the first label even if isRepurchase is also
     * true. Only users who are neither get the third label.
     */
    val role: String
        get() {
            return if (isAnchor) {
                decodeLiteral("erglsv")
            } else if (isRepurchase) {
                decodeLiteral("te}cywiv")
            } else {
                decodeLiteral("yrte}cywiv")
            }
        }

    @SerializedName("member_info") var memberInfo: FansInfo? = null

    @SerializedName("chat_room_id") var chatRoomId: String? = ReviewConfig.decodeString("")

    @SerializedName("ticket_info") var ticketInfo: TicketInfo? = null
    @SerializedName("audience_info") var audienceInfo: AudienceInfo? = null

    @SerializedName("beans") var beans: Int = 0

    @SerializedName("silver_beans") var silverBeans: Long = 0

    @SerializedName("free_call_card_nums")
    var freeCallCardNum: Int = 0
    @SerializedName("free_im_times")
    var freeImTimes: Int = 0

    /**
     * Like showFreeCardTag, only deserialization or this class can set it.
     */
    @SerializedName("send_to_all_cost_coins")
    var sendToAllCostCoins: Int = 0
        private set

    /**
     * Depends only on isUser, so every non-user, anchor or not, gets the second label.
     */
    fun getStatUserRole(): String {
        return if (isUser) {
            decodeLiteral("ywiv")
        } else {
            decodeLiteral("erglsv")
        }
    }

    /**
     * recoCover's url takes priority. avatarUrl is used only when recoCover or its url is null,
     * and it may itself be null.
     */
    fun getImageWallPicUrl(): String? {
        if (recoCover?.url != null) {
            return recoCover?.url
        }

        return avatarUrl
    }

    fun getAvatarFrame(): BagResItem? {
        return personalDecorations?.getAvatarFrame()
    }

    fun getChatFrame(): BagResItem? {
        return personalDecorations?.getChatFrame()
    }

    /**
     * Only the value 1 counts. The default 0 and any other value give false.
     */
    fun isNamed(): Boolean {
        return namedStatus == 1
    }

    fun isGuestLogin(): Boolean {
        // Exact, case-sensitive comparison. A null identityType gives false.
        return identityType == "guest"
    }

    val isRepurchase: Boolean
        get() = vipPurchaseTimes + coinPurchaseTimes > 0

    fun isBaseInfoFinish(): Boolean {
        return isInfoComplete == 1
    }

    fun getValidRate(): Int {
        // Falls back to 30 when the price is null or not a plain integer. For example, "45" gives
        // 45, but "45.5" and "" both give 30.
        return displayVideoCallPrice?.toIntOrNull() ?: 30
    }

    //禁封返回true
    fun isBlocked(): Boolean {
        // The comparison with true maps a null isBlock to false.
        return isBlock == true
    }

    /**
     * 是否填完了个人信息
     */
    fun isFullInfo(): Boolean {
        return !isVip.isNullOrEmpty()
    }

    fun isPayPhoneCheckComplete(): Boolean {
        // Reads through the phone getter, so the result depends on whether decodeLiteral's
        // fallback is empty.
        return !phone.isNullOrEmpty()
    }

    fun isSendWelcome(): Boolean {
        // Only the value 1 counts. A null needToSendWelcome gives false.
        return needToSendWelcome == 1
    }

    fun isShowMelraRaStatus(): Boolean {
        // Only statuses 1 and 2 show. A missing melraRaInfo gives false.
        return melraRaInfo?.status == 1 || melraRaInfo?.status == 2
    }

    fun hasRelation(): Boolean {
        // Only the value 1 counts as having a relation.
        return hasRelation == 1
    }

    fun getInterestTags(): List<String>? {
        // With no anchorTags, the result is null rather than an empty list.
        val tags = anchorTags ?: return null
        val chars = CharArray(1)
        // The separator is one character computed from a literal. Codes from 33 to 127 have 37
        // subtracted, are taken modulo 94, are lifted by 94 if negative, and then get 33 added.
        // For example, code 35 becomes -2, then 92, then 125.
        var code = "0"[0].code
        if (code <= 127 && code >= 33) {
            code -= 37
            val remainder = code % 94
            code = (if (remainder < 0) remainder + 94 else remainder) + 33
        }
        chars[0] = code.toChar()
        // Kotlin's split never returns an empty list. An empty anchorTags gives a single empty
        // string, and adjacent separators give empty entries.
        return tags.split(String(chars))
    }

    /**
     * Builds a new map on each call, so the caller owns it. Keys come from ReviewConfig, and null
     * values fall back to ReviewConfig output so that every entry is a String.
     */
    fun toWebData(): HashMap<String, String> {
        val data = HashMap<String, String>()
        data[ReviewConfig.decodeString("ymh")] = this.uid
        // age is converted with toString. countryCode is also converted with toString below, which
        // is safe from null because its getter never returns null.
        data[ReviewConfig.decodeString("eki")] = this.age.toString()
        data[ReviewConfig.decodeString("ezexev")] = this.avatarUrl ?: ReviewConfig.decodeString("")
        data[ReviewConfig.decodeString("rmgoreqi")] = this.nickName ?: ReviewConfig.decodeString("")
        data[ReviewConfig.decodeString("gsy")] = this.countryCode.toString()
        data[ReviewConfig.decodeString("per")] = this.language ?: ReviewConfig.decodeString("")
        data[ReviewConfig.decodeString("xsoir")] = this.token ?: ReviewConfig.decodeString("")
        data[ReviewConfig.decodeString("yx}ti")] = this.utype ?: ReviewConfig.decodeString("")
        data[ReviewConfig.decodeString("kirhiv")] = this.gender ?: ReviewConfig.decodeString("")
        data[ReviewConfig.decodeString("hmwtpe}Gsmrw")] = this.displayCoins.toString()
        data[ReviewConfig.decodeString("zmtTyvglewiXmqiw")] = this.vipPurchaseTimes.toString()
        data[ReviewConfig.decodeString("gsmrTyvglewiXmqiw")] = this.coinPurchaseTimes.toString()
        return data
    }

    fun isLivingStatus(): Boolean {
        // Compares the inherited userOnlineStatus against a single UserStatus2 value.
        // isPartyStatus does the same with another value.
        return userOnlineStatus == UserStatus2.Live
    }

    fun isPartyStatus(): Boolean {
        return userOnlineStatus == UserStatus2.Party
    }

    fun neverPurchase(): Boolean {
        // Requires no purchases of either kind and also a displayCoins value of exactly 0. A user
        // with coins but no purchases gives false.
        return !isRepurchase && displayCoins == 0
    }

    fun getTraderCoin(): String? {

        var traderCoinText: String? = null


        // Counts up to 999 are shown as plain digits. For example, 999 gives "999", while 1000
        // takes the DecimalFormat path.
        if (traderCoins <= 999L) {

            traderCoinText = traderCoins.toString()

        } else {

            try {

                traderCoinText =
                    DecimalFormat(decodeLiteral("'0'''")).format(traderCoins)

                if (traderCoinText == null) {

                    traderCoinText = traderCoins.toString()

                }

            } catch (e: Exception) {

                // If the pattern or the formatting throws, the result falls back to plain digits.
                // The method therefore always returns text for any count.
                traderCoinText = traderCoins.toString()

            }

        }

        return traderCoinText

    }

    fun getRoomType(): Int {
        // Returns -1 when liveChannelInfo or its roomType is null.
        return liveChannelInfo?.roomType ?: -1
    }

    fun getRoomModeType(): RoomModeType {

        // A missing channel, or a null modeType, returns MODE_NONE early.
        val roomModeTypeValue: Int = liveChannelInfo?.modeType ?: return RoomModeType.MODE_NONE

        // Mode values that fromValue does not recognize also map to MODE_NONE, so callers never
        // receive null.
        return RoomModeType.fromValue(roomModeTypeValue) ?: RoomModeType.MODE_NONE
    }

    val isLeader: Boolean
        get() = anchorRole == "leader"

    val isSohoAnchor: Boolean
        get() = anchorRole == "soho"

    val isMemberAnchor: Boolean
        get() = anchorRole == "member"


    /**
     * 是否为明星主播
     *
     */
    val isStarAnchor: Boolean
        get() {

            // Reuses getInterestTags, so a null anchorTags gives false.
            val tagList = getInterestTags()

            tagList?.let {

                val tagIterator = it.iterator()

                while (tagIterator.hasNext()) {

                    val tag = tagIterator.next()

                    // Tags are not trimmed and the comparison is case-sensitive, so entries like "
                    // star" or "Star" do not match.
                    if (tag == "star") {

                        return true

                    }

                }

            }

            return false

        }

    // Shifts printable ASCII characters of an embedded literal back into plain text
    private fun decodeLiteral(encoded: String): String {
        // The output always has the same length as the input, one character for each input
        // character.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Only codes from 33 to 127 are changed. Spaces, control characters and non-ASCII
            // characters are copied through unchanged.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                // A negative intermediate value is lifted by 94 before the offset of 33 is added
                // back.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }


}
