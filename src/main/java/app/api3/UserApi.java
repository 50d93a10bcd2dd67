/*
 * Declares the Retrofit endpoints for the user service, tied to ServiceType.User through
 * ServiceBinding, and each method posts to a relative path either as form fields or as a FormBody
 * the caller builds. Methods that take a Continuation are Kotlin suspend-style: they return Object
 * and resume with an ApiResponse or Result2 wrapper, while the rest return a kotlinx Flow of the
 * payload and take no Continuation. Two methods post to daily_task/click_go, one suspending into
 * Result2 and one emitting a Flow of DeepLinkData. The nested UserApiDefaults class fills in
 * omitted arguments from fixed values, ServiceLocator's form body, a stored preference or a
 * bitmask, then delegates to the interface.
 */
package app.api3;

import com.google.gson.JsonObject;
import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData;
import com.syradex.lite.vibe.app.lib_commons.model.AnchorDailyIncomeInfo;
import com.syradex.lite.vibe.app.lib_commons.model.AnchorPunishTip;
import com.syradex.lite.vibe.app.lib_commons.model.AnchorQualityInfo;
import com.syradex.lite.vibe.app.lib_commons.model.CheckUsedAccountResponse;
import com.syradex.lite.vibe.app.lib_commons.model.DeepLinkData;
import com.syradex.lite.vibe.app.lib_commons.model.GameRankGuideInfo;
import com.syradex.lite.vibe.app.lib_commons.model.GiftResultInfo;
import com.syradex.lite.vibe.app.lib_commons.model.GuideTaskModel;
import com.syradex.lite.vibe.app.lib_commons.model.HeartBeatInfo;
import com.syradex.lite.vibe.app.lib_commons.model.MidFeedBackPath;
import com.syradex.lite.vibe.app.lib_commons.model.ReviewVersion;
import com.syradex.lite.vibe.app.lib_commons.model.SwitchAccountInfo;
import com.syradex.lite.vibe.app.lib_commons.model.TraderCmdModel;
import com.syradex.lite.vibe.app.lib_commons.model.TraderModel;
import com.syradex.lite.vibe.app.lib_commons.model.Union;
import com.syradex.lite.vibe.app.lib_commons.model.UserConfigData;
import com.syradex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;
import com.syradex.lite.vibe.app.lib_commons.model.UserGalvoVioInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserGuideModel;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserStatus;
import com.syradex.lite.vibe.app.lib_commons.model.VideoUploadStatus;
import com.syradex.lite.vibe.app.lib_commons.model.account.DeleteUserResponse;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import com.syradex.lite.vibe.app.lib_commons.model.bag.UserPackageConfig;
import com.syradex.lite.vibe.app.lib_commons.model.gift.LuckyHistoryItem;
import com.syradex.lite.vibe.app.lib_commons.model.gift.LuckyRankItem;
import com.syradex.lite.vibe.app.lib_commons.model.live.PunishBanLiveInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinResult;
import com.syradex.lite.vibe.app.lib_commons.model.reddot.RedDotData;
import com.syradex.lite.vibe.app.lib_commons.model.search.NewUserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.signin.DailyTaskStatus;
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInData;
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInStatus;
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignRewardData;
import com.syradex.lite.vibe.app.lib_commons.model.task.UserTaskData;
import com.syradex.lite.vibe.app.lib_commons.model.user.PartyRoomStatusInfo;
import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;
import com.syradex.lite.vibe.app.lib_commons.model.user.UserGiftItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

import kotlin.Unit;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.response.ApiResponse;
import app.response.ServiceBinding;
import app.response.ServiceLocator;
import app.response.ServiceType;
import app.net5.Result2;
import app.paging.PagedResponse;
import app.fragment.PrefsStore;
import app.bootstrap2.CallConstants;

/**
 * 用户服务API
 */
@ServiceBinding(service = ServiceType.User)
public interface UserApi {
    
    /**
     * 获取用户信息
     */
    @POST("user/info")
    @FormUrlEncoded
    Object getUserInfo(
        @Field("fields") String fields,
        Continuation<? super ApiResponse<UserInfo>> continuation
    );
    
    /**
     * 获取用户首页信息
     */
    @POST("user/home")
    @FormUrlEncoded
    Object getUserHome(
        @Field("target_uid") String targetUid,
        @Field("scene") String scene,
        @Field("need_moments") boolean needMoments,
        @Field("send_live_call") boolean sendLiveCall,
        Continuation<? super ApiResponse<UserInfo>> continuation
    );
    
    /**
     * 向用户打招呼
     */
    @POST("user/greet")
    Object greetUser(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<Object>> continuation
    );
    
    /**
     * 批量获取用户信息
     */
    @POST("user/batch_info")
    @FormUrlEncoded
    Object getBatchUserInfo(
        @Field("target_uids") String targetUids,
        @Field("scene") String scene,
        Continuation<? super ApiResponse<List<UserBasicInfo>>> continuation
    );
    
    /**
     * 检查已使用的账号
     */
    @POST("user/check_used_account")
    @FormUrlEncoded
    Object checkUsedAccount(
        @Field("auth_type") String authType,
        @Field("identifier") String identifier,
        @Field("verify_code") String verifyCode,
        @Field("is_fast_login") int isFastLogin,
        @Field("third_token") String thirdToken,
        Continuation<? super ApiResponse<CheckUsedAccountResponse>> continuation
    );
    
    /**
     * 搜索用户
     */
    @POST("user/search_user")
    @FormUrlEncoded
    Object searchUser(@Field("target_uid") String targetUid, 
                      Continuation<? super ApiResponse<List<NewUserInfo>>> continuation);
    
    /**
     * 获取用户状态
     */
    @POST("user/get_user_status")
    @FormUrlEncoded
    Object getUserStatus(
        @Field("uids") String uids,
        Continuation<? super ApiResponse<HashMap<String, UserStatus>>> continuation
    );
    
    /**
     * 上报用户心跳
     */
    @POST("user/heartbeat")
    @FormUrlEncoded
    Object sendHeartbeat(
        @Field("status") String status,
        @Field("time") long time,
        @Field("now_page") String nowPage,
        @Field("nim_client_state") int nimClientState,
        @Field("netq") String netq,
        @Field("status_reason") String statusReason,
        @Field("chat_live_volume") Integer chatLiveVolume,
        @Field("live_id") String liveId,
        @Field("room_call_id") String roomCallId,
        Continuation<? super ApiResponse<HeartBeatInfo>> continuation
    );
    
    /**
     * 上报用户引导信息
     */
    @POST("user/user_guide")
    @FormUrlEncoded
    Flow<UserGuideModel> updateUserGuide(
        @Field("guide_type") String guideType,
        @Field("guide_idx") int guideIdx,
        @Field("guide_round") long guideRound,
        @Field("chat_window_ac") int chatWindowAc,
        @Field("comm_window_ac") int commWindowAc,
        @Field("chat_room_duration") long chatRoomDuration,
        @Field("comm_room_duration") long commRoomDuration,
        @Field("human_type") String humanType 
    );

    /**
     * 判断是否为可疑审核员
     */
    @POST("user/is_suspicious_reviewer")
    Object isSuspiciousReviewer(
            @retrofit2.http.Body FormBody body,
            Continuation<? super ApiResponse<JsonObject>> continuation
    );
    
    /**
     * 上报Android风控相关参数
     */
    @POST("risk/check_android")
    Flow<ReviewVersion> checkAndroidRisk(
        @retrofit2.http.Body FormBody body
    );
    
    /**
     * 获取用户引导列表
     */
    @POST("user/get_user_guide_list")
    @FormUrlEncoded
    Flow<GuideTaskModel> getUserGuideList(
        @Field("install_time") long installTime
    );

    /**
     * 获取未确认的转账列表
     */
    @POST("trader/list_unconfirmed_transfer")
    Flow<List<TraderCmdModel>> listUnconfirmedTransfers(
        @retrofit2.http.Body FormBody body
    );

    /**
     * 标记已评分
     */
    @POST("user/mark_rated")
    Object markRated(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<Object>> continuation
    );
    
    /**
     * 获取主播头像前三
     */
    @POST("anchor/avatar_top_three")
    Object getAvatarTopThree(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 上报特殊行为
     */
    @POST("user/report_special_action")
    @FormUrlEncoded
    Flow<Unit> reportSpecialAction(
        @Field("live_id") String liveId,
        @Field("action") String action
    );

    /**
     * 查询是否可评分
     */
    @POST("user/ratable")
    Object isRatable(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * Posts a caller-built FormBody with no form annotation, and the response is typed as
     * ApiResponse<Object>, so the caller gets the payload without a declared model.
     */
    @POST("anchor/query_yesterday_violation")
    Object queryYesterdayViolation(
            @retrofit2.http.Body FormBody body,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 注销用户
     */
    @POST("user/delete")
    @FormUrlEncoded
    Object deleteUser(
        @Field("uid") String uid,
        @Field("delete_type") String deleteType,
        Continuation<? super ApiResponse<DeleteUserResponse>> continuation
    );

    /**
     * 获取幸运礼物榜
     */
    @POST("lucky_gift/rank")
    Flow<List<LuckyRankItem>> getLuckyGalvoVio(
        @retrofit2.http.Body FormBody body
    );

    /**
     * 获取幸运礼物记录
     */
    @POST("lucky_gift/history")
    Flow<List<LuckyHistoryItem>> getLuckyGiftHistory(
        @retrofit2.http.Body FormBody body
    );

    /**
     * Suspending, form-encoded call that sends only the uid field and resumes with
     * ApiResponse<AnchorQualityInfo>.
     */
    @POST("anchor/quality_review")
    @FormUrlEncoded
    Object getAnchorQualityReview(
        @Field("uid") String uid,
        Continuation<? super ApiResponse<AnchorQualityInfo>> continuation
    );

    /**
     * 根据物品类型获取背包
     */
    @POST("user/package")
    @FormUrlEncoded
    Flow<List<BagPropertyItem>> getUserPackage(
        @Field("item_type") String itemType
    );

    /**
     * 佩戴物品
     */
    @POST("user/wear_item")
    @FormUrlEncoded
    Flow<Unit> wearItem(
        @Field("item_type") String itemType,
        @Field("item_id") String itemId,
        @Field("live_id") String liveId
    );

    /**
     * 用户接入
     */
    @POST("user/access")
    @FormUrlEncoded
    Object accessUser(
        @Field("has_sim_card") boolean hasSimCard,
        @Field("is_root") boolean isRoot,
        @Field("is_vpn") boolean isVpn,
        @Field("send_live_call") boolean sendLiveCall,
        @Field("dl_ts") String dlTs,
        @Field("fcm_token") String fcmToken,
        @Field("install_time") long installTime,
        @Field("install_from") String installFrom,
        @Field("did_client") String didClient,
        @Field("device_score") int deviceScore,
        Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 获取用户金币
     */
    @POST("user/access_coins")
    Object accessCoins(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<CoinResult>> continuation
    );

    /**
     * 获取账号信息列表
     */
    @POST("user/account_info_list")
    @FormUrlEncoded
    Flow<SwitchAccountInfo> getAccountInfoList(
        @Field("uids") String uids,
        @Field("tokens") String tokens
    );

    /**
     * 刷新令牌
     */
    @POST("token/refresh_token")
    Object refreshToken(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 获取签到状态
     */
    @POST("check_in/get_status")
    @FormUrlEncoded
    Flow<SignInStatus> getCheckInStatus(
        @Field("scene") String scene,
        @Field("has_sim_card") boolean hasSimCard,
        @Field("is_root") boolean isRoot,
        @Field("is_vpn") boolean isVpn
    );

    /**
     * 签到并获取奖励
     */
    @POST("check_in/check_in")
    Flow<SignRewardData> checkIn(
        @retrofit2.http.Body FormBody body
    );

    /**
     * 获取签到信息 v2
     */
    @POST("check_in/check_in_info_v2")
    @FormUrlEncoded
    Flow<SignInData> getSignInInfo(
        @Field("has_sim_card") boolean hasSimCard,
        @Field("is_root") boolean isRoot,
        @Field("is_vpn") boolean isVpn
    );

    /**
     * 红点列表
     */
    @POST("redpoint/list")
    Flow<List<RedDotData>> listRedDots(
        @retrofit2.http.Body FormBody body
    );

    /**
     * 红点删除
     */
    @POST("redpoint/del")
    @FormUrlEncoded
    Flow<Unit> deleteRedDot(
        @Field("uniq_id") String uniqId
    );

    /**
     * 领取每日任务奖励
     */
    @POST("daily_task/claim")
    @FormUrlEncoded
    Flow<Object> claimDailyTask(
        @Field("task_id") String taskId
    );

    /**
     * 完成每日任务
     */
    @POST("daily_task/finish")
    @FormUrlEncoded
    Flow<Object> finishDailyTask(
        @Field("task_id") String taskId
    );

    /**
     * 按类型获取每日任务列表
     */
    @POST("daily_task/list_with_type")
    @FormUrlEncoded
    Flow<UserTaskData> listDailyTasksWithType(
        @Field("has_gp_store") int hasGpStore,
        @Field("scene") String scene,
        @Field("has_sim_card") boolean hasSimCard,
        @Field("is_root") boolean isRoot,
        @Field("is_vpn") boolean isVpn
    );

    /**
     * 获取每日任务状态
     */
    @POST("daily_task/get_status")
    Flow<DailyTaskStatus> getDailyTaskStatus(
        @retrofit2.http.Body FormBody body
    );

    /**
     * 每日任务点击跳转
     */
    @POST("daily_task/click_go")
    @FormUrlEncoded
    Object clickGoDailyTask(
        @Field("task_id") String taskId,
        @Field("live_id") String liveId,
        @Field("from") String from,
        Continuation<? super Result2<DeepLinkData>> continuation
    );

    /**
     * 上报视频上传
     */
    @POST("risk/report_video_upload")
    Flow<Unit> reportVideoUpload(
        @retrofit2.http.Body FormBody body
    );

    /**
     * 获取视频上传状态
     */
    @POST("risk/get_video_upload_status")
    Flow<VideoUploadStatus> getVideoUploadStatus(
        @retrofit2.http.Body FormBody body
    );

    /**
     * 设置用户支付能力
     */
    @POST("user/set_user_pay_ability")
    @FormUrlEncoded
    Object setUserPayAbility(
        @Field("uid") String uid,
        @Field("pay_ability") String payAbility,
        @Field("pay_apps") String payApps,
        Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 任务点击跳转
     */
    @POST("daily_task/click_go")
    @FormUrlEncoded
    Flow<DeepLinkData> clickGoTask(
        @Field("task_id") String taskId,
        @Field("live_id") String liveId
    );

    /**
     * 获取主播配置
     */
    @POST("client_config/get_anchor_configs")
    Object getAnchorConfigs(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<AnchorConfigData>> continuation
    );

    /**
     * 获取用户配置
     */
    @POST("client_config/get_user_configs")
    @FormUrlEncoded
    Object getUserConfigs(
        @Field("has_sim_card") boolean hasSimCard,
        @Field("is_root") boolean isRoot,
        @Field("is_vpn") boolean isVpn,
        @Field("pay_ability") String payAbility,
        @Field("install_time") long installTime,
        Continuation<? super ApiResponse<UserConfigData>> continuation
    );

    /**
     * 查询最近违规记录
     */
    @POST("anchor/query_recently_violation")
    Object queryRecentViolation(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<ArrayList<AnchorPunishTip>>> continuation
    );

    /**
     * 获取主播收入报告
     */
    @POST("anchor/income_report")
    @FormUrlEncoded
    Object getAnchorIncomeReport(
        @Field("uid") String uid,
        @Field("date") String date,
        Continuation<? super ApiResponse<AnchorDailyIncomeInfo>> continuation
    );

    /**
     * 请求排行榜数据
     */
    @POST("crank_api/get_rank")
    @FormUrlEncoded
    Flow<UserGalvoVioInfo> getGalvoVio(
        @Field("service") String service,
        @Field("paras") String paras
    );

    /**
     * 查询用户是否在直播间
     */
    @POST("user/in_live_room")
    @FormUrlEncoded
    Flow<PartyRoomStatusInfo> getInLiveRoomStatus(
        @Field("target_uid") String targetUid
    );

    /**
     * 批量赠送礼物
     */
    @POST("gift/batch_give")
    @FormUrlEncoded
    Object batchGiveGift(
        @Field("to_uids") String toUids,
        @Field("gift_id") String giftId,
        @Field("gift_cnt") int giftCnt,
        @Field("scene") String scene,
        @Field("channel_id") String channelId,
        @Field("req_id") String reqId,
        @Field("gift_type") String giftType,
        @Field("live_id") String liveId,
        @Field("source") String source,
        @Field("game_id") String gameId,
        @Field("combo_id") String comboId,
        @Field("gift_from") String giftFrom,
        @Field("give_method") String giveMethod,
        @Field("mic_id") Integer micId,
        @Field("is_advance_give") int isAdvanceGive,
        Continuation<? super Result2<GiftResultInfo>> continuation
    );

    /**
     * 获取礼物墙
     */
    @POST("gift/wall")
    @FormUrlEncoded
    Flow<PagedResponse<UserGiftItem>> getGiftWall(
        @Field("target_uid") String targetUid
    );

    /**
     * 获取用户每日任务
     */
    @POST("user_daily_task/get_task")
    Object getUserDailyTask(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<UserDailyTaskModel>> continuation
    );

    /**
     * 获取推荐直播
     */
    @POST("user_daily_task/get_recommend_live")
    Object getRecommendLive(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<ArrayList<UserInfo>>> continuation
    );

    /**
     * 上报每日任务分钟数
     */
    @POST("user_daily_task/report_minute")
    Object reportDailyTaskMinute(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 获取公会信息
     */
    @POST("user/get_union")
    Object getUnion(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<Union>> continuation
    );

    /**
     * Returns a Flow directly rather than suspending, so the request is made through the Flow the
     * caller gets; the whole body is the FormBody passed in.
     */
    @POST("game/rank_guide")
    Flow<GameRankGuideInfo> getGameRankGuide(
        @retrofit2.http.Body FormBody body
    );

    /**
     * 查询是否处于惩罚禁播
     */
    @POST("live/is_punish_ban_live")
    Flow<PunishBanLiveInfo> isPunishBanLive(
        @retrofit2.http.Body FormBody body
    );

    /**
     * 查询是否可联系交易员
     */
    @POST("trader/can_contact")
    @FormUrlEncoded
    Flow<JsonObject> canContactTrader(
        @Field("trader_uid") String traderUid
    );

    /**
     * 更新交易状态
     */
    @POST("trader/update_transfer_status")
    @FormUrlEncoded
    Flow<List<TraderModel>> updateTransferStatus(
            @Field("m_order_id") String mOrderId,
            @Field("operate_type") String operateType
    );

    /**
     * 切换榜单
     */
    @POST("user/rank_switch")
    @FormUrlEncoded
    Flow<Object> switchRank(
            @Field("rank_code") String rankCode,
            @Field("result") String result
    );

    /**
     * 获取背包配置
     */
    @POST("user/package_config")
    Flow<UserPackageConfig> getPackageConfig(
            @retrofit2.http.Body FormBody body
    );

    /**
     * 更新背包配置
     */
    @POST("user/update_package_config")
    @FormUrlEncoded
    Flow<UserPackageConfig> updatePackageConfig(
            @Field("auto_wear_switch") String autoWearSwitch
    );

    /**
     * 获取中间反馈路径
     */
    @POST("user/get_mid_feedback_path")
    Object getMidFeedbackPath(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<MidFeedBackPath>> continuation
    );

    /**
     * 默认参数辅助方法
     */
    final class UserApiDefaults {

        /**
         * Same pattern as the other no-argument helpers: the body comes from
         * ServiceLocator.getFormBody and the continuation resumes with
         * ApiResponse<AnchorConfigData>.
         */
        public static Object getAnchorConfigsDefault(UserApi userApi, Continuation continuation) {
            return userApi.getAnchorConfigs(ServiceLocator.getFormBody(), continuation);
        }

        /**
         * Forwards z, z2 and z3 as hasSimCard, isRoot and isVpn and str as payAbility. Only
         * installTime is supplied here: it is read as a long from PrefsStore under a key rebuilt
         * from a fixed character string on every call.
         */
        public static Object getUserConfigsDefault(UserApi userApi, boolean z, boolean z2, boolean z3, String str, Continuation continuation) {
            // The singleton reference is held here only for the call on it below; the read itself
            // goes through the static getLong.
            PrefsStore prefsStore = PrefsStore.INSTANCE;
            // 解码混淆的键名
            char[] cArr = new char[13];
            // The count of 13 must equal the literal's length: a shorter literal makes charAt
            // throw StringIndexOutOfBoundsException, and a longer one leaves its tail unread.
            for (int i2 = 0; i2 < 13; i2++) {
                int charAt = "oi}cstircxmqi".charAt(i2);
                // Only codes from 33 to 127 are remapped; any other character is copied into the
                // key unchanged.
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    // Java's % keeps the sign of the dividend, so codes below 37 give a negative
                    // remainder here, which the next check corrects.
                    int i3 = charAt % 94;
                    // Wraps a negative remainder into 0..93. For example, code 33 becomes 33 - 37
                    // = -4, -4 % 94 = -4, then -4 + 94 = 90.
                    if (i3 < 0) {
                        i3 += 94;
                    }
                    // Rebases the remainder into 33..126. Continuing the example, 90 + 33 = 123;
                    // code 40 instead gives 40 - 37 = 3, 3 % 94 = 3 and 3 + 33 = 36.
                    charAt = i3 + 33;
                }
                cArr[i2] = (char) charAt;
            }
            String str2 = new String(cArr);
            // The result is discarded. The call only makes a null PrefsStore.INSTANCE throw
            // NullPointerException before the preference is read.
            prefsStore.getClass();
            // The stored long is sent as the install_time field; the other arguments pass through
            // in order.
            return userApi.getUserConfigs(z, z2, z3, str, PrefsStore.getLong(str2), continuation);
        }

        /**
         * i2 is a bitmask in which each bit from 0x10 to 0x100 picks a default for one trailing
         * argument; lower bits are never read. str, j, str2 and i always pass through as status,
         * time, nowPage and nimClientState.
         */
        public static Object sendHeartbeatDefault(UserApi userApi, String str, long j, String str2, int i, String str3, Integer num, String str4, String str5, Continuation continuation, int i2) {
            String netq;
            // netq has no parameter of its own. Bit 0x10 sends an empty string, and with the bit
            // clear netq is null, which Retrofit leaves out of the form entirely.
            if ((i2 & 0x10) != 0) {
                char[] cArr = new char[0];
                netq = new String(cArr);
            } else {
                netq = null;
            }
            String statusReason;
            // Bit 0x20 replaces str3 with an empty string, so status_reason is still sent as a key
            // with an empty value instead of being dropped.
            if ((i2 & 0x20) != 0) {
                char[] cArr = new char[0];
                statusReason = new String(cArr);
            } else {
                statusReason = str3;
            }
            // Bit 0x40 nulls the boxed volume, so chat_live_volume is left out of the form rather
            // than sent as a number.
            Integer chatLiveVolume = (i2 & 0x40) != 0 ? null : num;
            // Bit 0x80 nulls liveId, which likewise drops live_id from the request.
            String liveId = (i2 & 0x80) != 0 ? null : str4;
            String roomCallId;
            // Bit 0x100 sends an empty room_call_id in place of str5.
            if ((i2 & 0x100) != 0) {
                char[] cArr = new char[0];
                roomCallId = new String(cArr);
            } else {
                roomCallId = str5;
            }
            // With i2 = 0x30, netq and statusReason are empty strings while volume, liveId and
            // roomCallId come from num, str4 and str5. With i2 = 0, netq is null and every other
            // value comes from the arguments.
            return userApi.sendHeartbeat(str, j, str2, i, netq, statusReason, chatLiveVolume, liveId, roomCallId, continuation);
        }

        /**
         * Same pattern as getAnchorConfigsDefault: the body comes from ServiceLocator.getFormBody
         * and the continuation resumes with ApiResponse<UserDailyTaskModel>.
         */
        public static Object getUserDailyTaskDefault(UserApi userApi, Continuation continuation) {
            return userApi.getUserDailyTask(ServiceLocator.getFormBody(), continuation);
        }

        /**
         * z, z2 and z3 become hasSimCard, isRoot and isVpn. str, j, str2, str3 and i fill
         * fcmToken, installTime, installFrom, didClient and deviceScore in that order.
         */
        public static Object accessUserDefault(UserApi userApi, boolean z, boolean z2, boolean z3, String str, long j, String str2, String str3, int i, Continuation continuation) {
            // sendLiveCall is always true and dlTs is always CallConstants.emptyText; the caller's
            // values are shifted past these two slots.
            return userApi.accessUser(z, z2, z3, true, CallConstants.emptyText, str, j, str2, str3, i, continuation);
        }
    }
}
