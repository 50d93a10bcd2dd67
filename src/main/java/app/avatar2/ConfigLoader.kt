/*
 * Fetches a remote configuration once per call and spreads its fields across preferences, shared
 * state objects, the event bus and the supplied view model. load picks one of two paths from
 * GarveFenHelper.isInterviewee(): the anchor path requests AnchorConfigData and ends by handing
 * the data to viewModel.anchorConfig, while the other path requests UserConfigData with device
 * environment flags and a pay type, then ends by posting a ConfigToken. Both paths write many of
 * the same preference keys, so a setting read elsewhere may come from either response type. Every
 * failure is handled inside load, so callers never see an exception from it.
 */
package app.avatar2

import app.collections.ListJoiner
import analytics.AnalyticsTracker
import androidx.lifecycle.zM
import app.activity.ActivityState
import logging.Logger as AppLogger
import app.activity.LevelConfigs
import app.api3.UserApi
import app.api3.UserApi.UserApiDefaults
import app.bootstrap2.ThemeState
import app.chat.recent.SessionScope
import app.chatroom2.ChatRoomManager2
import app.device.JsonUtil
import app.di.FlagHelpers
import app.diag.PayAppDetector
import app.fragment.PrefsStore
import app.guide.CoinRepository
import app.guide.EnvironmentChecker
import app.model6.EmptyHolder
import app.net5.GsonFactory
import app.offline.GarveFenHelper
import app.prefs.PrefsAccess
import app.signup.CheckoutActivity.Companion as WelvoBexState
import app.strings.ReviewConfig
import app.user.UserRepository
import app.util4.AppUtils
import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData
import com.syradex.lite.vibe.app.lib_commons.model.UserConfigData
import app.response.ApiResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import eventbus.EventBus

/**
 * Loads the config for the current role (interviewee or regular user) and applies it.
 */
class ConfigLoader(private val updateScene: String, private val viewModel: LiveRoomViewModel) {

    /**
     * Suspends while the request is in flight; suspendCoroutineUninterceptedOrReturn passes the
     * current continuation straight to the UserApiDefaults helpers, so the result resumes this
     * call. Any exception thrown after that, including from a !! on a missing field, skips every
     * later step and falls through to the catch block.
     */
    suspend fun load() {
        try {
            AppLogger.info(ReviewConfig.decodeString("QemrZmi{Qship"), ReviewConfig.decodeString("hu1xef kixGsrjmkw ythexiWgiriA") + updateScene)
            val isInterviewee = GarveFenHelper.isInterviewee()
            val analytics = AnalyticsTracker(ReviewConfig.decodeString("kixcgsrjmk"))
            analytics.putParam(ReviewConfig.decodeString("mwcerglsv"), isInterviewee.toString())
            // The same applyFlag(tracker, false, 3) call is used for each analytics event this
            // method builds, here and in both error paths.
            FlagHelpers.DefaultFlags.applyFlag(analytics, false, 3)

            if (isInterviewee) {
                val userApi = GsonFactory.getInstance(UserApi::class.java, true, true)

                // get anchorConfig for interviewee device
                val response = suspendCoroutineUninterceptedOrReturn<ApiResponse<AnchorConfigData>> { UserApiDefaults.getAnchorConfigsDefault(userApi, it) }
                // A failed status on the anchor path only logs; unlike the user path, it records
                // no analytics event and writes no preferences, so previously cached values stay
                // in place.
                if (response.isSuccess) {
                    // data must be non-null once the response reports success; otherwise !! throws
                    // and the catch block runs, leaving every later anchor setting unwritten.
                    AppUtils.anchorConfig = response.data!!

                    // cdn域名缓存
                    response.data?.cdnDomains?.let { PrefsStore.put(it, ReviewConfig.decodeString("ywivcezexevchsqemrw")) }

                    // 礼物跑道配置
                    response.data?.giftRunwayConfig?.let { viewModel.applyRunwayConfig(it) }

                    // 进场特效展示时长
                    PrefsAccess.setIntValueB(response.data!!.userLevelEffectSecond)

                    // 缓存主题
                    response.data?.decorationConfig?.let { viewModel.cacheThemes(it) }

                    // 个人装扮配置
                    response.data?.personalDecorations?.let { viewModel.saveDecorations(it) }

                    // 是否展示邀请奖励
                    response.data?.inviteRewardEnable?.let { PrefsStore.put(it, ReviewConfig.decodeString("stircmrzmxicwlevi")) }

                    // tab配置, 1-展示
                    response.data?.tabConfig?.let { tabConfig ->
                        // 派对子tab列表变化时保存并通知刷新
                        if (PrefsStore.getString(ReviewConfig.decodeString("tevx}cwyfcxefcpmwx")) != JsonUtil.toJson(tabConfig.partySubTabList)) {
                            // The change test compares serialized JSON strings, so a list with the
                            // same items in a new order counts as changed and is written again.
                            PrefsStore.put(JsonUtil.toJson(tabConfig.partySubTabList), ReviewConfig.decodeString("tevx}cwyfcxefcpmwx"))
                            // EmptyHolder carries no data; subscribers only learn that the stored
                            // list was replaced and must read it back from PrefsStore.
                            EventBus.post(EmptyHolder())
                        }
                        // Tab flags are stored as booleans that are true only for the value 1; 0,
                        // 2 or any other number stores false.
                        PrefsStore.put(tabConfig.gameTab == 1, ReviewConfig.decodeString("wls{ckeqicxef"))
                        PrefsStore.put(tabConfig.liveTab == 1, ReviewConfig.decodeString("wls{cpmzicxef"))
                        PrefsStore.put(tabConfig.partyTab == 1, ReviewConfig.decodeString("wls{ctevx}cxef"))
                        PrefsStore.put(tabConfig.momentPublishEntrance == 1, ReviewConfig.decodeString("tyfpmwlcirxvergi"))
                        // A null or empty sub-tag list leaves themeSubTabs holding its previous
                        // value rather than clearing it.
                        if (tabConfig.liveSubTagList?.isNotEmpty() == true) {
                            // postValue is used because load may run off the main thread;
                            // observers receive the list later on the main thread.
                            viewModel.themeSubTabs.postValue(tabConfig.liveSubTagList)
                        }
                    }

                    // money jar config
                    response.data?.moneyJar?.let {
                        // Party room and game room visibility are stored under separate keys, each
                        // from its own check on the moneyJar object.
                        PrefsStore.put(it.isShowPartyRoomMoneyJar(), ReviewConfig.decodeString("tevx}cvssqcwls{cqsri}cnev"))
                        PrefsStore.put(it.isShowGameRoomMoneyJar(), ReviewConfig.decodeString("keqicvssqcwls{cqsri}cnev"))
                    }

                    // game resources
                    response.data?.gameResources?.let { PrefsStore.put(JsonUtil.toJson(it), ReviewConfig.decodeString("keqicqmrmqm~icviwsyvgi")) }

                    // super win and global rank display
                    response.data?.showUseConfig?.let { showUseConfig ->
                        ThemeState.themeApplied = showUseConfig.isShowSuperWin
                        // set show global rank
                        ThemeState.defaultCallbacks.postValue(showUseConfig.isShowGlobalRank)
                    }

                    // mic off duration list
                    response.data?.liveConfig?.let { liveConfig ->
                        liveConfig.micOffDurationList?.let {
                            // Serializes the list read from liveConfig; the let only guards
                            // against it being null.
                            PrefsStore.put(JsonUtil.toJson(liveConfig.micOffDurationList), ReviewConfig.decodeString("erglsvcqmgcsjjchyvexmsr"))
                        }
                    }

                    // 榜单更新时间配置
                    response.data?.rankUpdateDateConfig?.let { ThemeState.rankUpdateConfig = it }

                    // 展示level阈值
                    PrefsAccess.setIntValueC(response.data!!.displayLevelThreshold)

                    // specie等级配置
                    response.data?.specieLevelList?.let { PrefsStore.put(JsonUtil.toJson(it), ReviewConfig.decodeString("erglsvcpizipcpmwx")) }

                    // cash等级配置
                    response.data?.cashLevelList?.let { PrefsStore.put(JsonUtil.toJson(it), ReviewConfig.decodeString("ywivcpizipcpmwx")) }

                    // 包厢配置
                    val supportPrivate = response.data!!.privateRoomFunction
                    // putBoolean2 takes the key first and the value second, the reverse argument
                    // order of the put calls around it.
                    PrefsStore.putBoolean2(ReviewConfig.decodeString("stirctvmzexicvssq"), supportPrivate)

                    // 等待回复限制
                    response.data?.intimacyAnchorConfig?.let { PrefsStore.put(it.waitReplyLimit, ReviewConfig.decodeString("erglsvcpmqmxcwirhcqwk")) }

                    // im配置
                    val imConfig = response.data?.imConfig
                    // The three IM settings are written only when imConfig is present; otherwise
                    // the earlier stored values stay.
                    imConfig?.let {
                        // Page size for batch info requests, stored as sent by the server.
                        PrefsStore.put(it.batchInfoPageSize, ReviewConfig.decodeString("fexglcmrjsctekicwm~i"))
                        PrefsStore.put(it.userReplyReward, ReviewConfig.decodeString("ywivcvitp}cvi{evh"))
                        PrefsStore.put(it.replyRewardSwitch, ReviewConfig.decodeString("mqcvitp}cvi{evhcw{mxgl"))
                    }

                    // im合并
                    response.data?.showUseConfig?.let { PrefsStore.put(it.imListMerge, ReviewConfig.decodeString("mwcstircqivkicpmwx")) }

                    // chat room config
                    response.data?.chatRoomConfig?.let {
                        // The global chat room is entered on every successful load that carries a
                        // room id, not only on the first.
                        it.globalChatRoomId?.let { roomId -> ChatRoomManager2.enterRoom(roomId) }
                    }

                    // A missing imFilterList becomes an empty list, so the session names are
                    // replaced with an empty list rather than left unchanged.
                    SessionScope.setSessionNames(ListJoiner.toList(response.data?.imFilterList ?: emptyList()))
                    // Runs after the specie and cash level lists above have been written.
                    LevelConfigs.loadLevelConfigs()
                    (viewModel.anchorConfig as zM<AnchorConfigData>).i5(response.data)
                } else {
                    // Logs the numeric status only; the response body is not inspected on this
                    // path.
                    AppLogger.error(ReviewConfig.decodeString("QemrZmi{Qship"), ReviewConfig.decodeString("hu1xef kixErglsvGsrjmkw wxexywA") + response.status)
                }
            } else {
                // The pay type sent to the server is one of two fixed codes, chosen by whether
                // PayAppDetector.hasPayApp() returns true.
                val payType = if (PayAppDetector.hasPayApp()) ReviewConfig.decodeString("5") else ReviewConfig.decodeString("6")
                val userApi = GsonFactory.getInstance(UserApi::class.java, true, true)
                // The user config request carries three device checks (SIM present, root files
                // found, VPN interface up) plus the pay type, so the server can vary the config by
                // environment.
                val response = suspendCoroutineUninterceptedOrReturn<ApiResponse<UserConfigData>> {
                    UserApiDefaults.getUserConfigsDefault(
                        userApi,
                        EnvironmentChecker.isSimPresent(),
                        EnvironmentChecker.hasRootFiles(),
                        EnvironmentChecker.hasVpnInterface(),
                        payType,
                        it
                    )
                }
                if (response.isSuccess) {
                    // The full response is handed to ActivityState before rechargeActType is read
                    // on the next line.
                    ActivityState.updateUserConfig(response.data!!)
                    val rechargeActType = ActivityState.rechargeActType
                    // Only a positive recharge activity type sends a pay event; zero or a negative
                    // value does nothing.
                    if (rechargeActType > 0) {
                        CoinRepository.sendPayEvent(rechargeActType)
                    }

                    // cdn域名缓存
                    response.data?.cdnDomains?.let { PrefsStore.put(it, ReviewConfig.decodeString("ywivcezexevchsqemrw")) }

                    // 礼物跑道配置
                    response.data?.giftRunwayConfig?.let { viewModel.applyRunwayConfig(it) }

                    // 换算
                    response.data?.uniCurrency?.let {
                        // Stores the IM price from the currency conversion block; nothing is
                        // written when uniCurrency is absent.
                        PrefsAccess.setIntValueG(it.imPrice)
                    }

                    // 进场特效展示时长
                    PrefsAccess.setIntValueB(response.data!!.userLevelEffectSecond)

                    // 直播限制
                    response.data?.liveLimit?.let {
                        // Stores the chat value from the live limit block.
                        PrefsAccess.setIntValueE(it.chat)
                    }

                    // 缓存主题
                    response.data?.decorationConfig?.let { viewModel.cacheThemes(it) }

                    // 特殊订阅配置
                    response.data?.specialSubConf?.let { viewModel.handleSpecialSub(it) }

                    // When activities is absent, neither gift bag timing is written, so previously
                    // stored values stay in effect.
                    response.data?.activities?.let { activities ->
                        // 礼包停留时间，默认35秒
                        PrefsAccess.setIntValueA(activities.liveGiftBag?.staySecond?.takeIf { activities.liveGiftBag?.staySecond != 0 } ?: 35)
                        // 礼包支付时间，默认60秒
                        PrefsAccess.setIntValueF(activities.liveGiftBag?.paySecond?.takeIf { activities.liveGiftBag?.paySecond != 0 } ?: 60)
                    }
                    // 游戏大厅展示
                    response.data?.tabConfig?.let { tabConfig ->
                        PrefsStore.put(tabConfig.gameLobbyShow, ReviewConfig.decodeString("wls{ckeqicpsff}"))
                    }

                    // 个人装扮配置
                    response.data?.personalDecorations?.let { viewModel.saveDecorations(it) }
                    // 是否展示邀请奖励
                    response.data?.inviteRewardEnable?.let { PrefsStore.put(it, ReviewConfig.decodeString("stircmrzmxicwlevi")) }

                    // tab配置, 1-展示
                    response.data?.tabConfig?.let { tabConfig ->
                        // 派对子tab列表变化时保存并通知刷新
                        if (PrefsStore.getString(ReviewConfig.decodeString("tevx}cwyfcxefcpmwx")) != JsonUtil.toJson(tabConfig.partySubTabList)) {
                            // The same JSON string comparison as on the anchor path, so the two
                            // paths share one stored list under one key.
                            PrefsStore.put(JsonUtil.toJson(tabConfig.partySubTabList), ReviewConfig.decodeString("tevx}cwyfcxefcpmwx"))
                            EventBus.post(EmptyHolder())
                        }
                        // This path writes two more tab flags than the anchor path, newTabFrame
                        // and privateRoomTab, and skips the moment publish entrance flag.
                        PrefsStore.put(tabConfig.gameTab == 1, ReviewConfig.decodeString("wls{ckeqicxef"))
                        PrefsStore.put(tabConfig.liveTab == 1, ReviewConfig.decodeString("wls{cpmzicxef"))
                        PrefsStore.put(tabConfig.partyTab == 1, ReviewConfig.decodeString("wls{ctevx}cxef"))
                        PrefsStore.put(tabConfig.newTabFrame == 1, ReviewConfig.decodeString("wls{cri{cjveqi"))
                        PrefsStore.put(tabConfig.privateRoomTab == 1, ReviewConfig.decodeString("wls{ctvmzexicvssqc{epp"))
                        // As on the anchor path, an empty list leaves the earlier sub tabs shown.
                        if (tabConfig.liveSubTagList?.isNotEmpty() == true) {
                            viewModel.themeSubTabs.postValue(tabConfig.liveSubTagList) // sub tabs config
                        }
                    }

                    // money jar config
                    response.data?.moneyJar?.let {
                        // Uses the same keys as the anchor path, so whichever path ran last
                        // decides the stored money jar flags.
                        PrefsStore.put(it.isShowPartyRoomMoneyJar(), ReviewConfig.decodeString("tevx}cvssqcwls{cqsri}cnev"))
                        PrefsStore.put(it.isShowGameRoomMoneyJar(), ReviewConfig.decodeString("keqicvssqcwls{cqsri}cnev"))
                    }

                    // game resources
                    response.data?.gameResources?.let { PrefsStore.put(JsonUtil.toJson(it), ReviewConfig.decodeString("keqicqmrmqm~icviwsyvgi")) }

                    // 展示level阈值
                    PrefsAccess.setIntValueC(response.data!!.displayLevelThreshold)

                    // trader must be present; if it is null, !! throws, the catch block runs and
                    // no later step on this path, including the ConfigToken post, takes place.
                    WelvoBexState.setCoinFlag(response.data!!.trader!!.showTrader)
                    response.data?.clientPayConfig?.let { clientPayConfig ->
                        clientPayConfig.newInteraction
                        WelvoBexState.readCoinFlag()
                        // The payment screen's default channel tab comes straight from
                        // clientPayConfig.defaultTab.
                        WelvoBexState.setChannelType(clientPayConfig.defaultTab)
                        // Recharge history is shown only when showRechargeHistory equals 1.
                        PrefsStore.put(clientPayConfig.showRechargeHistory == 1, ReviewConfig.decodeString("wls{cviglevkiclmwxsv}"))
                    }
                    // UserRepository keeps the whole response object, so later reads there see the
                    // same instance that is posted on the bus below.
                    UserRepository.setUserConfig(response.data!!)

                    // rechargePopConfig may be null here; it is passed through unchecked.
                    viewModel.logRechargePopConfig(response.data?.rechargePopConfig)

                    // super win and global rank display
                    response.data?.showUseConfig?.let { showUseConfig ->
                        ThemeState.themeApplied = showUseConfig.isShowSuperWin
                        // set show global rank
                        ThemeState.defaultCallbacks.postValue(showUseConfig.isShowGlobalRank)
                    }

                    // 榜单更新时间配置
                    response.data?.rankUpdateDateConfig?.let { viewModel.applyRankUpdateConfig(it) }

                    // specie等级配置
                    response.data?.specieLevelList?.let { PrefsStore.put(JsonUtil.toJson(it), ReviewConfig.decodeString("erglsvcpizipcpmwx")) }

                    // cash等级配置
                    response.data?.cashLevelList?.let {
                        // Uses the same key as the anchor path's cash level list.
                        PrefsStore.put(JsonUtil.toJson(it), ReviewConfig.decodeString("ywivcpizipcpmwx"))
                    }

                    // chat room config
                    response.data?.chatRoomConfig?.let { chatRoomConfig ->
                        chatRoomConfig.globalChatRoomId?.let { roomId -> ChatRoomManager2.enterRoom(roomId) }
                    }

                    // hot子tab列表
                    response.data?.tabConfig?.let { tabConfig ->
                        tabConfig.hotSubTagList?.let { hotList ->
                            AppLogger.debug(
                                ReviewConfig.decodeString("QemrZmi{Qship"),
                                ReviewConfig.decodeString("OI]cLSXcWYFcXEKcPMWX lsxWyfXekPmwxA") + hotList + ReviewConfig.decodeString(" wxvA") + JsonUtil.toJson(
                                    hotList
                                )
                            )
                            // The hot sub-tag list is stored as JSON after the debug log; a null
                            // list leaves the stored value unchanged.
                            PrefsStore.put(JsonUtil.toJson(hotList), ReviewConfig.decodeString("lsxcwyfcxekcpmwx"))
                        }
                    }

                    // Same reset rule as the anchor path: a missing filter list clears the session
                    // names.
                    SessionScope.setSessionNames(ListJoiner.toList(response.data?.imFilterList ?: emptyList()))
                    LevelConfigs.loadLevelConfigs()
                    // The scene is copied onto the data before posting, so subscribers can read it
                    // either from the data or from the token.
                    response.data?.updateScene = updateScene
                    // Only the user path posts ConfigToken; the anchor path hands its data to
                    // viewModel.anchorConfig instead, so subscribers here never see anchor
                    // configs.
                    EventBus.post(ConfigToken(response.data!!, updateScene))
                } else {
                    // A failed user config request records the status in analytics before logging
                    // it, which the anchor path does not do.
                    val analytic = AnalyticsTracker(ReviewConfig.decodeString("kixcgsrjmk"))
                    analytic.putParam(ReviewConfig.decodeString("wxexyw"), response.status.toString())
                    FlagHelpers.DefaultFlags.applyFlag(analytic, false, 3)
                    AppLogger.error(ReviewConfig.decodeString("QemrZmi{Qship"), ReviewConfig.decodeString("hu1xef kixYwivGsrjmkw wxexywA") + response.status)
                }
            }
        } catch (e: Exception) {
            // Any exception resets the value behind setIntValueD to 0, whichever path or step
            // threw.
            PrefsAccess.setIntValueD(0)
            AppLogger.error(ReviewConfig.decodeString("QemrZmi{Qship"), ReviewConfig.decodeString("hu1xef kixGsrjmkw iA") + e)
            val analytic = AnalyticsTracker(ReviewConfig.decodeString("kixcgsrjmk"))
            // e.message may be null; toString() then records the text "null" rather than failing.
            analytic.putParam(ReviewConfig.decodeString("ivvsv"), e.message.toString())
            FlagHelpers.DefaultFlags.applyFlag(analytic, false, 3)
        }
    }
}
