/*
 * Holds per-user configuration parsed from JSON by Gson. Each @SerializedName key maps a
 * snake_case JSON field to a Kotlin property, and the remaining properties map by their own names.
 * Most properties are nullable or defaulted, so callers must handle absent sections. The two
 * helper methods wrap those null checks into single flag tests.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import java.io.Serializable

class UserConfigData(
    @SerializedName("photo_wall_config")
    val photoWallConfig: List<PhotoWallConfigData>? = null,
    @SerializedName("activity")
    val activities: DatingActivities? = null,
    @SerializedName("uni_currency")
    val uniCurrency: UniCurrency? = null,
    @SerializedName("cdn_domain")
    val cdnDomains: String? = null,
    @SerializedName("gift_runway_config")
    val giftRunwayConfig: GiftRunwayConfig? = null,
    @SerializedName("user_level_effect_second")
    val userLevelEffectSecond: Int = 0,
    @SerializedName("live_limit")
    val liveLimit: LiveLimit? = null,
    @SerializedName("special_sub_rel")
    val specialSubConf: SpecialSubConf? = null,
    @SerializedName("tab_config")
    val tabConfig: TabConfig? = null,
    @SerializedName("show_search")
    val showSearch: Int = 0,
    @SerializedName("decoration_config")
    val decorationConfig: List<DecorationConfig>? = null,
    @SerializedName("package_items")
    val personalDecorations: PersonalDecorationsData? = null,
    @SerializedName("invite_reward_enable")
    val inviteRewardEnable: Boolean? = false,
    @SerializedName("live_masking_imgs")
    val liveMaskingImg: List<String>? = emptyList(),
    @SerializedName("money_jar")
    val moneyJar: MoneyJar? = null,
    @SerializedName("display_level_threshold")
    val displayLevelThreshold: Int = 0,
    @SerializedName("recharge_pop_config")
    val rechargePopConfig: RechargePopConfig? = null,
    @SerializedName("game_resources")
    val gameResources: List<GameResources>? = emptyList(),
    val trader: Trader?,
    @SerializedName("client_pay_config")
    val clientPayConfig: ClientPayConfig? = null,
    @SerializedName("show_use_config")
    val showUseConfig: ShowUseConfig? = null,
    @SerializedName("global_switch_config")
    val switchConfig: GlobalSwitchConfig? = null,
    @SerializedName("rank_config")
    val rankUpdateDateConfig: RankUpdateDateConfig? = null,
    @SerializedName("cash_level_config")
    val cashLevelList: List<LevelConfig>? = null,
    @SerializedName("specie_level_config")
    val specieLevelList: List<LevelConfig>? = null,
    @SerializedName("withdraw_config")
    val withDrawConfig: WithDrawConfig? = null,
    @SerializedName("private_room_guide")
    val privateRoomGuide: Boolean = false,
    @SerializedName("customer_switch")
    val customerSwitch: Boolean = false,
    @SerializedName("customer_seat_list")
    val customerSeatList: List<String>? = mutableListOf(),
    @SerializedName("im_notify_config")
    val imNotifyConfig: ImNotifyConfig? = null,
    @SerializedName("im_filter_list")
    val imFilterList: List<String>? = null,
    @SerializedName("game_guide")
    val gameGuideConfig: GameGuideConfig? = null,
    @SerializedName("im_contacts_tag")
    val imContactsTag: List<ImContactsTag>? = null,
    @SerializedName("chat_room_config")
    val chatRoomConfig: ChatRoomConfig? = null,
    @SerializedName("part_open_config")
    val partOpenConfig: PartOpenConfig? = null,
    @SerializedName("outbound_call_config")
    val outboundCallConfig: OutboundCallConfig? = null,
    @SerializedName("monthly_card_config")
    val monthlyCardConfig: MonthlyCardConfig? = null
) : Serializable {
    // Mutable and declared outside the primary constructor, so callers can reassign it after the
    // object is built. It starts as an empty string.
    var updateScene = ""

    /**
     * 是否锁刷大厅
     */
    fun isLockDiscover(): Boolean {
        // Returns true only when the switch section exists and its videoBrowseLimit equals 1. A
        // missing section or any other value, such as 0 or 2, gives false. The null check lets
        // switchConfig smart-cast to non-null for the field read.
        return switchConfig != null
                && switchConfig.videoBrowseLimit == 1
    }

    /**
     * 是否显示关注Tab
     */
    fun showFollowTab(): Boolean {
        // Follows the same pattern as isLockDiscover: a null tabConfig short-circuits to false,
        // and only followTab == 1 returns true, so a value of 0 hides the tab.
        return tabConfig != null && tabConfig.followTab == 1
    }

}
