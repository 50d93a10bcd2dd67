/*
 * Keeps an animation's image assets keyed by id, together with the folder they are read from, an
 * optional delegate and the host view's application context. Bitmaps are attached to existing
 * entries under one class-wide lock.
 */
package app.animation.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class ImageAssetManager {
   public static final Object bitmapHashLock = new Object();
   public final Context context;
   public final Map<String, LottieImageAsset> imageAssets;
   public final String imageFolder;
   public ImageAssetDelegate imageDelegate;

   public ImageAssetManager(Drawable.Callback callback, String folder, ImageAssetDelegate delegate, Map<String, LottieImageAsset> assets) {
      // Adds a trailing slash so file names can be appended directly; for example "images" becomes
      // "images/". Null or empty folders are stored as given.
      if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
         StringBuilder builder = new StringBuilder();
         folder = builder.append(folder).append('/').toString();
      }

      this.imageFolder = folder;
      this.imageAssets = assets;
      this.imageDelegate = delegate;
      if (callback instanceof View) {
         // Uses the application context of the view's context; a callback that is not a View
         // leaves context null.
         this.context = ((View)callback).getContext().getApplicationContext();
      } else {
         this.context = null;
      }

   }

   public final void putBitmap(String id, Bitmap bitmap) {
      // The lock is static, so bitmap updates are serialized across every instance; id must
      // already be a key in imageAssets.
      synchronized (bitmapHashLock) {
         this.imageAssets.get(id).setBitmap(bitmap);
      }
   }
}
