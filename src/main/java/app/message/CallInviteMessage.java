/*
 * Represents a call invitation exchanged as a ParamMap. decodeFields fills its fields from an
 * incoming map. setCallInfo fills them from a CallUser, a RoomInfo and an optional CallExtraInfo.
 * toMap writes them back out. Each key is rebuilt through ReviewConfig.decodeString where it is
 * used. getAttachType and isFemale derive fixed strings from literals at call time.
 */
package app.message;

import androidx.appcompat.widget.DB;

import app.bootstrap2.CallType;
import app.convert.ValueConverter;
import app.format.ValueAppender;
import app.prompts.MiscHelpers;
import app.params.ParamMap;
import app.strings.ReviewConfig;
import app.text.StringAppender;
import unnamed.StringHelper;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.CallUser;
import com.syradex.lite.vibe.app.lib_commons.model.RoomInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public final class CallInviteMessage extends AppState {

   public static final CallInviteCompanion  Companion = new CallInviteCompanion();

   /**
    * The map methods below never read these plain key names; they build every key through
    * ReviewConfig.decodeString instead.
    */
   private static final String              USER_UID  = "user_uid";

   private static final String              USER_NICKNAME  = "user_nickname";

   private static final String              USER_AVATAR  = "user_avatar";

   private static final String              ROOM_CHANNEL_ID  = "room_channel_id";

   private static final String              USER_TYPE  = "user_type";

   private static final String              ACTION  = "action";

   private static final String              CALL_TYPE  = "call_type";

   private static final String              TIME  = "time";

   private static final String              MSG  = "chat_msg";

   private static final String              USER_GENDER  = "user_gender";

   private static final String              VIP_LEVEL  = "vip_level";

   private static final String              VIP_EXPIRE_TIME  = "vip_expire";

   private static final String              AGE  = "age";

   private static final String              ADDRESS  = "address";
   /**
    * Set only by decodeFields; setCallInfo leaves this field and mVipLevel unchanged.
    */
   private long                             mVipExpire;
   private String                           mUserUid;
   private String                           mUserNickname;
   private String                           mUserAvatar;
   private String                           mRoomChannelId;
   private int                              mUserType;
   /**
    * Default of 10 also serves as the fallback in decodeFields when the map has no action entry.
    */
   private int                              mAction  = 10;
   /**
    * Boxed so it can stay null until decodeFields runs, or until setCallInfo receives a non-null
    * CallExtraInfo; decodeFields falls back to CallType.VIDEO's value.
    */
   private Integer                          mCallType;
   /**
    * Null until decodeFields or setTime assigns it; toMap and toString pass it on even when null.
    */
   private Long                             mTime;
   private String                           mMsg;
   private String                           mUserGender;
   private int                              mVipLevel;
   private int                              mAge;
   private String                           mAddress;
   /**
    * Never read from or written to the ParamMap; only setRemoteExtension and getRemoteExtension
    * touch it.
    */
   private Map<String, ? extends Object>    remoteExtension;

   /**
    * Passes 6 to AppState; FollowMessage passes 8 and TranslatableMessage passes 2.
    */
   public CallInviteMessage() {
      super(6);
   }

   @Override
   public final void decodeFields(ParamMap paramMap) throws UnsupportedEncodingException {
      if (paramMap != null) {
         // The avatar is read first so a missing entry can be replaced before URLDecoder.decode,
         // which throws NullPointerException on a null string.
         String userAvatarTem = paramMap.getString(ReviewConfig.decodeString("ywivcezexev"));
         if (userAvatarTem == null) {
            userAvatarTem = ReviewConfig.decodeString("");
         }
         this.mUserUid               = paramMap.getString(ReviewConfig.decodeString("ywivcymh"));
         this.mUserNickname          = paramMap.getString(ReviewConfig.decodeString("ywivcrmgoreqi"));
         // The charset name comes from decodeString; if the platform does not support it,
         // UnsupportedEncodingException propagates out of decodeFields.
         this.mUserAvatar            = URLDecoder.decode(userAvatarTem, ReviewConfig.decodeString("YXJ1<"));
         this.mRoomChannelId         = paramMap.getString(ReviewConfig.decodeString("vssqcglerripcmh"));

         Integer userType = paramMap.getInteger(ReviewConfig.decodeString("ywivcx}ti"));
         this.mUserType = (userType == null ? 0 : userType);

         Integer action = paramMap.getInteger(ReviewConfig.decodeString("egxmsr"));
         this.mAction = (action == null ? 10 : action.intValue());

         Integer callType = paramMap.getInteger(ReviewConfig.decodeString("geppcx}ti"));
         this.mCallType = (callType == null ? Integer.valueOf(CallType.VIDEO.getValue()) : callType);

         // Read as a raw Object so that ValueConverter.toLong, not the map, decides how the stored
         // value becomes a Long.
         Object en = paramMap.get(ReviewConfig.decodeString("xmqi"));
         this.mTime   = ValueConverter.toLong(en);

         this.mMsg = paramMap.getString(ReviewConfig.decodeString("glexcqwk"));
         this.mUserGender = paramMap.getString(ReviewConfig.decodeString("ywivckirhiv"));

         this.mVipExpire = paramMap.getLong(ReviewConfig.decodeString("zmtci|tmvi"));
         this.mVipLevel  = paramMap.getInt(ReviewConfig.decodeString("zmtcpizip"));

         this.mAge = (paramMap.getInt(ReviewConfig.decodeString("eki")));

         this.mAddress = paramMap.getString(ReviewConfig.decodeString("ehhviww"));
      }

   }

   public final int getAction() {
      return this.mAction;
   }

   public final String getMsg() {
      return this.mMsg;
   }

   public final String getUserUid() {
      return this.mUserUid;
   }

   /**
    * Builds a new RoomInfo on every call from the channel id alone, and returns null when no
    * channel id is set.
    */
   public final RoomInfo getRoomInfo() {
      String string = this.mRoomChannelId;
      if (string != null) {
         return new RoomInfo(string);
      }
      return null;
   }


   @Override
   public final String getAttachType() {
      // shifts each printable ASCII character back within the 33..126 range
      char[] cs = new char[11];
      for (int i = 0; i < 11; i++) {
         int charAt = "GeppGlexQwk".charAt(i);
         if (charAt <= 127 && charAt >= 33) {
            int shifted = DB.hW(charAt, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            charAt = shifted + 33;
         }
         cs[i] = (char) charAt;
      }
      return new String(cs);
   }

   public final Map<String, Object> getRemoteExtension() {
      return (Map<String, Object>) this.remoteExtension;
   }

   /**
    * Derives one comparison character from the literal by subtracting 37 and wrapping modulo 94
    * into 33..126. MiscHelpers.containsText then tests it against the stored gender string.
    */
   public final boolean isFemale() {
      String gender = this.mUserGender;
      // shifts the comparison character back within the 33..126 range
      char[] cs = new char[1];
      int charAt = "J".charAt(0);
      if (charAt <= 127 && charAt >= 33) {
         charAt -= 37;
         int i = charAt % 94;
         charAt = (i < 0 ? i + 94 : i) + 33;
      }
      cs[0] = (char) charAt;
      return MiscHelpers.containsText(cs, gender, false);
   }


   /**
    * Besides decodeFields, this is the only way to set the time; setCallInfo does not touch it.
    */
   public final void setTime(Long time) {
      this.mTime = time;
   }

   /**
    * callUser and roomInfo are dereferenced without checks, so both must be non-null. The avatar
    * URL is stored exactly as CallUser returns it. A null callExtraInfo keeps the previous call
    * type.
    */
   public final void setCallInfo(int callAction, String msg, CallUser callUser, RoomInfo roomInfo,
                                 CallExtraInfo callExtraInfo) {
      this.mAction = callAction;
      this.mMsg    = msg;
      this.mUserUid = callUser.getUid();
      this.mUserNickname = callUser.getNickname();
      this.mUserAvatar   = callUser.getAvatarUrl();

      this.mUserType  = callUser.getUserType();
      this.mUserGender = callUser.getUserGender();
      this.mAge = callUser.getAge();
      this.mAddress      = callUser.getAddress();
      this.mRoomChannelId  = roomInfo.getChannelId();

      if (callExtraInfo != null) {
         this.mCallType = (callExtraInfo.getCallType().getValue());
      }
   }


   public final void setRemoteExtension(Map<String, ? extends Object> remoteExtension) {
      this.remoteExtension = remoteExtension;
   }


   @Override
   public final String toString() {

      StringBuilder stringBuilder = new StringBuilder();
      String       t  = ReviewConfig.decodeString("YwivGlexQwkExxeglqirx,qEgxmsrA");
      stringBuilder.append(t);

      StringHelper.appendIndexed(stringBuilder, mAction, "0 qYwivYmhA");
      StringAppender.appendString(stringBuilder, this.mUserUid, "0 qYwivRmgoreqiA");
      StringAppender.appendString(stringBuilder, this.mUserNickname, "0 qYwivEzexevA");
      StringAppender.appendString(stringBuilder, this.mUserAvatar, "0 qYwivX}tiA");
      StringHelper.appendIndexed(stringBuilder, this.mUserType, "0 qVssqGlerripMhA");
      StringAppender.appendString(stringBuilder, this.mRoomChannelId, "0 qGeppX}tiA");
      ValueAppender.appendValue(stringBuilder, this.mCallType, "0 qXmqiA");

      return stringBuilder.append(this.mTime).append(')').toString();
   }

   @Override
   public final ParamMap toMap() {
      ParamMap paramMap = new ParamMap();
      String   key = ReviewConfig.decodeString("ywivcymh");
      paramMap.put(key, this.mUserUid);

      key = ReviewConfig.decodeString("ywivcrmgoreqi");
      paramMap.put(key, this.mUserNickname);

      key = ReviewConfig.decodeString("ywivcezexev");
      paramMap.put(key, mUserAvatar);

      key = ReviewConfig.decodeString("ywivcx}ti");
      // The key returned by putIntAndLoad, built from the raw name passed to it, receives the room
      // channel id.
      paramMap.put(MiscHelpers.putIntAndLoad(mUserType, paramMap, key, "vssqcglerripcmh"), mRoomChannelId);

      key = ReviewConfig.decodeString("egxmsr");
      // Same chaining as above: putIntAndLoad receives the action, and the key it returns carries
      // the call type.
      paramMap.put(MiscHelpers.putIntAndLoad(mAction, paramMap, key, "geppcx}ti"), mCallType);

      key = ReviewConfig.decodeString("xmqi");
      paramMap.put(key, mTime);

      key = ReviewConfig.decodeString("glexcqwk");
      paramMap.put(key, mMsg);

      key = ReviewConfig.decodeString("ywivckirhiv");
      paramMap.put(key, mUserGender);

      paramMap.put(ReviewConfig.decodeString("ywivckirhiv"), mUserGender);

      key = ReviewConfig.decodeString("eki");
      // Age and address go through the same chaining, so the address key comes from
      // putIntAndLoad's return value.
      paramMap.put(MiscHelpers.putIntAndLoad(mAge, paramMap, key, "ehhviww"), this.mAddress);
      return paramMap;
   }

   /**
    * Holder type for the static Companion instance; it declares no members.
    */
   public static final class CallInviteCompanion {
   }


}
