/*
 * Carries a follow notification: who followed, whom they followed, and a content string. Avatar
 * URLs are URL-decoded in decodeFields and URL-encoded in setFollowInfo. The fields therefore hold
 * the decoded form after a map is read and the encoded form after setFollowInfo. toMap writes the
 * fields exactly as stored, under the same seven keys that decodeFields reads.
 */
package app.message;

import androidx.appcompat.widget.DB;

import app.params.ParamMap;
import app.strings.ReviewConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class FollowMessage extends AppState {

   public static final FollowCompanion Companion = new FollowCompanion();

   private static final String USER_ID            = "user_id";

   private static final String USER_NICKNAME      = "user_nickname";

   private static final String USER_AVATAR        = "user_avatar";

   private static final String FOLLOW_CONTENT     = "follow_content";

   private static final String TARGET_USER_ID     = "target_user_id";

   private static final String TARGET_USER_NICKNAME  = "target_user_nickname";

   private static final String TARGET_USER_AVATAR    = "target_user_avatar";

   private String              mUserId;
   private String              mUserNickname;
   private String              mUserAvatar;
   private String              mFollowContent;
   private String              mTargetUserId;
   private String              mTargetUserNickname;
   private String              mTargetUserAvatar;


   /**
    * Passes 8 to AppState; the sibling message classes pass their own values.
    */
   public FollowMessage() {
      super(8);
   }

   @Override
   public final void decodeFields(ParamMap paramMap) throws UnsupportedEncodingException {
      // A null map leaves all fields unchanged.
      if (paramMap != null) {
         this.mUserId   = paramMap.getString(ReviewConfig.decodeString("ywivcmh"));
         this.mUserNickname = paramMap.getString(ReviewConfig.decodeString("ywivcrmgoreqi"));
         // Both avatar entries go straight into URLDecoder.decode, which throws
         // NullPointerException if the map returns null for them.
         this.mUserAvatar   = URLDecoder.decode(paramMap.getString(ReviewConfig.decodeString("ywivcezexev")),
               ReviewConfig.decodeString("YXJ1<"));
         // mFollowContent is set only here; setFollowInfo never assigns it, so it keeps whatever
         // value it had.
         this.mFollowContent  = paramMap.getString(ReviewConfig.decodeString("jspps{cgsrxirx"));

         this.mTargetUserId    = paramMap.getString(ReviewConfig.decodeString("xevkixcywivcmh"));
         this.mTargetUserNickname =  paramMap.getString(ReviewConfig.decodeString("xevkixcywivcrmgoreqi"));
         this.mTargetUserAvatar = URLDecoder.decode(paramMap.getString(ReviewConfig.decodeString("xevkixcywivcezexev")),
               ReviewConfig.decodeString("YXJ1<"));
      }

   }

   public final String getTargetUserId() {
      return this.mTargetUserId;
   }

   public final String getTargetUserNickname() {
      return this.mTargetUserNickname;
   }

   public final String getUserId() {
      return this.mUserId;
   }

   /**
    * Null avatars are replaced by empty strings before URLEncoder.encode, which would otherwise
    * throw. For example "my pic.png" becomes "my+pic.png", because URLEncoder turns spaces into
    * '+'.
    */
   public final void setFollowInfo(String userId, String userNickname, String avatar, String targetUserId,
         String targetUserNickname, String targetAvatar)
   throws UnsupportedEncodingException {
      this.mUserId = userId;
      this.mUserNickname = userNickname;
      if (avatar == null) {
         // A zero-length array yields an empty string.
         char[] cs = new char[0];
         avatar = new String(cs);
      }

      this.mUserAvatar = URLEncoder.encode(avatar, ReviewConfig.decodeString("YXJ1<"));

      this.mTargetUserId = targetUserId;

      this.mTargetUserNickname = targetUserNickname;

      // Reuses the avatar local variable for the target's avatar so the same null check and
      // encoding apply.
      avatar = targetAvatar;
      if (targetAvatar == null) {
         avatar = ReviewConfig.decodeString("");
      }

      this.mTargetUserAvatar = URLEncoder.encode(avatar, ReviewConfig.decodeString("YXJ1<"));
   }

   @Override
   public final String getAttachType() {
      // shifts each printable ASCII character back within the 33..126 range
      char[] cs = new char[6];
      for (int i = 0; i < 6; i++) {
         int charAt = "Jspps{".charAt(i);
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

   @Override
   public final ParamMap toMap() {
      ParamMap      paramMap= new ParamMap();
      String        userId= this.mUserId;
      String userIdKey = ReviewConfig.decodeString("ywivcmh");
      paramMap.put(userIdKey, userId);
      String userNicknameKey = ReviewConfig.decodeString("ywivcrmgoreqi");

      paramMap.put(userNicknameKey, mUserNickname);
      String userAvatarKey = ReviewConfig.decodeString("ywivcezexev");
      paramMap.put(userAvatarKey, mUserAvatar);
      String followContentKey = ReviewConfig.decodeString("jspps{cgsrxirx");
      paramMap.put(followContentKey, mFollowContent);
      String targetUserIdKey = ReviewConfig.decodeString("xevkixcywivcmh");
      paramMap.put(targetUserIdKey, mTargetUserId);
      String targetUserNicknameKey = ReviewConfig.decodeString("xevkixcywivcrmgoreqi");
      paramMap.put(targetUserNicknameKey, mTargetUserNickname);
      String targetUserAvatarKey = ReviewConfig.decodeString("xevkixcywivcezexev");
      paramMap.put(targetUserAvatarKey, mTargetUserAvatar);
      return paramMap;
   }

   public static final class FollowCompanion {
   }
}
