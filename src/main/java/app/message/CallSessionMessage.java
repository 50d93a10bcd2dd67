/*
 * Holds the state of one call and moves it between three forms. The state covers a user, an
 * optional agent, the room channel, call type and scene, and values such as action, duration,
 * priority and time. decodeFields and toMap convert it to and from a ParamMap under one shared key
 * list. fillFrom copies it in from CallUser, RoomInfo and CallExtraInfo objects, and toCallUser,
 * toRoomInfo and toCallExtraInfo rebuild those objects. getAttachType picks a bracketed label from
 * the call type, and toString renders the fields as text.
 */
package app.message;

import app.activity.AppResources;
import app.bootstrap2.CallScene;
import app.bootstrap2.CallType;
import app.camera.layout.HashCombiner;
import app.params.ParamMap;
import app.account.ExceptionFormatter;
import app.formatting.MapFieldAppender;
import app.game2.BundleUtil;
import app.strings.StringTable.ReviewConfig;
import app.util.ValueConverter;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.CallUser;
import com.syradex.lite.vibe.app.lib_commons.model.RoomInfo;
import com.syradex.lite.vibe.app.lib_commons.model.Transfer;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;

public final class CallSessionMessage extends AppState {

   private static final String USER_UID = "user_uid";
   private static final String USER_NICKNAME = "user_nickname";
   private static final String USER_AVATAR = "user_avatar";
   private static final String AGENT_NAME = "agent_name";
   private static final String AGENT_AVATAR = "agent_avatar";
   private static final String ANCHOR_ID = "anchor_id";
   private static final String CALLER_ID = "caller_id";
   private static final String ROOM_CHANNEL_ID = "room_channel_id";
   private static final String DURATION = "duration";
   private static final String ACTION = "action";
   private static final String DIRECT = "direct";
   private static final String TIME = "time";
   private static final String ACCOUNT = "account";
   private static final String OPP_TOKEN = "opp_token";
   private static final String CALL_TYPE = "call_type";
   private static final String CALL_EXT = "call_ext";
   private static final String USER_TYPE = "user_type";
   private static final String AGENT_ID = "agent_id";
   private static final String CALL_SCENE = "call_scene";
   private static final String PRIORITY = "priority";
   private static final String REASON = "reason";
   private static final String CALL_TAG_ID = "call_tag_id";
   private static final String CALL_RANDOM_MATCH = "call_random_match";
   private static final String ADDRESS = "address";
   private static final String CALL_MATCH_ID = "match_id";
   private static final String ANCHOR_TYPE = "anchor_type";
   private static final String CALL_SPECIE_PER_MIN = "call_specie_per_min";
   private static final String AGE = "age";
   private static final String GENDER = "user_gender";
   public static final Companion Companion = new Companion();

   private String mUserUid;
   private String mUserNickname;
   private String mUserAvatar;
   private int mUserType;
   /**
    * The agent id, name and avatar, together with mAnchorId and mCallerId, make up the Transfer
    * exchanged with CallExtraInfo. hasAgent tests only the id.
    */
   private String mAgentId;
   private String mAgentName;
   private String mAgentAvatar;
   private String mAnchorId;
   private String mCallerId;
   private String mRoomChannelId;
   private String mAddress;
   private int mAge;
   private String mGender;

   private String mCallMatchId;

   /**
    * Filled only by decodeFields, because fillFrom has no source for it. toCallExtraInfo still
    * passes it on as the last argument.
    */
   private String mAnchorType;

   /**
    * Set by decodeFields or setReason, never by fillFrom, and not carried into CallExtraInfo.
    */
   private String mReason;
   /**
    * Boxed, so a fresh object holds null, which getAttachType treats as neither video nor audio.
    * decodeFields replaces a missing value with CallType.UNKNOWN's value.
    */
   private Integer mCallType;
   /**
    * Holds a CallScene value string. decodeFields defaults a missing one to CallScene.Normal.
    */
   private String mCallScene;

   private String mCallExt;

   private String mOppToken;

   private int mPriority;

   private int mDuration;
   /**
    * Starts at 1, but decodeFields overwrites it with whatever readInt returns, and fillFrom
    * overwrites it with its argument.
    */
   private int mAction = 1;

   /**
    * Boxed, so a value that readInteger reports as null stays null and is passed on as null to
    * CallExtraInfo.
    */
   private Integer mSpeciePerMin;

   /**
    * Nullable and read with readInteger. Like mReason and mTime, it is exchanged only through the
    * map and its accessors.
    */
   private Integer mDirect;

   private String mCallTagId;

   /**
    * decodeFields fetches the raw map entry and converts it with ValueConverter.toLong instead of
    * using a typed reader.
    */
   private Long mTime;

   private boolean mRandomMatch;

   private String mAccount;

   public CallSessionMessage() {
      super(5);
   }

   /**
    * True only for a non-null, non-empty agent id, which comes from decodeFields or from the
    * Transfer given to fillFrom.
    */
   public final boolean hasAgent() {
      String agentId = this.mAgentId;
      return agentId != null && agentId.length() != 0;
   }

   @Override
   public void decodeFields(ParamMap map) {
      // A null map returns at once and leaves every field as it was, including mAction's initial
      // 1.
      if (map == null) {
         return;
      }
      this.mUserUid = map.readString(ReviewConfig.decodeString("ywivcymh"));
      this.mUserNickname = map.readString(ReviewConfig.decodeString("ywivcrmgoreqi"));
      this.mUserAvatar = map.readString(ReviewConfig.decodeString("ywivcezexev"));
      this.mRoomChannelId = map.readString(ReviewConfig.decodeString("vssqcglerripcmh"));
      this.mUserType = map.readInt(ReviewConfig.decodeString("ywivcx}ti"));
      this.mAgentId = map.readString(ReviewConfig.decodeString("ekirxcmh"));
      this.mAgentName = map.readString(ReviewConfig.decodeString("ekirxcreqi"));
      this.mAgentAvatar = map.readString(ReviewConfig.decodeString("ekirxcezexev"));
      this.mAnchorId = map.readString(ReviewConfig.decodeString("erglsvcmh"));
      this.mCallerId = map.readString(ReviewConfig.decodeString("geppivcmh"));
      this.mReason = map.readString(ReviewConfig.decodeString("viewsr"));
      this.mAction = map.readInt(ReviewConfig.decodeString("egxmsr"));
      // Missing call type and scene get defaults here, so toCallExtraInfo and getAttachType see a
      // value after any decode of a non-null map.
      Integer callType = map.readInteger(ReviewConfig.decodeString("geppcx}ti"));
      this.mCallType = callType == null ? Integer.valueOf(CallType.UNKNOWN.getValue()) : callType;
      String callScene = map.readString(ReviewConfig.decodeString("geppcwgiri"));
      this.mCallScene = callScene == null ? CallScene.Normal.getValue() : callScene;
      this.mCallExt = map.readString(ReviewConfig.decodeString("geppci|x"));
      this.mDuration = map.readInt(ReviewConfig.decodeString("hyvexmsr"));
      this.mDirect = map.readInteger(ReviewConfig.decodeString("hmvigx"));
      mAccount = map.readString(ReviewConfig.decodeString("eggsyrx"));
      mTime = ValueConverter.toLong(map.get(ReviewConfig.decodeString("xmqi")));
      mOppToken = map.readString(ReviewConfig.decodeString("sttcxsoir"));
      mPriority = map.readInt(ReviewConfig.decodeString("tvmsvmx}"));
      mCallTagId = map.readString(ReviewConfig.decodeString("geppcxekcmh"));
      mRandomMatch = map.readBoolean(ReviewConfig.decodeString("geppcverhsqcqexgl"));
      mSpeciePerMin = map.readInteger(ReviewConfig.decodeString("geppcwtigmictivcqmr"));
      mCallMatchId = map.readString(ReviewConfig.decodeString("qexglcmh"));
      mAnchorType = map.readString(ReviewConfig.decodeString("erglsvcx}ti"));
      mGender = map.readString(ReviewConfig.decodeString("ywivckirhiv"));
      mAge = map.readInt(ReviewConfig.decodeString("eki"));
      mAddress = map.readString(ReviewConfig.decodeString("ehhviww"));
   }

   @Override
   public ParamMap toMap() {
      // put is called for every field whether its value is null or not; nothing is skipped as in
      // CallBillMessage.
      ParamMap map = new ParamMap();
      map.put(ReviewConfig.decodeString("ywivcymh"), this.mUserUid);
      map.put(ReviewConfig.decodeString("ywivcrmgoreqi"), this.mUserNickname);
      map.put(ReviewConfig.decodeString("ywivcezexev"), this.mUserAvatar);

      String userTypeKey = ReviewConfig.decodeString("ywivcx}ti");
      // The int field goes to BundleUtil.putIntAndGetString along with its key, the map and the
      // next field's encoded key. The returned string becomes the key for that next field, here
      // mAgentId. The same pairing recurs for action with call type, duration with direct,
      // priority with tag id, and age with address.
      map.put(BundleUtil.putIntAndGetString(mUserType, map, userTypeKey, "ekirxcmh"), this.mAgentId);
      map.put(ReviewConfig.decodeString("ekirxcreqi"), this.mAgentName);
      map.put(ReviewConfig.decodeString("ekirxcezexev"), this.mAgentAvatar);
      map.put(ReviewConfig.decodeString("geppivcmh"), this.mCallerId);
      map.put(ReviewConfig.decodeString("erglsvcmh"), this.mAnchorId);
      map.put(ReviewConfig.decodeString("vssqcglerripcmh"), this.mRoomChannelId);
      map.put(ReviewConfig.decodeString("viewsr"), this.mReason);

      String actionKey = ReviewConfig.decodeString("egxmsr");
      map.put(BundleUtil.putIntAndGetString(mAction, map, actionKey, "geppcx}ti"), this.mCallType);
      map.put(ReviewConfig.decodeString("geppcwgiri"), this.mCallScene);
      map.put(ReviewConfig.decodeString("geppci|x"), this.mCallExt);

      String durationKey = ReviewConfig.decodeString("hyvexmsr");
      map.put(BundleUtil.putIntAndGetString(mDuration, map, durationKey, "hmvigx"), this.mDirect);
      map.put(ReviewConfig.decodeString("eggsyrx"), this.mAccount);
      map.put(ReviewConfig.decodeString("xmqi"), this.mTime);
      map.put(ReviewConfig.decodeString("sttcxsoir"), this.mOppToken);

      String priorityKey = ReviewConfig.decodeString("tvmsvmx}");
      map.put(BundleUtil.putIntAndGetString(mPriority, map, priorityKey, "geppcxekcmh"), this.mCallTagId);
      map.put(ReviewConfig.decodeString("geppcverhsqcqexgl"), this.mRandomMatch);
      map.put(ReviewConfig.decodeString("geppcwtigmictivcqmr"), this.mSpeciePerMin);
      map.put(ReviewConfig.decodeString("qexglcmh"), this.mCallMatchId);
      map.put(ReviewConfig.decodeString("erglsvcx}ti"), this.mAnchorType);
      map.put(ReviewConfig.decodeString("ywivckirhiv"), this.mGender);

      String ageKey = ReviewConfig.decodeString("eki");
      map.put(BundleUtil.putIntAndGetString(mAge, map, ageKey, "ehhviww"), this.mAddress);
      return map;
   }

   @Override
   public String getAttachType() {
      // A call type equal to CallType.VIDEO's value yields the R.string.suz label, and one equal
      // to AUDIO's yields R.string.su1. Null or any other value yields R.string.suv, the label
      // CallBillMessage also uses.
      Integer callType = this.mCallType;
      int videoValue = CallType.VIDEO.getValue();
      String label;
      if (callType == null || callType.intValue() != videoValue) {
         int audioValue = CallType.AUDIO.getValue();
         label = callType == null || callType.intValue() != audioValue
               ? HashCombiner.concat("[", AppResources.getStringById(R.string.suv), ']')
               : HashCombiner.concat("[", AppResources.getStringById(R.string.su1), ']');
      } else {
         label = HashCombiner.concat("[", AppResources.getStringById(R.string.suz), ']');
      }
      return label;
   }

   public final int getAction() {
      return this.mAction;
   }

   public final String getAgentId() {
      return this.mAgentId;
   }

   public final String getReason() {
      return this.mReason;
   }

   public final void setReason(String mReason) {
      this.mReason = mReason;
   }

   public final Integer getDirect() {
      return this.mDirect;
   }

   public final void setDirect(Integer mDirect) {
      this.mDirect = mDirect;
   }

   public final void setAccount(String mAccount) {
      this.mAccount = mAccount;
   }

   public final Long getTime() {
      return this.mTime;
   }

   public final void setTime(Long mTime) {
      this.mTime = mTime;
   }

   /**
    * Returns null whenever mUserUid is null, as it is on a fresh object. Otherwise it builds a
    * CallUser from the seven user fields.
    */
   public final CallUser toCallUser() {
      String userUid = this.mUserUid;
      return userUid != null
         ? new CallUser(userUid, this.mUserNickname, this.mUserAvatar, this.mUserType,
            this.mGender, this.mAge, this.mAddress)
         : null;
   }

   public final RoomInfo toRoomInfo() {
      String roomChannelId = this.mRoomChannelId;
      // Null unless a room channel id has been set.
      return roomChannelId != null ? new RoomInfo(roomChannelId) : null;
   }

   public final CallExtraInfo toCallExtraInfo() {
      CallType type = CallType.UNKNOWN;
      CallScene scene = CallScene.Normal;
      Integer callType = this.mCallType;
      if (callType != null) {
         int index = callType.intValue();
         // The stored number is used as an index into CallType.values(). A number outside that
         // array's bounds throws ArrayIndexOutOfBoundsException.
         type = CallType.values()[index];
      }

      String callScene = this.mCallScene;
      if (callScene != null) {
         // A null scene string leaves the Normal default in place.
         scene = CallScene.Companion.fromValue(callScene);
      }

      // The Transfer is rebuilt from the five caller, anchor and agent fields that fillFrom copies
      // out of one. The remaining arguments are fixed constants.
      return new CallExtraInfo(
         type,
         scene,
         this.mCallExt,
         this.mOppToken,
         this.mPriority,
         new Transfer(this.mCallerId, this.mAnchorId, this.mAgentId, this.mAgentName,
            this.mAgentAvatar),
         this.mCallTagId,
         null,
         false,
         this.mRandomMatch,
         this.mSpeciePerMin,
         0,
         this.mCallMatchId,
         this.mAnchorType);
   }

   /**
    * user and roomInfo are dereferenced without checks, so both must be non-null. callInfo may be
    * null, and then the call type, scene, ext, opp token, priority, tag id, random match,
    * mSpeciePerMin and match id keep their previous values. Duration, direct, reason, account,
    * time and anchor type are never touched here.
    */
   public final void fillFrom(
      int action,
      CallUser user,
      RoomInfo roomInfo,
      CallExtraInfo callInfo
   ) {
      this.mAction = action;
      this.mUserUid = user.getUid();
      this.mUserNickname = user.getNickname();
      this.mUserAvatar = user.getAvatarUrl();
      this.mUserType = user.getUserType();
      this.mGender = user.getUserGender();
      this.mAge = user.getAge();
      this.mAddress = user.getAddress();
      this.mRoomChannelId = roomInfo.getChannelId();
      if (callInfo != null) {
         // getCallType() and getCallScene() must return non-null values here, since their values
         // are read directly.
         this.mCallType = callInfo.getCallType().getValue();
         this.mCallScene = callInfo.getCallScene().getValue();
         this.mCallExt = callInfo.getExt();
         this.mOppToken = callInfo.getOppToken();
         this.mPriority = callInfo.getPriority();
         this.mCallTagId = callInfo.getCallTagId();
         this.mRandomMatch = callInfo.getRandomMatch();
         this.mSpeciePerMin = callInfo.getSpeciePerMin();
         this.mCallMatchId = callInfo.getCallMatchId();
      }

      if (callInfo != null) {
         // A null Transfer leaves the agent, anchor and caller fields as they were, so hasAgent
         // can stay true from an earlier fill or decode.
         Transfer transfer = callInfo.getTransfer();
         if (transfer != null) {
            this.mAgentId = transfer.getAgentId();
            this.mAgentName = transfer.getAgentName();
            this.mAgentAvatar = transfer.getAgentAvatar();
            this.mAnchorId = transfer.getAnchorId();
            this.mCallerId = transfer.getCallerId();
         }
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(ReviewConfig.decodeString("YwivGeppExxeglqirx,qEgxmsrA"));
      // Each helper receives the builder, one field value and the label text that goes in front of
      // the following field. Every label string therefore travels with the value before it, and
      // the chain ends by appending mAnchorType without a helper.
      StringHelper.appendIndexed(builder, this.mAction, "0 qYwivYmhA");
      ImageProxyHelper.appendPair(builder, this.mUserUid, "0 qYwivRmgoreqiA");
      ImageProxyHelper.appendPair(builder, this.mUserNickname, "0 qYwivEzexevA");
      ImageProxyHelper.appendPair(builder, this.mUserAvatar, "0 qYwivX}tiA");
      StringHelper.appendIndexed(builder, this.mUserType, "0 qVssqGlerripMhA");
      ImageProxyHelper.appendPair(builder, this.mRoomChannelId, "0 qViewsrA");
      ImageProxyHelper.appendPair(builder, this.mReason, "0 qGeppX}tiA");
      MapFieldAppender.appendValue(builder, this.mCallType, "0 qHyvexmsrA");
      StringHelper.appendIndexed(builder, this.mDuration, "0 qHmvigxA");
      MapFieldAppender.appendValue(builder, this.mDirect, "0 qEggsyrxA");
      ImageProxyHelper.appendPair(builder, this.mAccount, "0 qXmqiA");
      ExceptionFormatter.appendValue(builder, this.mTime, "0 qEkirxMhA");
      ImageProxyHelper.appendPair(builder, this.mAgentId, "-0 qTvmsvmx}A");
      StringHelper.appendIndexed(builder, this.mPriority, " 0 qGeppXekMhA");
      ImageProxyHelper.appendPair(builder, this.mCallTagId, "0 qErglsvX}tiA");
      return builder.append(this.mAnchorType).toString();
   }

   public static final class Companion {
   }
}
