package app.gamelaunch;

import android.content.Intent;
import android.os.Bundle;

import logging.Logger;
import app.bridge5.ActivityBridge;
import app.message.attachment.GameCenterAttachment;
import app.message.attachment.MessageAttachment;
import app.model8.NotificationType2;
import app.push.channel.PushChannelInfo;
import app.strings.ReviewConfig;

import unnamed.StringHelper;

/**
 * Moves game-center attachment data into a bundle, and recommend-game push data into intent
 * extras.
 */
public final class RecommendGameBundler implements ActivityBridge {
   /**
    * Copies type, image URL and title only for a GameCenterAttachment. Any other or null
    * attachment leaves the bundle unchanged.
    */
   @Override
   public final Bundle transformBundle(Bundle bundle, MessageAttachment attachment) {
      GameCenterAttachment game;
      if (attachment instanceof GameCenterAttachment) {
         game = (GameCenterAttachment) attachment;
      } else {
         game = null;
      }

      if (game != null) {
         bundle.putString(StringHelper.sendPair("tvsgiwwJgq", Logger.INSTANCE, ReviewConfig.decodeString("VigsqqirhKeqiRsxmjmgexmsrMrxirx"),
               "keqicmh"), game.type);
         bundle.putString(ReviewConfig.decodeString("keqichmepskcgsrxirx"), game.imageUrl);
         bundle.putString(ReviewConfig.decodeString("keqicgszivcyvp"), game.title);
      }

      return bundle;
   }

   /**
    * Claims the intent only for RECOMMEND_GAME pushes and returns false for other channels. The
    * type extra is added only when the payload is a GameCenterAttachment.
    */
   @Override
   public final boolean handleIntent(Intent intent, PushChannelInfo info) {
      if (info.channel == NotificationType2.RECOMMEND_GAME) {
         intent.putExtra(StringHelper.sendPair("tvsgiww", Logger.INSTANCE, ReviewConfig.decodeString("VigsqqirhKeqiRsxmjmgexmsrMrxirx"),
               "i|xvecrsxmjmgexmsrcx}ti"), ReviewConfig.decodeString("vigsckeqi"));
         MessageAttachment payload = info.payload;
         GameCenterAttachment game;
         if (payload instanceof GameCenterAttachment) {
            game = (GameCenterAttachment) payload;
         } else {
            game = null;
         }

         if (game != null) {
            intent.putExtra(ReviewConfig.decodeString("keqicmh"), game.type);
         }

         return true;
      }

      return false;
   }
}
