/*
 * Holds the anchor-side configuration that the server sends, with each property bound to a JSON
 * key through Gson's SerializedName, and adds predicates that turn its integer switches into
 * booleans. Only the private call and private room configs have no default; every other property
 * is nullable or has a default value. The tab predicates read flags from tabConfig, count only the
 * value 1 as on, and return false when tabConfig is null. The moment tab predicate also asks two
 * outside helpers, so its result can change at runtime even when the config does not.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.contract.UploadScreen
import app.offline.GarveFenHelper
import com.google.gson.annotations.SerializedName
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData

/**
 * 主播端相关配置
 */
data class AnchorConfigData(
    //【必须】私密电话
    @SerializedName("private_call_config")
    val privateCallConfig: PrivateCallConfig,

    //【必须】私密房
    @SerializedName("private_room_config")
    val privateRoomConfig: PrivateRoomConfig,

    //cdn域名
    @SerializedName("cdn_domain")
    val cdnDomains: String? = null,

    //跑道配置
    @SerializedName("gift_runway_config")
    val giftRunwayConfig: GiftRunwayConfig? = null,

    @SerializedName("user_level_effect_second")
    val userLevelEffectSecond: Int = 0,

    @SerializedName("show_search")
    val showSearch: Int = 0,

    @SerializedName("decoration_config")
    val decorationConfig:  List<DecorationConfig>? = null,

    //装扮相关
    @SerializedName("package_items")
    val personalDecorations: PersonalDecorationsData? = null,


    //提现配置
    @SerializedName("withdraw_config")
    val withDrawConfig: WithDrawConfig? = null,


    //邀请奖励是否开启
    @SerializedName("invite_reward_enable")
    val inviteRewardEnable: Boolean? = false,

    //根据开关状态配置Tab栏
    @SerializedName("tab_config")
    val tabConfig: TabConfig? = null,

    //钱罐相关信息
    @SerializedName("money_jar")
    val moneyJar: MoneyJar? = null,

    @SerializedName("display_level_threshold")
    val displayLevelThreshold: Int = 0,

    //游戏相关

    @SerializedName("game_resources")
    val gameResources : List<GameResources>? = emptyList(),

    @SerializedName("show_use_config")
    val showUseConfig : ShowUseConfig? = null,

    //房间配置
    @SerializedName("client_live_config")
    val liveConfig : ClientLiveConfig? = null,

    //开关配置
    @SerializedName("global_switch_config")
    val switchConfig : GlobalSwitchConfig? = null,

    @SerializedName("rank_config")
    val rankUpdateDateConfig : RankUpdateDateConfig? = null,

    @SerializedName("cash_level_config")
    val cashLevelList : List<LevelConfig>? = null,

    @SerializedName("specie_level_config")
    val specieLevelList : List<LevelConfig>? = null,

    //私密房互动
    @SerializedName("private_room_function")
    val privateRoomFunction: Boolean = false,

    //亲密度配置
    @SerializedName("intimacy_anchor_config")
    val intimacyAnchorConfig : IntimacyAnchorConfig? = null,

    @SerializedName("im_notify_config")
    val imNotifyConfig : ImNotifyConfig? = null,

    @SerializedName("im_filter_list")
    val imFilterList : List<String>? = null,

    @SerializedName("im_config")
    val imConfig : ImConfig? = null,

    //重点用户标签
    @SerializedName("im_contacts_tag")
    val imContactsTag : List<ImContactsTag>? = null,

    @SerializedName("chat_room_config")
    val chatRoomConfig: ChatRoomConfig? = null,

    @SerializedName("album_config")
    val albumConfig : AlbumConfig? = null,

    //专属麦位图
    @SerializedName("customer_seat_list")
    val customerSeatList : MutableList<String> = mutableListOf(),

    //外呼功能配置
    @SerializedName("outbound_call_config")
    val outboundCallConfig : OutboundCallConfig? = null,
) {

    // A gameTab value of 0, 2 or any number other than 1 hides the tab. Because tabConfig is a
    // val, the null check lets Kotlin smart-cast it for the flag read.
    fun showGameTab(): Boolean {
        return tabConfig != null && tabConfig.gameTab == 1
    }

    // This uses the same rule as the game tab, applied to liveTab: only 1 shows the tab, and a
    // missing tabConfig hides it.
    fun showLiveTab(): Boolean {
        return tabConfig != null && tabConfig.liveTab == 1
    }

    // The moment tab needs three things at once: the server flag equal to 1,
    // GarveFenHelper.isInterviewee() returning true, and an UploadScreen implementation
    // that RalraTia can resolve. If the flag check fails, the && chain stops there and neither
    // helper is called.
    fun showMomentTab(): Boolean {
        return tabConfig != null && tabConfig.momentTab == 1 && GarveFenHelper.isInterviewee() && RalraTia.RalraTiaCompanion.resolveInstance(UploadScreen::class.java) != null
    }

    // The partyTab flag follows the same exact-match-on-1 rule, so an unexpected value such as 2
    // hides the tab rather than showing it.
    fun showPartyTab(): Boolean {
        return tabConfig != null && tabConfig.partyTab == 1
    }

    // This reads privateRoomTab only, not privateRoomFunction or privateRoomConfig, so the server
    // can show or hide this tab separately from those settings.
    fun showPrivateTab(): Boolean {
        return tabConfig != null && tabConfig.privateRoomTab == 1
    }

    // Unlike the tab predicates, this reads a top-level Int that defaults to 0. A response without
    // show_search therefore leaves search hidden, and only the value 1 turns it on.
    fun haveShowSearch(): Boolean {
        return showSearch == 1
    }

}
