/*
 * View model for an upload flow, with running, result and busy fields that the upload tasks in
 * this package call jY or i5 on. Its static helper builds a remote object key for a file from an
 * id in DeviceInfo2's collected info, a random UUID, and the file's extension.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.lib_commons.model.ContentData;

import java.io.File;
import java.util.UUID;

import app.ui5.PostedLiveData;
import unnamed.TextAppender;
import device2.DeviceInfo2;
import app.helpers.StringBuilders;
import app.text.StringUtils;
import app.strings.ReviewConfig;

public final class UploadViewModel extends PostedLiveData<String> {
   public final androidx.lifecycle.zM<Boolean> running = new androidx.lifecycle.zM<>();
   public final androidx.lifecycle.zM<ContentData> result = new androidx.lifecycle.zM<>();
   public final androidx.lifecycle.zM<Boolean> busy = new androidx.lifecycle.zM<>();

   /**
    * A new random UUID is used on every call, so two calls for the same file give different keys.
    */
   public static String access$buildObjectKey(UploadViewModel viewModel, File file) {
      String userId = (String) DeviceInfo2.INSTANCE.collectInfo().get(ReviewConfig.decodeString("erq"));
      String uuid = UUID.randomUUID().toString();
      String k = file.getName();
      // dot is the index of the last match in the file name, or negative when there is none. The
      // extension is everything after it.
      int dot = StringUtils.lastIndexOf(k, ReviewConfig.decodeString("2"), 6);
      String ext = dot >= 0 ? k.substring(dot + 1) : ReviewConfig.decodeString("");
      StringBuilder builder = new StringBuilder();
      // The encoded fixed parts surround the collected id and the UUID, in the order they are
      // passed.
      TextAppender.appendParts("xqt3vig}gpi35q3gpmirx3ytpseh3", builder, userId, "3jiihfego3", uuid);
      // With an extension the key ends in a dot plus that extension. Without one, appendAndBuild
      // adds a fixed suffix instead.
      return ext.length() > 0 ? builder.append('.').append(ext).toString() :
               StringBuilders.appendAndBuild("2trk", builder);
   }
}
