package app.live.api;

import com.google.gson.JsonObject;
import com.syradex.lite.vibe.app.lib_commons.model.GuideData;
import com.syradex.lite.vibe.app.lib_commons.model.RefreshPartyInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.GetGameInfoRsp;
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveAnchorEarnTaskInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveGameConfig;
import com.syradex.lite.vibe.app.live.data.PartyProfileInfo;
import com.syradex.lite.vibe.app.live.data.PlayGameAllRewardInfo;
import com.syradex.lite.vibe.app.live.data.RechargeRewardInfo;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import java.util.List;

import app.response.ApiResponse;
import app.response.ServiceBinding;
import app.response.ServiceType;

import app.paging.PagedResponse;

import livefeature.LiveStatusInfo;
import app.live.features.PkTaskProgress;

import app.live.model2.AcDuration;
import app.live.model2.AnchorLinkList;
import app.live.model2.AnchorRoomRef;
import app.live.model2.DailyCoinInfo;
import app.live.model2.EffectResponse;
import app.live.model2.GameEntranceConfig;
import app.live.model2.GameRoundInfo;
import app.live.model2.GiftRecord;
import app.live.model2.GiftRoundsStatus;
import app.live.model2.IncomeBeansInfo;
import app.live.model2.ItemList2;
import app.live.model2.LiveGameSetting;
import app.live.model2.LiveRoomUser;
import app.live.model2.ManagerList;
import app.live.model2.MatchTime;
import app.live.model2.MemberList;
import app.live.model2.MicState;
import app.live.model2.RankBanner;
import app.live.model2.RecentShowList;
import app.live.model2.RoomInfo2;
import app.live.model2.RoomListResponse;
import app.live.model2.RoomStatus;
import app.live.model2.RoundState;
import app.live.model2.SmallWindowConfig;
import app.live.model2.SpecieInfo;
import app.live.model2.TaskListInfo;
import app.live.model2.UserInviteInfo;
import app.live.model2.UserProfile;
import app.live.model2.UserProfile3;
import app.live.model2.UserTaskInfo;
import app.live.model2.RuleListPage;

import app.net5.Result2;

import app.livedata2.LiveRoomInfo2;
import app.livedata2.StreamStats;

import okhttp3.FormBody;

import base.ActionResult;

import kotlin.coroutines.Continuation;

import http.BodyParam;
import http.Endpoint;
import http.FormEncoded;
import http.FormParam;

import kotlinx.coroutines.flow.Flow;

/**
 * Every endpoint here is bound to ServiceType.Content. Methods come in two shapes: some return a
 * Flow, and others take a Continuation last and return Object, with the typed result declared
 * only by the continuation's type argument.
 */
@ServiceBinding(service = ServiceType.Content)
public interface LiveApi {
    /**
     * watch_time and small_watch_time are sent as separate long fields. Their unit is whatever the
     * caller measured in.
     */
    @FormEncoded
    @Endpoint("live/leave")
    Object leaveLive(@FormParam("live_id") String liveId,
                     @FormParam("watch_time") long watchTime,
                     @FormParam("small_watch_time") long smallWatchTime,
                     Continuation<? super ApiResponse<Object>> continuation);

    @FormEncoded
    @Endpoint("live/activity_entrance")
    Flow<RankBanner> getActivityEntrance(@FormParam("activity_id") String activityId,
                                         @FormParam("anchor_uid") String anchorUid,
                                         @FormParam("room_type") int roomType,
                                         @FormParam("is_need_room_type") int isNeedRoomType);

    /**
     * Unlike leaveLive and pauseLive, ending a live returns StreamStats.
     */
    @FormEncoded
    @Endpoint("live/end")
    Object endLive(@FormParam("live_id") String liveId,
                   @FormParam("uid") String uid,
                   @FormParam("pkg") String pkg,
                   @FormParam("end_reason") String endReason,
                   Continuation<? super ApiResponse<StreamStats>> continuation);

    @FormEncoded
    @Endpoint("emoji/big_send")
    Flow<Object> sendBigEmoji(@FormParam("live_id") String liveId, @FormParam("emoji_id") int emojiId);


    @Endpoint("wanted_gift/get_rounds_achieves")
    Object getRoundsAchieves(@BodyParam FormBody formBody, Continuation<? super ApiResponse<List<GameRoundInfo>>> continuation);

    @FormEncoded
    @Endpoint("wanted_gift/get_user_give_records")
    Object getUserGiveRecords(@FormParam("anchor_uid") String anchorUid, Continuation<? super ApiResponse<List<GiftRecord>>> continuation);

    @FormEncoded
    @Endpoint("live/live_user_home")
    Flow<LiveRoomUser> getLiveUserHome(@FormParam("target_uid") String targetUid, @FormParam("live_id") String liveId);

    @FormEncoded
    @Endpoint("emoji/big_list_in_live")
    Flow<EffectResponse> getBigEmojiListInLive(@FormParam("live_id") String liveId);

    @FormEncoded
    @Endpoint("game/reco_game_list")
    Flow<List<GameInfo>> getRecoGameList(@FormParam("live_id") String liveId, @FormParam("scene") String scene);

    /**
     * The caller chooses both page and page_size. getPkRank and getMemberIntimacyRanking take the
     * same pair, while listIncomeBeans and listIncomeCoins take page only.
     */
    @FormEncoded
    @Endpoint("live/room_members")
    Object getRoomMembers(@FormParam("live_id") String liveId, @FormParam("page") int page, @FormParam("page_size") int pageSize, Continuation<? super ApiResponse<ItemList2>> continuation);

    /**
     * The Java parameter is named anchorUid, but the form field is "uid". Renaming the parameter
     * does not change the request.
     */
    @FormEncoded
    @Endpoint("game/anchor_specie")
    Flow<SpecieInfo> getAnchorSpecies(@FormParam("uid") String anchorUid);

    @Endpoint("live/cancel_connect")
    Flow<ActionResult> cancelConnect(@BodyParam FormBody formBody);

    @FormEncoded
    @Endpoint("live/live_share")
    Flow<Object> shareLive(@FormParam("share_uid") String shareUid, @FormParam("live_id") String liveId);

    @FormEncoded
    @Endpoint("live/mic_list")
    Flow<LiveRoomInfo> getMicList(@FormParam("live_id") String liveId);

    /**
     * mic_off_duration is an int, so the caller must narrow a longer duration before this call.
     */
    @FormEncoded
    @Endpoint("client_report/event")
    Flow<ActionResult> reportClientEvent(
            @FormParam("event") String event,
            @FormParam("mic_off_duration") int micOffDuration,
            @FormParam("live_id") String liveId);

    @FormEncoded
    @Endpoint("coins/get_live_gift_bag_detail")
    Flow<RechargeRewardInfo> getLiveGiftBagDetail(@FormParam("is_popup") int isPopup);

    @FormEncoded
    @Endpoint("live/accept_connect")
    Flow<ActionResult> acceptConnect(@FormParam("live_id") String liveId, @FormParam("op") int op);

    @FormEncoded
    @Endpoint("live/list_income_beans")
    Flow<PagedResponse<IncomeBeansInfo>> listIncomeBeans(@FormParam("live_id") String liveId,
                                                                 @FormParam("mic_uid") String micUid,
                                                                 @FormParam("page") int page);

    @FormEncoded
    @Endpoint("game/list")
    Flow<GameEntranceConfig> getGameList(@FormParam("scene") String scene, @FormParam("live_id") String liveId,
                                         @FormParam("from") String from);

    @FormEncoded
    @Endpoint("user_relation/follow")
    Object followUser(@FormParam("target_uid") String targetUid, @FormParam("scene") String scene,
                      @FormParam("source") String source, @FormParam("from") String from,
                      Continuation<? super ApiResponse<Object>> continuation);

    /**
     * The result is wrapped in Result2 rather than ApiResponse. getRoomAudienceList and
     * recallRecoLive use the same wrapper.
     */
    @FormEncoded
    @Endpoint("game/get")
    Object getGame(@FormParam("game_id") String gameId, Continuation<? super Result2<GetGameInfoRsp>> continuation);

    @Endpoint("live/get_anchor_reco_chat_room")
    Flow<AnchorRoomRef> getAnchorRecoChatRoom(@BodyParam FormBody formBody);

    /**
     * This returns the same LiveRoomInfo2 as startLive, while enterLive and getLiveDetail return
     * LiveRoomInfo.
     */
    @FormEncoded
    @Endpoint("live/resume")
    Object resumeLive(@FormParam("live_id") String liveId,
                      @FormParam("uid") String uid,
                      @FormParam("pkg") String pkg,
                      Continuation<? super ApiResponse<LiveRoomInfo2>> continuation);

    @FormEncoded
    @Endpoint("user_relation/unfollow_room")
    Flow<Object> unfollowRoom(@FormParam("live_id") String liveId, @FormParam("type") String type);

    final class MicActionHelper {
        // Applies micAction's default arguments: a set 0x20 or 0x40 bit in mask replaces from or scene with null; inviteId is always null.
        public static Flow micAction(LiveApi liveApi, String action, int micId, String liveId, String targetUid, String from, String scene, int mask) {
            // A mask of 0x60 nulls both from and scene, 0x20 nulls only from, and 0 sends both as
            // given. Any other bits in mask have no effect.
            return liveApi.micAction(action, micId, liveId, targetUid, null, (mask & 0x20) != 0 ? null : from, (mask & 0x40) != 0 ? null : scene);
        }
    }

    @FormEncoded
    @Endpoint("live/share_msg_to_room_member")
    Flow<ActionResult> shareMsgToRoomMember(@FormParam("live_id") String liveId, @FormParam("scene") String scene);

    @FormEncoded
    @Endpoint("live/detail")
    Object getLiveDetail(@FormParam("live_id") String liveId, Continuation<? super ApiResponse<LiveRoomInfo>> continuation);

    @FormEncoded
    @Endpoint("live/list_share_users")
    Flow<List<UserProfile3>> listShareUsers(@FormParam("live_id") String liveId,
                                            @FormParam("type") String type);

    @FormEncoded
    @Endpoint("live/get_profile")
    Flow<PartyProfileInfo> getLiveProfile(@FormParam("live_id") String liveId,
                                           @FormParam("room_type") int roomType);

    /**
     * int and long parameters cannot be null, so the caller must always choose a value, zero
     * included, for ticket_id, mode_type, call_ability and the other numeric fields.
     */
    @FormEncoded
    @Endpoint("live/start")
        Object startLive(@FormParam("title") String title,
                     @FormParam("uid") String uid,
                     @FormParam("pkg") String pkg,
                     @FormParam("room_type") int roomType,
                     @FormParam("game_id") String gameId,
                     @FormParam("call_ability") int callAbility,
                     @FormParam("cover") String cover,
                     @FormParam("announcement") String announcement,
                     @FormParam("theme_id") String themeId,
                     @FormParam("take_mic_way") int takeMicWay,
                     @FormParam("face_beauty_status") int faceBeautyStatus,
                     @FormParam("mode_type") int modeType,
                     @FormParam("ticket_id") int ticketId,
                     @FormParam("live_mode_type") int liveModeType,
                     Continuation<? super ApiResponse<LiveRoomInfo2>> continuation);

    /**
     * client_time is passed through as the caller's long value, with no conversion in this
     * interface.
     */
    @FormEncoded
    @Endpoint("live/pause")
    Object pauseLive(@FormParam("live_id") String liveId,
                     @FormParam("uid") String uid,
                     @FormParam("pkg") String pkg,
                     @FormParam("client_time") long clientTime,
                     Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Only the bitrate is reported; no live_id accompanies it.
     */
    @FormEncoded
    @Endpoint("live/push_quality_report")
    Object reportPushQuality(@FormParam("bitrate") int bitrate,
                     Continuation<? super ApiResponse<Object>> continuation);

    @FormEncoded
    @Endpoint("live/manage")
    Flow<Object> manageLive(@FormParam("action") String action,
                     @FormParam("live_id") String liveId,
                     @FormParam("target_uid") String targetUid);

    @FormEncoded
    @Endpoint("live/update_profile")
    Flow<Object> updateLiveProfile(@FormParam("cover") String cover,
                  @FormParam("title") String title,
                  @FormParam("announcement") String announcement,
                  @FormParam("theme_id") String themeId,
                  @FormParam("room_type") int roomType,
                  @FormParam("live_id") String liveId,
                  @FormParam("take_mic_way") int takeMicWay,
                  @FormParam("scene") String scene);

    @FormEncoded
    @Endpoint("live/get_gift_box_round")
    Flow<RoundState> getGiftBoxRound(@FormParam("live_id") String liveId);

    @FormEncoded
    @Endpoint("live/get_gift_box_schedule")
    Flow<AcDuration> getGiftBoxSchedule(@FormParam("live_id") String liveId,
            @FormParam("round_id") int roundId);

    @FormEncoded
    @Endpoint("live/config")
    Flow<SmallWindowConfig> getLiveConfig(@FormParam("scene") String scene);

    /**
     * The weekly and daily rankings share MemberList, while rank_fans_top returns DailyCoinInfo.
     * All three send both room_id and live_id.
     */
    @FormEncoded
    @Endpoint("live/rank_fans_weekly")
    Flow<MemberList> getRankFansWeekly(
            @FormParam("room_id") String roomId,
            @FormParam("live_id") String liveId);

    @FormEncoded
    @Endpoint("live/rank_fans_top")
    Flow<DailyCoinInfo> getRankFansTop(
            @FormParam("room_id") String roomId,
            @FormParam("live_id") String liveId);

    @FormEncoded
    @Endpoint("live/rank_fans_daily")
    Flow<MemberList> getRankFansDaily(
            @FormParam("room_id") String roomId,
            @FormParam("live_id") String liveId);

    @Endpoint("task/live_earn_task_list_group")
    Flow<LiveAnchorEarnTaskInfo> getLiveEarnTaskListGroup(@BodyParam FormBody formBody);

    @FormEncoded
    @Endpoint("live/mic_action_invite")
    Flow<ActionResult> inviteMicGuest(@FormParam("live_id") String liveId, @FormParam("target_uid") String targetUid);


    @FormEncoded
    @Endpoint("live/mic_applicant_list")
    Flow<PagedResponse<UserInviteInfo>> getMicApplicantList(@FormParam("tab") String tab, @FormParam("live_id") String liveId);

    @FormEncoded
    @Endpoint("live/room_audience_list")
    Object getRoomAudienceList(@FormParam("live_id") String liveId, Continuation<? super Result2<RecentShowList>> continuation);

    @FormEncoded
    @Endpoint("live/pk_rank")
    Flow<AnchorLinkList> getPkRank(@FormParam("anchor_id") String anchorId, @FormParam("target_anchor_id") String targetAnchorId, @FormParam("page") int page, @FormParam("page_size") int pageSize);

    @FormEncoded
    @Endpoint("live/live_profile_card")
    Flow<RoomInfo2> getLiveProfileCard(@FormParam("live_id") String liveId);

    /**
     * MicActionHelper.micAction calls this positionally with inviteId fifth, so reordering these
     * parameters changes what the helper sends.
     */
    @FormEncoded
    @Endpoint("live/mic_action")
    Flow<MicState> micAction(@FormParam("action") String action,
                             @FormParam("mic_id") int micId,
                             @FormParam("live_id") String liveId,
                             @FormParam("target_uid") String targetUid,
                             @FormParam("invite_id") String inviteId,
                             @FormParam("from") String from,
                             @FormParam("scene") String scene);

    @FormEncoded
    @Endpoint("live/mic_action_accept")
    Flow<ActionResult> acceptMicInvite(@FormParam("live_id") String liveId,
                                @FormParam("target_uid") String targetUid,
                                @FormParam("invite_id") String inviteId,
                                @FormParam("from") String from);

    @FormEncoded
    @Endpoint("live/mic_action_approve")
    Flow<ActionResult> approveMicAction(
            @FormParam("live_id") String liveId,
            @FormParam("target_uid") String targetUid,
            @FormParam("id") int id,
            @FormParam("from") String from);

    @FormEncoded
    @Endpoint("live/owner_task_page")
    Flow<TaskListInfo> getOwnerTaskPage(@FormParam("live_id") String liveId);

    @FormEncoded
    @Endpoint("live/mic_action_report")
    Flow<Object> reportMicAction(
            @FormParam("action") String action,
            @FormParam("mic_id") int micId,
            @FormParam("live_id") String liveId,
            @FormParam("status") int status);

    @FormEncoded
    @Endpoint("task/task_progress_list")
    Flow<PagedResponse<PkTaskProgress>> getTaskProgressList(@FormParam("live_id") String liveId);

    /**
     * This returns a raw JsonObject, so field access and missing-key handling fall to the caller.
     * The same applies to getIdleGuide, getNewbieGuide and getUserLuckyFreeCount.
     */
    @Endpoint("wish_gift/get_anchor_wish_gift")
    Object getAnchorWishGift(@BodyParam FormBody formBody, Continuation<? super ApiResponse<JsonObject>> continuation);

    @Endpoint("live/pk_again_connect")
    Flow<MatchTime> pkAgainConnect(@BodyParam FormBody formBody);

    @Endpoint("live/end_connect")
    Flow<ActionResult> endConnect(@BodyParam FormBody formBody);

    @FormEncoded
    @Endpoint("game/click")
    Flow<ActionResult> clickGame(@FormParam("game_id") String gameId);

    @Endpoint("live/verify")
    Flow<RoomStatus> verifyLive(@BodyParam FormBody formBody);

    @Endpoint("live/idle_guide")
    Flow<JsonObject> getIdleGuide(@BodyParam FormBody formBody);

    @Endpoint("live/newbie_guide")
    Flow<JsonObject> getNewbieGuide(@BodyParam FormBody formBody);

    @Endpoint("gift/user_lucky_free_cnt")
    Object getUserLuckyFreeCount(@BodyParam FormBody formBody, Continuation<? super ApiResponse<JsonObject>> continuation);

    @FormEncoded
    @Endpoint("live/recall_reco_live")
    Object recallRecoLive(
            @FormParam("anchor_uid") String anchorUid,
            Continuation<? super Result2<GuideData>> continuation);

    @FormEncoded
    @Endpoint("game/info")
    Flow<LiveGameSetting> getGameInfo(@FormParam("game_id") String gameId,
                                      @FormParam("live_id") String liveId,
                                      @FormParam("currency_type") String currencyType);

    @FormEncoded
    @Endpoint("game/receive_bonus")
    Flow<Object> receiveGameBonus(@FormParam("live_id")String liveId);

    @FormEncoded
    @Endpoint("game/config")
    Flow<LiveGameConfig> getGameConfig(@FormParam("game_id") String gameId,
                                       @FormParam("live_id")String liveId,
                                       @FormParam("scene") String scene);

    @FormEncoded
    @Endpoint("game/bonus_info")
    Flow<PlayGameAllRewardInfo> getGameBonusInfo(@FormParam("live_id")String liveId);

    /**
     * rounds_id is a String here, while round_id in the gift box endpoints is an int.
     */
    @FormEncoded
    @Endpoint("wanted_gift/get_rounds_details")
    Object getRoundsDetails(@FormParam("gift_id") String giftId,
                            @FormParam("rounds_id") String roundsId,
                            Continuation<? super ApiResponse<List<UserProfile>>> continuation);
    /**
     * The form field is "anchor", not "anchor_uid" as in getUserGiveRecords. getBestUsers sends
     * the same field and returns the same GiftRoundsStatus.
     */
    @FormEncoded
    @Endpoint("wanted_gift/get_anchor_rounds")
    Object getAnchorRounds(@FormParam("anchor") String anchor, Continuation<? super ApiResponse<GiftRoundsStatus>> continuation);
    @FormEncoded
    @Endpoint("live/live_status")
    Flow<LiveStatusInfo> getLiveStatus(@FormParam("live_id")String liveId);
    @FormEncoded
    @Endpoint("live/enter")
    Object enterLive(@FormParam("anchor_uid") String anchorUid,
                      @FormParam("source") String source,
                      @FormParam("live_id") String liveId,
                      @FormParam("oper_id") int operId,
                      @FormParam("ext") String ext,
                      Continuation<? super ApiResponse<LiveRoomInfo>> continuation);

    @FormEncoded
    @Endpoint("live/list_income_coins")
    Object listIncomeCoins(@FormParam("live_id") String liveId,
                           @FormParam("mic_uid") String micUid,
                           @FormParam("page") int page,
                           Continuation<? super ApiResponse<RuleListPage>> continuation);

    /**
     * Only call_ability is sent, with no live or user id. startLive sends the same field alongside
     * the room fields.
     */
    @FormEncoded
    @Endpoint("live/change_call_ability")
    Object changeCallAbility(@FormParam("call_ability") int callAbility,
                                Continuation<? super ApiResponse<Object>> continuation);

    @FormEncoded
    @Endpoint("live/member_home")
    Flow<UserTaskInfo> getLiveUserHomePage(@FormParam("live_id") String liveId);
    @FormEncoded
    @Endpoint("live/list_voice_room_with_tag")
    Flow<RefreshPartyInfo<UserInfo>> listVoiceRoomWithTag(@FormParam("tag") String tag,
                                                          @FormParam("page") int page,
                                                          @FormParam("game_id") String gameId,
                                                          @FormParam("is_need_reco") int isNeedReco,
                                                          @FormParam("req_id") long reqId,
                                                          @FormParam("option") int option,
                                                          @FormParam("cou_code") String couCode,
                                                          @FormParam("lan_code") String lanCode);

    @FormEncoded
    @Endpoint("live/member_intimacy_ranking")
    Flow<RoomListResponse> getMemberIntimacyRanking(@FormParam("live_id") String liveId,
                                                    @FormParam("tag") String tag,
                                                    @FormParam("page") int page, @FormParam("page_size") int pageSize);

    @FormEncoded
    @Endpoint("live/room_manager_role_operation")
    Flow<Object> manageRoomManagerRole(@FormParam("target_uid") String targetUid,
                                       @FormParam("opt") String opt,
                                       @FormParam("live_id") String liveId,
                                       @FormParam("room_id") String roomId);

    @FormEncoded
    @Endpoint("live/get_room_manager_list")
    Flow<ManagerList> getRoomManagerList(@FormParam("live_id") String liveId,
                                         @FormParam("room_id") String roomId);
    @FormEncoded
    @Endpoint("wanted_gift/get_best_users")
    Object getBestUsers(@FormParam("anchor") String anchor, Continuation<? super ApiResponse<GiftRoundsStatus>> continuation);

    /**
     * Only the connect mode and type are sent, with no live_id or anchor field. endConnect and
     * cancelConnect, by contrast, carry bodies built by the caller.
     */
    @FormEncoded
    @Endpoint("live/start_connect")
    Flow<MatchTime> startConnect(@FormParam("c_mode") int cMode,
                                   @FormParam("c_type") int cType);

    @FormEncoded
    @Endpoint("live/claim_gift_box_reward")
    Flow<RoundState> claimGiftBoxReward(@FormParam("live_id") String liveId,
                                        @FormParam("round_id") int roundId);

    @FormEncoded
    @Endpoint("user_relation/follow_room")
    Flow<Object> followRoom(@FormParam("live_id") String liveId,
                                  @FormParam("type") String type);
    @FormEncoded
    @Endpoint("live/small_window")
    Flow<ActionResult> controlSmallWindow(@FormParam("live_id") String liveId,
                                  @FormParam("action") String action);
}
