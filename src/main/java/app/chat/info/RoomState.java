/*
 * Mutable state for a chat or live room: profile strings, admin and blocked user lists, and many
 * model objects from the live, message and profile packages. The constructor fixes the type, seeds
 * nickname, avatar, rank, roomId, signature and region through DataCipher, and sets level to 0 and
 * isOnline to false; the remaining fields start null until their setters run. The create methods
 * wrap a held model in a new feed item, so callers must set the backing field first or the item is
 * built from null.
 */
package app.chat.info;

import app.strings.DataCipher;

import app.feed.items.BadgeItem;
import app.feed.items.EntryItem;
import app.feed.items.GroupItem;
import app.feed.items.PhotoItem;
import app.feed.items.ScoreItem;
import app.feed.items.TagItem;
import app.feed.items.UserData2;

import app.live.model2.ContentItem;
import app.live.model2.Emoji;
import app.live.model2.JumpTarget;
import app.live.model2.LiveRoom;
import app.live.model2.LiveUserInfo;
import app.live.model2.MicState;
import app.live.model2.OwnerResponse;
import app.live.model2.RankPopup;
import app.live.model2.TimedValue;
import app.live.model2.UserLevelInfo;

import app.message.FollowMessage;
import app.message.GiftMessage;
import app.message.GiftMsgAttachment;
import app.message.GiftRecord;
import app.message.OwnerMessageAttachment;
import app.message.UserCardAttachment;

import app.model7.DetailRecord;
import app.model7.ProfileDetails;
import app.model7.TrackInfo;

import app.user.UserRepository;

import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.syradex.lite.vibe.app.live.data.TakeMic;

import java.util.List;

public final class RoomState {
    public String country;
    public String region;
    public TimedValue roomHolder;
    public String roomTitle;
    public String nickname;
    public String avatar;
    public String rank;
    public LiveUserInfo sessionHolder;
    public String roomId;
    public List<String> adminList;
    public List<String> blockedList;
    public TrackInfo roomCallback;
    public LiveRoom roomRepo;
    public RankPopup sessionRepo;
    public JumpTarget chatRepo;
    public Emoji messageHolder;
    public UserData2 giftHolder;
    public ProfileDetails bannerHolder;
    public GiftRecord micState;
    public String signature;
    public Integer level;
    public FollowMessage seatListener;
    public DetailRecord eventListener;
    public ContentItem roomInfoHolder;
    public GiftMsgAttachment seatState;
    public MicState micRepo;
    public GameInfo gameInfo;
    public UserLevelInfo activityRef;
    public OwnerMessageAttachment animationHandler;
    public UserLevelInfo activityCallback;
    public TakeMic takeMic;
    public GiftMessage userProfile;
    public UserCardAttachment rankHolder;
    public Boolean isOnline;
    public OwnerResponse giftRepo;
    /**
     * Fixed at construction; the only field no setter can change.
     */
    public final int type;

    public RoomState(int type) {
        this.type = type;
        nickname = DataCipher.decode("");
        avatar = DataCipher.decode("");
        rank = DataCipher.decode("");
        roomId = DataCipher.decode("");
        DataCipher.decode("");
        signature = DataCipher.decode("");
        // Boxed defaults let readers unbox level and isOnline before any setter runs.
        level = 0;
        isOnline = Boolean.FALSE;
        region = DataCipher.decode("epp");
        UserRepository.INSTANCE.getClass();
        UserRepository.getUid();
    }

    /**
     * Wraps roomInfoHolder in a new ScoreItem on each call, so the result reflects the field at
     * call time.
     */
    public final ScoreItem createRoomInfo() {
        return new ScoreItem(this.roomInfoHolder);
    }

    /**
     * Builds a GroupItem from sessionHolder, the LiveUserInfo stored by setSessionHolder.
     */
    public final GroupItem createSessionRepo() {
        return new GroupItem(this.sessionHolder);
    }

    /**
     * Builds a BadgeItem from chatRepo, which is the JumpTarget stored by setRoomRepo.
     */
    public final BadgeItem createChatRepo() {
        return new BadgeItem(this.chatRepo);
    }

    public final UserData2 getGiftHolder() {
        return this.giftHolder;
    }

    /**
     * Builds a TagItem from sessionRepo, the RankPopup stored by setSessionRepo; micState is not
     * read here.
     */
    public final TagItem createMicState() {
        return new TagItem(this.sessionRepo);
    }

    /**
     * Builds an EntryItem from roomRepo, the LiveRoom stored by setRoomRepoHolder.
     */
    public final EntryItem createRoomEntry() {
        return new EntryItem(this.roomRepo);
    }

    /**
     * Builds a PhotoItem from messageHolder, set through setMessageHolder.
     */
    public final PhotoItem createMessageItem() {
        return new PhotoItem(this.messageHolder);
    }

    public final void setActivityCallback(UserLevelInfo userLevelInfo) {
        this.activityCallback = userLevelInfo;
    }

    public final void setActivityRef(UserLevelInfo userLevelInfo) {
        this.activityRef = userLevelInfo;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through here.
     */
    public final void setAdminList(List<String> list) {
        this.adminList = list;
    }

    public final void setAnimationHandler(OwnerMessageAttachment ownerMessageAttachment) {
        this.animationHandler = ownerMessageAttachment;
    }

    /**
     * Writes rank, not avatar; the avatar URL is written by setAvatarUrl.
     */
    public final void setAvatar(String str) {
        this.rank = str;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatar = avatarUrl;
    }

    public final void setBannerHolder(ProfileDetails profileDetails) {
        this.bannerHolder = profileDetails;
    }

    /**
     * Same reference semantics as setAdminList.
     */
    public final void setBlockedList(List<String> list) {
        this.blockedList = list;
    }

    public final void setEventListener(DetailRecord detailRecord) {
        this.eventListener = detailRecord;
    }

    public final void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public final void setGiftHolder(UserData2 userData2) {
        this.giftHolder = userData2;
    }

    public final void setGiftRepo(OwnerResponse ownerResponse) {
        this.giftRepo = ownerResponse;
    }

    /**
     * Accepts null, replacing the 0 default, so readers unboxing level must check for null.
     */
    public final void setLevel(Integer num) {
        this.level = num;
    }

    public final void setMessageHolder(Emoji emoji) {
        this.messageHolder = emoji;
    }

    public final void setMicRepo(MicState micState) {
        this.micRepo = micState;
    }

    /**
     * Stores a GiftRecord in micState; MicState objects go to micRepo through setMicRepo.
     */
    public final void setMicState(GiftRecord giftRecord) {
        this.micState = giftRecord;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setRankHolder(UserCardAttachment userCardAttachment) {
        this.rankHolder = userCardAttachment;
    }

    public final void setRegion(String region) {
    }

    /**
     * Writes seatListener; roomCallback itself is written by setRoomCallbackHolder.
     */
    public final void setRoomCallback(FollowMessage followMessage) {
        this.seatListener = followMessage;
    }

    public final void setRoomCallbackHolder(TrackInfo trackInfo) {
        this.roomCallback = trackInfo;
    }

    public final void setRoomHolder(TimedValue timedValue) {
        this.roomHolder = timedValue;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setRoomInfoHolder(ContentItem contentItem) {
        this.roomInfoHolder = contentItem;
    }

    /**
     * Writes chatRepo, the field createChatRepo reads; the LiveRoom for roomRepo comes through
     * setRoomRepoHolder.
     */
    public final void setRoomRepo(JumpTarget jumpTarget) {
        this.chatRepo = jumpTarget;
    }

    public final void setRoomRepoHolder(LiveRoom liveRoom) {
        this.roomRepo = liveRoom;
    }

    public final void setRoomTitle(String str) {
        this.roomTitle = str;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setSeatState(GiftMsgAttachment giftMsgAttachment) {
        this.seatState = giftMsgAttachment;
    }

    public final void setSessionHolder(LiveUserInfo liveUserInfo) {
        this.sessionHolder = liveUserInfo;
    }

    public final void setSessionRepo(RankPopup rankPopup) {
        this.sessionRepo = rankPopup;
    }

    public final void setTakeMic(TakeMic takeMic) {
        this.takeMic = takeMic;
    }

    public final void setUserProfile(GiftMessage giftMessage) {
        this.userProfile = giftMessage;
    }
}
