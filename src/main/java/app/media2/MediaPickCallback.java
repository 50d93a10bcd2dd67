package app.media2;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import logging.Logger;
import app.fragment.PrefsStore;
import picker.PictureListener;
import app.strings.ReviewConfig;

public final class MediaPickCallback implements PictureListener {
   public final VideoUploadFragment fragment;

   public MediaPickCallback(VideoUploadFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onCancel() {
   }

   /**
    * Only the first picked item is used. An empty list or a null first item changes nothing.
    */
   @Override
   public final void onResult(List list) {
      if (list.isEmpty()) {
         return;
      }
      LocalMedia media = (LocalMedia) list.get(0);
      if (media != null) {
         String tag = ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx");
         StringBuilder builder = new StringBuilder();
         builder.append(ReviewConfig.decodeString("viwypxA"));
         builder.append(media);
         Logger.info(tag, builder.toString());
         String path = media.getRealPath();
         VideoUploadFragment fragment = this.fragment;
         // The path is set on the fragment before it is persisted and shown.
         fragment.videoPath = path;
         String key = ReviewConfig.decodeString("ytpsehihczmhisctexl");
         String videoPath = fragment.videoPath;
         // A decoded constant replaces a null path before storing.
         String value = videoPath == null ? ReviewConfig.decodeString("") : videoPath;
         // PrefsStore.put takes the value first and the key second.
         PrefsStore.put(value, key);
         fragment.showVideoPath(false);
         VideoUploadFragment.hideControls(fragment);
      }
   }
}
