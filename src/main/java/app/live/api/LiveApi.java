/*
 * Declares the Retrofit endpoints for live rooms: the room lifecycle (start, pause, resume, enter,
 * leave, end), mic seats, anchor connect and PK, gifts and gift rounds, games, fan rankings,
 * follows and room profiles. Each method maps to one POST path resolved against the Retrofit base
 * URL. Methods marked @FormUrlEncoded send their @Field arguments as form fields, while methods
 * taking a FormBody send a body the caller builds in full. The interface keeps no state and
 * requires no call order. MicActionHelper is the one piece of logic: it fills default arguments
 * before delegating to micAction.
 */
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

import app.live.features.PkLiveInfo;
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

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import kotlinx.coroutines.flow.Flow;

/**
 * Every endpoint here is bound to ServiceType.Content. Methods come in two shapes: some return a
 * Flow, and others take a Continuation last and return Object, with the typed result declared
 * only by the continuation's type argument.
 */
@ServiceBinding(service = ServiceType.Content)
public interface LiveApi {
    /**
     * Both durations are primitive longs, so they are sent even when 0. The success body is left
     * untyped as Object inside ApiResponse.
     */
    @FormUrlEncoded
    @POST("live/leave")
    Object leaveLive(@Field("live_id") String liveId,
                     @Field("watch_time") long watchTime,
                     @Field("small_watch_time") long smallWatchTime,
                     Continuation<? super ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("live/activity_entrance")
    Flow<RankBanner> getActivityEntrance(@Field("activity_id") String activityId,
                                         @Field("anchor_uid") String anchorUid,
                                         @Field("room_type") int roomType,
                                         @Field("is_need_room_type") int isNeedRoomType);

    /**
     * Sends the same live_id, uid and pkg trio as pauseLive and resumeLive, plus end_reason.
     * Unlike the other lifecycle calls, its result is typed as StreamStats.
     */
    @FormUrlEncoded
    @POST("live/end")
    Object endLive(@Field("live_id") String liveId,
                   @Field("uid") String uid,
                   @Field("pkg") String pkg,
                   @Field("end_reason") String endReason,
                   Continuation<? super ApiResponse<StreamStats>> continuation);

    /**
     * emoji_id is an int here, while the field names elsewhere in this interface that carry ids
     * are mostly Strings. The response is kept as an untyped Object.
     */
    @FormUrlEncoded
    @POST("emoji/big_send")
    Flow<Object> sendBigEmoji(@Field("live_id") String liveId, @Field("emoji_id") int emojiId);


    @POST("wanted_gift/get_rounds_achieves")
    Object getRoundsAchieves(@Body FormBody formBody, Continuation<? super ApiResponse<List<GameRoundInfo>>> continuation);

    /**
     * Takes only the anchor's uid and returns the whole record list in one response, with no
     * paging fields.
     */
    @FormUrlEncoded
    @POST("wanted_gift/get_user_give_records")
    Object getUserGiveRecords(@Field("anchor_uid") String anchorUid, Continuation<? super ApiResponse<List<GiftRecord>>> continuation);

    /**
     * Looks up one target user in the context of a given live, returning LiveRoomUser.
     */
    @FormUrlEncoded
    @POST("live/live_user_home")
    Flow<LiveRoomUser> getLiveUserHome(@Field("target_uid") String targetUid, @Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("emoji/big_list_in_live")
    Flow<EffectResponse> getBigEmojiListInLive(@Field("live_id") String liveId);

    /**
     * scene is a free String that selects which recommendation list comes back; its allowed values
     * are not fixed here.
     */
    @FormUrlEncoded
    @POST("game/reco_game_list")
    Flow<List<GameInfo>> getRecoGameList(@Field("live_id") String liveId, @Field("scene") String scene);

    /**
     * Paging is driven entirely by the caller's page and page_size ints, which are always sent.
     */
    @FormUrlEncoded
    @POST("live/room_members")
    Object getRoomMembers(@Field("live_id") String liveId, @Field("page") int page, @Field("page_size") int pageSize, Continuation<? super ApiResponse<ItemList2>> continuation);

    /**
     * The parameter is named anchorUid, but it goes out under the form key "uid", not
     * "anchor_uid".
     */
    @FormUrlEncoded
    @POST("game/anchor_specie")
    Flow<SpecieInfo> getAnchorSpecies(@Field("uid") String anchorUid);

    /**
     * Caller-built FormBody; the Flow carries only Unit, so no payload is read from the reply.
     */
    @POST("live/cancel_connect")
    Flow<Unit> cancelConnect(@Body FormBody formBody);

    /**
     * share_uid identifies the sharing user; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("live/live_share")
    Flow<Object> shareLive(@Field("share_uid") String shareUid, @Field("live_id") String liveId);

    /**
     * Returns the same LiveRoomInfo model as getLiveDetail and enterLive, so all three results can
     * feed the same room state.
     */
    @FormUrlEncoded
    @POST("live/mic_list")
    Flow<LiveRoomInfo> getMicList(@Field("live_id") String liveId);

    /**
     * mic_off_duration is an int and is always present, even for events where it does not apply.
     */
    @FormUrlEncoded
    @POST("client_report/event")
    Flow<Unit> reportClientEvent(
            @Field("event") String event,
            @Field("mic_off_duration") int micOffDuration,
            @Field("live_id") String liveId);

    /**
     * is_popup is an int flag, always sent.
     */
    @FormUrlEncoded
    @POST("coins/get_live_gift_bag_detail")
    Flow<RechargeRewardInfo> getLiveGiftBagDetail(@Field("is_popup") int isPopup);

    /**
     * op is an int selecting the reply to the connect request; the Flow carries only Unit.
     */
    @FormUrlEncoded
    @POST("live/accept_connect")
    Flow<Unit> acceptConnect(@Field("live_id") String liveId, @Field("op") int op);

    /**
     * Takes the same three fields as listIncomeCoins but returns a Flow of PagedResponse instead
     * of a suspending ApiResponse of RuleListPage.
     */
    @FormUrlEncoded
    @POST("live/list_income_beans")
    Flow<PagedResponse<IncomeBeansInfo>> listIncomeBeans(@Field("live_id") String liveId,
                                                                 @Field("mic_uid") String micUid,
                                                                 @Field("page") int page);

    /**
     * Passing null for any of scene, live_id or from omits that key from the form.
     */
    @FormUrlEncoded
    @POST("game/list")
    Flow<GameEntranceConfig> getGameList(@Field("scene") String scene, @Field("live_id") String liveId,
                                         @Field("from") String from);

    /**
     * This call and followRoom and unfollowRoom share the user_relation path prefix but use
     * different keys. This one targets a user by target_uid rather than a live.
     */
    @FormUrlEncoded
    @POST("user_relation/follow")
    Object followUser(@Field("target_uid") String targetUid, @Field("scene") String scene,
                      @Field("source") String source, @Field("from") String from,
                      Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Wrapped in Result2 rather than ApiResponse, so callers unwrap it differently from most
     * suspending calls here.
     */
    @FormUrlEncoded
    @POST("game/get")
    Object getGame(@Field("game_id") String gameId, Continuation<? super Result2<GetGameInfoRsp>> continuation);

    /**
     * Caller-built FormBody; returns a single AnchorRoomRef.
     */
    @POST("live/get_anchor_reco_chat_room")
    Flow<AnchorRoomRef> getAnchorRecoChatRoom(@Body FormBody formBody);

    /**
     * Returns LiveRoomInfo2 like startLive, not the LiveRoomInfo that enterLive and getLiveDetail
     * return.
     */
    @FormUrlEncoded
    @POST("live/resume")
    Object resumeLive(@Field("live_id") String liveId,
                      @Field("uid") String uid,
                      @Field("pkg") String pkg,
                      Continuation<? super ApiResponse<LiveRoomInfo2>> continuation);

    /**
     * Mirror of followRoom: same live_id and type keys on a different path.
     */
    @FormUrlEncoded
    @POST("user_relation/unfollow_room")
    Flow<Object> unfollowRoom(@Field("live_id") String liveId, @Field("type") String type);

    /**
     * A class nested in an interface is implicitly public and static, so callers use it as
     * LiveApi.MicActionHelper without an instance. It holds no state.
     */
    final class MicActionHelper {
        // Applies micAction's default arguments: a set 0x20 or 0x40 bit in mask replaces from or scene with null; inviteId is always null.
        public static Flow<MicState> micAction(LiveApi liveApi, String action, int micId, String liveId, String targetUid, String from, String scene, int mask) {
            // Example: with mask 0x60, 0x60 & 0x20 is 0x20 and 0x60 & 0x40 is 0x40, so both from
            // and scene become null and Retrofit leaves both keys out of the form. With mask 0x01,
            // both are passed through; other bits are ignored. invite_id is never sent from here.
            return liveApi.micAction(action, micId, liveId, targetUid, null, (mask & 0x20) != 0 ? null : from, (mask & 0x40) != 0 ? null : scene);
        }
    }

    /**
     * Only live_id and scene are sent; the Flow carries only Unit.
     */
    @FormUrlEncoded
    @POST("live/share_msg_to_room_member")
    Flow<Unit> shareMsgToRoomMember(@Field("live_id") String liveId, @Field("scene") String scene);

    /**
     * Fetches a live's details by id alone, as a suspending call returning LiveRoomInfo.
     */
    @FormUrlEncoded
    @POST("live/detail")
    Object getLiveDetail(@Field("live_id") String liveId, Continuation<? super ApiResponse<LiveRoomInfo>> continuation);

    /**
     * type is a String selector passed straight through; the result is a plain list, not paged.
     */
    @FormUrlEncoded
    @POST("live/list_share_users")
    Flow<List<UserProfile3>> listShareUsers(@Field("live_id") String liveId,
                                            @Field("type") String type);

    /**
     * Reads the room profile that updateLiveProfile writes, keyed by live_id and the int
     * room_type.
     */
    @FormUrlEncoded
    @POST("live/get_profile")
    Flow<PartyProfileInfo> getLiveProfile(@Field("live_id") String liveId,
                                           @Field("room_type") int roomType);

    /**
     * Sends fourteen form fields. The int fields (room_type, call_ability, take_mic_way,
     * face_beauty_status, mode_type, ticket_id, live_mode_type) are always present, while null
     * Strings such as cover or theme_id are omitted.
     */
    @FormUrlEncoded
    @POST("live/start")
        Object startLive(@Field("title") String title,
                     @Field("uid") String uid,
                     @Field("pkg") String pkg,
                     @Field("room_type") int roomType,
                     @Field("game_id") String gameId,
                     @Field("call_ability") int callAbility,
                     @Field("cover") String cover,
                     @Field("announcement") String announcement,
                     @Field("theme_id") String themeId,
                     @Field("take_mic_way") int takeMicWay,
                     @Field("face_beauty_status") int faceBeautyStatus,
                     @Field("mode_type") int modeType,
                     @Field("ticket_id") int ticketId,
                     @Field("live_mode_type") int liveModeType,
                     Continuation<? super ApiResponse<LiveRoomInfo2>> continuation);

    /**
     * client_time is a long supplied by the caller; its unit is not fixed here.
     */
    @FormUrlEncoded
    @POST("live/pause")
    Object pauseLive(@Field("live_id") String liveId,
                     @Field("uid") String uid,
                     @Field("pkg") String pkg,
                     @Field("client_time") long clientTime,
                     Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Sends only bitrate, with no live_id or uid.
     */
    @FormUrlEncoded
    @POST("live/push_quality_report")
    Object reportPushQuality(@Field("bitrate") int bitrate,
                     Continuation<? super ApiResponse<Object>> continuation);

    /**
     * One endpoint for several management actions, chosen by the action String and applied to
     * target_uid in live_id.
     */
    @FormUrlEncoded
    @POST("live/manage")
    Flow<Object> manageLive(@Field("action") String action,
                     @Field("live_id") String liveId,
                     @Field("target_uid") String targetUid);

    /**
     * Strings passed as null are left out of the request entirely, while room_type and
     * take_mic_way are always sent.
     */
    @FormUrlEncoded
    @POST("live/update_profile")
    Flow<Object> updateLiveProfile(@Field("cover") String cover,
                  @Field("title") String title,
                  @Field("announcement") String announcement,
                  @Field("theme_id") String themeId,
                  @Field("room_type") int roomType,
                  @Field("live_id") String liveId,
                  @Field("take_mic_way") int takeMicWay,
                  @Field("scene") String scene);

    /**
     * Returns the same RoundState type as claimGiftBoxReward, so a claim's reply can replace the
     * fetched round state.
     */
    @FormUrlEncoded
    @POST("live/get_gift_box_round")
    Flow<RoundState> getGiftBoxRound(@Field("live_id") String liveId);

    /**
     * round_id is an int here, whereas the wanted_gift rounds calls use a String rounds_id.
     */
    @FormUrlEncoded
    @POST("live/get_gift_box_schedule")
    Flow<AcDuration> getGiftBoxSchedule(@Field("live_id") String liveId,
            @Field("round_id") int roundId);

    /**
     * Despite the general path, the result type is SmallWindowConfig.
     */
    @FormUrlEncoded
    @POST("live/config")
    Flow<SmallWindowConfig> getLiveConfig(@Field("scene") String scene);

    /**
     * Weekly and daily rankings share both the key pair and the MemberList result; getRankFansTop
     * takes the same keys but returns DailyCoinInfo.
     */
    @FormUrlEncoded
    @POST("live/rank_fans_weekly")
    Flow<MemberList> getRankFansWeekly(
            @Field("room_id") String roomId,
            @Field("live_id") String liveId);

    /**
     * Same room_id and live_id keys as the weekly and daily rankings, with a different result
     * type.
     */
    @FormUrlEncoded
    @POST("live/rank_fans_top")
    Flow<DailyCoinInfo> getRankFansTop(
            @Field("room_id") String roomId,
            @Field("live_id") String liveId);

    /**
     * Same request shape and result type as getRankFansWeekly; only the path differs.
     */
    @FormUrlEncoded
    @POST("live/rank_fans_daily")
    Flow<MemberList> getRankFansDaily(
            @Field("room_id") String roomId,
            @Field("live_id") String liveId);

    /**
     * Caller-built FormBody with a task path outside the live prefix.
     */
    @POST("task/live_earn_task_list_group")
    Flow<LiveAnchorEarnTaskInfo> getLiveEarnTaskListGroup(@Body FormBody formBody);

    /**
     * Sends no invite_id; the id that acceptMicInvite sends as invite_id is not produced by this
     * declaration.
     */
    @FormUrlEncoded
    @POST("live/mic_action_invite")
    Flow<Unit> inviteMicGuest(@Field("live_id") String liveId, @Field("target_uid") String targetUid);


    /**
     * Paged by the server; no page field is sent, only tab and live_id.
     */
    @FormUrlEncoded
    @POST("live/mic_applicant_list")
    Flow<PagedResponse<UserInviteInfo>> getMicApplicantList(@Field("tab") String tab, @Field("live_id") String liveId);

    /**
     * Another Result2-wrapped call, like getGame and recallRecoLive.
     */
    @FormUrlEncoded
    @POST("live/room_audience_list")
    Object getRoomAudienceList(@Field("live_id") String liveId, Continuation<? super Result2<RecentShowList>> continuation);

    /**
     * Paged by the caller's page and page_size, across an anchor and a target anchor.
     */
    @FormUrlEncoded
    @POST("live/pk_rank")
    Flow<AnchorLinkList> getPkRank(@Field("anchor_id") String anchorId, @Field("target_anchor_id") String targetAnchorId, @Field("page") int page, @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST("live/live_profile_card")
    Flow<RoomInfo2> getLiveProfileCard(@Field("live_id") String liveId);

    /**
     * All seven fields are Strings or ints; null Strings such as invite_id are omitted.
     * MicActionHelper calls this with invite_id fixed to null.
     */
    @FormUrlEncoded
    @POST("live/mic_action")
    Flow<MicState> micAction(@Field("action") String action,
                             @Field("mic_id") int micId,
                             @Field("live_id") String liveId,
                             @Field("target_uid") String targetUid,
                             @Field("invite_id") String inviteId,
                             @Field("from") String from,
                             @Field("scene") String scene);

    /**
     * Keys the invite by the String invite_id, while approveMicAction keys its request by an int
     * id.
     */
    @FormUrlEncoded
    @POST("live/mic_action_accept")
    Flow<Unit> acceptMicInvite(@Field("live_id") String liveId,
                                @Field("target_uid") String targetUid,
                                @Field("invite_id") String inviteId,
                                @Field("from") String from);

    /**
     * id is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("live/mic_action_approve")
    Flow<Unit> approveMicAction(
            @Field("live_id") String liveId,
            @Field("target_uid") String targetUid,
            @Field("id") int id,
            @Field("from") String from);

    /**
     * Returns the owner's task page for one live.
     */
    @FormUrlEncoded
    @POST("live/owner_task_page")
    Flow<TaskListInfo> getOwnerTaskPage(@Field("live_id") String liveId);

    /**
     * status is an int, always sent alongside action and mic_id.
     */
    @FormUrlEncoded
    @POST("live/mic_action_report")
    Flow<Object> reportMicAction(
            @Field("action") String action,
            @Field("mic_id") int micId,
            @Field("live_id") String liveId,
            @Field("status") int status);

    /**
     * No page field is sent, although the result is a PagedResponse.
     */
    @FormUrlEncoded
    @POST("task/task_progress_list")
    Flow<PagedResponse<PkTaskProgress>> getTaskProgressList(@Field("live_id") String liveId);

    /**
     * The result is left as a raw Gson JsonObject, so callers read fields by name.
     */
    @POST("wish_gift/get_anchor_wish_gift")
    Object getAnchorWishGift(@Body FormBody formBody, Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * Returns the same MatchTime type as startConnect.
     */
    @POST("live/pk_again_connect")
    Flow<MatchTime> pkAgainConnect(@Body FormBody formBody);

    /**
     * Caller-built FormBody; the Flow carries only Unit.
     */
    @POST("live/end_connect")
    Flow<Unit> endConnect(@Body FormBody formBody);

    /**
     * Sends only game_id; the Flow carries only Unit.
     */
    @FormUrlEncoded
    @POST("game/click")
    Flow<Unit> clickGame(@Field("game_id") String gameId);

    /**
     * Caller-built FormBody returning a RoomStatus.
     */
    @POST("live/verify")
    Flow<RoomStatus> verifyLive(@Body FormBody formBody);

    /**
     * This guide and getNewbieGuide both return raw JsonObject from caller-built bodies.
     */
    @POST("live/idle_guide")
    Flow<JsonObject> getIdleGuide(@Body FormBody formBody);

    @POST("live/newbie_guide")
    Flow<JsonObject> getNewbieGuide(@Body FormBody formBody);

    /**
     * Raw JsonObject result inside ApiResponse, read by key.
     */
    @POST("gift/user_lucky_free_cnt")
    Object getUserLuckyFreeCount(@Body FormBody formBody, Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * Wrapped in Result2 with GuideData as payload.
     */
    @FormUrlEncoded
    @POST("live/recall_reco_live")
    Object recallRecoLive(
            @Field("anchor_uid") String anchorUid,
            Continuation<? super Result2<GuideData>> continuation);

    /**
     * currency_type is a String sent next to the game and live ids.
     */
    @FormUrlEncoded
    @POST("game/info")
    Flow<LiveGameSetting> getGameInfo(@Field("game_id") String gameId,
                                      @Field("live_id") String liveId,
                                      @Field("currency_type") String currencyType);

    /**
     * Sends only live_id; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("game/receive_bonus")
    Flow<Object> receiveGameBonus(@Field("live_id")String liveId);

    /**
     * Returns the LiveGameConfig model, distinct from the LiveGameSetting that getGameInfo
     * returns.
     */
    @FormUrlEncoded
    @POST("game/config")
    Flow<LiveGameConfig> getGameConfig(@Field("game_id") String gameId,
                                       @Field("live_id")String liveId,
                                       @Field("scene") String scene);

    /**
     * Keyed by live_id alone.
     */
    @FormUrlEncoded
    @POST("game/bonus_info")
    Flow<PlayGameAllRewardInfo> getGameBonusInfo(@Field("live_id")String liveId);

    /**
     * Both ids are Strings here, unlike the int round_id of the gift box calls.
     */
    @FormUrlEncoded
    @POST("wanted_gift/get_rounds_details")
    Object getRoundsDetails(@Field("gift_id") String giftId,
                            @Field("rounds_id") String roundsId,
                            Continuation<? super ApiResponse<List<UserProfile>>> continuation);
    /**
     * Shares the anchor key and the GiftRoundsStatus result with getBestUsers.
     */
    @FormUrlEncoded
    @POST("wanted_gift/get_anchor_rounds")
    Object getAnchorRounds(@Field("anchor") String anchor, Continuation<? super ApiResponse<GiftRoundsStatus>> continuation);
    /**
     * Returns PkLiveInfo, keyed only by live_id.
     */
    @FormUrlEncoded
    @POST("live/live_status")
    Flow<PkLiveInfo> getLiveStatus(@Field("live_id")String liveId);
    /**
     * oper_id is an int and is always sent, while ext is a String that is dropped when null.
     */
    @FormUrlEncoded
    @POST("live/enter")
    Object enterLive(@Field("anchor_uid") String anchorUid,
                      @Field("source") String source,
                      @Field("live_id") String liveId,
                      @Field("oper_id") int operId,
                      @Field("ext") String ext,
                      Continuation<? super ApiResponse<LiveRoomInfo>> continuation);

    /**
     * Same keys as listIncomeBeans, with a suspending RuleListPage result.
     */
    @FormUrlEncoded
    @POST("live/list_income_coins")
    Object listIncomeCoins(@Field("live_id") String liveId,
                           @Field("mic_uid") String micUid,
                           @Field("page") int page,
                           Continuation<? super ApiResponse<RuleListPage>> continuation);

    /**
     * Sends only call_ability, with no live_id.
     */
    @FormUrlEncoded
    @POST("live/change_call_ability")
    Object changeCallAbility(@Field("call_ability") int callAbility,
                                Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Path is member_home, distinct from getLiveUserHome's live_user_home.
     */
    @FormUrlEncoded
    @POST("live/member_home")
    Flow<UserTaskInfo> getLiveUserHomePage(@Field("live_id") String liveId);
    /**
     * req_id is a long, always sent; cou_code and lan_code are Strings omitted when null.
     */
    @FormUrlEncoded
    @POST("live/list_voice_room_with_tag")
    Flow<RefreshPartyInfo<UserInfo>> listVoiceRoomWithTag(@Field("tag") String tag,
                                                          @Field("page") int page,
                                                          @Field("game_id") String gameId,
                                                          @Field("is_need_reco") int isNeedReco,
                                                          @Field("req_id") long reqId,
                                                          @Field("option") int option,
                                                          @Field("cou_code") String couCode,
                                                          @Field("lan_code") String lanCode);

    /**
     * Caller-driven paging through page and page_size, filtered by tag.
     */
    @FormUrlEncoded
    @POST("live/member_intimacy_ranking")
    Flow<RoomListResponse> getMemberIntimacyRanking(@Field("live_id") String liveId,
                                                    @Field("tag") String tag,
                                                    @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * opt chooses the role operation applied to target_uid within live_id and room_id.
     */
    @FormUrlEncoded
    @POST("live/room_manager_role_operation")
    Flow<Object> manageRoomManagerRole(@Field("target_uid") String targetUid,
                                       @Field("opt") String opt,
                                       @Field("live_id") String liveId,
                                       @Field("room_id") String roomId);

    /**
     * Same live_id and room_id pair as manageRoomManagerRole.
     */
    @FormUrlEncoded
    @POST("live/get_room_manager_list")
    Flow<ManagerList> getRoomManagerList(@Field("live_id") String liveId,
                                         @Field("room_id") String roomId);
    /**
     * Same request and result shape as getAnchorRounds; only the path differs.
     */
    @FormUrlEncoded
    @POST("wanted_gift/get_best_users")
    Object getBestUsers(@Field("anchor") String anchor, Continuation<? super ApiResponse<GiftRoundsStatus>> continuation);

    /**
     * Sends no live_id; c_mode and c_type are ints, always sent.
     */
    @FormUrlEncoded
    @POST("live/start_connect")
    Flow<MatchTime> startConnect(@Field("c_mode") int cMode,
                                   @Field("c_type") int cType);

    /**
     * Returns RoundState, which matches getGiftBoxRound's result.
     */
    @FormUrlEncoded
    @POST("live/claim_gift_box_reward")
    Flow<RoundState> claimGiftBoxReward(@Field("live_id") String liveId,
                                        @Field("round_id") int roundId);

    /**
     * Same keys as unfollowRoom; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("user_relation/follow_room")
    Flow<Object> followRoom(@Field("live_id") String liveId,
                                  @Field("type") String type);
    /**
     * action is a String chosen by the caller; the Flow carries only Unit.
     */
    @FormUrlEncoded
    @POST("live/small_window")
    Flow<Unit> controlSmallWindow(@Field("live_id") String liveId,
                                  @Field("action") String action);
}
